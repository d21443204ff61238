package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pridalor.health.pulsesdk.MeasureAgent;
import com.pridalor.health.pulsesdk.MeasureListener;
import com.pridalor.health.pulsesdk.MeasureStatus;
import com.pridalor.health.pulsesdk.MeasureView;
import com.pridalor.health.pulsesdk.ReportAgent;
import com.pridalor.health.pulsesdk.ReportListener;
import com.pridalor.health.pulsesdk.data.ReportInfo;
import com.pridalor.health.pulsesdk.net.APIHelper;
import com.pridalor.health.pulsesdk.net.req.TcmInitReq;
import com.pridalor.health.pulsesdk.webview.WebViewActivity;
import com.orhanobut.hawk.Hawk;
import com.teltatec.qq.QQLoginUtils;
import com.teltatec.wechat.WeChatShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.wxapi.WXEntryActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tormeria.license.WkLicenseCallback;
import com.tormeria.license.WkLicenseMgr;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.admob.AbroadRewardUtils;
import com.valrenor.freefit.module.admob.ChinaAdUtils;
import com.valrenor.freefit.payment.google.BillingManager;
import com.valrenor.freefit.payment.google.GoogleOrderBean;
import com.valrenor.greendao.dao.GoogleOrderBeanDao;
import com.valrenor.freefit.stub.license.LicenseServer;
import com.valrenor.freefit.stub.pulse.PulseServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OtherSdkTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void licenceActivationTheWatchAsksForIsRefusedByTheGateway() throws Exception {
        LicenseServer gateway = new LicenseServer().start(0);
        try {
            gateway.useForApp();
            AtomicReference<String> answer = new AtomicReference<>();
            WkLicenseMgr.activate("0102", new WkLicenseCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    answer.set(code + " " + msg);
                }

                @Override
                public void onSuccess(String data) {
                    answer.set("ok " + data);
                }
            });
            waitFor(() -> answer.get() != null);
            // The app's start set the licence manager up, so the request reached the gateway, which holds no licence.
            assertEquals("403 response fail msg: no licence for this device", answer.get());
        } finally {
            gateway.stop();
        }
    }

    @Test
    public void aRewardedAdWithNoFillGivesNoRewardAndLetsTheCallerGoOn() {
        Activity activity = screens.open(Activity.class).get();
        List<Boolean> results = new ArrayList<>();
        AbroadRewardUtils.INSTANCE.showRewardedAd(activity, results::add);
        // No ad was there, so a load was tried; it found no fill and nothing is held or pending.
        assertNull(AbroadRewardUtils.INSTANCE.getRewardedAd());
        assertFalse(AbroadRewardUtils.INSTANCE.isLoading());
        assertTrue(results.isEmpty());
    }

    @Test
    public void aWatchFacePurchaseWithoutPlayBillingStaysUnpaid() {
        Activity activity = screens.open(Activity.class).get();
        List<Integer> states = new ArrayList<>();
        BillingManager.INSTANCE.init(activity);
        BillingManager.INSTANCE.setCallBack(states::add);
        BillingManager.INSTANCE.launchPurchase(activity, "dial_7", 31, 7);
        BillingManager.INSTANCE.removeCallBack();
        // 1: the purchase could not start. The order is kept locally, neither paid nor uploaded.
        assertEquals(List.of(1), states);
        GoogleOrderBean order = DBManager.INSTANCE.getMGoogleOrderManager().getQueryBuilder()
                .where(GoogleOrderBeanDao.Properties.BackgroundId.eq(7)).unique();
        assertNotNull(order);
        assertFalse(order.getIsAcknowledged());
        assertFalse(order.getIsUploaded());
    }

    @Test
    public void weChatSignInGivesItsCodeOnlyWhenTheUserAgrees() {
        Activity activity = screens.open(Activity.class).get();
        // The real OpenSDK finds no WeChat app on this device.
        assertEquals(Boolean.FALSE, new WeChatShareUtils("YOUR_WX_APP_ID", activity, 0).isInstallWeChat());

        CodeSubscriber subscriber = new CodeSubscriber();
        List<String> codes = subscriber.codes;
        EventBus.getDefault().register(subscriber);
        try {
            WXEntryActivity entry = entryActivity();
            SendAuth.Resp cancelled = new SendAuth.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            entry.onResp(cancelled);
            assertTrue(entry.isFinishing());
            assertTrue(codes.isEmpty());

            WXEntryActivity agreed = entryActivity();
            SendAuth.Resp ok = new SendAuth.Resp();
            ok.errCode = BaseResp.ErrCode.ERR_OK;
            ok.code = "code-1";
            agreed.onResp(ok);
            assertEquals(List.of("code-1"), codes);
            assertEquals("code-1", Hawk.get("wx_code"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void aSplashAdWithNoFillLetsTheStartGoOn() {
        Activity activity = screens.open(Activity.class).get();
        List<String> calls = new ArrayList<>();
        ChinaAdUtils.loadSplashAd(activity, null, new ChinaAdUtils.SplashCallBack() {
            public void onAdLoaded() { calls.add("loaded"); }
            public void finish() { calls.add("finish"); }
        });
        assertEquals(List.of("finish"), calls);
    }

    @Test
    public void qqLoginWhenQqIsNotInstalledReportsNoUser() {
        Activity activity = screens.open(Activity.class).get();
        List<String> openIds = new ArrayList<>();
        QQLoginUtils login = new QQLoginUtils("QQ_APP_ID", activity);
        login.setOnSuccessLoginListener(new QQLoginUtils.OnSuccessLoginListener() {
            public void onQQSuccessLogin(String messageJson, String userJson) { openIds.add(messageJson); }
            public void onQQUserPicture(android.graphics.Bitmap bitmap) { }
            public void onQQSuccessOpenId(String openId) { openIds.add(openId); }
            public void onQQLogout() { }
        });
        login.setLogin();
        login.onActivityResult(11101, Activity.RESULT_CANCELED, null);
        assertTrue(openIds.isEmpty());
    }

    @Test
    public void aPulseMeasurementIsUploadedAndItsReportOpened() throws Exception {
        PulseServer server = new PulseServer().start(0);
        try {
            server.useForApp();
            Activity activity = screens.open(Activity.class).get();
            // The SDK's own view: its callbacks touch it, as on a phone, from the main thread.
            MeasureView view = new MeasureView(activity);
            activity.setContentView(view);
            MeasureAgent agent = new MeasureAgent(activity, view);
            AtomicReference<Object> outcome = new AtomicReference<>();
            agent.start(new Listener(outcome));
            waitFor(() -> agent.watchId > 0 || outcome.get() != null);
            assertTrue(agent.watchId > 0);
            agent.pushdata(new long[]{1200, 1250, 1190});
            agent.pushdata(new long[]{1210});
            agent.stop(MeasureStatus.STATUS_COMPLETE);
            waitFor(() -> outcome.get() != null);

            assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof ReportInfo);
            List<PulseServer.Upload> uploads = server.uploads();
            assertEquals(1, uploads.size());
            assertEquals(4, uploads.get(0).samples);
            String url = ((ReportInfo) outcome.get()).getH5_report();
            assertTrue(url, url.contains("seqid=" + uploads.get(0).seqid) && url.contains("&name=Li"));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(url, opened.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theLastPulseReportIsTheLatestUploadOfThatUser() throws Exception {
        PulseServer server = new PulseServer().start(0);
        try {
            server.useForApp();
            Activity activity = screens.open(Activity.class).get();
            AtomicReference<Object> last = new AtomicReference<>();
            new ReportAgent().getLastReport(activity, new ReportListenerOf(last));
            waitFor(() -> last.get() != null);
            // Nothing measured yet: the server's message is passed on.
            assertEquals("no report", last.get());

            MeasureAgent agent = new MeasureAgent(activity, null);
            AtomicReference<Object> outcome = new AtomicReference<>();
            agent.start(new Listener(outcome));
            waitFor(() -> agent.watchId > 0);
            agent.pushdata(new long[]{1300, 1310});
            agent.stop(MeasureStatus.STATUS_COMPLETE);
            waitFor(() -> outcome.get() != null);

            last.set(null);
            new ReportAgent().getLastReport(activity, new ReportListenerOf(last));
            waitFor(() -> last.get() != null);
            assertTrue(String.valueOf(last.get()), last.get() instanceof ReportInfo);
            assertTrue(((ReportInfo) last.get()).getH5_report().contains("seqid=" + server.uploads().get(0).seqid));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFreshInstallSendsThePulseInitOverHttps() {
        // No setting points the SDK elsewhere: the init carries the phone's ids to the SDK's own server.
        TcmInitReq init = new TcmInitReq("AA:BB:CC:DD:EE:FF", "13800000000", "", "", "id", 1, 30, "Li", "ch", "sign", 1L);
        assertTrue(APIHelper.makeAPIService().tcmInit(init).request().url().isHttps());
        APIHelper.getDefault().setOverseaMode();
        try {
            assertTrue(APIHelper.makeAPIService().tcmInit(init).request().url().isHttps());
        } finally {
            APIHelper.overseaMode = false;
        }
    }

    @Test
    public void aPulseMeasurementOffTheWristIsNotUploaded() throws Exception {
        PulseServer server = new PulseServer().start(0);
        try {
            server.useForApp();
            Activity activity = screens.open(Activity.class).get();
            MeasureAgent agent = new MeasureAgent(activity, null);
            AtomicReference<Object> outcome = new AtomicReference<>();
            agent.start(new Listener(outcome));
            agent.pushdata(new long[]{1200});
            agent.stop(MeasureStatus.STATUS_OFFBODY_ERR);
            assertFalse(agent.isMeasuring());
            assertFalse(agent.getPpgFile(activity).exists());
            assertTrue(server.uploads().isEmpty());
        } finally {
            server.stop();
        }
    }

    public static class CodeSubscriber {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onCode(EventManager.OnWXCodeReceived event) {
            codes.add(event.getCode());
        }
    }

    private final List<ActivityController<WXEntryActivity>> entries = new ArrayList<>();

    @After
    public void closeEntries() {
        for (ActivityController<WXEntryActivity> entry : entries) entry.close();
    }

    /** The manifest gives the app no theme yet; the entry screen needs an AppCompat one. */
    private WXEntryActivity entryActivity() {
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class);
        entries.add(controller);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return controller.setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        MeSetup.await(done);
    }

    private static class ReportListenerOf extends Listener implements ReportListener {
        private final AtomicReference<Object> outcome;

        ReportListenerOf(AtomicReference<Object> outcome) {
            super(outcome);
            this.outcome = outcome;
        }

        public void onFailure(String msg) { outcome.set(msg); }
    }

    private static class Listener implements MeasureListener {
        private final AtomicReference<Object> outcome;

        Listener(AtomicReference<Object> outcome) {
            this.outcome = outcome;
        }

        public void onSuccess(ReportInfo report) { outcome.set(report); }
        public void onFailure(int status) { outcome.set(status); }
        public String getWatchMAC() { return "AA:BB:CC:DD:EE:FF"; }
        public String getPhoneNumber() { return "13800000000"; }
        public String getAppUserId() { return "42"; }
        public String getChannel() { return "freefit"; }
        public String getSecret() { return "s3cret"; }
        public String getNickName() { return "Li"; }
        public int getSex() { return 1; }
        public int getAge() { return 30; }
    }
}
