/*
 * Builds VoiceResp messages through the Dsl, either from an empty builder or as an edited copy of
 * an existing message.
 */
package zw.lsd.oke.data.pt3

@kotlin.jvm.JvmName("_initializevoiceResp")
inline fun voiceResp(block: zw.lsd.oke.data.pt3.VoiceRespKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.VoiceResp =
  zw.lsd.oke.data.pt3.VoiceRespKt.Dsl._create(zw.lsd.oke.data.pt3.VoiceResp.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block does not touch keep this message's values, and the
 * receiver itself stays unchanged.
 */
inline fun zw.lsd.oke.data.pt3.VoiceResp.copy(block: zw.lsd.oke.data.pt3.VoiceRespKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.VoiceResp =
  zw.lsd.oke.data.pt3.VoiceRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
