/*
 * List adapter for translation entries that shows each entry's sent text and its translation, with
 * copy and play buttons. Button taps go to an optional CallBack along with the row's current
 * layout position. The play icon switches to an animated GIF while the entry is marked as playing.
 */
package com.valrenor.freefit.module.zwsvibe.ai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.AiTranslateBean;

import java.util.List;

public class AiTranslateAdapter extends BaseQuickAdapter<AiTranslateBean, BaseViewHolder> {
    private CallBack callBack;

    public AiTranslateAdapter(int layoutResId, List<AiTranslateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiTranslateBean item) {
        TextView responseTv = helper.getView(R.id.item_ai_conversation_response_tv),
                sendTv = helper.getView(R.id.item_ai_conversation_send_tv);
        ImageView copyIv = helper.getView(R.id.item_ai_conversation_copy_response_iv),
                playIv = helper.getView(R.id.item_ai_conversation_play_iv);

        sendTv.setText(item.getContent());
        responseTv.setText(item.getTranslateContent());

        // Listeners are reattached on every bind and read the position at click time, so they
        // track rows that have moved; taps do nothing until setCallBack is called.
        copyIv.setOnClickListener(view -> {
            if (null != callBack)
                callBack.copyData(helper.getLayoutPosition());
        });

        playIv.setOnClickListener(view -> {
            if (null != callBack)
                callBack.playData(helper.getLayoutPosition());
        });

        // Glide loads the playing GIF at its original size, and the else branch restores the
        // static icon so a recycled row does not keep animating.
        if (item.isPlaying()) {
            Glide.with(mContext).asGif().load(R.mipmap.ai_conversation_playing_icon)
                    .override(Target.SIZE_ORIGINAL).into(playIv);
        } else {
            playIv.setImageResource(R.mipmap.ai_conversation_play_icon);
        }
    }

    public void setDatas(List<AiTranslateBean> list) {
        setNewData(list);
    }

    public void addDatas(AiTranslateBean bean) {
        // Inserts the new entry just before the current last one, so the last entry stays last;
        // with 3 entries it lands at index 2.
        addData(getData().size() - 1, bean);
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void copyData(int position);

        void playData(int position);
    }
}
