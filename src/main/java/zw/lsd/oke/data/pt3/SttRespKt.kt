/*
 * Offers a Kotlin DSL over SttResp.Builder: sttResp begins from a new builder and copy from an
 * existing response's toBuilder. The block then sets messageId, status, contentSort and content
 * through Dsl properties that delegate straight to the builder, and build is called once at the
 * end.
 */
package zw.lsd.oke.data.pt3

/**
 * Builds a [zw.lsd.oke.data.pt3.SttResp] through the [SttRespKt] DSL.
 */
@kotlin.jvm.JvmName("-initializesttResp")
inline fun sttResp(block: zw.lsd.oke.data.pt3.SttRespKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.SttResp =
  zw.lsd.oke.data.pt3.SttRespKt.Dsl._create(zw.lsd.oke.data.pt3.SttResp.newBuilder()).apply { block() }._build()
object SttRespKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: zw.lsd.oke.data.pt3.SttResp.Builder
  ) {
    /**
     * The private constructor leaves _create, marked PublishedApi for the inline entry points, as
     * the only factory.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: zw.lsd.oke.data.pt3.SttResp.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build on the wrapped builder, so the result reflects every assignment and clear made
     * in the block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): zw.lsd.oke.data.pt3.SttResp = _builder.build()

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

    var status: kotlin.Int
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    fun clearStatus() {
      _builder.clearStatus()
    }

    var contentSort: kotlin.Int
      @JvmName("getContentSort")
      get() = _builder.getContentSort()
      @JvmName("setContentSort")
      set(value) {
        _builder.setContentSort(value)
      }
    fun clearContentSort() {
      _builder.clearContentSort()
    }

    var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    fun clearContent() {
      _builder.clearContent()
    }
  }
}
/**
 * Builds a new response from this one's builder, and fields the block does not touch keep this
 * response's values.
 */
@kotlin.jvm.JvmSynthetic
inline fun zw.lsd.oke.data.pt3.SttResp.copy(block: zw.lsd.oke.data.pt3.SttRespKt.Dsl.() -> kotlin.Unit): zw.lsd.oke.data.pt3.SttResp =
  zw.lsd.oke.data.pt3.SttRespKt.Dsl._create(this.toBuilder()).apply { block() }._build()
