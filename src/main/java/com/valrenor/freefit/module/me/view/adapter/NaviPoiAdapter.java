/*
 * Binds a list of strings to list rows, writing each string as the text of the row's
 * item_navi_poi_tv view.
 */
package com.valrenor.freefit.module.me.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;

import java.util.List;

public class NaviPoiAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * The layout must contain a TextView with id item_navi_poi_tv, because convert looks that view
     * up in every row.
     */
    public NaviPoiAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_navi_poi_tv);
        textView.setText(item);
    }
}
