/*
 * Shows a progress message with an image, two text lines, a percent label and a bar in a
 * full-width window with 12dp side margins. The back key and outside touches cannot close it.
 * setContent fills every field in one call. The single button closes the dialog and then reports
 * -1 to the listener.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.utils.DisplayUtil;

public class ProgressDialog extends Dialog {

    private TextView tvContent1,tvContent2,tvProgress, tvConfirm;
    private ProgressBar progressBar;
    private ImageView image;

    private onItemClickListener itemClickListener;
    public ProgressDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The window is set up before setContentView; the view is inflated here and attached
        // further down.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress_layout, null);
        //设置window背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置窗口宽度铺满，高度为包裹内容
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置窗口显示位置
        getWindow().setGravity(Gravity.CENTER);

        // Adds 12dp of padding on each side so the full-width window does not touch the screen
        // edges.
        getWindow().getDecorView().setPadding(DisplayUtil.dip2px(App.getInstance(),12),0,DisplayUtil.dip2px(App.getInstance(),12),0);

        tvContent1 = view.findViewById(R.id.tv_content1);
        tvProgress = view.findViewById(R.id.tv_progress);
        tvContent2 = view.findViewById(R.id.tv_content2);
        progressBar = view.findViewById(R.id.progressBar);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        image = view.findViewById(R.id.image);
        setContentView(view);

        // Closes the dialog first, then notifies the listener, so the listener sees it already
        // gone.
        tvConfirm.setOnClickListener(v->{
            if (isShowing()) {
                dismiss();
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(-1);
            }
        });

    }

    /**
     * The same progress value drives both the label and the bar. For example, 45 shows "45%" and
     * sets the bar to 45 out of its max. res must be a valid drawable id. Calling this again while
     * the dialog is showing updates it in place.
     */
    public void setContent(String content1, int progress, String content2, int res) {
        tvContent1.setText(content1);
        tvProgress.setText(progress + "%");
        tvContent2.setText(content2);
        progressBar.setProgress(progress);
        image.setImageResource(res);
    }

    /**
     * Replaces the button label set by the layout.
     */
    public void setBtnContent(String content1) {
        tvConfirm.setText(content1);
    }

    /**
     * 设置item的点击监听
     * @param itemClickListener 点击监听事件
     */
    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Only -1 is ever passed, from the confirm button.
     */
    public interface onItemClickListener {
        /**
         * item被点击的回调
         * @param postion
         */
        void onItemClick(int postion);
    }
}
