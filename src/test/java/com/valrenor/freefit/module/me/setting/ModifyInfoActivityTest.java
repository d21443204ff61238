package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import watch.StandInWatch;

/** Profile changes on the Me tab's edit screen, saved to the backend stand-in, the local profile and the watch. */
@RunWith(RobolectricTestRunner.class)
public class ModifyInfoActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private static final String EMAIL = "profile@example.com";
    private BackendServer server;

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private String call(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestProperty("accessToken", Hawk.get("accessToken", ""));
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signed in by e-mail code, with the profile row the sign-in keeps. */
    @Before
    public void signIn() throws Exception {
        // A phone has primary external storage, where the screen keeps the avatar.
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        server = BackendServer.local();
        server.useForApp();
        signIn(EMAIL);
        FreeFitUserInfo row = new FreeFitUserInfo();
        row.setNickName("Old name");
        row.setHeight(170f);
        row.setWeight(60f);
        DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(row);
    }

    private void signIn(String email) throws Exception {
        call("app/v1/account/validateCode?validateParam=" + email, null);
        String login = call("app/v1/account/login/common", "{\"validateParam\":\"" + email
                + "\",\"loginMethod\":\"CODE\",\"loginParam\":\"" + server.issuedCode(email) + "\"}");
        Hawk.put("accessToken", JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("resultData")
                .get("accessToken").getAsString());
        Hawk.put("HAS_TOKEN", true);
    }

    @After
    public void forgetTheWatch() {
        MeSetup.unbindWatch();
        RxJavaPlugins.reset();
    }

    public static WheelView wheelIn(View view) {
        if (view instanceof WheelView) return (WheelView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = wheelIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a row's picker, turns its wheel to an entry and confirms. */
    private static void pick(ModifyInfoActivity activity, int row, int entry) {
        activity.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        wheelIn(picker.getWindow().getDecorView()).setCurrentItem(entry);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
    }

    private ModifyInfoActivity openWithTheStoredProfile() throws Exception {
        ModifyInfoActivity activity = screens.open(ModifyInfoActivity.class).get();
        TextView nickname = activity.findViewById(R.id.tvNickName);
        MeSetup.await(() -> "Old name".contentEquals(nickname.getText()));
        return activity;
    }

    /** Opens the profile, changes only the nickname to Runner, saves, and gives the profile the backend then holds. */
    private JsonObject saveOnlyANewNickname() throws Exception {
        ModifyInfoActivity activity = openWithTheStoredProfile();
        activity.findViewById(R.id.rlNickName).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_message)).setText("Runner");
        input.findViewById(R.id.tv_right).performClick();
        activity.findViewById(R.id.save).performClick();
        MeSetup.await(activity::isFinishing);
        return server.stored(EMAIL, "profile").getAsJsonObject();
    }

    @Test
    public void aNewNicknameAndHeightReachTheServerAndTheLocalProfile() throws Exception {
        ModifyInfoActivity activity = openWithTheStoredProfile();
        activity.findViewById(R.id.rlNickName).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.tv_message)).setText("Runner");
        input.findViewById(R.id.tv_right).performClick();
        pick(activity, R.id.rlHeight, 180 - 45);

        activity.findViewById(R.id.save).performClick();
        MeSetup.await(activity::isFinishing);

        JsonObject profile = server.stored(EMAIL, "profile").getAsJsonObject();
        assertEquals("Runner", profile.get("nickname").getAsString());
        assertEquals(180, profile.get("height").getAsInt());
        MeSetup.await(() -> "Runner".equals(DBManager.INSTANCE.getMFreeFitUserInfoManager().loadAll().get(0).getNickName()));
        assertEquals(180f, DBManager.INSTANCE.getMFreeFitUserInfoManager().loadAll().get(0).getHeight(), 0f);
    }

    /** The goals are not on this screen: Save sends those the home tab copied from the account. */
    @Test
    public void aNewNicknameKeepsTheAccountsSleepAndWeightGoals() throws Exception {
        call("app/v1/account/info", "{\"nickname\":\"Old name\",\"sleepAims\":510,\"weightAims\":65.5}");
        MainActivity main = screens.open(MainActivity.class).get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        MeSetup.await(() -> DBManager.INSTANCE.getMFreeFitUserInfoManager().loadAll().size() == 2);

        JsonObject profile = saveOnlyANewNickname();
        assertEquals("Runner", profile.get("nickname").getAsString());
        assertEquals(510, profile.get("sleepAims").getAsInt());
        assertEquals(65.5, profile.get("weightAims").getAsDouble(), 0);
    }

    /** Goals set on the target screen go into the local profile, so a later profile Save sends them again. */
    @Test
    public void aNewNicknameKeepsTheGoalsSetOnTheTargetScreen() throws Exception {
        // The target screen reads the account and the local profile before the user can save.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SetTargetActivity targets = screens.open(SetTargetActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        SetTargetActivityTest.drag(targets, R.id.sleepRulerSelectView, 51);
        SetTargetActivityTest.drag(targets, R.id.weightRulerSelectView, 2);
        targets.findViewById(R.id.tvSave).performClick();
        MeSetup.await(targets::isFinishing);

        // From 0, a sleep tick is 10 minutes and a weight tick 0.1 kg.
        JsonObject profile = saveOnlyANewNickname();
        assertEquals("Runner", profile.get("nickname").getAsString());
        assertEquals(510, profile.get("sleepAims").getAsInt());
        assertEquals(0.2, profile.get("weightAims").getAsDouble(), 1e-6);
    }

    /** A profile on the backend whose skin colour was never set: the home keeps it, the screen opens with it and Save keeps it. */
    @Test
    public void aProfileWithNoSkinColourOpensFilledFromTheHomesSync() throws Exception {
        // An account of its own: the backend is shared by the run, and the other cases save a colour.
        signIn("nocolour@example.com");
        call("app/v1/account/info", "{\"nickname\":\"Backend name\",\"gender\":\"FEMALE\",\"dateBirth\":\"1990-05-01\"}");
        screens.open(MainActivity.class);
        MeSetup.await(() -> DBManager.INSTANCE.getMFreeFitUserInfoManager().loadAll().stream()
                .anyMatch(row -> "Backend name".equals(row.getNickName())));
        ModifyInfoActivity activity = screens.open(ModifyInfoActivity.class).get();
        TextView nickname = activity.findViewById(R.id.tvNickName);
        MeSetup.await(() -> "Backend name".contentEquals(nickname.getText()));

        activity.findViewById(R.id.save).performClick();
        MeSetup.await(activity::isFinishing);
        JsonObject profile = server.stored("nocolour@example.com", "profile").getAsJsonObject();
        assertEquals("Backend name", profile.get("nickname").getAsString());
        assertEquals("FEMALE", profile.get("gender").getAsString());
        assertEquals("1990-05-01", profile.get("dateBirth").getAsString());
    }

    @Test
    public void withTheWatchConnectedANewWeightAlsoReachesTheWatch() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        ModifyInfoActivity activity = openWithTheStoredProfile();
        pick(activity, R.id.rlWeight, 72 - 30);

        activity.findViewById(R.id.save).performClick();
        MeSetup.await(activity::isFinishing);

        // 0x02 0x01, the weight in kg (16 bits), the age, the height in cm.
        byte[] frame = MeSetup.lastFrame(watch, 0x02, 0x01);
        assertEquals(72, ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF));
        assertEquals(170, frame[5] & 0xFF);
    }
}
