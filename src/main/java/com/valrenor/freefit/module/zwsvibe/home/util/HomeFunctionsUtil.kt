/*
 * Builds the list of feature cards for the home EQ screen from capability flags stored in Hawk,
 * and as a side effect shows or hides fixed views in the passed FragmentEqBinding. addFunctions
 * picks one of two builders from the App instance; each builder reads keys at call time, appends
 * one EqFunctionBean per supported feature, and the list order is exactly the order of the checks.
 * Most keys default to false when absent, but "is_support_eq" and "is_support_code" default to
 * true, so those cards appear on a device that never stored them. The binding's views must already
 * be inflated because both builders write their visibility directly.
 */
package com.valrenor.freefit.module.zwsvibe.home.util

import android.content.Context
import android.view.View
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.module.zwsvibe.bean.EqFunctionBean
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk

/**
 * Holds no state of its own; every call re-reads Hawk, so two calls can return different lists if
 * stored flags changed between them.
 */
object HomeFunctionsUtil {
    
    /**
     * Returns a new list on each call and mutates the binding's views in the same pass, so the
     * caller should apply both results together.
     */
    fun addFunctions(
        viewBinding: FragmentEqBinding,
        context: Context
    ): List<EqFunctionBean>
    {
        // The branch is chosen per call, not cached, from whatever App.getInstance() reports at
        // that moment.
        return if (App.getInstance().isEarphonesApp()) {
            addEarphoneAppFunctions(viewBinding,context)
        } else {
            addOtherFunctions(viewBinding,context)
        }
    }
    
    /**
     * Earphone-app builder: cards carry a descriptive content string, while addOtherFunctions
     * passes an empty string for every card.
     */
    private fun addEarphoneAppFunctions(viewBinding: FragmentEqBinding, context: Context):List<EqFunctionBean>{
        val allFunctionBeans = ArrayList<EqFunctionBean>()

        // In this builder the game, AI exploration and watch-face features are shown only as fixed
        // rows in the layout, never as cards.
        if (Hawk.get("has_support_small_play", false)) {
            viewBinding.musicMotionSensingGameLl.visibility = View.VISIBLE
        } else {
            viewBinding.musicMotionSensingGameLl.visibility = View.GONE
        }

        if (Hawk.get("is_support_ai_conversation", false)) {
            viewBinding.musicAiExplorationLl.visibility = View.VISIBLE
        } else {
            viewBinding.musicAiExplorationLl.visibility = View.GONE
        }

        // The watch-face row needs both the AI image capability and "hide_custom_dial" unset or
        // false; either condition failing hides it.
        if (Hawk.get("is_support_ai_create_bitmap", false) && !Hawk.get("hide_custom_dial", false)) {
            viewBinding.musicAiWatchFaceLl.visibility = View.VISIBLE
        } else {
            viewBinding.musicAiWatchFaceLl.visibility = View.GONE
        }

        if (Hawk.get("is_support_heart_rate", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_health_icon,
                    R.mipmap.zwsvibe_heart_rate_bg,
                    context.getString(R.string.heart_rate),
                    context.getString(R.string.zwsvibe_home_health_content),
                )
            )
        }

