package zw.lsd.oke.enums

/**
 * TTS（Text To Speech）音色
 */
enum class TtsTimbre(val value: String) {

    /**
     * Constant names mix lower and upper case prefixes, so name lookups must match exactly. Each
     * value begins with its locale tag, e.g. "en-US".
     */
    en_US_F("en-US-FableTurboMultilingualNeural"),      // en,   F

    en_US_S("en-US-SteffanMultilingualNeural"),         // en,   S

    IT_IT_I("it-IT-IsabellaMultilingualNeural"),        // it,   I

    EN_US_AV("en-US-AvaMultilingualNeural"),            // en,   AV

    EN_US_AN("en-US-AndrewMultilingualNeural"),         // en,   AN

    GU_IN_D("gu-IN-DhwaniNeural"),                      // gu,   D

    GU_IN_N("gu-IN-NiranjanNeural")                     // gu,   N

}
