package zw.lsd.oke.data

/**
 * Description: 连接配置信息
 * 1. deviceId　｜ 设备唯一标识码
 * 2. language　｜ 设备语言
 */
data class ConnectConfig(
    val deviceId: String,
    val language: String,
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore these.
     */
    var sttVersion = 1
    var ttsVersion = 1
    var ttsOutFormat = "raw-16khz-16bit-mono-pcm"
}
