/*
 * Binds each EqFunctionBean into the item_function_view layout, choosing the look by the app
 * flavour App reports. The earphones app gets a background image, a hidden icon row and content
 * text tinted by item name. HomieFit gets the icon left of the name, and any other flavour only a
 * background on the name. The tint is picked by comparing the name with localised strings, two of
 * which depend on values stored in Hawk.
 */
package com.valrenor.freefit.module.zwsvibe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.databinding.ItemFunctionViewBinding;
import com.valrenor.freefit.module.zwsvibe.bean.EqFunctionBean;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class EqItemViewAdapter extends BaseQuickAdapter<EqFunctionBean, BaseViewHolder> {
    private Context mContext;

    public EqItemViewAdapter(Context context, List<EqFunctionBean> data) {
        super(R.layout.item_function_view, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EqFunctionBean item) {
        // A fresh view binding is created over the holder's existing item view on every bind.
        ItemFunctionViewBinding binding = ItemFunctionViewBinding.bind(helper.itemView);
        binding.itemFunctionName.setText(item.getName());

        // The flavour checks run in order, so an app reporting both earphones and HomieFit takes
        // this branch.
        if (App.getInstance().isEarphonesApp()) {
            binding.itemFunctionBg.setImageResource(item.getBgResId());
            binding.itemFunctionBg.setVisibility(View.VISIBLE);
            binding.cardView.setBackground(null);

            // The icon row still receives its drawables below but stays INVISIBLE, so it keeps its
            // layout space without being seen.
            binding.itemFunction.setVisibility(View.INVISIBLE);

            setContentColor(item.getName(), binding.itemFunctionContent);

            Drawable leftDrawable = mContext.getDrawable(item.getIconResId());
            Drawable rightDrawable = mContext.getDrawable(R.mipmap.enter_home_icon);
            binding.itemFunction.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);

            //EQ SET 内容
            binding.itemFunctionContent.setText(item.getContent());
        } else if (App.getInstance().isHomieFit()) {
            Drawable leftDrawable = mContext.getDrawable(item.getIconResId());
            binding.itemFunctionName.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        } else {
            // Only the name's background changes here; no icon or content text is set.
            binding.itemFunctionName.setBackgroundResource(item.getBgResId());
        }
    }

    //内容字体颜色
    private void setContentColor(String item, TextView textView) {
        // A null or empty name leaves the colour unchanged, as does a name matching no case, so a
        // recycled view keeps the colour from its previous item.
        if (item == null || item.isEmpty()) {
            return;
        }

        if (item.equals(mContext.getString(R.string.heart_rate))) {
            textView.setTextColor(Color.parseColor("#FFF0F0"));
        } else if (item.equals(mContext.getString(R.string.blood_oxygen))) {
            textView.setTextColor(Color.parseColor("#F2F9FF"));
        } else if (item.equals(mContext.getString(R.string.zwsvibe_ai_translate_communication))) {
            textView.setTextColor(Color.parseColor("#F3EDFF"));
        } else if (item.equals(mContext.getString((int) Hawk.get("audio_mode_type", 0) == 0 ? R.string.zwsvibe_audio_mode : R.string.zwsvibe_listen_mode))) {
            textView.setTextColor(Color.parseColor("#E8FAFF"));
        } else if (item.equals(mContext.getString(R.string.title_eq_set))) {
            textView.setTextColor(Color.parseColor("#FFE9E3"));
        } else if (item.equals(mContext.getString(R.string.title_keycode_set))) {
            textView.setTextColor(Color.parseColor("#E8FFF6"));
        } else if (item.equals(mContext.getString(Hawk.get("is_speaker", false) ? R.string.title_blue_name_speaker_set : R.string.zwsvibe_title_blue_name_set))) {
            textView.setTextColor(Color.parseColor("#F0FFF6"));
        } else if (item.equals(mContext.getString(R.string.zwsvibe_find_headphones))) {
            textView.setTextColor(Color.parseColor("#FFFDEB"));
        } else if (item.equals(mContext.getString(R.string.zwsvibe_clock_title))) {
            textView.setTextColor(Color.parseColor("#E8FAFF"));
        } else if (item.equals(mContext.getString(R.string.zwsvibe_volume_max_note_title))) {
            textView.setTextColor(Color.parseColor("#FFF2F9"));
        } else if (item.equals(mContext.getString(R.string.sticker_title))) {
            textView.setTextColor(Color.parseColor("#F3EDFF"));
        } else if (item.equals(mContext.getString(R.string.wircass_mobile_step_title))) {
            textView.setTextColor(Color.parseColor("#F9F2FF"));
        }
    }
}
