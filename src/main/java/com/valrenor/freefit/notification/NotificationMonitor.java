/*
 * Forwards phone notifications and now-playing track info to the Bluetooth device whose address is
 * saved under the Hawk key "DEVICE", and does nothing while that device is not connected. Posted
 * notifications, media-session metadata and legacy remote-controller metadata are mapped to a
 * numeric code by matchNotificationCode. Codes below 20 are text messages and codes of 20 or more
 * are music. addNotifyMsg drops repeats, then appends a NotifyMsg on the main looper and wakes the
 * worker thread. The worker calls sendMsg for one chosen entry, pauses, clears the queue and waits
 * for the next wake-up.
 */
package com.valrenor.freefit.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaMetadataRetriever;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.utils.VolumeChangeObserver;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

/**
 * Implements the volume and remote-controller listener interfaces itself, so the same instance
 * also receives those callbacks besides notification and media-session events.
 */
public class NotificationMonitor extends NotificationListenerService implements VolumeChangeObserver.VolumeChangeListener, RemoteController.OnClientUpdateListener {
    /**
     * Static, so it is shared by every instance; set in initMediaSessionManager.
     */
    private static MediaSessionManager mediaSessionManager;
    /**
     * Latest controller list, from getActiveSessions or from the sessions-changed listener;
     * registerSessionCallbacks iterates it, so it must be non-null before that call.
     */
    private List<MediaController> mActiveSessions;
    /**
     * One callback object, created lazily on the first registerSessionCallbacks pass and then
     * registered on every controller.
     */
    private MediaController.Callback mSessionCallback;
    /**
     * Title of the last track queued for the device; the metadata paths and onNotificationPosted
     * compare against it to skip repeats.
     */
    private String musicName = null;
    /**
     * Artist of the last track queued; updated together with musicName.
     */
    private String singerName = null;

    /**
     * First non-blank TextView text found by the getMessageTitle view walk.
     */
    private String getMessageTitle;
    /**
     * Second non-blank TextView text found by the same walk.
     */
    private String getMessageText;

    /**
     * Non-blank TextViews found in the current walk; reset to 0 before each walk, which stops once
     * it passes 1.
     */
    private int count = 0;
    /**
     * Queue shared by the main looper, which appends, and the worker thread, which reads and
     * clears; every access in this class locks the list itself.
     */
    private final List<NotifyMsg> notifyMsgs;
    /**
     * Used both to create the channel and to build the foreground notification, so the two must
     * match.
     */
    private String CHANNEL_ID = "notification_listener_channel";
    private int NOTIFY_ID = 4353;

    /**
     * Starts as "music", which matchNotificationCode maps to 30 through its default branch; the
     * sessions-changed listener overwrites it with a controller's package.
     */
    private String musicPackageName;// 当前媒体会话的包名

    /**
     * One queued item for the device: code below 20 means a text message, 20 or more means track
     * info, where message holds the artist and messageTitle the track.
     */
    public static class NotifyMsg {
        public int code;
        public String message;
        public String packageName;
        /**
         * Milliseconds, from the notification post time or currentTimeMillis; addNotifyMsg
         * compares it for repeat detection.
         */
        public long currTime;
        public String messageTitle;

        public NotifyMsg(String message, int code, String packageName, long currTime, String messageTitle) {
            this.message = message;
            this.code = code;
            this.packageName = packageName;
            this.currTime = currTime;
            this.messageTitle = messageTitle;
        }
    }

    /**
     * Delivers onVolumeChanged; registered in onCreate and unregistered in onDestroy.
     */
    private VolumeChangeObserver mVolumeChangeObserver;

    /**
     * Loop condition for the worker; set true before start and false in onDestroy.
     */
    private boolean threadFlag;

