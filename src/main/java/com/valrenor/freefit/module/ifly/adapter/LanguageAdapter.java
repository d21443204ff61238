/*
 * Binds LanguageBean entries into rows that show a name, a language and a selection mark. A group
 * header holding the index text appears only on the first row of each run of equal index values,
 * found by comparing each row with the row before it.
 */
package com.valrenor.freefit.module.ifly.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.LanguageBean;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    /**
     * Holds the same list given to the superclass, so convert can look up the item before the
     * current position.
     */
    private List<LanguageBean> contacts;

    public LanguageAdapter(int layoutResId, List<LanguageBean> data) {
        super(layoutResId, data);
        this.contacts = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        // The layout position is used directly as an index into contacts, so it is assumed to
        // match the data index.
        int position = helper.getLayoutPosition();
        TextView tv_index = helper.getView(R.id.tv_index);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tvPhoneNumber = helper.getView(R.id.tvPhoneNumber);
        ImageView btnSelectStatus = helper.getView(R.id.btnSelectStatus);
        if (position == 0){
            tv_index.setVisibility(View.VISIBLE);
            tv_index.setText(item.getIndex());
        }else {
            // Hides the header when the previous row has the same index. For example, indexes A,
            // A, B show headers on rows 0 and 2 only, so the list must be ordered with equal
            // indexes next to each other.
            if (contacts.get(position - 1).getIndex().equals(item.getIndex())) {
                tv_index.setVisibility(View.GONE);
            } else {
                tv_index.setVisibility(View.VISIBLE);
                tv_index.setText(item.getIndex());
            }
        }
        tv_name.setText(item.getName());
        tvPhoneNumber.setText(item.getLanguage());
        btnSelectStatus.setSelected(item.isSelected());
    }

}
