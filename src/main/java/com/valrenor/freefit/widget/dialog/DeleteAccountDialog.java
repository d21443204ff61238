/*
 * A two-button confirmation in a full-width window with 12dp side margins, which the back key and
 * outside touches cannot close. Confirm reports -1 and cancel reports 0 to one listener. Each
 * button closes the dialog before it reports.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.utils.DisplayUtil;

public class DeleteAccountDialog extends Dialog {

    private TextView tvContent, tvConfirm,tvCancel;
    private onItemClickListener itemClickListener;
    public DeleteAccountDialog(Context context) {
        super(context, R.style.bottom_dialog);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_account, null);
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        setContentView(view);

        // The dialog is closed before the callback runs, so the listener sees it already gone.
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

        // With both switches off, only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        //设置window背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置窗口宽度铺满，高度为包裹内容
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置窗口显示位置
        getWindow().setGravity(Gravity.CENTER);

        // Pads the decor view 12dp on the left and right, so the MATCH_PARENT window keeps a gap
        // from each screen edge. The dp value is converted using the App instance, not the
        // dialog's context.
        getWindow().getDecorView().setPadding(DisplayUtil.dip2px(App.getInstance(),12),0,DisplayUtil.dip2px(App.getInstance(),12),0);
    }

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
     * The position is -1 for confirm and 0 for cancel.
     */
    public interface onItemClickListener {
        /**
         * item被点击的回调
         * @param postion
         */
        void onItemClick(int postion);
    }
}
