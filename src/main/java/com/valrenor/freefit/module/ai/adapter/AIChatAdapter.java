/*
 * Fills chat rows from AIChatBean items, each in one of three states: a user message, a non-empty
 * reply, or a placeholder for an empty reply. The copy and play icons report the row's position to
 * a caller-supplied CallBack. The play icon animates while the item is marked playing. addDatas
 * keeps the current last item at the bottom of the list.
 */
package com.valrenor.freefit.module.ai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.AIChatBean;

import java.util.List;

public class AIChatAdapter extends BaseQuickAdapter<AIChatBean, BaseViewHolder> {
    /**
     * Null until setCallBack is called, and icon taps before then are ignored.
     */
    private CallBack callBack;

    public AIChatAdapter(int layoutResId, List<AIChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AIChatBean item) {
        TextView responseTv = holder.getView(R.id.item_ai_conversation_response_tv);
        TextView sendTv = holder.getView(R.id.item_ai_conversation_send_tv);
        ImageView copyIv = holder.getView(R.id.item_ai_conversation_copy_response_iv);
        ImageView playIv = holder.getView(R.id.item_ai_conversation_play_iv);
        // The sender is checked first, so a user message is shown in the send bubble even if its
        // content is empty.
        if (item.getFromUser()) {
            sendTv.setText(item.getContent());
            sendTv.setVisibility(View.VISIBLE);
            holder.getView(R.id.item_ai_conversation_response_ll).setVisibility(View.GONE);
            holder.getView(R.id.item_ai_conversation_empty_response_tv).setVisibility(View.GONE);
        } else if (item.getContent() != null && !item.getContent().isEmpty()) {
            responseTv.setText(item.getContent());
            sendTv.setVisibility(View.GONE);
            holder.getView(R.id.item_ai_conversation_response_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_ai_conversation_empty_response_tv).setVisibility(View.GONE);
        } else {
            sendTv.setVisibility(View.GONE);
            holder.getView(R.id.item_ai_conversation_response_ll).setVisibility(View.GONE);
            TextView emptyResponseTv =
                    holder.getView(R.id.item_ai_conversation_empty_response_tv);
            emptyResponseTv.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind, and the position is read at tap time, so a row
        // moved since binding still reports its current position.
        copyIv.setOnClickListener(
                v -> {
                    if (callBack != null) {
                        callBack.copyData(holder.getLayoutPosition());
                    }
                });
        playIv.setOnClickListener(
                v -> {
                    if (callBack != null) {
                        callBack.playData(holder.getLayoutPosition());
                    }
                });
        // Both branches set the icon because recycled rows would otherwise keep the previous
        // item's animation or still image.
        if (item.isPlaying()) {
            Glide.with(mContext)
                    .asGif()
                    .load(R.mipmap.ai_conversation_playing_icon)
                    .override(Target.SIZE_ORIGINAL)
                    .into(playIv);
        } else {
            playIv.setImageResource(R.mipmap.ai_conversation_play_icon);
        }
    }

    /**
     * Replaces the whole backing list rather than appending to it.
     */
    public void setDatas(List<AIChatBean> list) {
        setNewData(list);
    }

    public void addDatas(AIChatBean bean) {
        // Inserts before the current last item, which stays at the end. With 3 items the bean
        // lands at index 2. On an empty list the index is 0.
        addData(Math.max(0, getData().size() - 1), bean);
        // Redraws every row, not only the inserted one.
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void playData(int position);

        void copyData(int position);
    }
}
