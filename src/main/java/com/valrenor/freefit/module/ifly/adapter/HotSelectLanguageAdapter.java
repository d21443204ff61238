/*
 * Binds each LanguageBean to a single text row in a language list, showing its name and language
 * together and marking the row selected from the bean's flag.
 */
package com.valrenor.freefit.module.ifly.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.LanguageBean;

import java.util.List;

public class HotSelectLanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public HotSelectLanguageAdapter(List<LanguageBean> dates) {
        super(R.layout.item_ifly_hot_select_language, dates);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        TextView view = helper.getView(R.id.item_function_name);
        // For example, name "English" with language "en" renders as English(en).
        view.setText(item.getName() + "(" + item.getLanguage() + ")");
        view.setSelected(item.isSelected());
    }
}
