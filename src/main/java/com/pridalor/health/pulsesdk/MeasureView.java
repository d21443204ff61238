/*
 * Measurement screen with three panels, pre-measure info, progress and failure hint, all inflated
 * from one layout into this FrameLayout. Tapping measure or retry switches to the progress panel,
 * records measureStartTime and asks the MeasureAction to begin. refreshProgress() then turns
 * elapsed time into a 0–99 percentage plus a step hint. showHint() and hideHint() toggle the
 * failure panel by status, and reset() returns every panel to its first state.
 */
package com.pridalor.health.pulsesdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalor.health.pulsesdk.view.ArcProgress;

/**
 * @Description 测量时显示的ui, 提供基本的ui交互, 具体内容可自行修改layout
 *
 */
public class MeasureView extends FrameLayout implements View.OnClickListener {

    // 测量信息的布局
    public View preView;
    // 测量过程的布局
    public View measureLayout;
    // 提示信息的布局
    public View hintLayout;
    // 测量进度
    public ArcProgress progressView;
    // 测量进度文本
    public TextView progressText;
    // 提示
    public TextView hintText;
    // 开始测量时间
    public long measureStartTime;
    // 测量动作
    public MeasureAction measureAction;

    public MeasureView(Context context) {
        this(context, null);
    }

    public MeasureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every way of building the view creates the child
     * views.
     */
    public MeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_measure_sample, this);
        preView = findViewById(R.id.ll_measure_pre);
        measureLayout = findViewById(R.id.ll_measure);
        hintLayout = findViewById(R.id.ll_hint);
        progressView = findViewById(R.id.ap_progress);
        progressText = findViewById(R.id.tv_progress);
        hintText = findViewById(R.id.tv_hint);
        findViewById(R.id.tv_measure).setOnClickListener(this);
        findViewById(R.id.tv_retry).setOnClickListener(this);
    }

    /**
     * 设置脉搏测量触发器
     */
    public void setMeasureAction(MeasureAction measureAction) {
        this.measureAction = measureAction;
    }

    /**
     * 刷新进度条
     *
     * @param finished 是否是最后一次刷新
     */
    public void refreshProgress(boolean finished) {
        int progress;
        if (finished) {
            // 测量结束后, 进度条赋值给99%
            progress = 99;
        } else {
            // 按60秒计算进度, 最大99%
            progress = (int) (Math.min((System.currentTimeMillis() - measureStartTime) / (60 * 1000F), 1F) * 0.99f * 100);
        }
        progressView.setProgress(progress);
        progressText.setText(progress + "");
        // Thresholds are checked from the highest down, so 49 falls in the 25–49 band and shows
        // step 2.
        if (progress >= 90) {
            hintText.setText(R.string.health_pulse_measure_step5);
        } else if (progress >= 75) {
            hintText.setText(R.string.health_pulse_measure_step4);
        } else if (progress >= 50) {
            hintText.setText(R.string.health_pulse_measure_step3);
        } else if (progress >= 25) {
            hintText.setText(R.string.health_pulse_measure_step2);
        } else {
            hintText.setText(R.string.health_pulse_measure_step1);
        }
    }

    /**
     * Goes back to the pre-measure panel with a zero bar and the first step hint.
     */
    public void reset() {
        preView.setVisibility(VISIBLE);
        measureLayout.setVisibility(GONE);
        hintLayout.setVisibility(GONE);
        progressView.setProgress(0);
        progressText.setText("0");
        hintText.setText(R.string.health_pulse_measure_step1);
    }

    /**
     * 失败提示
     *
     * @param status 状态, 见{@link MeasureStatus}
     */
    public void showHint(int status) {
        hintLayout.setVisibility(VISIBLE);
        ImageView hintImg = hintLayout.findViewById(R.id.iv_hint_icon);
        // Network errors and off-body get their own icon and text; any other status, including
        // report, other and cancel, falls to the no-report pair.
        hintImg.setImageResource(status == MeasureStatus.STATUS_NETWORK_ERR ?
                R.mipmap.ic_no_net : (status == MeasureStatus.STATUS_OFFBODY_ERR ? R.mipmap.ic_off_body : R.mipmap.ic_no_report));
        TextView hintTxt = hintLayout.findViewById(R.id.iv_hint_text);
        hintTxt.setText(status == MeasureStatus.STATUS_NETWORK_ERR ?
                R.string.health_pulse_fail1 :(status == MeasureStatus.STATUS_OFFBODY_ERR? R.string.health_pulse_fail3 :R.string.health_pulse_fail2));
        // Only the bar is zeroed; progressText keeps its last number.
        progressView.setProgress(0);
    }

    /**
     * 取消提示
     */
    public void hideHint() {
        hintLayout.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Measure and retry act the same; measureStartTime sets the timing refreshProgress() uses,
        // and with no MeasureAction set only the panels change.
        if (id == R.id.tv_measure || id == R.id.tv_retry) {
            hideHint();
            preView.setVisibility(GONE);
            measureLayout.setVisibility(VISIBLE);
            measureStartTime = System.currentTimeMillis();
            if (measureAction != null) {
                measureAction.startMeasure(getContext());
            }
        }
    }
}
