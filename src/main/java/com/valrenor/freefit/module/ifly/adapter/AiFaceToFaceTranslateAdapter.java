/*
 * Fills each row of the face-to-face translation list from an AiFaceToFaceTranslateBean, showing
 * the original text and its translation on either the left or the right side, as chosen by
 * isRight. After the text is set, a touch listener on the visible translation TextView checks
 * whether a finger lifted over its right-hand compound drawable. If so, it reports the row's
 * layout position to the callback given to setCallBack.
 */
package com.valrenor.freefit.module.ifly.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.AiFaceToFaceTranslateBean;

import java.util.List;

/**
 * 面对面翻译列表适配器
 */
public class AiFaceToFaceTranslateAdapter extends BaseQuickAdapter<AiFaceToFaceTranslateBean,BaseViewHolder> {

    /**
     * Typed as the lark package adapter's CallBack; stays null until setCallBack, and while null,
     * icon taps are consumed but reported nowhere.
     */
    private com.valrenor.freefit.module.lark.adapter.AiFaceToFaceTranslateAdapter.CallBack callBack;


    public AiFaceToFaceTranslateAdapter(int layoutResId, List<AiFaceToFaceTranslateBean> mDatas) {
        super(layoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiFaceToFaceTranslateBean bean) {

        TextView textView;
        // Both side containers get an explicit visibility on every bind because row views are
        // recycled and may still show the other side from an earlier bean.
        if (bean.isRight()){
            textView=helper.getView(R.id.item_ai_face_to_face_translation_right_translate_tv);
            ((TextView)helper.getView(R.id.item_ai_face_to_face_translation_right_original_tv)).setText(bean.getContent());
            textView.setText(bean.getTranslateContent());
            helper.getView(R.id.item_ai_face_to_face_translation_left_ll).setVisibility(View.GONE);
            helper.getView(R.id.item_ai_face_to_face_translation_right_ll).setVisibility(View.VISIBLE);
        }else{
            textView=helper.getView(R.id.item_ai_face_to_face_translation_left_translate_tv);
            ((TextView)helper.getView(R.id.item_ai_face_to_face_translation_left_original_tv)).setText(bean.getContent());
            textView.setText(bean.getTranslateContent());
            helper.getView(R.id.item_ai_face_to_face_translation_left_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_ai_face_to_face_translation_right_ll).setVisibility(View.GONE);
        }
        // 右侧图标区域(左右各放宽10像素)的点击回调
        Drawable dr=textView.getCompoundDrawables()[2];
        // Once the drawable exists, this returns true for every event, so the TextView's own touch
        // handling never runs; with no right drawable it returns false and normal handling goes
        // on.
        textView.setOnTouchListener((v, event) -> {
            if (dr==null){
                return false;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = dr.getBounds();
            int dd = 10;
            // The hit zone runs from the icon's left edge minus 10 to the inner padding edge plus
            // 10; e.g. width 300, right padding 20 and icon width 40 give x from 230 to 290.
            if (event.getAction() == MotionEvent.ACTION_UP && x >= (textView.getWidth() - bounds.width() - textView.getPaddingRight() -dd )  && x <= (textView.getWidth() - textView.getPaddingRight() +dd)  ) {
                if (callBack != null) {
                    // The position is read at tap time rather than bind time, so it reflects rows
                    // inserted after binding.
                    callBack.callBack(helper.getLayoutPosition());
                }
            }
            return true;
        });

    }

    public void setDatas(List<AiFaceToFaceTranslateBean> mDatas) {
        setNewData(mDatas);
    }

    /**
     * 添加一条数据
     */
    public void addDatas(AiFaceToFaceTranslateBean aiFaceToFaceTranslateBean) {
        // Index size()-1 places the new item just before the current last one, so list A,B becomes
        // A,new,B.
        addData(getData().size()-1,aiFaceToFaceTranslateBean);
        notifyDataSetChanged();
    }

    public void setCallBack(com.valrenor.freefit.module.lark.adapter.AiFaceToFaceTranslateAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void callBack(int position);
    }
}
