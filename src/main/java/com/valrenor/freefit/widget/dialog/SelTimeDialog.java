/*
 * Builds a dialog for picking an hour and a minute on two non-cyclic wheels, configured through a
 * Builder. Each wheel's selection handler parses the chosen label back into curHour or
 * curSelectedMin. build() sets the starting time through setStartTimeHNum and setStartTimeMNum,
 * and those write the same two fields. Confirm reports the stored pair rather than reading the
 * wheels again, so these fields always hold the latest start value or wheel selection.
 */
package com.valrenor.freefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.valrenor.freefit.R;

import java.util.ArrayList;
import java.util.List;

public class SelTimeDialog extends Dialog {
    private TextView tvTitle,tvContent,tvCancel,tvDefine;
    private RelativeLayout rlTitle;
    private WheelView hourPicker,minutePicker;
    private OnChoiceListener mListener;
    /**
     * Both fields start at 0. build() overwrites them with the start time, and the wheel handlers
     * overwrite them on each selection.
     */
    private int curHour,curSelectedMin ;

    private SelTimeDialog(Context context) {
        super(context, R.style.my_dialog);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sel_time_layout, null);
        tvTitle=view.findViewById(R.id.tv_title);
        tvContent=view.findViewById(R.id.tv_content);
        tvCancel=view.findViewById(R.id.tv_cancel);
        tvDefine=view.findViewById(R.id.tv_define);
        rlTitle=view.findViewById(R.id.layout_title);
        setContentView(view);

        tvCancel.setOnClickListener(v->{
            if (mListener!=null) mListener.onCancelClick();
            if (isShowing()) {
                dismiss();
            }
        });

        // The values come from the stored fields, so a confirm with no scrolling returns the start
        // time the Builder supplied.
        tvDefine.setOnClickListener(v->{
            if (mListener!=null) mListener.onDefineClick(curHour,curSelectedMin);
            if (isShowing()) {
                dismiss();
            }
        });


        // findViewById on the dialog works here because setContentView has already run.
        hourPicker = findViewById(R.id.hourPicker);
        //设置不循环滚动
        hourPicker.setCyclic(false);
        List<String> hourStrList = new ArrayList<>();
        // Builds the labels "00" to "23". Each label sits at the index equal to its hour, which
        // setStartTimeHNum relies on.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourStrList.add("0" + i);
            } else {
                hourStrList.add("" + i);
            }
        }
        hourPicker.setAdapter(new ArrayWheelAdapter<>(hourStrList));
        hourPicker.setOnItemSelectedListener(index -> {
            // Parses the label back into a number. For example, index 7 gives "07", which becomes
            // 7.
            curHour= Integer.parseInt(hourStrList.get(index));
        });

        minutePicker = findViewById(R.id.minutePicker);
        //设置不循环滚动
        minutePicker.setCyclic(false);
        List<String> minuteStrList = new ArrayList<>();
        // Builds the labels "00" to "59", each at the index equal to its minute.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteStrList.add("0" + i);
            } else {
                minuteStrList.add("" + i);
            }
        }
        minutePicker.setAdapter(new ArrayWheelAdapter<>(minuteStrList));
        minutePicker.setOnItemSelectedListener(index -> {
            curSelectedMin= Integer.parseInt(minuteStrList.get(index));
        });
    }

    private void setVisibilityTitle(boolean visible){
        if (visible){
            rlTitle.setVisibility(View.VISIBLE);
        }else rlTitle.setVisibility(View.GONE);
    }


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

    private void setCancelText(String text){
        if (!TextUtils.isEmpty(text)) tvCancel.setText(text);
    }

    private void setDefineText(String text){
        if (!TextUtils.isEmpty(text)) tvDefine.setText(text);
    }

    /**
     * The hour is used directly as the wheel index, and only 0 to 23 match a label. curHour is
     * also set here, so the value reported later does not depend on the wheel firing its selection
     * listener.
     */
    private void setStartTimeHNum(int hour){
        hourPicker.setCurrentItem(hour);
        curHour=hour;
    }

    /**
     * Same as for hours: the minute doubles as the wheel index, and only 0 to 59 match a label.
     */
    private void setStartTimeMNum(int minute){
        minutePicker.setCurrentItem(minute);
        curSelectedMin=minute;
    }

    private void setOnChoiceListener(OnChoiceListener listener){
        mListener = listener;
    }

    public static class Builder {
        private Context mContext;
        private String mTitle,mContent,mCancel,mDefine;
        private boolean mIsVisibility;
        private OnChoiceListener mListener;
        /**
         * Both values default to 0, so a Builder without setStartTimeH or setStartTimeM opens at
         * 00:00.
         */
        private int startTimeH,startTimeM;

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

        public Builder setStartTimeH(int startTimeH){
            this.startTimeH = startTimeH;
            return this;
        }

        public Builder setStartTimeM(int startTimeM){
            this.startTimeM = startTimeM;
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


        public SelTimeDialog build(){
            SelTimeDialog dialog = new SelTimeDialog(mContext);

            dialog.setTitleContent(mTitle,mContent);
            dialog.setCancelText(mCancel);
            dialog.setDefineText(mDefine);
            dialog.setVisibilityTitle(mIsVisibility);
            // The start time is applied before the listener is attached; setStartTime*Num write
            // the fields directly and do not call the listener.
            dialog.setStartTimeHNum(startTimeH);
            dialog.setStartTimeMNum(startTimeM);
            dialog.setOnChoiceListener(mListener);

            return dialog;
        }
    }


    /**
     * onDefineClick receives an hour from 0 to 23 and a minute from 0 to 59, taken from the wheel
     * labels or from the start time.
     */
    public interface OnChoiceListener{

        default void onCancelClick(){}
        void onDefineClick(int mTimeH,int mTimeM);
    }

}
