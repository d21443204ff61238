/*
 * Hosts a game list fragment and launches the chosen game in SMGameH5Activity. It forwards watch
 * accelerometer events from EventBus into the game client. Game start and stop signals from the
 * client switch the connected watch's game mode and manage a screen wake lock. Starting cancels
 * any pending release, and stopping schedules release ten seconds later through handler message 1.
 * freeFitDevice may be null, so every device call goes through isConnected.
 */
package com.valrenor.freefit.module.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.ViewPagerAdapter;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityGameBinding;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.other.presenter.GamePresenter;
import com.valrenor.freefit.module.other.view.GameView;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;
import com.brinotor.smlib.activity.SMGameH5Activity;
import com.brinotor.smlib.entity.SMGameInfo;
import com.brinotor.smlib.fragment.SMGameListNewFragment;
import com.brinotor.smlib.listener.IGameGSensor;
import com.brinotor.smlib.listener.IGameListItemClickListener;
import com.brinotor.smlib.listener.IGameStatus;
import com.brinotor.smlib.utils.SMGameClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class GameActivity extends BaseActivity<GameView, GamePresenter, ViewBinding> implements GameView {
    private ActivityGameBinding viewBinding;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    //PowerManager
    PowerManager powerManager = null;
    //WakeLock
    PowerManager.WakeLock wakeLock = null;
    /**
     * Stores the last player index passed to the sensor open and close callbacks.
     */
    private int player = 1;
    /**
     * Message 1 is the delayed wake-lock release that onStopPlay posts and onStartPlay cancels; it
     * is skipped once the activity is finishing.
     */
    private Handler handler = new Handler(msg -> {
        if (isFinishing()) return false;
        if (msg.what == 1) {
            closeWakeLock();
        }
        return false;
    });
    /**
     * Stays null if the lookup in initData throws.
     */
    private FreeFitDevice freeFitDevice;

    public static void newInstance(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, GameActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityGameBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public GamePresenter createPresenter() {
        return new GamePresenter();
    }

    @Override
    public void initView() {
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A full wake lock keeps the screen on, but it is only created here and is not acquired
        // until onStartPlay.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        viewBinding.toolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    public void initData() {
        try {
            // Looks the device up by the address stored under "DEVICE". A failed lookup or cast is
            // caught and leaves freeFitDevice null.
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SMGameClient.getInstance().setGameGSensorListener(new IGameGSensor() {
            @Override
            public void openGSensor(int py) {
                player = py;
                System.out.println("chong----openGSensor----player==" + player);
            }

            @Override
            public void closeGSensor(int py) {
                System.out.println("chong----closeGSensor----player==" + player);
                player = py;
            }

            @Override
            public void closeGame() {
                // The game closing itself follows the same path as status 2, scheduling the
                // wake-lock release and telling the watch to stop.
                onStopPlay();
                System.out.println("chong--------onStopPlay");
            }

            @Override
            public void jsVirtualKeys(int keys) {

            }
        });

        SMGameClient.getInstance().setGameStatusListener(new IGameStatus() {
            @Override
            public void gameStatus(int status) {
                // Status 1 starts play, 2 stops it, and any other value is ignored.
                if (status == 1) {
                    onStartPlay();
                } else if (status == 2) {
                    onStopPlay();
                }
            }
        });

        SMGameClient.getInstance().setGameListItemClickListener(new IGameListItemClickListener() {
            // 游戏选择了开始
            @Override
            public void gameItemClick(Activity mActivity, SMGameInfo game) {
                if (isFinishing()) return;
                // The launch is posted to the UI thread and abandoned if AppUtils.checked returns
                // false.
                runOnUiThread(() -> {
                    if (!AppUtils.checked(GameActivity.this)) {
                        return;
                    }
                    Intent intent = new Intent(GameActivity.this, SMGameH5Activity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("game", game);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                });
                // This runs outside the posted block, so the watch is told to get ready even when
                // the launch is abandoned.
                if (isConnected()) {
                    freeFitDevice.onReadyGame();
                }
                System.out.println("chong--------onReadyPlay");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onGameData and onGameSwitch receive events on the main thread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        getUserInfo();
        // Any app language string other than "en" makes the game client use "zh".
        SMGameClient.getInstance().setLanguage(getString(R.string.app_language).equals("en") ? "en" : "zh");
        // The pager holds this single list fragment and opens at page 0 without animation.
        fragments.add(new SMGameListNewFragment());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(viewPagerAdapter);
        viewBinding.viewPager.setCurrentItem(0, false);

    }

    /**
     * Takes the newest user record by descending Id. The user id is the stored phone, or the email
     * if that is empty, or a fixed number if both are empty. Placeholder values are sent when no
     * record exists.
     */
    public void getUserInfo() {
        QueryBuilder<FreeFitUserInfo> queryBuilder = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder();
        List<FreeFitUserInfo> list = new ArrayList<>();
        if (queryBuilder != null) {
            list = queryBuilder.orderDesc(FreeFitUserInfoDao.Properties.Id).list();
        }
        if (list != null && !list.isEmpty()) {
            String phone = Hawk.get("PHONE", "");
            if (phone.isEmpty()) {
                phone = Hawk.get("EMAIL", "");
                if (phone.isEmpty()) {
                    phone = "10000000000";
                }
            }
            SMGameClient.getInstance().setUserInfo(phone, list.get(0).getNickName(), list.get(0).getHeadImageUrl());
        } else {
            SMGameClient.getInstance().setUserInfo("user_id", "nickName", "headImageUrl");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the lock now, because a pending message 1 would be skipped once the activity is
        // finishing.
        closeWakeLock();
    }

    /**
     * 关闭 WakeLock
     **/
    private void closeWakeLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 游戏开始
    private void onStartPlay() {
        handler.removeMessages(1);
        if (wakeLock != null && !wakeLock.isHeld()) {
            // The timeout of 1000*60*30 = 1,800,000 ms lets the lock lapse after 30 minutes even
            // if no stop arrives.
            wakeLock.acquire(1000 * 60 * 30);//保持亮屏 30分钟
        }
        if (isConnected()) {
            // Argument 0 starts the watch's game mode and 1 (in onStopPlay) ends it.
            freeFitDevice.onGame(0);
        }

    }

    // 游戏结束
    private void onStopPlay() {
        handler.removeMessages(1);
        // Release happens 10*1000 = 10,000 ms after the stop, unless a new start cancels it.
        handler.sendEmptyMessageDelayed(1, 10 * 1000);//10秒后关闭
        if (isConnected()) {
            freeFitDevice.onGame(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameData(EventManager.onGameData data) {
        System.out.println("chong----------接收到数据--" + data.getBean().xAxisAcceleration + "--" + data.getBean().yAxisAcceleration);
        if (isFinishing()) return;
        // Passes the x, y and z acceleration to the game; events arriving while finishing are
        // dropped after logging.
        SMGameClient.getInstance().sendGSensor(data.getBean().xAxisAcceleration, data.getBean().yAxisAcceleration, data.getBean().zAxisAcceleration);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameSwitch(EventManager.onGameSwitch data) {
        // Results 0 and 1 are matched on the low byte only, so 0x0100 counts as 0. Values 2 and 3
        // need an exact match, and only 3, the device ending the game, closes it here.
        if ((data.getData() & 0x00ff) == 0) {
            System.out.println("chong----开启手表传感器成功");
        } else if ((data.getData() & 0x00ff) == 1) {
            System.out.println("chong----关闭手表传感器成功");
        } else if (data.getData() == 2) {
            System.out.println("chong----设备主动开始");
        } else if (data.getData() == 3) {
            System.out.println("chong----设备主动结束");
            SMGameClient.getInstance().closeGame();
        }

    }

    private boolean isConnected() {
        return null != freeFitDevice && freeFitDevice.isConnected();
    }

}
