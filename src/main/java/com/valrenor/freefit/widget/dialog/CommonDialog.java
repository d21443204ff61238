/*
 * Shows a privacy prompt that cannot be cancelled. Its text is a string resource with a fixed
 * brand phrase replaced by the app_name resource. All four clickable views report to one listener
 * through a code: confirm sends -1, cancel 0, and the two text links 1 and 2. Confirm and cancel
 * close the dialog first and then notify. The links only notify and leave the dialog open.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrenor.freefit.R;

public class CommonDialog extends Dialog {

    private ImageView titleIcon;
    private TextView tvContent, tvConfirm,tvCancel;
    private onItemClickListener itemClickListener;
    public CommonDialog(Context context) {
        super(context, R.style.my_dialog);
        // The back key and outside touches are both turned off, so only confirm or cancel can
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, null);
        titleIcon = view.findViewById(R.id.ivIcon);

        tvContent = view.findViewById(R.id.tv_content);
        // Replaces every occurrence of the literal phrase with the app_name resource before
        // showing the text.
        tvContent.setText(context.getString(R.string.privacy_tip_c).replace("Fere fit",context.getString(R.string.app_name)));

        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        setContentView(view);

        tvConfirm.setOnClickListener(v->{
            if (isShowing()) {
                dismiss();
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(-1);
            }
        });

        tvCancel.setOnClickListener(v->{
            if (isShowing()) {
                dismiss();
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0);
            }
        });

        // findViewById on the dialog finds these views because setContentView has already run.
        // These handlers do not dismiss, so the dialog stays on screen after the callback.
        findViewById(R.id.tv_use).setOnClickListener(v->{
            if (itemClickListener != null) {
                itemClickListener.onItemClick(1);
            }
        });
        findViewById(R.id.tv_privacy).setOnClickListener(v->{
            if (itemClickListener != null) {
                itemClickListener.onItemClick(2);
            }
        });
    }

    /**
     * Overwrites the privacy text that the constructor set.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * 设置item的点击监听
     *
     * @param itemClickListener 点击监听事件
     */
    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        /**
         * item被点击的回调
         *
         * @param position
         */
        void onItemClick(int position);
    }
}
