/*
 * Applies one shared look to pickers from the pickerview library. Confirm and cancel text come
 * from string resources, title and button text use size 16, wheel text uses 18, and the title,
 * button, background and divider colors come from color resources. The time-picker variants differ
 * only in which date columns they show, whether they set a title or a date range, and their unit
 * labels. Each method configures the caller's builder in place and returns the built view. No
 * selection listener is set here, so the builder must already carry one, and showing the view is
 * left to the caller.
 */
package com.valrenor.freefit.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valrenor.freefit.R;

import java.util.Calendar;

/**
 * Stores nothing between calls; every method works only on the builder and context passed to it.
 */
public class PickerViewHelper {


    /**
     * This options picker uses deep submit text, like the time pickers.
     */
    public static OptionsPickerView setOptionsPicker(OptionsPickerBuilder pickerBuilder, String title, Context context) {

       // No column or label settings apply to an options picker, and the option lists themselves
       // are not set here, so the caller must supply them.
       return   pickerBuilder
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.confirm))
                /*提交按钮文字*/
                .setCancelText(context.getString(R.string.cancel))
                /*取消按钮文字*/
                .setTitleSize(16)
                .setSubCalSize(16)
               /* 标题文字大小*/
                .setContentTextSize(18)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))

                //标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep))
                //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep))
                //取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //标题的背景颜色
                .setBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //滚轮背景颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))//设置分割线的颜色
                .build();
    }
    /**
     * Date-only picker without a title. The six setType flags stand for year, month, day, hour,
     * minute and second, so only the first three wheels show.
     */
    public static TimePickerView setTimePicker(TimePickerBuilder pickerBuilder, Context context) {

        // The empty labels leave the year, month and day wheels without unit text after their
        // numbers. The null labels sit on columns that are hidden anyway.
        return   pickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", null, null, null)
                .setSubmitText(context.getString(R.string.confirm))
                /*提交按钮文字*/
                .setCancelText(context.getString(R.string.cancel))
                /*取消按钮文字*/
                .setTitleSize(16)
                .setSubCalSize(16)
                /* 标题文字大小*/
                .setContentTextSize(18)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))

                //标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep))
                //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep))
                //取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //标题的背景颜色
                .setBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //滚轮背景颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))//设置分割线的颜色
                .build();
    }
    /**
     * Shows the same date-only columns as the untitled overload and adds the given title text.
     * Passing a title is what selects this overload.
     */
    public static TimePickerView setTimePicker(TimePickerBuilder pickerBuilder,String title, Context context) {

        // The label call is split over two lines but sets the same six labels as the untitled
        // version, so both pickers look alike apart from the title.
        return   pickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "",
                        null, null, null)
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.confirm))
                /*提交按钮文字*/
                .setCancelText(context.getString(R.string.cancel))
                /*取消按钮文字*/
                .setTitleSize(16)
                .setSubCalSize(16)
                /* 标题文字大小*/
                .setContentTextSize(18)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))
                //标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep))
                //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep))
                //取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //标题的背景颜色
                .setBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //滚轮背景颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))//设置分割线的颜色
                .build();
    }

    /**
     * Adds an hour wheel to the date wheels by setting the fourth setType flag, and labels all
     * four visible wheels with the unit characters passed to setLabel.
     */
    public static TimePickerView setTimePicker1(TimePickerBuilder pickerBuilder,String title, Context context) {
        // Minute and second stay hidden, so the finest choice the user can make is an hour.
        return   pickerBuilder
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日",
                        "时", null, null)
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.confirm))
                /*提交按钮文字*/
                .setCancelText(context.getString(R.string.cancel))
                /*取消按钮文字*/
                .setTitleSize(16)
                .setSubCalSize(16)
                /* 标题文字大小*/
                .setContentTextSize(18)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))
                //标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep))
                //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep))
                //取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //标题的背景颜色
                .setBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //滚轮背景颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))//设置分割线的颜色
                .build();
    }
    /**
     * Titled date-only picker whose wheels are limited to the range from the caller's startDate to
     * endDate.
     */
    public static TimePickerView setTimePicker(TimePickerBuilder pickerBuilder, String title, Context context, Calendar startDate, Calendar endDate) {

        // Both bounds are passed to setRangDate exactly as the caller supplied them; this method
        // does not compare them or check them for null.
        return   pickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "",
                        null, null, null)
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.confirm))
                /*提交按钮文字*/
                .setCancelText(context.getString(R.string.cancel))
                /*取消按钮文字*/
                .setTitleSize(16)
                .setSubCalSize(16)
                /* 标题文字大小*/
                .setContentTextSize(18)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))
                //标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep))
                //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep))
                //取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fbfbfb))

                //标题的背景颜色
                .setBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //滚轮背景颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))//设置分割线的颜色
                .setRangDate(startDate,endDate).build();
    }

    /**
     * Year and month only: the first two setType flags are true, so the user picks no day.
     */
    public static TimePickerView setTimePickerShowYearMonth(TimePickerBuilder pickerBuilder, String title, Context context) {

        // The year and month wheels get empty labels, so no unit text follows their numbers. The
        // remaining labels belong to hidden columns.
        return pickerBuilder
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "",
                        null, null, null)
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.confirm))
                /*提交按钮文字*/
                .setCancelText(context.getString(R.string.cancel))
                /*取消按钮文字*/
                .setTitleSize(16)
                .setSubCalSize(16)
                /* 标题文字大小*/
                .setContentTextSize(18)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))
                //标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep))
                //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep))
                //取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //标题的背景颜色
                .setBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //滚轮背景颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))//设置分割线的颜色
                .build();
    }
    /**
     * Year only: the single true flag is the year wheel, for choosing a whole year.
     */
    public static TimePickerView setTimePickerShowYear(TimePickerBuilder pickerBuilder,String title, Context context) {

        // The three empty labels cover year, month and day, but only the year wheel is visible
        // here.
        return pickerBuilder
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "",
                        null, null, null)
                .setTitleText(title)
                .setSubmitText(context.getString(R.string.confirm))
                /*提交按钮文字*/
                .setCancelText(context.getString(R.string.cancel))
                /*取消按钮文字*/
                .setTitleSize(16)
                .setSubCalSize(16)
                /* 标题文字大小*/
                .setContentTextSize(18)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))
                //标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.deep))
                //确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.deep))
                //取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //标题的背景颜色
                .setBgColor(context.getResources().getColor(R.color.color_fbfbfb))
                //滚轮背景颜色
                .setDividerColor(context.getResources().getColor(R.color.color_eeeeee))//设置分割线的颜色
                .build();
    }

}
