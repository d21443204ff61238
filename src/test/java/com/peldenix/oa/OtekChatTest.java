package com.peldenix.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.peldenix.oa.core.agent.AgentApi;
import com.peldenix.oa.core.agent.AgentCallback;
import com.peldenix.oa.core.agent.AgentFactory;
import com.peldenix.oa.core.agent.data.AgentConfig;
import com.peldenix.oa.core.agent.data.AgentError;
import com.peldenix.oa.core.agent.data.AgentRequest;
import com.peldenix.oa.core.agent.data.AgentResult;
import com.peldenix.oa.core.data.InputFormat;
import com.peldenix.oa.core.data.InputType;
import com.peldenix.oa.core.data.SourceType;
import com.peldenix.oa.core.init.data.DeviceConfig;
import com.peldenix.oa.core.init.data.InitConfig;
import com.valrenor.freefit.module.lark.LarkAi;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lark back-end's SDK against the OTek stand-in on this machine: the key names localhost, the
 * router answers, and a typed question comes back from the agent stream.
 */
@RunWith(RobolectricTestRunner.class)
public class OtekChatTest {
    private static final String CHANNEL = "0123456789abcdef";

    @BeforeClass
    public static void startStandIn() throws Exception {
        LarkAi.start();
    }

    private static String appKey(String domain) {
        return appKey(CHANNEL, domain);
    }

    private static String appKey(String channelInKey, String domain) {
        String json = "{\"channel_id\":\"" + channelInKey + "\",\"domain\":\"" + domain + "\"}";
        return AesGcmCipher.INSTANCE.encrypt(json, CHANNEL.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs initialize and returns null on success, else the failure code. */
    private static Integer initialize(Context context, String deviceId) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Integer> failure = new AtomicReference<>();
        OTek.INSTANCE.initialize(context, new InitConfig(CHANNEL, appKey("localhost"), new DeviceConfig(deviceId)),
                () -> { done.countDown(); return Unit.INSTANCE; },
                (code, message) -> { failure.set(code); done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return failure.get();
    }

    @Test
    public void typedQuestionComesBackFromTheAgent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(null, initialize(context, "A1B2C3D4E5F6"));

        AgentApi agent = AgentFactory.INSTANCE.create(context, new AgentConfig("chat", "en"));
        CountDownLatch answered = new CountDownLatch(1);
        AtomicReference<String> answer = new AtomicReference<>();
        agent.setCallback(new AgentCallback() {
            @Override public void onResult(AgentResult result) {
                if (result.getStatus() == 1 && result.getSourceType() == SourceType.AGENT) {
                    answer.set(new String(result.getData(), StandardCharsets.UTF_8));
                    answered.countDown();
                }
            }
            @Override public void onError(AgentError error) {
                answer.set("error " + error.getCode() + " " + error.getMessage());
                answered.countDown();
            }
            @Override public void onRecognitionStopped() {
            }
        });
        agent.run(AgentRequest.builder().setInputType(InputType.TEXT_BLOCK_BYTES).setInputFormat(InputFormat.TEXT)
                .setData("hello agent".getBytes(StandardCharsets.UTF_8)).build());
        assertTrue(answered.await(20, TimeUnit.SECONDS));
        assertEquals("hello agent", answer.get());
        agent.destroy();
    }

    @Test
    public void keyOfAnotherChannelIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        InitConfig config = new InitConfig(CHANNEL, appKey("fedcba9876543210", "localhost"), new DeviceConfig("A1B2C3D4E5F6"));
        assertThrows(IllegalArgumentException.class, () -> OTek.INSTANCE.initialize(context, config,
                () -> Unit.INSTANCE, (code, message) -> Unit.INSTANCE));
    }
}
