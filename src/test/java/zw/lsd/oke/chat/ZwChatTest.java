package zw.lsd.oke.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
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
import zw.lsd.oke.data.SubscriptionInfo;
import zw.lsd.oke.data.error.ChatError;
import zw.lsd.oke.data.req.chat.ChatRequest;
import zw.lsd.oke.data.resp.chat.ChatAudioResult;
import zw.lsd.oke.data.resp.chat.ChatTextResult;
import zw.lsd.oke.enums.ReqType;

/**
 * The zw chat client against the zw stand-in, which the "zw.host" setting points at: a typed
 * question is streamed back and closed with "done".
 */
@RunWith(RobolectricTestRunner.class)
public class ZwChatTest {
    /** One zw stand-in for the run, on a port of its own (the OTek stand-in keeps 443). */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInTls.once("zw.host", () -> "localhost:" + new ZwStandIn().start(0, StandInTls.keyManagers()).port());
    }

    @Test
    public void typedQuestionIsStreamedBack() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        List<String> texts = new ArrayList<>();
        ChatController chat = new ChatController(RuntimeEnvironment.getApplication());
        chat.setChatListener(new ChatListener() {
            @Override public void onConnected() { connected.countDown(); }
            @Override public void onDisConnected() { }
            @Override public void onReceiveText(ChatTextResult r) {
                synchronized (texts) { texts.add(r.getType() + ":" + r.getContent()); }
                if (r.getType() == 2) done.countDown();
            }
            @Override public void onReceiveData(ChatAudioResult r) { }
            @Override public void onReceiveSubscriptionInfo(SubscriptionInfo info) { }
            @Override public void onStart(String messageId) { }
            @Override public void onFailure(ChatError error) {
                synchronized (texts) { texts.add("error:" + error); }
                done.countDown();
            }
        });
        chat.connect(new ConnectConfig("A1B2C3D4E5F6", "en"));
        assertTrue(connected.await(20, TimeUnit.SECONDS));
        // onOpened reports the connection before the socket takes sends; give it that moment.
        Thread.sleep(200);

        ChatRequest request = new ChatRequest(ReqType.TEXT);
        request.setContentText("hello zw");
        request.setEnableTextStreamOutput(true);
        chat.chat(request);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(List.of("1:hello zw", "2:"), texts);
        chat.destroy();
    }
}
