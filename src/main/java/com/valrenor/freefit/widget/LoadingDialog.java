package com.valrenor.freefit.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valrenor.freefit.R;

/**
 * The busy dialog that BaseActivity shows while a request runs: a spinner and a line of text.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvContent;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        tvContent = findViewById(R.id.tv_loading_content);
    }

    /** An empty content hides the text line. */
    public void setContent(String content) {
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
