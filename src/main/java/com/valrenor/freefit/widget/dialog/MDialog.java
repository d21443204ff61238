package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrenor.freefit.R;

/**
 * A message dialog with a title, a text and one button that closes it (used for explanations such as the BMI index).
 */
public class MDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;

    public MDialog(Context context) {
        super(context, R.style.my_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_m_layout, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> dismiss());
        setContentView(view);
    }

    public void setTitleContent(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
