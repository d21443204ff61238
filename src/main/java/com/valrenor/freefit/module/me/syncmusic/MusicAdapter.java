/*
 * Binds each Music item to a row that shows its title, its size and a selection icon, and also
 * keeps the backing list in the contacts field.
 */
package com.valrenor.freefit.module.me.syncmusic;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    private List<Music> contacts;
    private static final String TAG = "ContactsAdapter";

    public MusicAdapter(int layoutResId, List<Music> data) {
        super(layoutResId, data);
        contacts = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNumber = helper.getView(R.id.tvPhoneNumber);
        ImageView btnSelectStatus = helper.getView(R.id.btnSelectStatus);

        tvName.setText(item.getTitle());
        // Concatenating with an empty string turns the size into text, so setText receives a
        // CharSequence instead of an int that Android would treat as a string resource id.
        tvNumber.setText("" + item.getSize());
        // The icon's selected state is set from item.isSelected on every bind, so recycled rows
        // never keep a stale state.
        btnSelectStatus.setSelected(item.isSelected());
    }
}
