package com.valrenor.freefit.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.module.login.view.activity.ConfigActivity;
import com.valrenor.freefit.module.login.view.activity.InputEmailCodeActivity;
import com.valrenor.freefit.module.me.user.ForgetActivity;
import com.valrenor.freefit.stub.server.BackendServer;
import com.valrenor.freefit.widget.code.VerificationCodeInputView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Sign-in by e-mail code against the backend stand-in, from the code screen on. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Rule
    public final Screens screens = new Screens();

    static BackendServer server;

    @Before
    public void pointAtServer() throws Exception {
        server = BackendServer.local();
        server.useForApp();
        Hawk.delete("HAS_TOKEN");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        MeSetup.await(done);
    }

    /** Opens the code screen for the address, waits for the code and enters it (or a wrong one). */
    private InputEmailCodeActivity enterCode(String email, boolean right) throws Exception {
        Intent intent = new Intent(App.getInstance(), InputEmailCodeActivity.class).putExtra("input_email_extra", email);
        InputEmailCodeActivity activity = screens.open(InputEmailCodeActivity.class, intent).get();
        await(() -> server.issuedCode(email) != null);
        String code = server.issuedCode(email);
        VerificationCodeInputView input = activity.findViewById(R.id.vcInputView);
        ((EditText) input.getChildAt(0)).setText(right ? code : (code.equals("0000") ? "1111" : "0000"));
        activity.findViewById(R.id.rcbComplete).performClick();
        return activity;
    }

    @Test
    public void newAccountGoesToConfigThenKnownAccountToMain() throws Exception {
        InputEmailCodeActivity first = enterCode("flow@example.com", true);
        await(first::isFinishing);
        assertEquals(ConfigActivity.class.getName(), shadowOf(first).peekNextStartedActivity() == null
                ? null : shadowOf(first).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(Hawk.get("HAS_TOKEN", false));
        assertFalse(Hawk.get("accessToken", "").isEmpty());

        InputEmailCodeActivity second = enterCode("flow@example.com", true);
        await(second::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        InputEmailCodeActivity activity = enterCode("typo@example.com", false);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Once the countdown has run out, tapping the resend label asks the server for a new code. */
    @Test
    public void resendAfterTheCountdownAsksForANewCode() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Intent intent = new Intent(App.getInstance(), InputEmailCodeActivity.class).putExtra("input_email_extra", "resend@example.com");
            InputEmailCodeActivity activity = screens.open(InputEmailCodeActivity.class, intent).get();
            await(() -> server.issuedCode("resend@example.com") != null);
            String first = server.issuedCode("resend@example.com");
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            TextView countDown = activity.findViewById(R.id.tvCountDown);
            assertEquals(activity.getString(R.string.recapture), countDown.getText().toString());

            countDown.performClick();
            // Every request stores a freshly made code: another string, even where its digits repeat the first.
            await(() -> server.issuedCode("resend@example.com") != first);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void profileFromConfigReachesTheServer() throws Exception {
        InputEmailCodeActivity login = enterCode("config@example.com", true);
        await(login::isFinishing);
        ConfigActivity config = screens.open(ConfigActivity.class).get();
        for (int page = 0; page < 5; page++) {
            if (page == 1) {
                config.findViewById(R.id.rb_male).performClick();
                // The birthday wheels sit in their place on the page, not in a dialog over it.
                assertEquals(1, ((ViewGroup) config.findViewById(R.id.rlBirthday)).getChildCount());
            }
            config.findViewById(R.id.tvNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> server.stored("config@example.com", "profile").getAsJsonObject().has("skinColor"));
        assertEquals("MALE", server.stored("config@example.com", "profile").getAsJsonObject().get("gender").getAsString());
        // The local row is the one the code screen saves after the server's answer.
        assertEquals(1, DBManager.INSTANCE.getMFreeFitUserInfoManager().loadAll().size());
    }

    @Test
    public void passwordResetWithTheIssuedCodeSignsInWithTheNewPassword() throws Exception {
        InputEmailCodeActivity login = enterCode("reset@example.com", true);
        await(login::isFinishing);
        Hawk.delete("HAS_TOKEN");

        ActivityController<ForgetActivity> controller = screens.open(ForgetActivity.class);
        ForgetActivity forget = controller.get();
        ((EditText) forget.findViewById(R.id.et_telephone)).setText("reset@example.com");
        forget.findViewById(R.id.tv_code).performClick();
        await(() -> server.issuedCode("reset@example.com") != null);
        ((EditText) forget.findViewById(R.id.et_code)).setText(server.issuedCode("reset@example.com"));
        ((EditText) forget.findViewById(R.id.et_user_pass)).setText("newpass42");
        assertTrue(forget.findViewById(R.id.rcb_complete).isEnabled());
        forget.findViewById(R.id.rcb_complete).performClick();
        // The reset is followed by a sign-in with the new password.
        await(() -> Hawk.get("HAS_TOKEN", false));
        assertTrue(ShadowToast.showedToast(forget.getString(R.string.modifyPwdSuccess)));
    }

    @Test
    public void getCodeStaysAvailableWhenTheAddressIsRefused() throws Exception {
        ForgetActivity forget = screens.open(ForgetActivity.class).get();
        ((EditText) forget.findViewById(R.id.et_telephone)).setText("reset");
        forget.findViewById(R.id.tv_code).performClick();
        // No code was asked for, so no countdown holds the button.
        assertTrue(forget.findViewById(R.id.tv_code).isEnabled());
        assertEquals(forget.getString(R.string.get_code), ((TextView) forget.findViewById(R.id.tv_code)).getText().toString());
    }
}
