/*
 * Binds LanguageBean rows into a grouped list, showing the index label only where a new group
 * starts, along with the name, the language text and a selection state.
 */
package com.valrenor.freefit.module.lark.adapter;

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
     * Holds the same list reference that was given to the constructor; convert reads the previous
     * row's index from it by layout position.
     */
    private List<LanguageBean> contacts;

    public LanguageAdapter(int layoutResId, List<LanguageBean> data) {
        super(layoutResId, data);
        this.contacts = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LanguageBean item) {
        int position = baseViewHolder.getLayoutPosition();

        TextView textView = baseViewHolder.getView(R.id.tv_index);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tvPhoneNumber = baseViewHolder.getView(R.id.tvPhoneNumber);
        ImageView btnSelectStatus = baseViewHolder.getView(R.id.btnSelectStatus);

        // The label appears on the first row, or where the index differs from the previous item;
        // with indexes A, A, B it shows on rows 0 and 2, so items with equal indexes must sit next
        // to each other.
        if (position == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getIndex());
        } else {
            if (contacts.get(position - 1).getIndex().equals(item.getIndex())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.getIndex());
            }
        }
        tv_name.setText(item.getName());
        tvPhoneNumber.setText(item.getLanguage());
        btnSelectStatus.setSelected(item.isSelected());
    }
}
