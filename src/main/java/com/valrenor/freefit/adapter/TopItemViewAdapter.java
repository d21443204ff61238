/*
 * Renders dashboard tiles, one per TopItemBean, with a fixed item layout. Each bind rereads the
 * metric and Celsius preferences from Hawk. It then picks a formatting path by comparing the topic
 * string with localized titles: distance, weight, sleep and body temperature are converted or
 * parsed, and anything else is shown as given. Afterwards the title is replaced according to the
 * topic id, and the date, unit visibility and icon are set for every item.
 */
package com.valrenor.freefit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.TopItemBean;
import com.valrenor.freefit.utils.DataUtils;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TopItemViewAdapter extends BaseQuickAdapter<TopItemBean, BaseViewHolder> {

    /**
     * Holds the context passed to the constructor. It hides the base adapter's mContext, so every
     * string lookup here uses this one.
     */
    private Context mContext;
    /**
     * Both unit flags are refreshed from Hawk at the start of every convert call and default to
     * true.
     */
    private boolean IS_METRIC;
    private boolean IS_TEMP_C;

    public TopItemViewAdapter(Context context, List<TopItemBean> data) {
        super(R.layout.item_topic_view, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopItemBean item) {
        IS_METRIC = Hawk.get("IS_METRIC", true);
        IS_TEMP_C = Hawk.get("IS_TEMP_C", true);

        TextView tvTopicString = helper.getView(R.id.tv_topic_string);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvTopicContent = helper.getView(R.id.tv_topic_content);
        TextView tvTopicContentUnit = helper.getView(R.id.tvTopicContentUnit);
        ImageView ivTopIconImage = helper.getView(R.id.iv_top_icon_image);

        String topicContent = item.getTopicContent();
        // A TextView must be in the selected state for a marquee ellipsize to scroll, if the
        // layout sets one.
        tvTopicString.setSelected(true);
        // Matching is against localized resource strings, so the topic string must hold the same
        // text in the current language. With an empty topic string, the content, unit text and
        // title are all left untouched.
        if (!TextUtils.isEmpty(item.getTopicString())) {
            if (TextUtils.equals(mContext.getString(R.string.record_sport), item.getTopicString())) {
                double dis = 0.00;
                if (!TextUtils.isEmpty(topicContent)) {
                    dis = DataUtils.transDataStrToDou(topicContent);//记录dou类型的
                }
                // Distance is parsed from the content string, with empty meaning 0. For miles it
                // is multiplied by 0.62137 before fixWeiDateNew formats it.
                if (IS_METRIC) {

                    tvTopicContentUnit.setText(mContext.getString(R.string.unit_km));
                    tvTopicContent.setText("" + DataUtils.fixWeiDateNew(dis));
                } else {


                    tvTopicContentUnit.setText(mContext.getString(R.string.unit_mi));
                    tvTopicContent.setText("" + DataUtils.fixWeiDateNew(dis * 0.62137));
                }

            } else if (TextUtils.equals(mContext.getString(R.string.weightRecord), item.getTopicString())) {

                double dis = 0.00;
                if (!TextUtils.isEmpty(topicContent)) {
                    dis = DataUtils.transDataStrToDou(topicContent);//记录dou类型的
                }

                // Pounds use 2.205 per kilogram, so 70 becomes 154.35 before fixWeiDate formats
                // it.
                if (IS_METRIC) {

                    tvTopicContentUnit.setText(mContext.getString(R.string.unit_kg));
                    tvTopicContent.setText("" + DataUtils.fixWeiDate(dis, 1));
                } else {


                    tvTopicContentUnit.setText(mContext.getString(R.string.unit_lb));
                    tvTopicContent.setText("" + DataUtils.fixWeiDate(dis * 2.205, 1));
                }

            } else if (TextUtils.equals(mContext.getString(R.string.records_the_sleep), item.getTopicString())) {//睡眠
                System.out.println("zwzn-----------sleep hour==" + topicContent);
                // With no content, a tile that has a unit shows "--" and one without a unit stays
                // blank. The generic branch below follows the same rule.
                if (TextUtils.isEmpty(topicContent)) {
                    if (TextUtils.isEmpty(item.getTopicUnit())) {
                        tvTopicContent.setText("");
                    } else {
                        tvTopicContent.setText("--");
                    }
                } else {
                    // Content like "7h30" is split on "h", and the part after it is read as a
                    // decimal fraction of an hour: 0.30 × 60 = 18, so the tile shows 7, a grey
                    // "h", then 18. "0h00" and a bare "0" show "--", and "7h" splits into one part
                    // and shows just 7.
                    String[] split = topicContent.split("h");
                    tvTopicContent.setText(split[0]);
                    if (split.length > 1) {
                        if (TextUtils.equals(split[0], "0") && TextUtils.equals(split[1], "00")) {
                            tvTopicContent.setText("--");
                        } else {
                            try {
                                SpanUtils.with(tvTopicContent).append(split[0]).appendSpace(2)
                                        .append("h").setForegroundColor(Color.parseColor("#666666")).setFontSize(14, true).appendSpace(6)
                                        .append(Math.round(Float.parseFloat("0." + split[1]) * 60) + "").create();
                            } catch (NumberFormatException e) {
                                // A fraction part that is not numeric, such as in "7hx", falls
                                // back to "--".
                                tvTopicContent.setText("--");
                            }
                        }
                    } else {
                        if (TextUtils.equals(split[0], "0")) {
                            tvTopicContent.setText("--");
                        }
                    }

                }
                tvTopicContentUnit.setText(item.getTopicUnit());

            } else if (TextUtils.equals(mContext.getString(R.string.record_body_temperature), item.getTopicString())) {//体温

                System.out.println("chong-------------temp==" + topicContent);
                try {
                    // Celsius shows the stored string without parsing it. Fahrenheit parses it, so
                    // "36.5" × 1.8 + 32 gives 97.7, rounded half-up to one place, and a
                    // non-numeric string reaches the catch and shows "--".
                    if (IS_TEMP_C) {
                        tvTopicContentUnit.setText(mContext.getString(R.string.temp_unit_c));
                        if (topicContent != null && !topicContent.isEmpty()) {
                            tvTopicContent.setText(topicContent);
                        } else {
                            tvTopicContent.setText("--");
                        }
                    } else {//华氏度,保留一位小数
                        tvTopicContentUnit.setText(mContext.getString(R.string.temp_unit_f));
                        if (TextUtils.isEmpty(topicContent)) {
                            tvTopicContent.setText("--");
                        } else {
                            tvTopicContent.setText(BigDecimal.valueOf(Double.parseDouble(topicContent) * 1.8 + 32).setScale(1, RoundingMode.HALF_UP).toString());
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    tvTopicContent.setText("--");
                }

            } else {
                if (TextUtils.isEmpty(topicContent)) {
                    if (TextUtils.isEmpty(item.getTopicUnit())) {
                        tvTopicContent.setText("");
                    } else {
                        tvTopicContent.setText("--");
                    }
                } else {
                    tvTopicContent.setText(item.getTopicContent());
                }
                tvTopicContentUnit.setText(item.getTopicUnit());
            }
            // The title is overwritten according to the topic id, and ids outside 1 to 10 keep the
            // text the view already shows. Id 7 uses the setting_more string, and id 10 also
            // forces the unit to mmol/L, replacing the unit set above.
            switch (item.getTopicId()) {
                case 1:
                    tvTopicString.setText(mContext.getString(R.string.record_sport));
                    break;
                case 2:
                    tvTopicString.setText(mContext.getString(R.string.records_the_heart_rate));
                    break;
                case 3:
                    tvTopicString.setText(mContext.getString(R.string.records_the_sleep));
                    break;
                case 4:
                    tvTopicString.setText(mContext.getString(R.string.weightRecord));
                    break;
                case 5:
                    tvTopicString.setText(mContext.getString(R.string.bloodOxygenRecording));
                    break;
                case 6:
                    tvTopicString.setText(mContext.getString(R.string.bloodPressureRecord));
                    break;
                case 7:
                    tvTopicString.setText(mContext.getString(R.string.setting_more));
                    break;
                case 8:
                    tvTopicString.setText(mContext.getString(R.string.ECGRecording));
                    break;

                case 9://体温
                    tvTopicString.setText(mContext.getString(R.string.record_body_temperature));
                    break;
                case 10://血糖
                    tvTopicContentUnit.setText("mmol/L");
                    tvTopicString.setText(mContext.getString(R.string.record_blood_sugar));
                    break;

            }

        }
        // A null or empty date shows the no-records text.
        if (TextUtils.isEmpty(item.getDate())) {
            tvDate.setText(mContext.getString(R.string.noRecords));
        } else {
            tvDate.setText(item.getDate());
        }
        tvTopicContentUnit.setVisibility(View.VISIBLE);
        // Any exception from setting the icon is caught and only printed, so binding ends
        // normally.
        try {
            ivTopIconImage.setImageResource(item.getTopImageId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
