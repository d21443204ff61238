package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrenor.freefit.R;

/**
 * A question with cancel and confirm; either button closes the dialog and then tells the callback.
 */
public class ConfirmCancelDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private CallBack callBack;

    public ConfirmCancelDialog(Context context) {
        super(context, R.style.my_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_layout, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.cancel();
            }
        });
        view.findViewById(R.id.tv_define).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.confirm();
            }
        });
        setContentView(view);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void confirm();

        void cancel();
    }
}
