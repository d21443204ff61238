package com.valrenor.freefit.module.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.jieli.jl_rcsp.impl.DeviceCard;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.notification.NotificationMonitor;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import watch.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class NoticeSettingActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private ServiceController<NotificationMonitor> monitor;
    private Thread sender;

    @After
    public void stopTheRelay() throws Exception {
        if (monitor != null) {
            monitor.destroy();
            // The sender thread may sleep after a send: wake it until it sees the service gone.
            while (sender.isAlive()) {
                sender.interrupt();
                sender.join(20);
            }
        }
        MeSetup.unbindWatch();
        Hawk.delete("DEVICE_MODE");
    }

    /** Starts the app's notification listener and waits until its sender thread waits for work. */
    private NotificationMonitor startTheRelay() throws Exception {
        monitor = Robolectric.buildService(NotificationMonitor.class).create();
        java.lang.reflect.Field field = NotificationMonitor.class.getDeclaredField("thread");
        field.setAccessible(true);
        sender = (Thread) field.get(monitor.get());
        MeSetup.await(() -> sender.getState() == Thread.State.WAITING);
        return monitor.get();
    }

    private static StatusBarNotification posted(String pkg, CharSequence title, String text, long when) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, n, Process.myUserHandle(), null, when);
    }

    private StandInWatch jieLiWatchWithWhatsAppOn() throws Exception {
        NoticeSettingActivity activity = screens.open(NoticeSettingActivity.class).get();
        activity.findViewById(R.id.switch_whatsapp).performClick();
        StandInWatch watch = MeSetup.bindWatch();
        // A JieLi watch: its device page hands the mode to the device when it opens.
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
        FirBluetoothManager.getInstance().getDevice(watch.address).setDeviceMode(FirNewDeviceConstant.DEVICE_JL_MODE);
        return watch;
    }

    /** The line the JieLi SDK writes for the watch. */
    private static String jieLiNotice() throws Exception {
        File notices = new File(DeviceCard.root(DeviceCard.connectedDevice()), "NOTICES.TMP");
        MeSetup.await(notices::exists);
        return new String(Files.readAllBytes(notices.toPath()), StandardCharsets.UTF_8);
    }

    /** The text of the last notice frame (0x23, index, app code, text, 0xFF) the watch got for an app code. */
    private static String notice(StandInWatch watch, int code) {
        byte[] frame = MeSetup.lastFrame(watch, 0x23, 0x00, code);
        return frame == null ? null : new String(frame, 3, frame.length - 4, StandardCharsets.UTF_8);
    }

    @Test
    public void aWhatsAppMessageReachesTheWatchOnceItsSwitchIsOn() throws Exception {
        NoticeSettingActivity activity = screens.open(NoticeSettingActivity.class).get();
        activity.findViewById(R.id.switch_whatsapp).performClick();
        StandInWatch watch = MeSetup.bindWatch();
        NotificationMonitor relay = startTheRelay();

        relay.onNotificationPosted(posted("com.whatsapp", "Ann", "Hi at six", 1000L));

        MeSetup.await(() -> notice(watch, 7) != null);
        assertEquals("Ann:Hi at six", notice(watch, 7));
    }

    @Test
    public void onAJieLiWatchTheMessageGoesThroughTheJieLiSdk() throws Exception {
        StandInWatch watch = jieLiWatchWithWhatsAppOn();
        NotificationMonitor relay = startTheRelay();

        relay.onNotificationPosted(posted("com.whatsapp", "Ann", "Hi at six", 1000L));

        String line = jieLiNotice();
        assertTrue(line, line.startsWith("com.whatsapp\t") && line.contains("Hi at six"));
        assertNull(notice(watch, 7));
    }

    @Test
    public void aMessageWithABoldSenderNameReachesTheWatch() throws Exception {
        NoticeSettingActivity activity = screens.open(NoticeSettingActivity.class).get();
        activity.findViewById(R.id.switch_whatsapp).performClick();
        StandInWatch watch = MeSetup.bindWatch();
        NotificationMonitor relay = startTheRelay();
        SpannableString ann = new SpannableString("Ann");
        ann.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);

        relay.onNotificationPosted(posted("com.whatsapp", ann, "Hi at six", 1000L));

        MeSetup.await(() -> notice(watch, 7) != null);
        assertEquals("Ann:Hi at six", notice(watch, 7));
    }

    @Test
    public void aLongMessageWithEmojiIsCutBetweenWholeEmoji() throws Exception {
        jieLiWatchWithWhatsAppOn();
        NotificationMonitor relay = startTheRelay();

        relay.onNotificationPosted(posted("com.whatsapp", "Ann", "\uD83D\uDE00".repeat(100), 1000L));

        String line = jieLiNotice();
        // The body keeps 240 UTF-8 bytes with the ellipsis: 59 four-byte emoji and "...".
        assertTrue(line, line.contains("\tAnn:" + "\uD83D\uDE00".repeat(59) + "...\t"));
    }

    @Test
    public void withTheSwitchOffOnlyTheCallIsRelayed() throws Exception {
        screens.open(NoticeSettingActivity.class);
        StandInWatch watch = MeSetup.bindWatch();
        NotificationMonitor relay = startTheRelay();

        relay.onNotificationPosted(posted("com.whatsapp", "Ann", "Hi at six", 1000L));
        relay.onNotificationPosted(posted("com.android.incallui", "Bob", "Calling", 2000L));

        MeSetup.await(() -> notice(watch, 0) != null);
        assertEquals("Bob:Calling", notice(watch, 0));
        assertNull(notice(watch, 7));
    }

    @Test
    public void aSwitchTurnedOnIsStoredWhereTheNotificationRelayReadsIt() throws Exception {
        NoticeSettingActivity activity = screens.open(NoticeSettingActivity.class).get();
        assertFalse(Hawk.get("whatsapp_switch", false));

        activity.findViewById(R.id.switch_whatsapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Hawk.get("whatsapp_switch", false));
        // Calls stay on, the other apps stay off.
        assertTrue(Hawk.get("CALL_SWITCH", false));
        assertFalse(Hawk.get("line_switch", false));
        // The row is written on a background thread.
        MeSetup.await(() -> DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().getQueryBuilder().list().stream()
                .anyMatch(row -> row.getWhatsApp() == 1));
        List<FreeFitDeviceSettings> rows = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().getQueryBuilder().list();
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getWhatsApp());
        assertEquals(0, rows.get(0).getLine());
    }

    @Test
    public void messengerAndZaloRowsShowOnlyOnWatchesThatReportThem() {
        Hawk.put("has_messenger", true);
        Hawk.put("has_zalo", false);
        NoticeSettingActivity activity = screens.open(NoticeSettingActivity.class).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_messenger).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_zalo).getVisibility());
    }
}
