package com.valrenor.freefit.module.lark.util

import android.app.Activity
import android.content.Context

import com.valrenor.freefit.R
import com.valrenor.freefit.module.ifly.bean.LanguageBean

import java.text.Collator
import java.util.Collections
import java.util.Locale

/**
 * The languages of the lark (OTek) back-end: the same entries and translateCode keys as
 * IflyLanguageUtil, with BCP-47 codes ("en-US") as the speech code; the voice follows the code.
 */
object LarkLanguageUtil {
    // name, native name, code, translateCode
    private val table = arrayOf(
        arrayOf(R.string.ai_translate_zh, "\u4e2d\u6587\u7b80\u4f53", "zh-CN", "cn"),
        arrayOf(R.string.ai_translate_en, "English", "en-US", "en"),
        arrayOf(R.string.ai_translate_ar, "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar-SA", "ar"),
        arrayOf(R.string.ai_translate_cs, "\u010de\u0161tina", "cs-CZ", "cs"),
        arrayOf(R.string.ai_translate_de, "Deutsch", "de-DE", "de"),
        arrayOf(R.string.ai_translate_el, "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el-GR", "el"),
        arrayOf(R.string.ai_translate_es, "Espa\u00f1ol", "es-ES", "es"),
        arrayOf(R.string.ai_translate_fa, "\u0641\u0627\u0631\u0633\u06cc", "fa-IR", "fa"),
        arrayOf(R.string.ai_translate_fr, "Fran\u00e7ais", "fr-FR", "fr"),
        arrayOf(R.string.ai_translate_he, "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "he-IL", "he"),
        arrayOf(R.string.ai_translate_hi, "\u0939\u093f\u0902\u0926\u0940", "hi-IN", "hi"),
        arrayOf(R.string.ai_translate_hu, "Magyar", "hu-HU", "hu"),
        arrayOf(R.string.ai_translate_id, "Bahasa Indonesia", "id-ID", "id"),
        arrayOf(R.string.ai_translate_it, "Italiano", "it-IT", "it"),
        arrayOf(R.string.ai_translate_ja, "\u65e5\u672c\u8a9e", "ja-JP", "ja"),
        arrayOf(R.string.ai_translate_ko, "\ud55c\uad6d\uc5b4", "ko-KR", "ko"),
        arrayOf(R.string.ai_translate_ms, "Melayu", "ms-MY", "ms"),
        arrayOf(R.string.ai_translate_nl, "Nederlands", "nl-NL", "nl"),
        arrayOf(R.string.ai_translate_pl, "Polski", "pl-PL", "pl"),
        arrayOf(R.string.ai_translate_pt, "Portugu\u00eas", "pt-PT", "pt"),
        arrayOf(R.string.ai_translate_ro, "rom\u00e2n\u0103", "ro-RO", "ro"),
        arrayOf(R.string.ai_translate_ru, "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru-RU", "ru"),
        arrayOf(R.string.ai_translate_sv, "Svenska", "sv-SE", "sv"),
        arrayOf(R.string.ai_translate_th, "\u0e44\u0e17\u0e22", "th-TH", "th"),
        arrayOf(R.string.ai_translate_tr, "T\u00fcrk\u00e7e", "tr-TR", "tr"),
        arrayOf(R.string.ai_translate_uk, "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", "uk-UA", "uk"),
        arrayOf(R.string.ai_translate_vi, "Ti\u1ebfng Vi\u1ec7t", "vi-VN", "vi"),
        arrayOf(R.string.ai_translate_bg, "\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "bg-BG", "bg"),
        arrayOf(R.string.ai_translate_tl, "Filipino", "fil-PH", "tl"),
        arrayOf(R.string.ai_translate_bn, "\u09ac\u09be\u0982\u09b2\u09be", "bn-BD", "bn"),
        arrayOf(R.string.ai_translate_sw, "Kiswahili", "sw-KE", "sw"),
    )

    // the short list, in this order, unsorted
    private val hot = arrayOf("cn", "en", "ar", "de", "es", "fr", "it", "ja", "ko", "ru", "vi", "pt", "hi", "id", "th", "ms")

    private val datas: ArrayList<LanguageBean> = ArrayList()
    private val hotDatas: ArrayList<LanguageBean> = ArrayList()

    private fun bean(context: Context, row: Array<out Any>): LanguageBean =
        LanguageBean(context.getString(row[0] as Int), row[1] as String, row[2] as String, row[3] as String, row[2] as String)

    @JvmStatic
    fun getAllLanguageBean(context: Context): ArrayList<LanguageBean> {
        val isNotFinishing = if (context is Activity) !context.isFinishing else true
        if (datas.isEmpty() && isNotFinishing) {
            for (row in table) datas.add(bean(context, row))
        }
        Collections.sort(datas, SortByName())
        return datas
    }

    @JvmStatic
    fun getHotLanguageBean(context: Context): ArrayList<LanguageBean> {
        val isNotFinishing = if (context is Activity) !context.isFinishing else true
        if (hotDatas.isEmpty() && isNotFinishing) {
            for (code in hot) table.firstOrNull { it[3] == code }?.let { hotDatas.add(bean(context, it)) }
        }
        return hotDatas
    }

    class SortByName : Comparator<LanguageBean> {
        private val cpt = Collator.getInstance(Locale.ENGLISH)
        override fun compare(o1: LanguageBean, o2: LanguageBean): Int = cpt.compare(o1.index, o2.index)
    }
}
