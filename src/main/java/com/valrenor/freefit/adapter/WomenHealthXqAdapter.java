package com.valrenor.freefit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.setting.WomenHealthAddRecordActivity;

import java.util.List;

/**
 * One icon per recorded day for the mood: values 1 to 3 show that level's icon, anything else the
 * grey one.
 */
public class WomenHealthXqAdapter extends BaseQuickAdapter<WomenHealthAddRecordActivity.HealthStatusBean, BaseViewHolder> {
    public WomenHealthXqAdapter(int layoutResId, List<WomenHealthAddRecordActivity.HealthStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WomenHealthAddRecordActivity.HealthStatusBean item) {
        int icon;
        switch (item.mood) {
            case 1:
                icon = R.mipmap.xq1;
                break;
            case 2:
                icon = R.mipmap.xq2;
                break;
            case 3:
                icon = R.mipmap.xq3;
                break;
            default:
                icon = R.mipmap.xqh1;
                break;
        }
        helper.getView(R.id.iv_tth1).setBackgroundResource(icon);
    }
}