        if (Hawk.get("is_support_blood_oxygen", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_blood_oxygen_icon,
                    R.mipmap.zwsvibe_blood_oxygen_bg,
                    context.getString(R.string.blood_oxygen),
                    context.getString(R.string.zwsvibe_home_health_content),
                )
            )
        }

        // Defaults to 0 when no mode has been stored.
        val aiMode = Hawk.get("ai_mode", 0)
        val isSupportHealthAnalyze =
            Hawk.get("is_support_blood_oxygen", false) || Hawk.get("is_support_heart_rate", false)
        val isSupportAIConversation =
            Hawk.get("is_support_ai_translation", false) || Hawk.get("is_support_ai_conversation", false)

        // The health analysis card needs at least one health sensor and at least one AI
        // capability, then a mode check. Example: heart rate true, translation true, ai_mode 1 and
        // isInChina true gives no card; the same flags with ai_mode 3 add the card regardless of
        // region.
        if (isSupportHealthAnalyze && isSupportAIConversation) {
            if (
                (aiMode == 1 && !LanguageUtil.getInstance().isInChina()) ||
                aiMode == 3
            ) {
                allFunctionBeans.add(
                    EqFunctionBean(
                        R.mipmap.health_analysis_icon,
                        R.mipmap.health_analysis_bg,
                        context.getString(R.string.health_analysis_title),
                        context.getString(R.string.health_analysis_summary),
                    )
                )
            }
        }

        // This key is uppercase, unlike the other flags, so it is stored separately from any
        // lowercase variant; the fully qualified R is the same class as the imported one.
        if (Hawk.get("IS_SUPPORT_STICKER", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    com.valrenor.freefit.R.mipmap.my_sticker_icon,
                    com.valrenor.freefit.R.mipmap.zwsvibe_my_sticker_bg,
                    context.getString(com.valrenor.freefit.R.string.sticker_title),
                    context.getString(com.valrenor.freefit.R.string.sticker_content),
                )
            )
        }

        // Needs both the translation flag and a non-zero ai_mode; with ai_mode 0 no translation
        // card is added in this builder at all.
        if (
            Hawk.get("is_support_ai_translation", false) &&
            isSupportAiFaceToFaceTranslation()
        ) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_ai_translate_icon,
                    R.mipmap.zwsvibe_ai_translate_bg,
                    context.getString(R.string.zwsvibe_ai_translate_communication),
                    context.getString(R.string.zwsvibe_home_ai_content),
                )
            )
        }

        if (Hawk.get("is_support_audio_mode", false)) {
            var title = context.getString(R.string.zwsvibe_listen_mode)
            // Stored type 0 selects the audio mode title; any other value keeps the listen mode
            // title.
            if (Hawk.get<Int?>("audio_mode_type", 0) == 0) {
                title = context.getString(R.string.zwsvibe_audio_mode)
            }
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_audio_mode_icon,
                    R.mipmap.zwsvibe_audio_mode_bg,
                    title,
                    context.getString(R.string.zwsvibe_home_mode_content),
                )
            )
        }

        // Defaults to true, so the EQ card is present unless the key is explicitly stored as
        // false.
        if (Hawk.get("is_support_eq", true)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_eq_icon,
                    R.mipmap.zwsvibe_eq_bg,
                    context.getString(R.string.title_eq_set),
                    context.getString(R.string.zwsvibe_home_eq_content),
                )
            )
        }

        // Also defaults to true, like the EQ flag above.
        if (Hawk.get("is_support_code", true)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_keycode_icon,
                    R.mipmap.zwsvibe_keycode_bg,
                    context.getString(R.string.title_keycode_set),
                    context.getString(R.string.zwsvibe_home_keycode_content),
                )
            )
        }

        // Only a positive stored size adds the barrage card; an absent key falls back to 0 and
        // adds nothing.
        if (Hawk.get<Int?>("barrage_size", 0)!! > 0) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_barrage_icon,
                    R.mipmap.zwsvibe_barrage_bg,
                    context.getString(R.string.barrage_title),
                    context.getString(R.string.barrage_content),
                )
            )
        }

        // With blue-name editing supported, speakers get the fixed text view and no card, while
        // non-speakers get a card and the text view hidden; without support the text view is
        // hidden in both cases.
        if (Hawk.get("is_ienjoy_v2_modify_blue_name", false)) {
            if (Hawk.get("is_speaker", false)) {
                viewBinding.musicBlueNameSetTv.visibility = View.VISIBLE
            } else {
                viewBinding.musicBlueNameSetTv.visibility = View.GONE
                var title = context.getString(R.string.zwsvibe_title_blue_name_set)
                var content = context.getString(R.string.zwsvibe_home_modify_earphone_content)
                if (Hawk.get("is_speaker", false)) {
                    title = context.getString(R.string.title_blue_name_speaker_set)
                    content = context.getString(R.string.zwsvibe_home_modify_speaker_content)
                }
                allFunctionBeans.add(
                    EqFunctionBean(
                        R.mipmap.zwsvibe_blue_name_icon,
                        R.mipmap.zwsvibe_blue_name_bg,
                        title,
                        content,
                    )
                )
            }
        } else {
            viewBinding.musicBlueNameSetTv.visibility = View.GONE
        }

        if (Hawk.get("is_support_find_headphones", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_find_headphones_icon,
                    R.mipmap.zwsvibe_find_headphones_bg,
                    context.getString(R.string.zwsvibe_find_headphones),
                    context.getString(R.string.zwsvibe_home_find_earphone_content),
                )
            )
        }

        if (Hawk.get("is_support_zwsvibe_clock", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_clock_icon,
                    R.mipmap.zwsvibe_clock_bg,
                    context.getString(R.string.zwsvibe_clock_title),
                    context.getString(R.string.zwsvibe_home_clock_content),
                )
            )
        }

        if (Hawk.get("is_support_zwsvibe_volume_max_note", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_volume_max_note_icon,
                    R.mipmap.zwsvibe_volume_max_note_bg,
                    context.getString(R.string.zwsvibe_volume_max_note_title),
                    context.getString(R.string.zwsvibe_home_volume_max_note_content),
                )
            )
        }

        // The card's content text is the stored step count converted to text, for example 4521
        // shows as "4521", and 0 when no count is stored.
        if (Hawk.get("is_support_mobile_step", false)){
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_volume_max_note_icon,
                    R.mipmap.wircass_mobile_step_bg,
                    context.getString(R.string.wircass_mobile_step_title),
                    Hawk.get<Int>("currentSteps", 0).toString(),
                )
            )
        }

        // Read after all cards are built; it only drives the fixed rows below, not the list.
        val isSpeaker = Hawk.get("is_speaker", false) as Boolean

        // Battery row is for non-speakers and the dial row for speakers, so exactly one of the two
        // is visible.
        show(viewBinding.musicBatteryLl, !isSpeaker)
        show(viewBinding.musicDialRl, isSpeaker)
        // The blue-name row repeats the speaker-and-flag condition used above, so it matches the
        // text view shown for speakers.
        show(viewBinding.musicBlueNameSetLl, isSpeaker && Hawk.get("is_ienjoy_v2_modify_blue_name", false))
        // The QR row needs both code capabilities and a speaker; any one missing hides it.
        show(viewBinding.eqQrLl,Hawk.get("support_receipt_code", false) && Hawk.get("support_my_qr_code", false) && isSpeaker)

        // The list may be empty if every flag is false and the two default-true keys are stored as
        // false.
        return allFunctionBeans
    }

    /**
     * Any non-zero mode counts, so modes 1, 2 and 3 all enable face-to-face translation; shared by
     * both builders.
     */
    private fun isSupportAiFaceToFaceTranslation(): Boolean {
        return Hawk.get<Int?>("ai_mode", 0) != 0
    }

    private fun show(view: View,isShow:Boolean){
        // GONE rather than INVISIBLE, so hidden rows take no layout space.
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Builder for other apps. For several features isCustom decides where they appear: in a custom
     * app the fixed view is hidden and a card is added, otherwise the view is shown and no card is
     * added, so each feature lands in only one place.
     */
    private fun addOtherFunctions(viewBinding: FragmentEqBinding, context: Context): List<EqFunctionBean>{
        val allFunctionBeans = ArrayList<EqFunctionBean>()
        // Without the capability the view is hidden and no card is added, whether or not the app
        // is custom.
        if (Hawk.get("has_support_small_play", false)) {
            if (App.getInstance().isCustom()){
                viewBinding.musicMotionSensingGame.visibility = View.GONE
                allFunctionBeans.add(
                    EqFunctionBean(
                        R.mipmap.zwsvibe_motion_sensing_game_icon,
                        R.mipmap.zwsvibe_motion_sensing_game_bg,
                        context.getString(R.string.motion_sensing_game),
                        ""
                    )
                )
            }else{
                viewBinding.musicMotionSensingGame.visibility = View.VISIBLE
            }
        } else {
            viewBinding.musicMotionSensingGame.visibility = View.GONE
        }
        if (Hawk.get("is_support_ai_conversation", false)) {
            if (App.getInstance().isCustom()){
                viewBinding.musicAiExploration.visibility = View.GONE
                allFunctionBeans.add(
                    EqFunctionBean(
                        R.mipmap.zwsvibe_ai_exploration_icon,
                        R.mipmap.zwsvibe_ai_exploration_bg,
                        context.getString(R.string.ifly_ai_exploration_title),
                        ""
                    )
                )
            }else{
                viewBinding.musicAiExploration.visibility = View.VISIBLE
            }
        } else {
            viewBinding.musicAiExploration.visibility = View.GONE
        }
        // The title is written to the text view before the custom check, so the view shows the
        // speaker or earphone wording whenever it is visible.
        if (Hawk.get("is_ienjoy_v2_modify_blue_name", false)) {
            var title = context.getString(R.string.zwsvibe_title_blue_name_set)
            if (Hawk.get("is_speaker", false)) {
                title = context.getString(R.string.title_blue_name_speaker_set)
            }
            viewBinding.musicBlueNameSetTv.text = title
            if (App.getInstance().isCustom()){
                viewBinding.musicBlueNameSetTv.visibility = View.GONE
                allFunctionBeans.add(
                    EqFunctionBean(
                        R.mipmap.zwsvibe_blue_name_icon,
                        R.mipmap.zwsvibe_blue_name_bg,
                        title,
                        ""
                    )
                )
            }else{
                viewBinding.musicBlueNameSetTv.visibility = View.VISIBLE
            }
        } else {
            viewBinding.musicBlueNameSetTv.visibility = View.GONE
        }
        // The plain translation card depends only on the flag; the next check may add a second,
        // face-to-face card. Example: translation true and ai_mode 2 add both cards; ai_mode 0
        // adds only this one.
        if (Hawk.get("is_support_ai_translation", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_ai_translate_icon,
                    R.mipmap.zwsvibe_ai_translate_bg,
                    context.getString(R.string.zwsvibe_ai_translate),
                    ""
                )
            )
        }
        if (Hawk.get("is_support_ai_translation", false) &&
            isSupportAiFaceToFaceTranslation()
        ) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_ai_face_to_face_translation_icon,
                    R.mipmap.zwsvibe_ai_face_to_face_translation_bg,
                    context.getString(R.string.ifly_ai_face_to_face_translation_title),
                    ""
                )
            )
        }
        if (Hawk.get("is_support_find_headphones", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_find_headphones_icon,
                    R.mipmap.zwsvibe_find_headphones_bg,
                    context.getString(R.string.zwsvibe_find_headphones),
                    ""
                )
            )
        }
        // Same title choice as in the earphone builder: type 0 gives the audio mode title,
        // anything else the listen mode title.
        if (Hawk.get("is_support_audio_mode", false)) {
            var title = context.getString(R.string.zwsvibe_listen_mode)
            if (Hawk.get<Int?>("audio_mode_type", 0) == 0) {
                title = context.getString(R.string.zwsvibe_audio_mode)
            }
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_audio_mode_icon,
                    R.mipmap.zwsvibe_audio_mode_bg,
                    title,
                    ""
                )
            )
        }
        // Defaults to true here as well, so the EQ card appears when the key is absent.
        if (Hawk.get("is_support_eq", true)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_eq_icon,
                    R.mipmap.zwsvibe_eq_bg,
                    context.getString(R.string.title_eq_set),
                    ""
                )
            )
        }
        // Follows the same custom-versus-fixed-view pattern as the game, AI exploration and
        // blue-name features above.
        if (Hawk.get("is_support_ai_create_bitmap", false)) {
            if (App.getInstance().isCustom()){
                viewBinding.musicAiVincentFigure.visibility = View.GONE
                allFunctionBeans.add(
                    EqFunctionBean(
                        R.mipmap.zwsvibe_ai_vincent_figure_icon,
                        R.mipmap.zwsvibe_ai_vincent_figure_bg,
                        context.getString(R.string.music_watch_face_title),
                        ""
                    )
                )
            }else{
                viewBinding.musicAiVincentFigure.visibility = View.VISIBLE
            }
        } else {
            viewBinding.musicAiVincentFigure.visibility = View.GONE
        }
        // Defaults to true, matching the earphone builder.
        if (Hawk.get("is_support_code", true)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_keycode_icon,
                    R.mipmap.zwsvibe_keycode_bg,
                    context.getString(R.string.title_keycode_set),
                    ""
                )
            )
        }

        if (Hawk.get("is_support_zwsvibe_volume_max_note", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_volume_max_note_icon,
                    R.mipmap.zwsvibe_volume_max_note_bg,
                    context.getString(R.string.zwsvibe_volume_max_note_title),
                    ""
                )
            )
        }

        // Clock comes after the volume note here, the reverse of the earphone builder, so card
        // positions differ between the two apps.
        if (Hawk.get("is_support_zwsvibe_clock", false)) {
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_clock_icon,
                    R.mipmap.zwsvibe_clock_bg,
                    context.getString(R.string.zwsvibe_clock_title),
                    ""
                )
            )
        }

        val isSpeaker = Hawk.get("is_speaker", false) as Boolean
        // Speakers get the battery text's drawables cleared and two extra cards, receipt code then
        // my QR code, appended at the very end of the list.
        if (isSpeaker) {
            viewBinding.musicDeviceBatteryTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_find_headphones_icon,
                    R.mipmap.zwsvibe_ai_translate_bg,
                    context.getString(R.string.receipt_code),
                    ""
                )
            )

            allFunctionBeans.add(
                EqFunctionBean(
                    R.mipmap.zwsvibe_find_headphones_icon,
                    R.mipmap.zwsvibe_ai_face_to_face_translation_bg,
                    context.getString(R.string.my_qr_code),
                    ""
                )
            )
        }
        // Left and right battery rows are hidden for speakers, and the dial row is shown only for
        // speakers.
        show(viewBinding.musicLeftBatteryRl, !isSpeaker)
        show(viewBinding.musicRightBatteryRl, !isSpeaker)

        show(viewBinding.musicDialRl, isSpeaker)
        return allFunctionBeans
    }
}
