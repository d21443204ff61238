/*
 * Wraps a StreamPacket.AudioMessage builder in a Kotlin receiver DSL: audioMessage starts from a
 * new builder and copy from an existing message's toBuilder, and either one runs the caller's
 * block on a Dsl before calling build once. Each Dsl property reads or writes the wrapped builder
 * at once, so the last assignment in a block wins, and copy leaves untouched fields as they were
 * in the source message.
 */
package zw.lsd.oke.data.pt3

/**
 * Builds a [zw.lsd.oke.data.pt3.StreamPacket.AudioMessage] through the [AudioMessageKt] DSL.
 */
@kotlin.jvm.JvmName("-initializeaudioMessage")
inline fun audioMessage(block: zw.lsd.oke.data.pt3.AudioMessageKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.StreamPacket.AudioMessage =
  zw.lsd.oke.data.pt3.AudioMessageKt.Dsl._create(zw.lsd.oke.data.pt3.StreamPacket.AudioMessage.newBuilder()).apply { block() }._build()
object AudioMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: zw.lsd.oke.data.pt3.StreamPacket.AudioMessage.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way the inline builders obtain a Dsl
     * around a builder.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: zw.lsd.oke.data.pt3.StreamPacket.AudioMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): zw.lsd.oke.data.pt3.StreamPacket.AudioMessage = _builder.build()

    /**
     * Shares one field with byteTypeValue, so assigning either one changes what the other returns.
     */
    var byteType: zw.lsd.oke.data.pt3.StreamPacket.ByteType
      @JvmName("getByteType")
      get() = _builder.getByteType()
      @JvmName("setByteType")
      set(value) {
        _builder.setByteType(value)
      }
    fun clearByteType() {
      _builder.clearByteType()
    }

    /**
     * Numeric value of [byteType].
     */
    var byteTypeValue: kotlin.Int
      @JvmName("getByteTypeValue")
      get() = _builder.getByteTypeValue()
      @JvmName("setByteTypeValue")
      set(value) {
        _builder.setByteTypeValue(value)
      }

    /**
     * Takes a ByteString, so raw bytes must be wrapped, for example with ByteString.copyFrom,
     * before assignment.
     */
    var byteContent: com.google.protobuf.ByteString
      @JvmName("getByteContent")
      get() = _builder.getByteContent()
      @JvmName("setByteContent")
      set(value) {
        _builder.setByteContent(value)
      }
    fun clearByteContent() {
      _builder.clearByteContent()
    }

    var sentenceId: kotlin.String
      @JvmName("getSentenceId")
      get() = _builder.getSentenceId()
      @JvmName("setSentenceId")
      set(value) {
        _builder.setSentenceId(value)
      }
    fun clearSentenceId() {
      _builder.clearSentenceId()
    }
  }
}
/**
 * The receiver message is not altered, because the block edits the new builder that toBuilder
 * returns.
 */
@kotlin.jvm.JvmSynthetic
inline fun zw.lsd.oke.data.pt3.StreamPacket.AudioMessage.copy(block: zw.lsd.oke.data.pt3.AudioMessageKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.StreamPacket.AudioMessage =
  zw.lsd.oke.data.pt3.AudioMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
