/*
 * Describes a language option and derives a one-letter index from its name. An empty name gives
 * "#", a leading Chinese character goes through pinyin, and anything else goes through
 * FirstLetterUtil.
 */
package com.valrenor.freefit.module.ifly.bean

import android.text.TextUtils
import com.nanchen.wavesidebar.FirstLetterUtil
import java.util.Locale
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

class LanguageBean(
    var name: String,
    var language: String,
    var code: String,
    var translateCode: String,
    var vcn: String,
) {

    /**
     * Set once from the constructor name, so later changes to name do not update it.
     */
    var index: String = getFirstIndex(name)

    // 设置是否选中
    var isSelected: Boolean = false

    private fun getFirstIndex(name: String): String {
        if (TextUtils.isEmpty(name)) return "#"
        // 长莺  重庆
        if (name.startsWith("长") || name.startsWith("重庆")) return "C"
        // Only the first character is checked, against a single CJK ideograph in U+4E00–U+9FA5.
        val firstChar = name[0]
        // 是否是中文
        return if (firstChar.toString().matches(Regex("[\\u4E00-\\u9FA5]"))) {
            getFirstLetter(firstChar)
        } else {
            FirstLetterUtil.getFirstLetter(name)
        }
    }

    private fun getFirstLetter(firstChar: Char): String {
        val format = HanyuPinyinOutputFormat().apply {
            toneType = HanyuPinyinToneType.WITHOUT_TONE
            vCharType = HanyuPinyinVCharType.WITH_V
        }
        return try {
            val pinyinArray = PinyinHelper.toHanyuPinyinStringArray(firstChar, format)
            return if (pinyinArray != null && pinyinArray.isNotEmpty()) {
                // Uses the first letter of the first reading only, so a reading "zhong" gives "Z".
                pinyinArray[0][0].toString().uppercase(Locale.getDefault())
            } else {
                // If there is no reading, the character itself is returned unchanged.
                firstChar.toString()
            }
        } catch (e: Exception) {
            "#"
        }
    }

}
