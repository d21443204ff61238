/*
 * Audio formats, each paired with its lowercase format name string.
 */
package zw.lsd.oke.enums

/**
 * 音频格式枚举
 */
enum class AudioFormat(val value: String) {
    MP3("mp3"),
    OGG("ogg"),
    M4A("m4a"),
    WAV("wav"),
    AMR("amr"),
    OPUS("opus"),
    PCM("pcm");
}
