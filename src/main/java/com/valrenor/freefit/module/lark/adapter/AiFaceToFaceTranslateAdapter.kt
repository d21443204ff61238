/*
 * Binds each face-to-face translation message into a chat-style row, showing it on the right or
 * left side according to the item's isRight flag. convert first fills the side's original and
 * translated text, then picks how playback is started. In three app variants a play icon with an
 * animated GIF is used; otherwise a tap on the translated text's end drawable is used. Last, it
 * applies icons and backgrounds chosen by the constructor's type. Both play paths report the row
 * position through the single callback set with setCallBack.
 */
package com.valrenor.freefit.module.lark.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.module.ifly.bean.AiFaceToFaceTranslateBean

/**
 * The type is fixed for the adapter's lifetime, so every recycled row gets the same styling branch
 * in convert.
 */
class AiFaceToFaceTranslateAdapter(
    layoutResId: Int,
    datas: MutableList<AiFaceToFaceTranslateBean>,
    private val type: Int,
) :
    BaseQuickAdapter<AiFaceToFaceTranslateBean, BaseViewHolder>(layoutResId, datas) {


    /**
     * Both side layouts live in each row and only visibility switches between them, so every bind
     * must set both containers, or a recycled row would keep the previous item's side.
     */
    override fun convert(helper: BaseViewHolder, bean: AiFaceToFaceTranslateBean) {
        val translationTv: TextView
        // translationTv is assigned in both branches so the later play-control code can work on
        // whichever side is shown.
        if (bean.isRight) {
            helper.getView<TextView>(R.id.item_ai_face_to_face_translation_right_original_tv)
                .text = bean.content
            translationTv =
                helper.getView(R.id.item_ai_face_to_face_translation_right_translate_tv)
            translationTv.text = bean.translateContent

            helper.getView<View>(R.id.item_ai_face_to_face_translation_left_ll)
                .visibility = View.GONE
            helper.getView<View>(R.id.item_ai_face_to_face_translation_right_ll)
                .visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.item_ai_face_to_face_translation_left_original_tv).text =
                bean.content
            translationTv =
                helper.getView(R.id.item_ai_face_to_face_translation_left_translate_tv)
            translationTv.text = bean.translateContent

            helper.getView<View>(R.id.item_ai_face_to_face_translation_left_ll)
                .visibility = View.VISIBLE
            helper.getView<View>(R.id.item_ai_face_to_face_translation_right_ll)
                .visibility = View.GONE
        }


        // In these app variants the translated text loses its compound drawables and the separate
        // play icon starts playback instead, so setTextClick is not attached on this path.
        if (App.getInstance().isEarphonesApp ||
            App.getInstance().isWircass ||
            App.getInstance().isIenjoy
        ) {
            translationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            if (bean.isRight) {
                val playGifImg2 =
                    helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_right_play_gif_iv2)
                // The listener reads helper.layoutPosition when tapped, not when bound, so it
                // reports the row's current position even after items are inserted above it.
                helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_right_play_iv)
                    .setOnClickListener{
                        callBack?.invoke(helper.layoutPosition)
                    }


                // The animated GIF is loaded on every bind whatever the playing state; isPlaying
                // below only decides whether it or the static icon is visible.
                Glide.with(mContext).asGif().load(R.mipmap.item_ai_play_gif_white)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(
                        playGifImg2
                    )
                // While an item plays, the animated view replaces the static icon; otherwise the
                // reverse, so exactly one of the two is visible.
                if (bean.isPlaying) {
                    playGifImg2.visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_right_play_gif_iv).visibility =
                        View.GONE
                } else {
                    playGifImg2.visibility = View.GONE
                    helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_right_play_gif_iv).visibility =
                        View.VISIBLE
                }
            } else {
                val playGifImg2 =
                    helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_gif_iv2)
                helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_iv)
                    .setOnClickListener{
                        callBack?.invoke(helper.layoutPosition)
                    }

                Glide.with(mContext).asGif().load(R.mipmap.item_ai_play_gif)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(
                        playGifImg2
                    )
                if (bean.isPlaying) {
                    playGifImg2.visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_gif_iv).visibility =
                        View.GONE
                } else {
                    playGifImg2.visibility = View.GONE
                    helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_gif_iv).visibility =
                        View.VISIBLE
                }
            }
        } else {
            // Here the tap target is the translated text's own end drawable, and the position is
            // captured at bind time rather than read on touch.
            setTextClick(translationTv, helper.layoutPosition)
        }


        // Type values other than 0 to 3 leave the layout's default images untouched.
        when (type) {
            0 -> {
                helper.getView<ImageView>(R.id.item_ai_left_earphone_iv)
                    .setImageResource(R.mipmap.item_ai_left_mobile_icon)
                helper.getView<ImageView>(R.id.item_ai_right_mobile_iv)
                    .setImageResource(R.mipmap.item_ai_mobile_earphone_right_icon)
                helper.getView<LinearLayout>(R.id.item_ai_right_bg)
                    .setBackgroundResource(R.drawable.item_ai_mobile_earphone_right_bg)

                helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_iv)
                    .setImageResource(R.mipmap.item_ai_mobile_earphone_play_icon)
                helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_gif_iv)
                    .setImageResource(R.mipmap.item_ai_mobile_earphone_play_gif_icon)
                // For type 0 this loads into the same left GIF view as the branch above; Glide
                // replaces an earlier request on the same view, so this GIF is the one shown on
                // left rows.
                Glide.with(mContext).asGif().load(R.mipmap.item_ai_mobile_earphonen_play_gif)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(
                        helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_gif_iv2)
                    )
            }
            1 -> {
                helper.getView<ImageView>(R.id.item_ai_left_earphone_iv)
                    .setImageResource(R.mipmap.item_ai_left_mobile_icon)
            }
            2 -> {
                helper.getView<ImageView>(R.id.item_ai_left_earphone_iv)
                    .setImageResource(R.mipmap.item_ai_binaural_left_icon)
                helper.getView<ImageView>(R.id.item_ai_right_mobile_iv)
                    .setImageResource(R.mipmap.item_ai_binaural_right_icon)
            }
            3 -> {
                helper.getView<ImageView>(R.id.item_ai_left_earphone_iv)
                    .setImageResource(R.mipmap.item_ai_left_mobile_icon)
                helper.getView<ImageView>(R.id.item_ai_right_mobile_iv)
                    .setImageResource(R.mipmap.item_ai_translation_right_icon)
                helper.getView<LinearLayout>(R.id.item_ai_right_bg)
                    .setBackgroundResource(R.drawable.item_ai_translation_right_bg)

                helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_iv)
                    .setImageResource(R.mipmap.item_ai_translation_play_icon)
                helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_gif_iv)
                    .setImageResource(R.mipmap.item_ai_translation_play_gif_icon)
                Glide.with(mContext).asGif().load(R.mipmap.item_ai_translation_play_gif)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(
                        helper.getView<ImageView>(R.id.item_ai_face_to_face_translation_left_play_gif_iv2)
                    )
            }
        }
    }

    // Invokes the callback when a touch ends on the right compound drawable (with a 10px margin).
    private fun setTextClick(textView: TextView, position: Int) {
        // Index 2 of compoundDrawables is the right drawable; it is read once at bind time, so a
        // drawable added later is not seen by this listener.
        val drawableRight = textView.compoundDrawables[2]
        // With no right drawable the listener returns false and the touch is left to normal
        // handling.
        textView.setOnTouchListener { _, event ->
            if (drawableRight == null) return@setOnTouchListener false
            val x = event.x.toInt()
            val y = event.y.toInt()
            val bounds = drawableRight.bounds
            // right is the drawable's left edge and left is the content's right edge. Example:
            // width 300, drawable 40 wide, padding 20 gives 240 and 280, so an ACTION_UP with x
            // from 230 to 290 counts. y is read but not tested.
            val right = textView.width - bounds.width() - textView.paddingRight
            val left = textView.width - textView.paddingRight
            if (event.action == MotionEvent.ACTION_UP) {
                if (x >= right - 10 && x <= left + 10) {
                    callBack?.invoke(position)
                }
            }
            // Returning true consumes every touch once a drawable exists, so ordinary click
            // handling on this text view does not run.
            true
        }
    }

    /**
     * Replaces the whole list through the base adapter.
     */
    fun setDatas(datas: MutableList<AiFaceToFaceTranslateBean>) {
        setNewData(datas)
    }

    fun addDatas(data: AiFaceToFaceTranslateBean) {
        // Inserts at size - 1, before the current last item; with 3 items the new one goes to
        // index 2 and the old last item stays at the end.
        val size: Int = getData().size - 1
        addData(size, data)
        // The whole list is redrawn after the insert, rebinding every visible row.
        notifyDataSetChanged()
    }

    /**
     * One shared callback, receiving an adapter position, serves both the play icon and the text
     * drawable tap.
     */
    private var callBack: ((Int) -> Unit)? = null

    fun setCallBack(callBack: ((Int) -> Unit)) {
        this.callBack = callBack
    }
}
