/*
 * Settings screen for workout options: four switches and a progress bar whose values are kept as
 * one FreeFitSportSetBean row through greenDAO. initData loads the first stored row, if there is
 * one, and copies its values into the switches and the bar. saveData runs when the user leaves
 * through the toolbar's navigation button or the back key; it empties the table and inserts a new
 * bean built from the widgets' current state. Taps on the switches also flip matching boolean
 * flags in onViewClicked. saveData depends on dao and freeFitSportSet, which only initData sets.
 */
package com.valrenor.freefit.module.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivitySetMotionBinding;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportSetBean;
import com.valrenor.freefit.module.me.setting.presenter.SetMotionPresenter;
import com.valrenor.freefit.module.me.setting.view.SetMotionView;
import com.valrenor.freefit.widget.progress.HorizontalProgressBarWithNumber;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 运动设置
 */
public class SetMotionActivity extends BaseActivity<SetMotionView, SetMotionPresenter, ViewBinding> implements SetMotionView {

    /**
     * These fields are assigned by the generated SetMotionActivity_ViewBinding, not by the
     * ViewBinding object that getViewBinding returns.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.switch_auto)
    SwitchCompat switchAuto;
    @BindView(R.id.switch_voice_playback)
    SwitchCompat switchVoicePlayback;
    @BindView(R.id.switch_screen_always_on)
    SwitchCompat switchScreenAlwaysOn;
    @BindView(R.id.switch_highest_heart_rate_reminder)
    SwitchCompat switchHighestHeartRateReminder;
    @BindView(R.id.tv_max_heart_info)
    TextView tvMaxHeartInfo;
    @BindView(R.id.progressNumber)
    HorizontalProgressBarWithNumber progressNumber;

    private ActivitySetMotionBinding viewBinding;

    /**
     * 开启activity
     */
    public static void newInstance(Activity activity) {
        // Plain explicit intent with no extras; the screen reads all of its state from the
        // database.
        Intent starter = new Intent(activity, SetMotionActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates the layout, keeps the binding in viewBinding and also returns it.
        viewBinding = ActivitySetMotionBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public SetMotionPresenter createPresenter() {
        return new SetMotionPresenter();
    }

    @Override
    public void initView() {
        // The navigation button saves before finishing, in the same order as onBackPressed, so
        // leaving either way persists the widgets.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
                finish();
            }
        });
        progressNumber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.getProgress();
            }
        });
    }

    private void saveData() {
        // Emptying the table first leaves exactly one settings row after the insert, which matches
        // initData reading only list.get(0).
        dao.deleteAll();
        // The stored values come from the switches' isChecked(), not from the cached flags.
        freeFitSportSet.setIsSelectAutoPause(switchAuto.isChecked());
        freeFitSportSet.setIsSelectVoicePlayback(switchVoicePlayback.isChecked());
        freeFitSportSet.setIsSelectScreenAlwaysOn(switchScreenAlwaysOn.isChecked());
        freeFitSportSet.setIsSelectHighestHeartRateReminder(switchHighestHeartRateReminder.isChecked());
        // Progress is stored as the bar's int value; initData gives it back through setProgress.
        freeFitSportSet.setProgress(progressNumber.getProgress());
        dao.insertOrReplace(freeFitSportSet);
    }

    @Override
    public void onBackPressed() {
        // Saving runs before super.onBackPressed so the values are written before the activity
        // finishes.
        saveData();
        super.onBackPressed();
    }

    /**
     * Cached copy of each switch's checked state, seeded in initData and flipped in onViewClicked;
     * all start false, matching unchecked switches when no row is stored.
     */
    private boolean isSwitchAuto = false;
    private boolean isSwitchVoicePlayback = false;
    private boolean isSwitchScreenAlwaysOn = false;
    private boolean isSwitchHighestHeartRateReminder = false;
    /**
     * freeFitSportSet is the fresh bean written on save, while freeFitSportSetBean is the row
     * loaded from the table and is set only when one exists.
     */
    private AbstractDao<FreeFitSportSetBean, Long> dao;
    private FreeFitSportSetBean freeFitSportSet;
    private FreeFitSportSetBean freeFitSportSetBean;

    @Override
    public void initData() {
        dao = DBManager.INSTANCE.getMFreeFitSportSetBeanManager().abstractDao();
        // A new bean is made here every time, so saving inserts a row built from the widgets
        // instead of updating the loaded one.
        freeFitSportSet = new FreeFitSportSetBean();
        List<FreeFitSportSetBean> list = dao.loadAll();
        // With an empty table the widgets keep their layout defaults and the flags stay false.
        if (list != null && list.size() > 0) {
            freeFitSportSetBean = list.get(0);
            isSwitchAuto = freeFitSportSetBean.getIsSelectAutoPause();
            isSwitchVoicePlayback = freeFitSportSetBean.getIsSelectVoicePlayback();
            isSwitchScreenAlwaysOn = freeFitSportSetBean.getIsSelectScreenAlwaysOn();
            isSwitchHighestHeartRateReminder = freeFitSportSetBean.getIsSelectHighestHeartRateReminder();
            switchAuto.setChecked(isSwitchAuto);
            switchVoicePlayback.setChecked(isSwitchVoicePlayback);
            switchScreenAlwaysOn.setChecked(isSwitchScreenAlwaysOn);
            switchHighestHeartRateReminder.setChecked(isSwitchHighestHeartRateReminder);
            progressNumber.setProgress(freeFitSportSetBean.getProgress());
        }
    }

    @OnClick({R.id.switch_auto, R.id.switch_highest_heart_rate_reminder, R.id.switch_screen_always_on, R.id.switch_voice_playback})
    public void onViewClicked(View view) {
        // Each case inverts the flag for the tapped switch, and an id not listed changes nothing.
        // Example: tapping switch_auto twice from false gives true and then false, following
        // SwitchCompat's own toggle.
        switch (view.getId()) {
            case R.id.switch_auto:
                isSwitchAuto =! isSwitchAuto;
                break;
            case R.id.switch_highest_heart_rate_reminder:
                isSwitchHighestHeartRateReminder =! isSwitchHighestHeartRateReminder;
                break;
            case R.id.switch_screen_always_on:
                isSwitchScreenAlwaysOn =! isSwitchScreenAlwaysOn;
                break;
            case R.id.switch_voice_playback:
                isSwitchVoicePlayback =! isSwitchVoicePlayback;
                break;
        }
    }
}
