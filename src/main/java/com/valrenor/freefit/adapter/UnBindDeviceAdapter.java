package com.valrenor.freefit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;

import java.util.List;

/**
 * One bound device name per row, with an unbind button the screen listens to.
 */
public class UnBindDeviceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UnBindDeviceAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvDeviceName, item);
        helper.addOnClickListener(R.id.tvUnBind);
    }
}
