/*
 * Builds a two-button choice dialog from values that a Builder collects: title, content, two
 * button labels, title-row visibility and a listener. build() creates the dialog and passes those
 * values to its private setters in one pass. The constructor is private, so code outside this
 * class must go through the Builder. Each button notifies the listener first and then closes the
 * dialog.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrenor.freefit.R;

public class ChoiceDialog extends Dialog {
    private TextView tvTitle,tvContent,tvCancel,tvDefine;
    private RelativeLayout rlTitle;
    /**
     * Set once by build(); it may stay null, and both click handlers check for that.
     */
    private OnChoiceListener mListener;

    private ChoiceDialog(Context context) {
        super(context, R.style.my_dialog);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choice_layout, null);
        tvTitle=view.findViewById(R.id.tv_title);
        tvContent=view.findViewById(R.id.tv_content);
        tvCancel=view.findViewById(R.id.tv_cancel);
        tvDefine=view.findViewById(R.id.tv_define);
        rlTitle=view.findViewById(R.id.layout_title);

        setContentView(view);

        // The listener runs before the dialog closes, so it still sees the dialog on screen. The
        // isShowing check skips dismiss when the callback has already closed it.
        tvCancel.setOnClickListener(v->{
            if (mListener!=null) mListener.onCancelClick();
            if (isShowing()) {
                dismiss();
            }
        });

        tvDefine.setOnClickListener(v->{
            if (mListener!=null) mListener.onDefineClick();
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * GONE removes the whole title row from layout. The Builder's flag defaults to false, so the
     * row is hidden unless setVisibilityTitle(true) is called.
     */
    private void setVisibilityTitle(boolean visible){
        if (visible){
            rlTitle.setVisibility(View.VISIBLE);
        }else rlTitle.setVisibility(View.GONE);
    }


    /**
     * Null or empty text hides the matching view instead of leaving a blank line. For example, a
     * null title with the content "Delete?" leaves only the content view visible.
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
     * Null or empty text keeps the label that the layout already set.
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
         * setVisibilityTitle runs after setTitleContent and can override it. A non-empty title is
         * written and made visible in tvTitle, but it still stays off screen while its row is
         * GONE.
         */
        public ChoiceDialog build(){
            ChoiceDialog dialog = new ChoiceDialog(mContext);

            dialog.setTitleContent(mTitle,mContent);
            dialog.setCancelText(mCancel);
            dialog.setDefineText(mDefine);
            dialog.setVisibilityTitle(mIsVisibility);

            dialog.setOnChoiceListener(mListener);

            return dialog;
        }
    }


    /**
     * Only onDefineClick is abstract and onCancelClick defaults to doing nothing. A lambda can
     * therefore serve as the listener.
     */
    public interface OnChoiceListener{

        default void onCancelClick(){}
        void onDefineClick();
    }

}
