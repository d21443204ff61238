/*
 * Assembles a LarkAiInfo whose identifier set depends on the app's isPhoneCase flag. The channel
 * id and app key are read from Hawk under "lark_channel_id" and "lark_app_key", with built-in
 * strings as fallbacks. The seven feature identifiers are fixed for each branch.
 */
package com.valrenor.freefit.module.lark.util

import com.valrenor.freefit.App
import com.orhanobut.hawk.Hawk

object AiConstants {
    /**
     * Each read builds a new LarkAiInfo, so changes made to a returned instance never reach later
     * reads.
     */
    @JvmStatic
    val larkAiInfo: LarkAiInfo
        get() {
            // Both branches overwrite these two positional values.
            val larkAiInfo = LarkAiInfo("", "")
            if (App.getInstance().isPhoneCase) {
                larkAiInfo.channelId = Hawk.get("lark_channel_id", "YOUR_PHONE_CHANNEL_ID")
                larkAiInfo.appKey =
                    Hawk.get("lark_app_key", "YOUR_PHONE_APP_KEY")
                larkAiInfo.aiConversation = "ssttJarsttssmddMNLDYN"
                larkAiInfo.aiConversationEmo = "emossttJarsttsMMW8Gttn0X"
                larkAiInfo.aiConversationNo = "ssttJarttsuF5vcvgouB"
                larkAiInfo.aiCreateBitmap = "ssttdraweBlxZhSNiL"
                larkAiInfo.aiSimultaneousInterpretation = "sstttransHnUVnWoczI"
                larkAiInfo.aiFreedomSays = "ssttbilinAgGttufoDO"
                larkAiInfo.aiTextToTTS = "sttsyTLO9a1GST"
            } else {
                // Neither branch sets aiConversation2 through aiConversation8, so those fields
                // keep LarkAiInfo's defaults.
                larkAiInfo.channelId = Hawk.get("lark_channel_id", "YOUR_CHANNEL_ID")
                larkAiInfo.appKey =
                    Hawk.get("lark_app_key", "YOUR_APP_KEY")
                larkAiInfo.aiConversation = "ssttJarsttsUV2t9i1Q3a"
                larkAiInfo.aiConversationEmo = "emossttJarsttsB0TrW3yedf"
                larkAiInfo.aiConversationNo = "ssttJarttscdRLGmK5Ao"
                larkAiInfo.aiCreateBitmap = "ssttdrawZA53lTvcq2"
                larkAiInfo.aiSimultaneousInterpretation = "sstttransbQMBoh4iV4"
                larkAiInfo.aiFreedomSays = "ssttbilinUnnaweVuHp"
                larkAiInfo.aiTextToTTS = "sttsyhDg8OzeLnh"
            }
            return larkAiInfo
        }
}
