/*
 * Builds and caches three lists of LanguageBean entries, and checks whether either side of a
 * source and target pair is in a small allowed set. Each getter fills its own private ArrayList
 * the first time it is called with a usable Context, reading each label from string resources.
 * Later calls return that same list without rebuilding it. getAllLanguageBean and
 * getAllSpeechLanguageBean sort their list in place through sortByAlpha, which orders entries by
 * index using an English Collator; getHotLanguageBean returns its list in the order it was filled.
 * Because the lists live in a Kotlin object, they last for the whole process and every caller
 * shares them.
 */
package com.valrenor.freefit.module.ifly.util

import android.app.Activity
import android.content.Context

import com.valrenor.freefit.R
import com.valrenor.freefit.module.ifly.bean.LanguageBean

import java.text.Collator
import java.util.Collections
import java.util.Locale

/**
 * Being a Kotlin object, this has one instance for the process, so its three caches are shared by
 * every screen. No method here empties them. Once filled, a list keeps its first contents unless a
 * caller changes it through a reference that a getter returned.
 */
object IflyLanguageUtil {
    //all language
    private val datas: ArrayList<LanguageBean> = ArrayList()

    //all speech language
    private val speechDatas: ArrayList<LanguageBean> = ArrayList()

    //allowed language
    private val allowedLanguages: ArrayList<String> = arrayListOf("cn")

    //allowed language
    @JvmStatic
    fun isAllowed(srcLanguage: String, dstLanguage: String): Boolean {
        // Returns true when either code exactly equals an entry of allowedLanguages, which holds
        // only "cn". The match is case-sensitive, and swapping the two arguments gives the same
        // result. Example: ("en", "cn") and ("cn", "fr") both give true, ("en", "fr") gives false,
        // and neither "CN" nor "zh_cn" matches. allowedLanguages is private and nothing in this
        // object adds to it, so "cn" stays the only allowed value.
        return allowedLanguages.contains(srcLanguage) || allowedLanguages.contains(dstLanguage)
    }

    //hot language
    private val hotDatas: ArrayList<LanguageBean> = ArrayList()

