/*
 * Maps the app's numeric language codes to short language tags, using a stored setting to choose
 * between two tags for Chinese. A single when expression covers codes 1 through 47, with 1 and 10
 * sharing one branch. Any other value, such as 0, 48 or a negative number, falls through to "en".
 */
package com.valrenor.freefit.module.ai.util

import com.orhanobut.hawk.Hawk

object LanguageCodeUtil {

    /**
     * 1 中文
     * 2 西班牙语
     * 3 葡萄牙语
     * 4 法语
     * 5 德语
     * 6 日语
     * 7 俄语
     * 8 波兰语
     * 9 韩语
     * 10 中文
     * 11 阿拉伯语
     * 12 泰语
     * 13 马来西亚语
     * 14 印尼语
     * 15 土耳其语
     * 16 意大利语
     * 17 乌克兰语
     * 18 印地语
     * 19 希伯来语
     * 20 越南语
     * 21 缅甸语
     * 22 希腊语
     * 23 荷兰语
     * 24 捷克语
     * 25 斯洛伐克语
     * 26 菲律宾语
     * 27 匈牙利语
     * 28 瑞典语
     * 29 波斯语
     * 30 斯洛文尼亚语
     * 31 泰米尔语
     * 32 丹麦语
     * 33 芬兰语
     * 34 挪威语
     * 35 塞尔维亚语
     * 36 立陶宛语
     * 37 孟加拉语
     * 38 爱沙尼亚语
     * 39 罗马尼亚语
     * 40 保加利亚语
     * 41 克罗地亚语
     * 42 乌尔都语
     * 43 爪哇语
     * 44 马拉地语
     * 45 拉脱维亚语
     * 46 拉丁语
     * 47 哈萨克语
     * 其他 英语
     */
    @JvmStatic
    fun getLanguageName(languageCode: Int): String {
        val language = when (languageCode) {
            // Codes 1 and 10 read "ai_mode" from Hawk with a default of 0. A key that was never
            // stored yields "zh", while a stored non-zero value such as 1 yields "cn".
            1, 10 -> {
                val aiMode = Hawk.get("ai_mode", 0)
                if (aiMode != null && aiMode == 0) {
                    "zh"
                } else {
                    "cn"
                }
            }
            2 -> {
                "es"
            }
            3 -> {
                "pt"
            }
            4 -> {
                "fr"
            }
            5 -> {
                "de"
            }
            6 -> {
                "ja"
            }
            7 -> {
                "ru"
            }
            8 -> {
                "pl"
            }
            9 -> {
                "ko"
            }
            11 -> {
                "ar"
            }
            12 -> {
                "th"
            }
            13 -> {
                "ms"
            }
            14 -> {
                "id"
            }
            15 -> {
                "tr"
            }
            16 -> {
                "it"
            }
            17 -> {
                "uk"
            }
            18 -> {
                "hi"
            }
            // Hebrew is returned as "iw" rather than "he", so any consumer that compares against
            // "he" will not match.
            19 -> {
                "iw"
            }
            20 -> {
                "vi"
            }
            21 -> {
                "my"
            }
            22 -> {
                "el"
            }
            23 -> {
                "nl"
            }
            24 -> {
                "cs"
            }
            25 -> {
                "sk"
            }
            // "fil" is the only three-letter value in this table, so callers must not assume
            // two-character tags.
            26 -> {
                "fil"
            }
            27 -> {
                "hu"
            }
            28 -> {
                "sv"
            }
            29 -> {
                "fa"
            }
            30 -> {
                "sl"
            }
            31 -> {
                "ta"
            }
            32 -> {
                "da"
            }
            33 -> {
                "fi"
            }
            // Code 34 returns "nb", not "no", so code matching on "no" misses it.
            34 -> {
                "nb"
            }
            35 -> {
                "sr"
            }
            36 -> {
                "lt"
            }
            37 -> {
                "bn"
            }
            38 -> {
                "et"
            }
            39 -> {
                "ro"
            }
            40 -> {
                "bg"
            }
            41 -> {
                "hr"
            }
            42 -> {
                "ur"
            }
            43 -> {
                "jv"
            }
            44 -> {
                "mr"
            }
            45 -> {
                "lv"
            }
            46 -> {
                "la"
            }
            47 -> {
                "kk"
            }
            else -> {
                "en"
            }
        }
        // The result is always one of the literal strings above and is never null or empty.
        return language
    }
}
