package com.valrenor.freefit.module.me.syncphone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;

import java.util.List;

/**
 * Shows each contact with its name, number and selection state; the index letter shows on the
 * first contact of each letter.
 */
public class ContactsAdapter extends BaseQuickAdapter<ContactModel, BaseViewHolder> {

    public ContactsAdapter(int layoutResId, List<ContactModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactModel item) {
        TextView tvIndex = helper.getView(R.id.tv_index);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNumber = helper.getView(R.id.tvPhoneNumber);
        ImageView btnSelectStatus = helper.getView(R.id.btnSelectStatus);

        int position = getData().indexOf(item);
        boolean first = position <= 0 || !getData().get(position - 1).getIndex().equals(item.getIndex());
        tvIndex.setVisibility(first ? View.VISIBLE : View.GONE);
        tvIndex.setText(item.getIndex());
        tvName.setText(item.getName());
        tvNumber.setText(item.getPhoneNumber());
        btnSelectStatus.setSelected(item.isSelected());
    }
}
