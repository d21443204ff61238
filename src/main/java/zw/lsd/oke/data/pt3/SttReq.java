package zw.lsd.oke.data.pt3;

public final class SttReq extends
    com.google.protobuf.GeneratedMessageLite<
        SttReq, SttReq.Builder> implements
    SttReqOrBuilder {
  private SttReq() {
    messageId_ = "";
    audioData_ = com.google.protobuf.ByteString.EMPTY;
  }
  public static final int EVENT_FIELD_NUMBER = 1;
  private int event_;
  /**
   * @return The event.
   */
  @java.lang.Override
  public int getEvent() {
    return event_;
  }
  /**
   * @param value The event to set.
   */
  private void setEvent(int value) {
    
    event_ = value;
  }
  private void clearEvent() {
    
    event_ = 0;
  }

  public static final int MESSAGEID_FIELD_NUMBER = 2;
  private java.lang.String messageId_;
  /**
   * @return The messageId.
   */
  @java.lang.Override
  public java.lang.String getMessageId() {
    return messageId_;
  }
  /**
   * @return The bytes for messageId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMessageIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(messageId_);
  }
  /**
   * @param value The messageId to set.
   */
  private void setMessageId(
      java.lang.String value) {
    value.getClass();
  
    messageId_ = value;
  }
  private void clearMessageId() {
    
    messageId_ = getDefaultInstance().getMessageId();
  }
  /**
   * @param value The bytes for messageId to set.
   */
  private void setMessageIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    messageId_ = value.toStringUtf8();
    
  }

  public static final int AUDIODATA_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString audioData_;
  /**
   * @return The audioData.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getAudioData() {
    return audioData_;
  }
  /**
   * @param value The audioData to set.
   */
  private void setAudioData(com.google.protobuf.ByteString value) {
    value.getClass();

    audioData_ = value;
  }
  private void clearAudioData() {
    
    audioData_ = getDefaultInstance().getAudioData();
  }

  public static final int AUDIOSORT_FIELD_NUMBER = 4;
  private int audioSort_;
  /**
   * @return The audioSort.
   */
  @java.lang.Override
  public int getAudioSort() {
    return audioSort_;
  }
  /**
   * @param value The audioSort to set.
   */
  private void setAudioSort(int value) {
    
    audioSort_ = value;
  }
  private void clearAudioSort() {
    
    audioSort_ = 0;
  }

  public static SttReq parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SttReq parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SttReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SttReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SttReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SttReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SttReq parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SttReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SttReq parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SttReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SttReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SttReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(zw.lsd.oke.data.pt3.SttReq prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        zw.lsd.oke.data.pt3.SttReq, Builder> implements
      zw.lsd.oke.data.pt3.SttReqOrBuilder {
    // Construct using zw.lsd.oke.data.pt3.SttReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The event.
     */
    @java.lang.Override
    public int getEvent() {
      return instance.getEvent();
    }
    /**
     * @param value The event to set.
     * @return This builder for chaining.
     */
    public Builder setEvent(int value) {
      copyOnWrite();
      instance.setEvent(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearEvent() {
      copyOnWrite();
      instance.clearEvent();
      return this;
    }

    /**
     * @return The messageId.
     */
    @java.lang.Override
    public java.lang.String getMessageId() {
      return instance.getMessageId();
    }
    /**
     * @return The bytes for messageId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageIdBytes() {
      return instance.getMessageIdBytes();
    }
    /**
     * @param value The messageId to set.
     * @return This builder for chaining.
     */
    public Builder setMessageId(
        java.lang.String value) {
      copyOnWrite();
      instance.setMessageId(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearMessageId() {
      copyOnWrite();
      instance.clearMessageId();
      return this;
    }
    /**
     * @param value The bytes for messageId to set.
     * @return This builder for chaining.
     */
    public Builder setMessageIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageIdBytes(value);
      return this;
    }

    /**
     * @return The audioData.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getAudioData() {
      return instance.getAudioData();
    }
    /**
     * @param value The audioData to set.
     * @return This builder for chaining.
     */
    public Builder setAudioData(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAudioData(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAudioData() {
      copyOnWrite();
      instance.clearAudioData();
      return this;
    }

    /**
     * @return The audioSort.
     */
    @java.lang.Override
    public int getAudioSort() {
      return instance.getAudioSort();
    }
    /**
     * @param value The audioSort to set.
     * @return This builder for chaining.
     */
    public Builder setAudioSort(int value) {
      copyOnWrite();
      instance.setAudioSort(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAudioSort() {
      copyOnWrite();
      instance.clearAudioSort();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new zw.lsd.oke.data.pt3.SttReq();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and encoded schema read by the lite runtime
          java.lang.Object[] objects = new java.lang.Object[] {
            "event_",
            "messageId_",
            "audioData_",
            "audioSort_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
              "\u0003\n\u0004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<zw.lsd.oke.data.pt3.SttReq> parser = PARSER;
        if (parser == null) {
          synchronized (zw.lsd.oke.data.pt3.SttReq.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<zw.lsd.oke.data.pt3.SttReq>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final zw.lsd.oke.data.pt3.SttReq DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    SttReq defaultInstance = new SttReq();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SttReq.class, defaultInstance);
  }

  public static zw.lsd.oke.data.pt3.SttReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SttReq> PARSER;

  public static com.google.protobuf.Parser<SttReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
