/*
 * Base request body for the SDK's network calls: it keeps the channel, sign and nonce it is given,
 * and builds a language tag from the device's default locale when constructed.
 */
package com.pridalor.health.pulsesdk.net.req;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.Locale;

public class BaseReq implements Serializable {

    public String channel;//渠道唯一标识
    public String sign;
    public String nonce;//时间戳
    public String language;

    public BaseReq(String channel, String sign, String nonce) {
        this.channel = channel;
        this.sign = sign;
        this.nonce = nonce;
        // The tag is the locale language, plus "_" and the script when the locale has one. For
        // example, "zh" with script "Hans" gives "zh_Hans", and no script gives just "zh".
        String lang = Locale.getDefault().getLanguage();
        String script = Locale.getDefault().getScript();
        if (!TextUtils.isEmpty(script)) {
            lang += ("_" + script);
        }
        language = lang;
        Log.d("XXXXXX", "language=" + language);
    }

}
