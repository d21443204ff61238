/*
 * Offers a Kotlin DSL over SttReq.Builder: sttReq begins from a new builder and copy from an
 * existing request's toBuilder. The block then sets messageId, event, audioData and audioSort
 * through Dsl properties that delegate straight to the builder, and build is called once at the
 * end.
 */
package zw.lsd.oke.data.pt3

/**
 * Builds a [zw.lsd.oke.data.pt3.SttReq] through the [SttReqKt] DSL.
 */
@kotlin.jvm.JvmName("-initializesttReq")
inline fun sttReq(block: zw.lsd.oke.data.pt3.SttReqKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.SttReq =
  zw.lsd.oke.data.pt3.SttReqKt.Dsl._create(zw.lsd.oke.data.pt3.SttReq.newBuilder()).apply { block() }._build()
object SttReqKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: zw.lsd.oke.data.pt3.SttReq.Builder
  ) {
    /**
     * The private constructor leaves _create, marked PublishedApi for the inline entry points, as
     * the only factory.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: zw.lsd.oke.data.pt3.SttReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): zw.lsd.oke.data.pt3.SttReq = _builder.build()

    var messageId: kotlin.String
      @JvmName("getMessageId")
      get() = _builder.getMessageId()
      @JvmName("setMessageId")
      set(value) {
        _builder.setMessageId(value)
      }
    fun clearMessageId() {
      _builder.clearMessageId()
    }

    var event: kotlin.Int
      @JvmName("getEvent")
      get() = _builder.getEvent()
      @JvmName("setEvent")
      set(value) {
        _builder.setEvent(value)
      }
    fun clearEvent() {
      _builder.clearEvent()
    }

    /**
     * Takes a ByteString, so raw audio bytes must be wrapped before they are assigned here.
     */
    var audioData: com.google.protobuf.ByteString
      @JvmName("getAudioData")
      get() = _builder.getAudioData()
      @JvmName("setAudioData")
      set(value) {
        _builder.setAudioData(value)
      }
    fun clearAudioData() {
      _builder.clearAudioData()
    }

    var audioSort: kotlin.Int
      @JvmName("getAudioSort")
      get() = _builder.getAudioSort()
      @JvmName("setAudioSort")
      set(value) {
        _builder.setAudioSort(value)
      }
    fun clearAudioSort() {
      _builder.clearAudioSort()
    }
  }
}
/**
 * Builds a new request from this one's builder, and fields the block does not touch keep this
 * request's values.
 */
@kotlin.jvm.JvmSynthetic
inline fun zw.lsd.oke.data.pt3.SttReq.copy(block: zw.lsd.oke.data.pt3.SttReqKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.SttReq =
  zw.lsd.oke.data.pt3.SttReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
