package zw.lsd.oke.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.init.TranslationSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInTls;
import server.zw.ZwStandIn;
import zw.lsd.oke.data.ConnectConfig;
import zw.lsd.oke.data.ErrorCode;
import zw.lsd.oke.data.SubscriptionInfo;
import zw.lsd.oke.data.error.TranslationError;
import zw.lsd.oke.data.req.tws.TranslationRequest;
import zw.lsd.oke.data.resp.translate.TranslateAudioResult;
import zw.lsd.oke.data.resp.translate.TranslateTextResult;
import zw.lsd.oke.enums.ReqType;
import zw.lsd.oke.enums.ResponseType;
import zw.lsd.oke.syzys.BilingualAutoTranslationCallback;
import zw.lsd.oke.syzys.TwsAudioResult;
import zw.lsd.oke.syzys.TwsTextResult;
import zw.lsd.oke.syzys.config.BilingAutoTranslationConfig;

/**
 * The zw translation client against the zw stand-in: a text request is answered in one piece; the
 * bilingual translation socket's language change is confirmed, and its streamed answer ends on the
 * main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ZwTranslationTest {
    /** One zw stand-in for the run, on a port of its own (the OTek stand-in keeps 443). */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInTls.once("zw.host", () -> "localhost:" + new ZwStandIn().start(0, StandInTls.keyManagers()).port());
    }

    @Test
    public void textIsTranslatedThroughTheStandIn() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        List<String> texts = new ArrayList<>();
        TranslationController translation = new TranslationController(RuntimeEnvironment.getApplication());
        translation.setTranslationCallback(new TranslationCallback() {
            @Override public void onStart(String messageId) { }
            @Override public void onReceiveText(TranslateTextResult r) {
                synchronized (texts) { texts.add(r.getType() + ":" + r.getTargetContent()); }
                answered.countDown();
            }
            @Override public void onReceiveData(TranslateAudioResult r) { }
            @Override public void onReceiveSubscriptionInfo(SubscriptionInfo info) { }
            @Override public void onDisconnected() { }
            @Override public void onConnected() { connected.countDown(); }
            @Override public void onFailure(TranslationError error) {
                synchronized (texts) { texts.add("error:" + error); }
                answered.countDown();
            }
        });
        translation.connect(new ConnectConfig("A1B2C3D4E5F6", "zh-CN"));
        assertTrue(connected.await(20, TimeUnit.SECONDS));
        translation.translate(new TranslationRequest(ReqType.TEXT, "你好", null, "", false, false, false,
                "zh-CN", "en-US", "en-US-AvaMultilingualNeural"));
        assertTrue(answered.await(20, TimeUnit.SECONDS));
        assertEquals(List.of("0:你好"), texts);
        translation.destroy();
    }

    @Test
    public void languageUpdateWhileConnectedIsConfirmed() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        CountDownLatch updated = new CountDownLatch(1);
        TranslationSocket socket = new TranslationSocket(RuntimeEnvironment.getApplication(), "A1B2C3D4E5F6",
                new BilingAutoTranslationConfig("zh-CN"), new Quiet() {
            @Override public void onConnected() { connected.countDown(); }
            @Override public void onUpdateConfigSuccess() { updated.countDown(); }
        });
        socket.connect();
        assertTrue(connected.await(20, TimeUnit.SECONDS));
        socket.updateConfig(new BilingAutoTranslationConfig("en-US"));
        assertTrue(updated.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void streamedAnswerEndsOnTheMainThread() throws Exception {
        List<Thread> finished = Collections.synchronizedList(new ArrayList<>());
        TranslationSocket socket = new TranslationSocket(RuntimeEnvironment.getApplication(), "A1B2C3D4E5F6",
                new BilingAutoTranslationConfig("zh-CN"), new Quiet() {
            @Override public void onTranslated(String messageId, String allText) { finished.add(Thread.currentThread()); }
        });
        socket.onText("{\"mXxDzueMDAD\":" + ResponseType.TEXT.getValue()
                + ",\"mXxDzueBi\":\"1\",\"dTyl\":{\"chsEDBt\":\"hello\"}}");
        for (int i = 0; i < 100 && finished.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(Looper.getMainLooper().getThread()), finished);
    }

    /** A socket callback that ignores everything; a case overrides what it waits for. */
    private static class Quiet implements BilingualAutoTranslationCallback {
            @Override public void onDisconnected() { }
            @Override public void onConnected() { }
            @Override public void onUpdateConfigSuccess() { }
            @Override public void onSubscription(SubscriptionInfo info) { }
            @Override public void onTranslated(String messageId, String allText) { }
            @Override public void onSpeechInProgress(String content, String language) { }
            @Override public void onSpeechEnd(String allContent, String language) { }
            @Override public void onSimpleTranslated(TwsTextResult result) { }
            @Override public void onSimpleTtsAudio(TwsAudioResult result) { }
            @Override public void onFailure(String messageId, ErrorCode errorCode) { }
            @Override public void onTranslationInProgress(String messageId, String text) { }
            @Override public void onTranslationInProgress(byte[] bytes, int len) { }
    }
}
