package com.valrenor.freefit.utils;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.BaseDialog;

/**
 * The app's centred confirm dialogs: a title, a message and two buttons (left cancels, right
 * confirms), plus a variant with a text field.
 */
public class DialogUtils {

    public interface MyDialogListener {
        void onDone(View view);

        void onCancel(View view);
    }

    public interface MyDialogInputListener {
        void onDone(View view, String result, int position);

        void onCancel(View view);
    }

    /** Called when the right (confirm) button is tapped; the dialog stays up until it is dismissed. */
    public interface OnConfirmListener {
        void onConfirm(BaseDialog dialog, View view);
    }

    /**
     * Shows the dialog; either button closes it and then tells the listener. showReminder shows
     * the reminder line under the message.
     */
    public static BaseDialog showCenterDialog(Context context, String title, String message, boolean showReminder,
                                              String left, String right, MyDialogListener listener) {
        BaseDialog dialog = new BaseDialog(context);
        View view = inflate(context, R.layout.dialog_center_view, title, message, showReminder, left, right);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel(v);
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone(v);
        });
        dialog.setView(view);
        dialog.show();
        return dialog;
    }

    /** Shows the dialog; cancel closes it, confirm is handed to the listener, which closes it. */
    public static BaseDialog showCenterDialog(Context context, String title, String message, boolean showReminder,
                                              String left, String right, OnConfirmListener listener) {
        BaseDialog dialog = createConfirmDialog(context, R.layout.dialog_center_view, title, message, showReminder,
                left, right, listener);
        dialog.show();
        return dialog;
    }

    /** Builds the firmware-upgrade dialog without showing it; the caller shows it. */
    public static BaseDialog showCenterOTADialog(Context context, String title, String message, boolean showReminder,
                                                 String left, String right, OnConfirmListener listener) {
        return createConfirmDialog(context, R.layout.dialog_center_ota_view, title, message, showReminder,
                left, right, listener);
    }

    /**
     * Shows a dialog with a text field holding content, at most maxLength characters long; confirm
     * hands the text and position back.
     */
    public static BaseDialog showCenterInputDialog(Context context, String title, String content, int maxLength,
                                                   String left, String right, int position,
                                                   MyDialogInputListener listener) {
        BaseDialog dialog = new BaseDialog(context);
        View view = inflate(context, R.layout.dialog_center_input_view, title, null, false, left, right);
        EditText editText = view.findViewById(R.id.tv_message);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (content != null) {
            editText.setText(content);
            editText.setSelection(editText.getText().length());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel(v);
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone(v, editText.getText().toString(), position);
        });
        dialog.setView(view);
        dialog.show();
        return dialog;
    }

    private static BaseDialog createConfirmDialog(Context context, int layout, String title, String message,
                                                  boolean showReminder, String left, String right,
                                                  OnConfirmListener listener) {
        BaseDialog dialog = new BaseDialog(context);
        View view = inflate(context, layout, title, message, showReminder, left, right);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_right).setOnClickListener(v -> listener.onConfirm(dialog, v));
        dialog.setView(view);
        return dialog;
    }

    private static View inflate(Context context, int layout, String title, String message, boolean showReminder,
                                String left, String right) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        if (message != null) {
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        }
        view.findViewById(R.id.tv_emergency_reminder).setVisibility(showReminder ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_cancel)).setText(left);
        ((TextView) view.findViewById(R.id.tv_right)).setText(right);
        return view;
    }
}
