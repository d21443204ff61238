package com.valrenor.freefit.device

import android.content.Context
import com.valrenor.freefit.R

object DeviceLanguageUtil {
    @JvmStatic
    fun getLanguageCode(context: Context?, language: String): Int {
        return when (language) {
            "ar" -> 11 //阿拉伯
            "bg" -> 40 //保加利亚
            "bn" -> 37 //孟加拉
            "bs" -> 29 //波斯尼亚
            "cs" -> 24 //捷克
            "da" -> 32 //丹麦
            "de" -> 5 //德国
            "el" -> 22 //希腊
            "en" -> 0 //英语
            "es" -> 2 //西班牙
            "et" -> 38 //爱沙尼亚
            "fa" -> 29 //波斯语
            "fi" -> 33 //芬兰
            "fr" -> 4 //法国
            "hi" -> 18 //印度语
            "hr" -> 41 // 克罗地亚语
            "hu" -> 27 //匈牙利
            "id" -> 14 //印度尼西亚语
            "it" -> 16 //意大利语
            "iw" -> 19 //希伯来语
            "ja" -> 6 //日语
            "jv" -> 43 //爪哇语
            "kk" -> 47 //哈萨克
            "ko" -> 9 // 韩语
            "la" -> 46 //拉丁语
            "lt" -> 36 //立陶宛语
            "lv" -> 45 // 拉脱维亚
            "mk" -> 50 //马其顿
            "mr" -> 44 //马拉地
            "ms" -> 13 //马来语
            "my" -> 21 //缅甸语
            "nb" -> 34 // 挪威语
            "nl" -> 23 //荷兰语
            "pl" -> 8 //波兰语
            "pt" -> 3 //葡萄牙语
            "ro" -> 39 // 罗马尼亚语
            "ru" -> 7 // 俄语
            "sa" -> 49 //梵语
            "sk" -> 25 //斯洛伐克语
            "sl" -> 30 // 斯洛文尼亚语
            "sq" -> 51 //阿尔巴尼亚
            "sr" -> 35 //塞尔维亚语
            "sv", "sv_SE" -> 28 //瑞典
            "sw" -> 48 //斯瓦希里语
            "ta" -> 31 //泰米尔
            "th" -> 12 // 泰语
            "tr" -> 15 // 土耳其语
            "uk" -> 17 //乌克兰
            "ur" -> 42 //乌尔都语
            "vi" -> 20 //越南语
            "zh" -> if (context != null && "".equals(
                    context.getString(R.string.app_language),
                    ignoreCase = true
                )
            ) 10 else 1 //中文
            "fil" -> 26//菲律宾语
            "hu_HU" -> 27 //匈牙利语
            else -> 0xFF // 0xFF 未定义
        }
    }
}
