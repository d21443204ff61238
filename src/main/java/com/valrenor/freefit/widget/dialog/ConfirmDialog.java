/*
 * A one-button notice with an icon and a line of text. By default the button only closes the
 * dialog; setOnclickLisenter swaps in a handler that runs a caller's action and then closes it.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrenor.freefit.R;

public class ConfirmDialog extends Dialog {

    private ImageView titleIcon;
    private TextView tvContent, tvConfirm;

    public ConfirmDialog(Context context) {
        super(context, R.style.my_dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_find_bracelet, null);
        titleIcon = view.findViewById(R.id.ivIcon);
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        setContentView(view);

        // This default handler is replaced, not added to, when setOnclickLisenter is called.
        tvConfirm.setOnClickListener(v->{
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * res must be a drawable resource id; the icon keeps its layout image until this is called.
     */
    public void setIcon(int res) {
        titleIcon.setImageResource(res);
    }

    public void setContent(String content) {
        tvContent.setText(content);

    }

    /**
     * The given listener runs first, then dismiss is called without an isShowing check. The
     * listener must be non-null because it is called without a check.
     */
    public void setOnclickLisenter(View.OnClickListener onclickLisenter) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickLisenter.onClick(v);
                ConfirmDialog.this.dismiss();
            }
        });
    }
}
