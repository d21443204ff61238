package com.valrenor.freefit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.setting.WomenHealthAddRecordActivity;

import java.util.List;

/**
 * One icon per recorded day for the pain level (feel): values 1 to 3 show that level's icon, anything else the
 * grey one.
 */
public class WomenHealthTtAdapter extends BaseQuickAdapter<WomenHealthAddRecordActivity.HealthStatusBean, BaseViewHolder> {
    public WomenHealthTtAdapter(int layoutResId, List<WomenHealthAddRecordActivity.HealthStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WomenHealthAddRecordActivity.HealthStatusBean item) {
        int icon;
        switch (item.feel) {
            case 1:
                icon = R.mipmap.tt1;
                break;
            case 2:
                icon = R.mipmap.tt2;
                break;
            case 3:
                icon = R.mipmap.tt3;
                break;
            default:
                icon = R.mipmap.tth1;
                break;
        }
        helper.getView(R.id.iv_tth1).setBackgroundResource(icon);
    }
}