    /**
     * Worker that sends queued messages one wake-up at a time and then waits on its own monitor.
     */
    private final Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Each pass handles one wake-up: resolve the device, send at most one entry, pause,
            // clear, wait.
            while (threadFlag) {
                String markAddress;
                try {
                    // Hawk throws when not initialized; that case is treated as no saved device.
                    markAddress = Hawk.get("DEVICE", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    markAddress = null;
                }
                FreeFitDevice freeFitDevice = null;
                try {
                    // Skips the lookup for an empty address or the fixed zero address string.
                    if (!TextUtils.isEmpty(markAddress) && !markAddress.equals("00:00:00:00:00")) {
                        freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(markAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a connected device the queue is cleared, so messages queued while
                // disconnected are dropped rather than sent later.
                if (freeFitDevice != null && freeFitDevice.isConnected() && notifyMsgs.size() > 0) {
                    NotifyMsg notifyMsg = null;
                    synchronized (notifyMsgs) {
                        int size = notifyMsgs.size();
                        // When both ends of the queue are text codes the oldest entry is sent;
                        // e.g. [code 2, code 7] sends the code 2 entry, and the code 7 one is
                        // removed by the clear after the pause.
                        if (notifyMsgs.get(size - 1).code < 20 && notifyMsgs.get(0).code < 20) {
                            notifyMsg = notifyMsgs.get(0);
                            sendMsg(freeFitDevice, notifyMsg.message, notifyMsg.code, notifyMsg.packageName, notifyMsg.messageTitle);
                            oldNotifyMsg = notifyMsg;
                            notifyMsgs.remove(0);
                        } else {
                            // A music entry sits at one end: the last entry wins if it is music,
                            // otherwise the newest music entry found scanning backwards; e.g. [21
                            // "A", 2, 21 "B"] sends "B".
                            if (notifyMsgs.get(size - 1).code >= 20) {
                                notifyMsg = notifyMsgs.get(size - 1);
                            }
                            // Starts the iterator past the end to walk backwards, and removes
                            // through the iterator so the list can change while it is walked;
                            // every music entry is removed.
                            ListIterator<NotifyMsg> iterator = notifyMsgs.listIterator(size);
                            while (iterator.hasPrevious()) {
                                NotifyMsg msg = iterator.previous();
                                if (msg.code >= 20) {
                                    if (notifyMsg == null) {
                                        notifyMsg = msg;
                                    }
                                    iterator.remove();
                                }
                            }
                            // Remembered so addNotifyMsg can reject a repeat of what was just sent
                            // once the queue is empty.
                            oldNotifyMsg = notifyMsg;
                            sendMsg(freeFitDevice, notifyMsg.message, notifyMsg.code, notifyMsg.packageName, notifyMsg.messageTitle);
                        }
                    }
                    // Spaces the next send at least 2 s after a text message or 1 s after track
                    // info.
                    try {
                        if (notifyMsg.code < 20) {
                            Thread.sleep(2000);
                        } else {
                            Thread.sleep(1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Anything added during the pause is discarded here, so sendMsg is called once
                    // per pass.
                    synchronized (notifyMsgs) {
                        notifyMsgs.clear();
                    }
                } else {
                    synchronized (notifyMsgs) {
                        notifyMsgs.clear();
                    }
                }
                // Blocks on the Thread object's monitor until addNotifyMsg or onDestroy calls
                // notify on it; the loop then re-checks threadFlag.
                try {
                    synchronized (thread) {
                        thread.wait();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * "music" as the default package lets track info map to code 30 before any session is seen.
     */
    public NotificationMonitor() {
        this.notifyMsgs = new ArrayList<>();
        this.musicPackageName = "music";
        this.getMessageText = "";
        this.getMessageTitle = "";
    }

    /**
     * Sets up volume tracking, starts the worker, then hooks media sessions and the remote
     * controller.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mVolumeChangeObserver = new VolumeChangeObserver(this);
        //设置音量改变监听
        mVolumeChangeObserver.setVolumeChangeListener(this);
        //注册音量变化广播
        mVolumeChangeObserver.registerReceiver();
        // Must be true before start, otherwise run() sees false and the worker ends at once.
        threadFlag = true;
        thread.start();
        initMediaSessionManager();
        registerRemoteController();

    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        System.out.println("chong-----------onListenerConnected");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        System.out.println("chong-----------onListenerConnected");
    }

    /**
     * 构建前台通知
     */
    private Notification buildForegroundNotification() {
        Intent clickIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        //待动作的Intent
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.deviceIsUsing))
                .setSmallIcon(R.mipmap.app_logo)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        return notification;
    }

    /**
     * 创建通知通道
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so older systems skip creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelName = "通知监听服务";
            // Low importance, no badge and hidden on the lock screen.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            manager.createNotificationChannel(channel);
        }

    }

    /**
     * getActiveSessions with this listener's ComponentName throws SecurityException unless
     * notification access is granted; the catch leaves sessions unhooked in that case.
     */
    private void initMediaSessionManager() {
        try {
            mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            ComponentName componentName = new ComponentName(this, NotificationMonitor.class);
            /* 添加会话变化监听 */
            mediaSessionManager.addOnActiveSessionsChangedListener(new MediaSessionManager.OnActiveSessionsChangedListener() {
                @Override
                public void onActiveSessionsChanged(List<MediaController> controllers) {
                    // After the loop musicPackageName holds the package of the last controller in
                    // the list, which later picks the code for track info.
                    if (controllers != null) {
                        for (MediaController controller : controllers) {
                            String packageName = controller.getPackageName();
                            musicPackageName = packageName;
                            synchronized (this) {
                                mActiveSessions = controllers;
                                registerSessionCallbacks();
                            }
                        }
                    }
                }
            }, componentName);
            /* 获取当前所有多个会话id */
            synchronized (this) {
                // Hooks the sessions that already exist, since the listener fires only on later
                // changes.
                mActiveSessions = mediaSessionManager.getActiveSessions(componentName);
                registerSessionCallbacks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 播放器会话监听
     */
    private void registerSessionCallbacks() {
        // Registers mSessionCallback on each controller in mActiveSessions.
        for (MediaController controller : mActiveSessions) {
            if (mSessionCallback == null) {
                mSessionCallback = new MediaController.Callback() {
                    @Override
                    public void onPlaybackStateChanged(PlaybackState state) {
                        if (state != null) {
                            int currState = state.getState();
                        }
                    }

                    @Override
                    public void onMetadataChanged(MediaMetadata metadata) {
                        if (metadata != null) {
                            String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                            String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                            String artist1 = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
                            String albumName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
                            FreeFitDevice freeFitDevice;
                            final String markAddress;
                            markAddress = Hawk.get("DEVICE", "");
                            freeFitDevice = null;
                            if (!TextUtils.isEmpty(markAddress) && !markAddress.equals("00:00:00:00:00")) {
                                freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(markAddress);
                                if (freeFitDevice != null && freeFitDevice.isConnected() && title != null && artist != null && (!title.equals(musicName) || !artist.equals(singerName))) {
                                    musicName = title;
                                    singerName = artist;
                                    // Code comes from the session's package, and an unmatched
                                    // package falls back to 30.
                                    int code = matchNotificationCode(musicPackageName);
                                    if (code == -1) {
                                        code = 30;
                                    }
                                    // Argument order makes the artist the message and the track
                                    // the title.
                                    addNotifyMsg(singerName, musicName, code, musicPackageName, System.currentTimeMillis());
                                }
                            }
                        }
                    }
                };
            }
            // 分部注册所有多个会话id的信息变化
            controller.registerCallback(mSessionCallback);
        }
    }

    public RemoteController remoteController;

    /**
     * Uses the legacy RemoteController API; registerRemoteController returns false when
     * registration fails, and an exception also leaves it false so nothing else is configured.
     */
    public void registerRemoteController() {
        // 创建对象,关联控制器
        remoteController = new RemoteController(this, this);
        //注册到系统音频,远程播放控制
        boolean isRegisterSuccess = false;
        try {
            AudioManager audioManager =
                    (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            isRegisterSuccess = audioManager.registerRemoteController(remoteController);
        } catch (Exception e) {
        }
        if (isRegisterSuccess) {
            // 设置封面宽高
            try {
                // Artwork is requested at 100 by 100 and playback position is synchronized.
                remoteController.setArtworkConfiguration(100, 100);
                // 开启进度同步
                remoteController.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClientChange(boolean clearing) {

    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {

    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {

    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {

    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        // Hawk cannot be re-initialized below without the application instance, so the update is
        // dropped.
        if (App.getInstance() == null) {
            return;
        }
        // The "null" defaults mean a missing key yields that literal text, not null, so the null
        // checks further down still pass.
        String artist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "null");  // 获取歌曲作者
        String album = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "null"); // 获取专辑
        String title = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "null");   // 获取歌曲名
        Long duration = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1);  // 获取歌曲时长
        Bitmap coverBmp = metadataEditor.getBitmap(RemoteController.MetadataEditor.BITMAP_KEY_ARTWORK, BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_menu_compass));
        FreeFitDevice freeFitDevice;
        final String markAddress;
        // Hawk throws IllegalStateException when not initialized; it is initialized here and this
        // update is dropped.
        try {
            markAddress = Hawk.get("DEVICE", "");
        } catch (IllegalStateException e) {
            Hawk.init(App.getInstance());
            return;
        }
        freeFitDevice = null;
        if (markAddress == null || TextUtils.isEmpty(markAddress) || markAddress.equals("00:00:00:00:00")) {
            return;
        }
        freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(markAddress);
        // Same repeat rule as the media-session callback.
        if (freeFitDevice != null && freeFitDevice.isConnected() && title != null && artist != null && (!title.equals(musicName) || !artist.equals(singerName))) {
            musicName = title;
            singerName = artist;
            int code = matchNotificationCode(musicPackageName);
            if (code == -1) {
                code = 30;
            }
            addNotifyMsg(singerName, musicName, code, musicPackageName, System.currentTimeMillis());
        }
    }

    @Override
    public void onMusicChanged(String packageName, String text) {

    }

    /**
     * Text notifications take the code below 20 path; music and blank-title notifications first
     * refresh musicName and singerName.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // 每当系统接收到通知的时候会回调这个函数
        if (sbn == null) {
            return;
        }
        // Group summaries are skipped because their child notifications carry the content.
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }

        // Master switch, on by default.
        if (!Hawk.get("support_notice", true)) {
            return;
        }

        String pkgName = sbn.getPackageName();
        if (pkgName == null) {
            return;
        }
        // A package with no enabled mapping is ignored unless its name contains "music", which
        // makes it code 30.
        int code = matchNotificationCode(pkgName);
        if (code == -1) {
            if (pkgName.contains("music")) {
                code = 30;

            } else {
                return;
            }
        }


        String title = "";
        CharSequence content = "";
        if (sbn.getNotification() != null) {
            Bundle extras = sbn.getNotification().extras;
            if (extras != null) {
                // title becomes null when EXTRA_TITLE is missing, while content stays "" when
                // EXTRA_TEXT is missing.
                title = extras.getCharSequence(Notification.EXTRA_TITLE) != null ? extras.getCharSequence(Notification.EXTRA_TITLE).toString() : null;

                if (extras.getCharSequence(Notification.EXTRA_TEXT) != null) {
                    content = extras.getCharSequence(Notification.EXTRA_TEXT);
                }
            }
        }
        System.out.println("chong-------title==" + title + "--" + content + "--" + pkgName + "--" + code);
        // Music path, also taken by any notification with a null or blank title; a title equal to
        // musicName ignoring case ends processing as a repeat.
        if (code >= 20 || title == null || title.trim().isEmpty()) {
            if (title != null && !TextUtils.isEmpty(title)) {
                if (title.equalsIgnoreCase(this.musicName)) {
                    return;
                } else {
                    this.musicName = title;
                }
            }
            if (content != null && !TextUtils.isEmpty(content)) {
                this.singerName = content.toString();
            }
            // The inflated big view must have two non-blank TextViews, the first differing from
            // musicName as just set and the second from musicName too; otherwise processing ends,
            // so a first text equal to the notification title stops it.
            if (sbn.getNotification() != null) {
                try {
                    if (sbn.getNotification().bigContentView != null) {
                        ViewGroup view = (ViewGroup) sbn.getNotification().bigContentView.apply(this, null);
                        count = 0;
                        if (view != null) {
                            getMessageTitle(view);
                            if (count > 1) {
                                if (getMessageText != null && !getMessageText.equals(this.musicName)) {
                                    if (getMessageTitle != null && !getMessageTitle.equals(this.musicName)) {
                                        this.musicName = getMessageTitle;
                                        this.singerName = getMessageText;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                    }

                } catch (Exception ignored) {
                }

            }
            // Track info needs both artist and title.
            if (singerName == null || musicName == null || TextUtils.isEmpty(singerName) || TextUtils.isEmpty(musicName)) {
                return;
            }

        }
        FreeFitDevice freeFitDevice;
        final String markAddress = Hawk.get("DEVICE", "");
        freeFitDevice = null;
        if (!TextUtils.isEmpty(markAddress) && !markAddress.equals("00:00:00:00:00")) {
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(markAddress);
            if (freeFitDevice != null && freeFitDevice.isConnected()) {
                System.out.println("chong-------content==" + "--" + code + "--" + pkgName + "--" + sbn.getPostTime());
                if (code < 20) {
                    // Text messages need both a title and a body.
                    if (TextUtils.isEmpty(content) || TextUtils.isEmpty(title)) {
                        return;
                    } else if (content.equals("正在语音通话") || content.equals("正在视频通话")) {
                        // In-call status texts are throttled, and each match refreshes time: at 0
                        // s sent, 20 s dropped, 45 s dropped (25 s after 20), 80 s sent.
                        if (System.currentTimeMillis() - time < 31 * 1000) {
                            time = System.currentTimeMillis();
                            return;
                        } else {
                            time = System.currentTimeMillis();
                        }
                    }
                    // Title capped at 23 UTF-8 bytes and body at 240, joined as "title:body" with
                    // U+2005 spaces removed.
                    String mTitle = getData(title, 23);
                    String mContent = getData(content.toString(), 240);
                    String message = (mTitle + ":" + mContent).replaceAll("\u2005", "");
                    addNotifyMsg(message, title, code, pkgName, sbn.getPostTime());
                } else {
                    // Track info takes artist as the message and track as the title.
                    addNotifyMsg(singerName, musicName, code, pkgName, sbn.getPostTime());
                }
            } else {
                // Keeps the notification that arrived while the saved device was not connected.
                this.fSbn = sbn;
            }
        }
    }

    StatusBarNotification fSbn;

    /**
     * Drops repeats, then appends on the main looper and wakes the worker.
     */
    private void addNotifyMsg(String content, String title, int code, String pkgName, long currTime) {
        // An entry with the same timestamp as the queue head counts as a duplicate.
        if (!notifyMsgs.isEmpty() && notifyMsgs.get(0).currTime == currTime) {
            return;
        }
        // Repeat of the head's message within 1 s, or within 10 s for codes 0 and 1, is dropped;
        // e.g. head at 1000 ms, same text at 5000 ms: kept for code 2, dropped for code 1.
        if (content != null && !content.trim().isEmpty() && !(!notifyMsgs.isEmpty() && (notifyMsgs.get(0).message.equals(content) && (currTime - notifyMsgs.get(0).currTime < 1000 || (currTime - notifyMsgs.get(0).currTime < 10 * 1000) && (code == 1 || code == 0))))) {
            // With an empty queue the last sent entry is compared instead, ignoring spaces and
            // case, with the same time windows.
            if (notifyMsgs.isEmpty() && oldNotifyMsg != null
                    && (oldNotifyMsg.message.replaceAll(" ", "").equalsIgnoreCase(content.replaceAll(" ", "")))
                    && (currTime - oldNotifyMsg.currTime < 1000 || (currTime - oldNotifyMsg.currTime < 10 * 1000) && (code == 1 || code == 0))) {
                return;
            }
            System.out.println("chong---------content==" + content + "--" + title + "--" + code + "--" + pkgName + "--" + currTime);
            // Every append runs on the main thread, and the worker is notified under its monitor
            // as Object.notify requires.
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (notifyMsgs) {
                    notifyMsgs.add(new NotifyMsg(content, code, pkgName, currTime, title));
                }
                synchronized (thread) {
                    if (Thread.holdsLock(thread)) {
                        thread.notify();
                    }
                }
            });

        }
    }

    /**
     * Skipped while auto sync, dialing, single send or the OTA page is active.
     */
    public void sendMsg(FreeFitDevice freeFitDevice, String content, int code, String packageName, String title) {
        System.out.println("chong----------freeFitDevice.isSendDialing==" + freeFitDevice.isSendDialing);
        if (SPUtils.getAutoSyncData() || freeFitDevice.isSendDialing || freeFitDevice.isSendSingle || SPUtils.getISOTAPage()) {
            return;
        }

        int deviceModel = Hawk.get("DEVICE_MODE_DIAL", 0);
        // A nonzero DEVICE_MODE_DIAL overrides the device mode in both branches below.
        boolean zkSel = deviceModel != 0;

        // DEVICE_JL_MODE devices get text messages through WatchManager; track info is not sent to
        // them.
        if (freeFitDevice.getDeviceMode() == FirNewDeviceConstant.DEVICE_JL_MODE && !zkSel) {
            if (code < 20) {
                WatchManager watchManager = WatchManager.getInstance();
                if (watchManager != null) {
                    System.out.println("zwzn-----packageName=" + packageName + "--notificationFlag=" + getNotificationFlag(packageName) + "--content=" + content + "--messageTitle=" + title);
                    watchManager.pushMessageInfo(new NotificationMsg()
                                    .setAppName(packageName)
                                    .setFlag(getNotificationFlag(packageName))
                                    .setContent(content)
                                    .setTitle(title)
                                    .setTime(Calendar.getInstance().getTimeInMillis())
                                    .setOp(0)
                            , new OnWatchOpCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onFailed(BaseError baseError) {

                                }
                            });
                }
            }
        } else {
            if (code >= 20) {
                // Track info goes out only with is_support_ienjoy true and is_ienjoy_v2 false,
                // both capped at 60 UTF-8 bytes; mediaFocusPackageName records the sending package
                // for onNotificationRemoved.
                if (Hawk.get("is_support_ienjoy", false) && !Hawk.get("is_ienjoy_v2", false)) {
                    if (!TextUtils.isEmpty(musicName)) {
                        mediaFocusPackageName = packageName;
                        content = getData(content, 60);
                        title = getData(title, 60);
                        freeFitDevice.sendCurMusicVolumeAndPlayStatus(content, title);
                    }
                }
            } else {
                // DEVICE_MODE equal to DEVICE_ZK_MODE or a nonzero DEVICE_MODE_DIAL selects
                // sendMessageByZk.
                if (Hawk.get("DEVICE_MODE", 0) != FirNewDeviceConstant.DEVICE_ZK_MODE && !zkSel) {
                    freeFitDevice.sendMessage(code, content);
                } else {
                    freeFitDevice.sendMessageByZk(code, content);
                }
            }
        }
    }

    /**
     * 按包名返回手表端的通知类型
     */
    public static int getNotificationFlag(String packageName) {
        int flags = 8;
        switch (packageName) {
            case "com.android.mms":
            case "com.hihonor.mms":
                flags = 1;
                break;
            case "com.tencent.mm":
                flags = 2;
                break;
            case "com.tencent.mobileqq":
                flags = 3;
                break;
            case "com.alibaba.android.rimet":
                flags = 4;
                break;
            case "com.whatsapp":
                flags = 5;
                break;
            case "com.facebook.katana":
                flags = 6;
                break;
            case "com.twitter.android":
                flags = 7;
                break;
        }
        return flags;
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Acts only when the removed notification belongs to the package that last sent track
        // info.
        String packageName = sbn.getPackageName();
        if (packageName != null && TextUtils.equals(mediaFocusPackageName, packageName)) {
            // Observable.timer emits after 1 s on RxJava's computation scheduler, so onComplete
            // runs off the main thread.
            Observable.timer(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    FreeFitDevice dev = null;
                    final String markAddress = Hawk.get("DEVICE", "");
                    if (!TextUtils.isEmpty(markAddress)) {
                        dev = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(markAddress);
                        if (dev != null) {
                            dev.isConnected();
                        }
                    }
                }
            });
        }
    }


    private String mediaFocusPackageName;

    @Override
    public StatusBarNotification[] getActiveNotifications() {
        return super.getActiveNotifications();
    }

    /**
     * 匹配app通知code
     *
     * @param pkgName 包名
     */
    private int matchNotificationCode(String pkgName) {
        int code = -1;
        switch (pkgName) {
            // 电话
            case "com.android.incallui":
                if (Hawk.get("CALL_SWITCH", true)) {
                    code = 0;
                }
                break;

            // 短信
            case "com.android.mms.service":
            case "com.android.mms":
            case "com.samsung.android.messaging":
            case "com.hihonor.mms":
                if (Hawk.get("sms_switch", false)) {
                    code = 1;
                }
                break;

            // 微信
            case "com.tencent.mm":
                if (Hawk.get("wechat_switch", false))
                    code = 2;
                break;
            // qq
            case "com.tencent.mobileqq":
                if (Hawk.get("qq_switch", false))
                    code = 3;
                break;
            // messenger
            case "com.facebook.orca":
                // When has_messenger is false the package is treated as an other app and uses
                // otherPush_switch with code 19.
                if (Hawk.get("has_messenger", false)) {
                    if (Hawk.get("messenger_switch", false)) {
                        code = 15;
                    }

                } else if (Hawk.get("otherPush_switch", false)) {
                    code = 19;
                }
                break;
            case "com.miui.player":
            case "com.xiaomi.music":
                code = 27;
                break;
            case "com.huawei.mediacontroller":
                code = 25;
                break;
            // whatsapp
            case "com.whatsapp":
                if (Hawk.get("whatsapp_switch", false))
                    code = 7;
                break;
            // 领英
            case "com.linkedin.android":
                if (Hawk.get("liinkedin_switch", false)) {
                    code = 8;
                }
                break;
            // line
            case "jp.naver.line.android":
                if (Hawk.get("line_switch", false))
                    code = 10;
                break;
            case "com.kakao.talk":
                if (Hawk.get("kakao_talk_switch", false)) {
                    code = 11;
                }
                break;
            case "com.zing.zalo":
                // Same fallback to otherPush_switch and code 19 as the has_messenger case.
                if (Hawk.get("has_zalo", false)) {
                    if (Hawk.get("zalo_switch", false)) {
                        code = 14;
                    }
                } else if (Hawk.get("otherPush_switch", false)) {
                    code = 19;
                }
                break;
            case "com.skype.raider":
                if (Hawk.get("skype_switch", false)) {
                    code = 9;
                }
                break;
            case "com.kugou.android":
            case "com.kugou.android.lite":
                code = 20;
                break;

            case "com.instagram.android":
                if (Hawk.get("instagram_switch", false)) {
                    code = 13;
                }
                break;
            case "com.twitter.android":
                if (Hawk.get("twitter_switch", false)) {
                    code = 6;
                }
                break;
            case "com.facebook.katana":
                if (Hawk.get("facebook_switch", false)) {
                    code = 5;
                }
                break;
            case "com.tencent.qqmusic":
                code = 21;
                break;
            case "cn.kuwo.player":
                code = 24;
                break;
            case "com.android.mediacenter":
                code = 23;
                break;
            case "com.shixin.musicsearch":
                code = 26;
                break;
            case "com.netease.cloudmusic":
                code = 22;
                break;
            case "com.dragon.read":
                code = 28;
                break;


            // These packages are never forwarded, even though the default branch could match them.
            case "com.android.systemui":
            case "android":
            case "com.valrenor.freefit":
            case "com.android.settings":
            case "com.android.mtp":
            case "com.huluxia.gametools":
            case "com.oplus.wirelesssettings":
                code = -1;
                break;
            default:
                // Any other package name containing "music" is code 30; the rest depend on
                // otherPush_switch.
                if (pkgName.contains("music")) {
                    code = 30;
                } else {
                    try {
                        if (Hawk.get("otherPush_switch", false))
                            code = 19;
                    } catch (IllegalStateException e) {
                        Hawk.init(App.getInstance());
                        code = -1;
                        break;
                    }
                }
                break;

        }
        return code;
    }

    @Override
    public void onDestroy() {
        // Clears threadFlag after unregistering, then wakes the worker so its wait returns and the
        // loop ends.
        mVolumeChangeObserver.unregisterReceiver();
        super.onDestroy();
        threadFlag = false;
        // 唤醒等待中的发送线程以便退出
        synchronized (thread) {
            if (Thread.holdsLock(thread)) {
                thread.notify();

            }
        }
    }


    /**
     * Updated on every in-call status text, sent or dropped.
     */
    private long time = 0;// 上次发送通话中通知的时间

    /**
     * Depth-first walk that keeps the first two non-blank TextView texts untrimmed and stops once
     * count passes 1; root must be a ViewGroup and count must be reset by the caller.
     */
    private void getMessageTitle(View root) {

        ViewGroup viewGroup = (ViewGroup) root;
        for (int j = 0; j < viewGroup.getChildCount(); j++) {
            View view = viewGroup.getChildAt(j);
            if (count > 1) {
                return;
            }
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (!"".equals(textView.getText().toString().trim())) {
                    if (count == 0) {
                        this.getMessageTitle = textView.getText().toString();
                    } else {
                        this.getMessageText = textView.getText().toString();

                    }
                    ++count;
                }
            }
            if (view instanceof ViewGroup) {
                getMessageTitle(view);
            }
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Resolves the saved device and queries its connection state.
        System.out.println("zwzn-----onVolumeChanged()--->volume = " + volume);
        FreeFitDevice sFreeFitDevice;
        final String markAddress;
        try {
            markAddress = Hawk.get("DEVICE", "");
        } catch (IllegalStateException e) {
            Hawk.init(App.getInstance());
            return;
        }
        sFreeFitDevice = null;
        if (markAddress != null && !TextUtils.isEmpty(markAddress)) {
            sFreeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(markAddress);
            if (sFreeFitDevice != null) {
                sFreeFitDevice.isConnected();
            }
        }
    }


    boolean isConnecting = false;
    /**
     * Last entry the worker sent; read by addNotifyMsg when the queue is empty.
     */
    private NotifyMsg oldNotifyMsg;

    /**
     * Caps text at maxLength UTF-8 bytes including a "..." suffix, stepping by whole code points
     * so surrogate pairs stay intact; e.g. "Hello world" (11 bytes) with 8 gives "Hello..." from a
     * 5-byte budget.
     */
    public static String getData(String data, int maxLength) {
        if (data == null) return null;

        if (data.getBytes(StandardCharsets.UTF_8).length <= maxLength) {
            return data;
        }

        // No room for the suffix, so an over-long string yields null.
        if (maxLength <= 3) {
            return null;
        }

        StringBuilder output = new StringBuilder();
        int count = 0;

        for (int i = 0; i < data.length(); i = data.offsetByCodePoints(i, 1)) {
            String character = data.substring(i, data.offsetByCodePoints(i, 1));
            byte[] utf8Bytes = character.getBytes(StandardCharsets.UTF_8);
            count = count + utf8Bytes.length;

            // Example with max 8: "你" brings count to 3, "好" to 6, which passes the 5-byte budget,
            // so "你..." (6 bytes) is returned.
            if (count > maxLength - 3) {
                break;
            }

            output.append(character);
        }
        if (output.length() < data.length()) {
            return output.append("...").toString();
        }
        return output.toString();
    }

    /**
     * Same code point walk without a suffix and with the full budget; e.g. "你好世界" with 8 gives
     * "你好", and it never returns null for non-null input.
     */
    public static String getDataNoEnd(String data, int maxLength) {
        if (data == null) return null;


        StringBuilder output = new StringBuilder();
        int count = 0;

        for (int i = 0; i < data.length(); i = data.offsetByCodePoints(i, 1)) {
            String character = data.substring(i, data.offsetByCodePoints(i, 1));
            byte[] utf8Bytes = character.getBytes(StandardCharsets.UTF_8);
            count = count + utf8Bytes.length;

            if (count > maxLength) {
                break;
            }

            output.append(character);
        }

        return output.toString();
    }
}
