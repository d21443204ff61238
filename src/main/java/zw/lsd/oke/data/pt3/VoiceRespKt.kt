/*
 * Lets Kotlin code fill in a VoiceResp message by assigning properties inside a block instead of
 * calling builder methods. Each getter, setter and clear function forwards straight to the wrapped
 * VoiceResp.Builder, so the Dsl holds no state of its own. An instance is made only through
 * _create and finished only through _build, and the inline voiceResp and copy functions call them
 * in that order around the caller's block.
 */
package zw.lsd.oke.data.pt3

object VoiceRespKt {
  /**
   * The private constructor means every Dsl wraps a builder handed over by _create, never one made
   * by the caller.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: zw.lsd.oke.data.pt3.VoiceResp.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline voiceResp and copy call this internal factory from
       * callers' code, and JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: zw.lsd.oke.data.pt3.VoiceResp.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the message as the builder holds it once the block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): zw.lsd.oke.data.pt3.VoiceResp = _builder.build()

    /**
     * Reads and writes the same field as serviceTypeValue, as the enum view of it.
     */
    var serviceType: zw.lsd.oke.data.pt3.ServiceType
      @JvmName("getServiceType")
      get() = _builder.getServiceType()
      @JvmName("setServiceType")
      set(value) {
        _builder.setServiceType(value)
      }
    /**
     * Like the other clear functions, this resets the field to its proto default: 0 or the zero
     * enum, empty string or bytes, or false. It also resets serviceTypeValue, which has no clear
     * function of its own.
     */
    fun clearServiceType() {
      _builder.clearServiceType()
    }

    /**
     * The raw number behind serviceType; it can hold values that no ServiceType constant names.
     */
    var serviceTypeValue: kotlin.Int
      @JvmName("getServiceTypeValue")
      get() = _builder.getServiceTypeValue()
      @JvmName("setServiceTypeValue")
      set(value) {
        _builder.setServiceTypeValue(value)
      }

    var contentId: kotlin.String
      @JvmName("getContentId")
      get() = _builder.getContentId()
      @JvmName("setContentId")
      set(value) {
        _builder.setContentId(value)
      }
    fun clearContentId() {
      _builder.clearContentId()
    }

    /**
     * Takes an immutable ByteString, so later changes to the caller's byte array cannot reach the
     * message.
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

    var allFinished: kotlin.Boolean
      @JvmName("getAllFinished")
      get() = _builder.getAllFinished()
      @JvmName("setAllFinished")
      set(value) {
        _builder.setAllFinished(value)
      }
    fun clearAllFinished() {
      _builder.clearAllFinished()
    }

    var sentenceFinished: kotlin.Boolean
      @JvmName("getSentenceFinished")
      get() = _builder.getSentenceFinished()
      @JvmName("setSentenceFinished")
      set(value) {
        _builder.setSentenceFinished(value)
      }
    fun clearSentenceFinished() {
      _builder.clearSentenceFinished()
    }
  }
}
