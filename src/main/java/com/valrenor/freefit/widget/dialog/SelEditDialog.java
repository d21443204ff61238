/*
 * Builds a dialog with a title, content, a text field and two buttons, configured through a
 * Builder as in the plain choice dialog. Confirm passes the field's trimmed text to the listener.
 * Every close goes through the overridden dismiss, which clears the field's focus and tells the
 * listener onDismiss. After a button press the listener therefore gets the click callback first
 * and then onDismiss.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrenor.freefit.R;

public class SelEditDialog extends Dialog {
    private TextView tvTitle,tvContent,tvCancel,tvDefine;
    private RelativeLayout rlTitle;
    private EditText etContent;
    private OnChoiceListener mListener;

    private SelEditDialog(Context context) {
        super(context, R.style.my_dialog);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sel_edit_layout, null);
        tvTitle=view.findViewById(R.id.tv_title);
        tvContent=view.findViewById(R.id.tv_content);
        tvCancel=view.findViewById(R.id.tv_cancel);
        tvDefine=view.findViewById(R.id.tv_define);
        rlTitle=view.findViewById(R.id.layout_title);
        etContent=view.findViewById(R.id.etContent);

        setContentView(view);

        tvCancel.setOnClickListener(v->{
            if (mListener!=null) mListener.onCancelClick();
            if (isShowing()) {
                dismiss();
            }
        });

        // The text is trimmed before it is sent. For example, "  abc " arrives as "abc", and a
        // field holding only spaces arrives as an empty string.
        tvDefine.setOnClickListener(v->{
            if (mListener!=null) mListener.onDefineClick(etContent.getText().toString().trim());
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * Hides the title row with GONE. The Builder defaults this to false, so the row is hidden
     * unless it is turned on.
     */
    private void setVisibilityTitle(boolean visible){
        if (visible){
            rlTitle.setVisibility(View.VISIBLE);
        }else rlTitle.setVisibility(View.GONE);
    }


    /**
     * Null or empty text hides the matching view rather than showing a blank line.
     */
    private void setTitleContent(String title, String content){
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else tvTitle.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(content)){
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }else tvContent.setVisibility(View.GONE);
    }

    /**
     * Null or empty text keeps the labels from the layout.
     */
    private void setCancelText(String text){
        if (!TextUtils.isEmpty(text)) tvCancel.setText(text);
    }

    private void setDefineText(String text){
        if (!TextUtils.isEmpty(text)) tvDefine.setText(text);
    }

    private void setOnChoiceListener(OnChoiceListener listener){
        mListener = listener;
    }

    /**
     * Both button handlers reach this method, and so do back-key and outside-touch cancels,
     * because Dialog.cancel ends in dismiss. The focus on the field is cleared before the listener
     * is told.
     */
    @Override
    public void dismiss() {
        etContent.setFocusable(false);
        if (mListener!=null) mListener.onDismiss();
        super.dismiss();
    }

    public static class Builder {
        private Context mContext;
        private String mTitle,mContent,mCancel,mDefine;
        private boolean mIsVisibility;
        private OnChoiceListener mListener;

        public Builder(Context context){
            this.mContext = context;
        }

        public Builder setTitle(String str){
            this.mTitle = str;
            return this;
        }
        
        public Builder setContent(String content){
            this.mContent = content;
            return this;
        }

        public Builder setCancel(String cancel){
            this.mCancel = cancel;
            return this;
        }

        public Builder setDefine(String define){
            this.mDefine = define;
            return this;
        }

        public Builder setVisibilityTitle(boolean visible){
            this.mIsVisibility = visible;
            return this;
        }
        
        public Builder setListener(OnChoiceListener listener){
            this.mListener = listener;
            return this;
        }


        /**
         * setVisibilityTitle runs after setTitleContent, so a title is hidden whenever the row
         * visibility is false.
         */
        public SelEditDialog build(){
            SelEditDialog dialog = new SelEditDialog(mContext);

            dialog.setTitleContent(mTitle,mContent);
            dialog.setCancelText(mCancel);
            dialog.setDefineText(mDefine);
            dialog.setVisibilityTitle(mIsVisibility);

            dialog.setOnChoiceListener(mListener);

            return dialog;
        }
    }


    /**
     * onDefineClick and onDismiss are both abstract, so a lambda cannot implement this interface.
     */
    public interface OnChoiceListener{

        default void onCancelClick(){}
        void onDefineClick(String string);
        void onDismiss();
    }

}