    @JvmStatic
    fun getAllLanguageBean(context: Context): ArrayList<LanguageBean> {
        // The type test comes before the cast on the next line, so that cast cannot throw.
        val isActivity = context is Activity
        // For a Context that is not an Activity, this is true, so the list is filled from that
        // context's resources. isFinishing is read once, before any add, so the Activity's state
        // during the fill has no effect.
        val isNotFinishing = if (isActivity) !(context as Activity).isFinishing else true
        // datas is filled only here; getAllSpeechLanguageBean keeps its own list. Nothing is added
        // once the list is non-empty. With a finishing Activity and an empty
        // list, nothing is added, the caller gets an empty list, and the next call tries again.
        if (datas.isEmpty() && isNotFinishing) {
            // Labels come from context.getString at fill time, so they stay in the locale of the
            // first usable Context. A later locale change does not reach these cached entries,
            // because the list is rebuilt only when it is empty.
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_zh),
                    "\u4e2d\u6587\u7b80\u4f53",
                    "zh_cn",
                    "cn",
                    "x4_lingxiaolu_en"
                )
            )
            // Each entry is a new LanguageBean built here, so the beans in this list are never the
            // same objects as those in the speech or hot lists, even where the arguments match.
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_en),
                    "English",
                    "en_us",
                    "en",
                    "x4_EnUs_Laura_education"
                )
            )
            // From here on, each line adds one entry with the same five-argument layout as the two
            // above. The order of these adds does not decide the order callers see, because
            // sortByAlpha reorders the list. It matters only for entries the Collator ranks equal,
            // which keep their added order.
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ar), "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar_il", "ar", "x2_ArEn_Rania"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_cs), "\u010de\u0161tina", "cs_CZ", "cs", "x2_CsCz_Petra"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_de), "Deutsch", "de_DE", "de", "x2_DeDe_Christiane"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_el), "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el_GR", "el", "x2_ElGr_Dimitra"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_es), "Espa\u00f1ol", "es_es", "es", "x2_spes_aurora"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_fa), "\u0641\u0627\u0631\u0633\u06cc", "fa_IR", "fa", "x2_FaIr_Saheli"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_fr), "Fran\u00e7ais", "fr_fr", "fr", "x2_FrRgM_Lisa"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_he), "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea", "he_il", "he", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_hi), "\u0939\u093f\u0902\u0926\u0940", "hi_in", "hi", "x2_HiIn_Mohita"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_hu), "Magyar", "hu_hu", "hu", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_id), "Bahasa Indonesia", "id_ID", "id", "x2_IdId_Fira"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_it), "Italiano", "it_IT", "it", "x2_ItIt_Anna"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ja), "\u65e5\u672c\u8a9e", "ja_jp", "ja", "x2_jajp_zhongcun"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_kk), "\u049a\u0430\u0437\u0430\u049b \u0442\u0456\u043b\u0456", "kk_KZ", "kk", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ko), "\ud55c\uad6d\uc5b4", "ko_kr", "ko", "x2_kokr_miya"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ms), "Melayu", "ms_MY", "ms", "x2_MsMy_Hashim"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_nl), "Nederlands", "nl_NL", "nl", "x2_NlNl_Robin"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_pl), "Polski", "pl_pl", "pl", "x2_PlPl_Malgorzata"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ro), "rom\u00e2n\u0103", "ro_ro", "ro", "x2_RoRo_Miruna"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ru), "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru-ru", "ru", "x2_RuRu_Keshu"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_sv), "Svenska", "sv_SE", "sv", "x2_SvSe_Michaela"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_th), "\u0e44\u0e17\u0e22", "th_TH", "th", "yingying"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_tr), "T\u00fcrk\u00e7e", "tr_TR", "tr", "x2_trtr_ersoy"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_uk), "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430", "uk_UA", "uk", "x2_UkUa_Halyna"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_vi), "Ti\u1ebfng Vi\u1ec7t", "vi_VN", "vi", "x2_ViVn_ThuHien"))
            // This entry's third argument is "zh_cn", the same as the "cn" entry's, so a lookup on
            // that argument alone finds two entries. Only the fourth argument, "ug" here, tells
            // them apart.
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ug), "\u0626\u06c7\u064a\u063a\u06c7\u0631\u0686\u06d5", "zh_cn", "ug", "x2_ugsp_dilare"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_zu), "IsiZulu", "zu_za", "zu", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ur), "\u0627\u0631\u062f\u0648 ", "ur_IN", "ur", "x2_UrPk_Noreen"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ha), "Hausa", "ha_NG", "ha", "x2_HaNg_Zainab"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_uz), "O'zbek tili", "uz_UZ", "uz", "x2_UzUz_Nigina"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_bg), "\u0411\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438", "bg_bg", "bg", "x2_BgBg_Zlati"))
            // The fourth argument is not always the start of the third: this entry pairs "fil_PH"
            // with "tl", and the "nm" entry below pairs "mn_MN" with "nm". Code that derives one
            // string from the other would not match these entries.
            datas.add(LanguageBean(context.getString(R.string.ai_translate_tl), "Filipino", "fil_PH", "tl", "x2_TlPh_Grace"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_bn), "\u09ac\u09be\u0982\u09b2\u09be", "bn_BD", "bn", "x2_BnBd_Elmy"))
            // This entry and the "nm" entry that follows have different third and fourth
            // arguments, so they remain separate items after the sort.
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_mn),
                    "\u041c\u043e\u043d\u0433\u043e\u043b \u0445\u044d\u043b (\u0425\u044f\u0442\u0430\u0434 \u041c\u043e\u043d\u0433\u043e\u043b)",
                    "mn_cn",
                    "mn",
                    "x2_xiaobao"
                )
            )
            datas.add(LanguageBean(context.getString(R.string.ai_translate_nm), "\u041c\u043e\u043d\u0433\u043e\u043b \u0445\u044d\u043b", "mn_MN", "nm", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ps), "\u067e\u069a\u062a\u0648", "ps_ar", "ps", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ka), "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8", "ka_ge", "ka", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_sw), "Kiswahili", "sw_KE", "sw", "x2_SwTz_Hamdan"))
            // This is the last add: the general list ends with 41 entries, and no two of them
            // share a fourth argument.
            datas.add(LanguageBean(context.getString(R.string.ai_translate_hy), "\u0540\u0561\u0575\u0565\u0580\u0565\u0576", "hy_AM", "hy", ""))
        }
        // The cached list is sorted in place and returned, so the caller holds the cache itself.
        // Adding, removing or reordering through the result changes what every later call returns.
        return sortByAlpha(datas)
    }

    /**
     * Builds the larger list, with entries such as "pt", "sk", "sl", "sr", "ta" and "km" that
     * getAllLanguageBean never adds. This method keeps its own list, so these extra entries are
     * always present.
     */
    fun getAllSpeechLanguageBean(context: Context): ArrayList<LanguageBean> {
        // This local name hides the datas field but points to speechDatas, so every add and the
        // sort below act on the speech cache and leave the general list alone.
        val datas = speechDatas
        // The context is cast to Activity without a type test. Because && short-circuits, the cast
        // runs only while the list is empty. At that point a Context that is not an Activity
        // throws ClassCastException; once the list is filled, the cast is skipped and any Context
        // works. A finishing Activity leaves the list empty, the caller gets an empty list, and
        // the next call tries again.
        if (datas.isEmpty() && !(context as Activity).isFinishing) {

            // Although "ug" is added first here and after "vi" in the general list, both lists end
            // in the same Collator order, so this position does not carry over to callers.
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ug),
                    "\u0626\u06C7\u064A\u063A\u06C7\u0631\u0686\u06D5",
                    "zh_cn",
                    "ug",
                    "x2_ugsp_dilare"
                )
            )

            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_zh),
                    "\u4e2d\u6587\u7b80\u4f53",
                    "zh_cn",
                    "cn",
                    "x4_lingxiaolu_en"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_en),
                    "English",
                    "en_us",
                    "en",
                    "x4_EnUs_Laura_education"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ar),
                    "\u0627\u0644\u0639\u0631\u0628\u064a\u0629",
                    "ar_il",
                    "ar",
                    "x2_ArEn_Rania"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_cs),
                    "\u010de\u0161tina",
                    "cs_CZ",
                    "cs",
                    "x2_CsCz_Petra"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_de),
                    "Deutsch",
                    "de_DE",
                    "de",
                    "x2_DeDe_Christiane"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_el),
                    "\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac",
                    "el_GR",
                    "el",
                    "x2_ElGr_Dimitra"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_es),
                    "Espa\u00f1ol",
                    "es_es",
                    "es",
                    "x2_spes_aurora"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_fa),
                    "\u0641\u0627\u0631\u0633\u06CC",
                    "fa_IR",
                    "fa",
                    "x2_FaIr_Saheli"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_fr),
                    "Fran\u00e7ais",
                    "fr_fr",
                    "fr",
                    "x2_FrRgM_Lisa"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_he),
                    "\u05E2\u05B4\u05D1\u05E8\u05B4\u05D9\u05EA",
                    "he_il",
                    "he",
                    ""
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_hi),
                    "\u0939\u093F\u0902\u0926\u0940",
                    "hi_in",
                    "hi",
                    "x2_HiIn_Mohita"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_hu),
                    "Magyar",
                    "hu_hu",
                    "hu",
                    ""
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_id),
                    "Bahasa Indonesia",
                    "id_ID",
                    "id",
                    "x2_IdId_Fira"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_it),
                    "Italiano",
                    "it_IT",
                    "it",
                    "x2_ItIt_Anna"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ja),
                    "\u65e5\u672c\u8a9e",
                    "ja_jp",
                    "ja",
                    "x2_jajp_zhongcun"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_kk),
                    "\u049A\u0430\u0437\u0430\u049B \u0442\u0456\u043B\u0456",
                    "kk_KZ",
                    "kk",
                    ""
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ko),
                    "\uD55C\uAD6D\uC5B4",
                    "ko_kr",
                    "ko",
                    "x2_kokr_miya"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ms),
                    "Melayu",
                    "ms_MY",
                    "ms",
                    "x2_MsMy_Hashim"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_nl),
                    "Nederlands",
                    "nl_NL",
                    "nl",
                    "x2_NlNl_Robin"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_pl),
                    "Polski",
                    "pl_pl",
                    "pl",
                    "x2_PlPl_Malgorzata"
                )
            )
            // This list adds 22 fourth-argument values that getAllLanguageBean never adds: pt, sk,
            // sl, sr, tm, ne, lo, nb, da, jv, is, hr, ta, fi, ca, af, am, su, tg, si, my and km.
            // Every fourth argument of the general list also appears here, so the speech list ends
            // with 41 plus 22, which is 63 entries.
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_pt),
                    "Portugu\u00eas",
                    "pt_PT",
                    "pt",
                    "sonia"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ro),
                    "rom\u00E2n\u0103",
                    "ro_ro",
                    "ro", "x2_RoRo_Miruna"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ru),
                    "\u0420\u0443\u0441\u0441\u043A\u0438\u0439",
                    "ru-ru",
                    "ru",
                    "x2_RuRu_Keshu"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_sk),
                    "Sloven\u010Dina",
                    "sk_sk",
                    "sk",
                    ""
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_sl),
                    "Sloven\u0161\u010Dina",
                    "sl_si",
                    "sl",
                    ""
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_sr),
                    "\u0421\u0440\u043F\u0441\u043A\u0438",
                    "sr_RS",
                    "sr",
                    ""
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_sv),
                    "Svenska",
                    "sv_SE",
                    "sv",
                    "x2_SvSe_Michaela"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_th),
                    "\u0E44\u0E17\u0E22",
                    "th_TH",
                    "th",
                    "yingying"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_tm),
                    "T\u00FCrkmen\u00E7e",
                    "tm_tk",
                    "tm",
                    ""
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_tr),
                    "T\u00FCrk\u00E7e",
                    "tr_TR",
                    "tr",
                    "x2_trtr_ersoy"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_uk),
                    "\u0423\u043A\u0440\u0430\u0457\u043D\u0441\u044C\u043A\u0430",
                    "uk_UA",
                    "uk",
                    "x2_UkUa_Halyna"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_vi),
                    "Ti\u1ebfng Vi\u1ec7t",
                    "vi_VN",
                    "vi",
                    "x2_ViVn_ThuHien"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ne),
                    "\u0928\u0947\u092A\u093E\u0932\u0940",
                    "ne_np",
                    "ne",
                    ""
                )
            )
            datas.add(LanguageBean(context.getString(R.string.ai_translate_zu), "IsiZulu", "zu_za", "zu", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_lo), "\u0EA5\u0EB2\u0EA7", "lo_LA", "lo", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_nb), "Norsk", "nb_NO", "nb", ""))
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ur),
                    "\u0627\u0631\u062F\u0648 ",
                    "ur_IN",
                    "ur",
                    "x2_UrPk_Noreen"
                )
            )
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ha), "Hausa", "ha_NG", "ha", "x2_HaNg_Zainab"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_da), "Dansk", "da_DK", "da", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_jv), "\uA9A7\uA9B1\uA997\uA9AE", "jv_ID", "jv", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_is), "\u00CDslenska", "is_IS", "is", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_hr), "Hrvatski", "hr_hr", "hr", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_uz), "O'zbek tili", "uz_UZ", "uz", "x2_UzUz_Nigina"))
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_bg),
                    "\u0411\u044A\u043B\u0433\u0430\u0440\u0441\u043A\u0438",
                    "bg_bg",
                    "bg",
                    "x2_BgBg_Zlati"
                )
            )
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ta), "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "ta_in", "ta", "x2_TaIn_Udaya"))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_fi), "Suomi", "fi_fi", "fi", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ca), "Catal\u00E0", "ca_es", "ca", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_af), "Afrikaans", "af_za", "af", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_am), "\u12A0\u121B\u122D\u129B", "am_et", "am", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_su), "Basa Sunda", "su_ID", "su", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_tg), "\u0422\u043e\u04b7\u0438\u043a\u04e3", "tg_tg", "tg", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_si), "\u0dc3\u0dd2\u0d82\u0dc4\u0dbd", "si_lk", "si", ""))
            // "my" is one of two values, with "pt", that appear in both this list and the hot list
            // but not in the general list.
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_my),
                    "\u1017\u1019\u102C\u1005\u102C",
                    "my_mm",
                    "my",
                    ""
                )
            )
            datas.add(LanguageBean(context.getString(R.string.ai_translate_km), "\u1797\u17B6\u179F\u17B6\u1781\u17D2\u1798\u17C2\u179A", "km_KH", "km", ""))
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_tl),
                    "Filipino",
                    "fil_PH",
                    "tl",
                    "x2_TlPh_Grace"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_bn),
                    "\u09ac\u09be\u0982\u09b2\u09be",
                    "bn_BD",
                    "bn",
                    "x2_BnBd_Elmy"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_mn),
                    "\u041c\u043e\u043d\u0433\u043e\u043b \u0445\u044d\u043b (\u0425\u044f\u0442\u0430\u0434 \u041c\u043e\u043d\u0433\u043e\u043b)",
                    "mn_cn",
                    "mn",
                    "x2_xiaobao"
                )
            )
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_nm),
                    "\u041c\u043e\u043d\u0433\u043e\u043b \u0445\u044d\u043b",
                    "mn_MN",
                    "nm",
                    ""
                )
            )
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ps), "\u067e\u069a\u062a\u0648", "ps_ar", "ps", ""))
            datas.add(LanguageBean(context.getString(R.string.ai_translate_ka), "\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8", "ka_ge", "ka", ""))
            datas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_sw),
                    "Kiswahili",
                    "sw_KE",
                    "sw",
                    "x2_SwTz_Hamdan"
                )
            )
            // This is the last of the 63 adds; as in the general list, every fourth argument is
            // distinct.
            datas.add(LanguageBean(context.getString(R.string.ai_translate_hy), "\u0540\u0561\u0575\u0565\u0580\u0565\u0576", "hy_AM", "hy", ""))


        }
        // Like the general list, this is sorted in place and returned as the cache itself, so
        // changes a caller makes through the result last for later calls. Each list is sorted
        // separately: sorting one never reorders the other.
        return sortByAlpha(datas)
    }

    /**
     * Returns the short list of common picks. It fills on first use and returns the list without
     * sorting, so callers get it in the order of the adds below, starting with "cn", "en", "ar".
     * It includes "pt" and "my", which getAllLanguageBean never adds, so matching a hot pick
     * against the general list by fourth argument finds nothing for those two. The caller holds
     * the cache itself.
     */
    fun getHotLanguageBean(context: Context): ArrayList<LanguageBean> {

        // This uses the same unchecked cast as getAllSpeechLanguageBean, evaluated only while
        // hotDatas is empty. A Context that is not an Activity throws ClassCastException on that
        // first call. A finishing Activity leaves the list empty, so an empty list is returned and
        // the next call tries again.
        if (hotDatas.isEmpty() && !(context as Activity).isFinishing) {
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_zh),
                    "\u4e2d\u6587\u7b80\u4f53",
                    "zh_cn",
                    "cn",
                    "x4_lingxiaolu_en"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_en),
                    "English",
                    "en_us",
                    "en",
                    "x4_EnUs_Laura_education"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ar),
                    "\u0627\u0644\u0639\u0631\u0628\u064A\u0629",
                    "ar_il",
                    "ar",
                    "x2_ArEn_Rania"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_de),
                    "Deutsch",
                    "de_DE",
                    "de",
                    "x2_DeDe_Christiane"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_es),
                    "Espa\u00f1ol",
                    "es_es",
                    "es",
                    "x2_spes_aurora"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_fr),
                    "Fran\u00e7ais",
                    "fr_fr",
                    "fr",
                    "x2_FrRgM_Lisa"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_it),
                    "Italiano",
                    "it_IT",
                    "it",
                    "x2_ItIt_Anna"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ja),
                    "\u65e5\u672c\u8a9e",
                    "ja_jp",
                    "ja",
                    "x2_jajp_zhongcun"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ko),
                    "\uD55C\uAD6D\uC5B4",
                    "ko_kr",
                    "ko",
                    "x2_kokr_miya"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ru),
                    "\u0420\u0443\u0441\u0441\u043A\u0438\u0439",
                    "ru-ru",
                    "ru",
                    "x2_RuRu_Keshu"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_vi),
                    "Ti\u1ebfng Vi\u1ec7t",
                    "vi_VN",
                    "vi",
                    "x2_ViVn_ThuHien"
                )
            )
            // This "pt" entry is added after "vi", and because no sort follows, it stays in that
            // place in the result.
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_pt),
                    "Portugu\u00eas",
                    "pt_PT",
                    "pt",
                    "sonia"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_hi),
                    "\u0939\u093F\u0902\u0926\u0940",
                    "hi_in",
                    "hi",
                    "x2_HiIn_Mohita"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_id),
                    "Bahasa Indonesia",
                    "id_ID",
                    "id",
                    "x2_IdId_Fira"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_th),
                    "\u0E44\u0E17\u0E22",
                    "th_TH",
                    "th",
                    "yingying"
                )
            )
            hotDatas.add(
                LanguageBean(
                    context.getString(R.string.ai_translate_ms),
                    "Melayu",
                    "ms_MY",
                    "ms",
                    "x2_MsMy_Hashim"
                )
            )
            // This is the 17th and last add. Its empty last argument matches the "my" entry in the
            // speech list.
            hotDatas.add(LanguageBean(context.getString(R.string.ai_translate_my), "\u1017\u1019\u102C\u1005\u102C", "my_mm", "my", ""))
        }
        // sortByAlpha is not applied here, so display order depends on the order of the adds
        // above; moving an add changes what callers show.
        return hotDatas
    }

    /**
     * Sorts the given list in place and returns the same reference, not a copy. Both sorted
     * getters depend on this, because they pass their cache in and hand the result straight back.
     * An empty or single-entry list comes back unchanged, and a list already in order is only
     * rechecked.
     */
    private fun sortByAlpha(uList: ArrayList<LanguageBean>): ArrayList<LanguageBean> {
        // Collections.sort is stable, so entries the comparator calls equal keep their current
        // relative order. Each call builds a new SortByName, and with it a new Collator, so no
        // comparator state carries over between calls.
        Collections.sort(uList, SortByName())
        return uList
    }

    /**
     * Orders LanguageBean entries by their index value through a Collator for Locale.ENGLISH, not
     * by plain String comparison. The Collator compares base letters first, then accents, then
     * case. So "apple" sorts before "Banana", where String.compareTo would put "Banana" first, and
     * an accented letter sorts next to its plain form instead of after "z".
     */
    class SortByName : Comparator<LanguageBean> {
        /**
         * Collator.getInstance returns a new instance on each call, so each comparator has its own
         * Collator.
         */
        private val cpt = Collator.getInstance(Locale.ENGLISH)
        override fun compare(o1: LanguageBean, o2: LanguageBean): Int {
            // A negative result puts o1 first and zero ranks the two as equal. Entries whose index
            // values the Collator treats as equal keep their added order because the sort is
            // stable.
            return cpt.compare(o1.index, o2.index)
        }
    }
}
