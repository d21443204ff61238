/*
 * A single-button notice that the back key and outside touches cannot close. The button closes the
 * dialog and then reports -1 to the listener, if one is set.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrenor.freefit.R;

public class PermssionDialog extends Dialog {

    private TextView tvContent, tvConfirm;
    private onItemClickListener itemClickListener;
    public PermssionDialog(Context context) {
        super(context, R.style.my_dialog);
        // The button is the only way to close this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permssion, null);
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        setContentView(view);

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
     * Replaces the text from the layout; call it before or while showing.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * 设置item的点击监听
     * @param itemClickListener 点击监听事件
     */
    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Only -1 is ever passed, from the single button.
     */
    public interface onItemClickListener {
        /**
         * item被点击的回调
         * @param postion
         */
        void onItemClick(int postion);
    }
}
