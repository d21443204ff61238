// Stand-in for Android-PickerView 4.1 (bigkoo/contrarywind, JCenter only, not served): the members the app calls; a dialog of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

/**
 * A bar with cancel, title and submit above a row of wheels: inside the decor view it is given
 * (unless asked to be a dialog), else a bottom dialog.
 */
public abstract class BasePickerView {
    public static class Options {
        public String title = "";
        public String submitText = "OK";
        public String cancelText = "Cancel";
        public int titleColor = Color.BLACK;
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int titleBgColor = 0xFFF5F5F5;
        public int bgColor = Color.WHITE;
        public int titleSize = 18;
        public int subCalSize = 17;
        public int contentSize = 18;
        public int dividerColor = 0xFFD5D5D5;
        /** Where the picker sits when it isn't a dialog; without one it is a dialog. */
        public ViewGroup decorView;
        public boolean isDialog;
    }

    protected final Context context;
    protected final Options options;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final View root;
    private final TextView title;

    protected BasePickerView(Context context, Options options) {
        this.context = context;
        this.options = options;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(options.bgColor);
        RelativeLayout bar = new RelativeLayout(context);
        bar.setId(R.id.rv_topbar);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(R.id.btnCancel, options.cancelText, options.cancelColor);
        TextView submit = button(R.id.btnSubmit, options.submitText, options.submitColor);
        title = button(R.id.tvTitle, options.title, options.titleColor);
        title.setTextSize(options.titleSize);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lp);
        lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lp);
        lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lp);
        layout.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        root = layout;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    private TextView button(int id, String text, int color) {
        TextView v = new TextView(context);
        v.setId(id);
        v.setText(text);
        v.setTextColor(color);
        v.setTextSize(options.subCalSize);
        v.setPadding(30, 24, 30, 24);
        v.setGravity(Gravity.CENTER);
        return v;
    }

    /** Hands the selection to the listener, as the submit button does. */
    protected abstract void returnData(View v);

    public void setTitleText(String text) {
        title.setText(text);
    }

    public <T extends View> T findViewById(int id) {
        return root.findViewById(id);
    }

    public void show() {
        if (inDecor()) {
            if (root.getParent() == null) options.decorView.addView(root, new ViewGroup.LayoutParams(-1, -2));
            return;
        }
        if (root.getParent() == null) dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void dismiss() {
        if (inDecor()) options.decorView.removeView(root);
        else dialog.dismiss();
    }

    public boolean isShowing() {
        return inDecor() ? root.getParent() != null : dialog.isShowing();
    }

    private boolean inDecor() {
        return options.decorView != null && !options.isDialog;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
