package zw.lsd.oke.data.pt3;

public final class StreamPacket {
  private StreamPacket() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum ByteType
      implements com.google.protobuf.Internal.EnumLite {
    STT(0),
    LID(1),
    UNRECOGNIZED(-1),
    ;

    public static final int STT_VALUE = 0;
    public static final int LID_VALUE = 1;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ByteType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ByteType forNumber(int value) {
      switch (value) {
        case 0: return STT;
        case 1: return LID;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ByteType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ByteType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ByteType>() {
            public ByteType findValueByNumber(int number) {
              return ByteType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ByteTypeVerifier.INSTANCE;
    }

    public static final class ByteTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier             INSTANCE = new ByteTypeVerifier();
            private ByteTypeVerifier() {}
            public boolean isInRange(int number) {
              return ByteType.forNumber(number) != null;
            }
          };

    private final int value;

    private ByteType(int value) {
      this.value = value;
    }
  }

  public static final class AudioMessage extends
      com.google.protobuf.GeneratedMessageLite<
          AudioMessage, AudioMessage.Builder> implements
      AudioMessageOrBuilder {
    private AudioMessage() {
      byteContent_ = com.google.protobuf.ByteString.EMPTY;
      sentenceId_ = "";
    }
    public static final int BYTETYPE_FIELD_NUMBER = 1;
    private int byteType_;
    /**
     * @return The enum numeric value on the wire for byteType.
     */
    @java.lang.Override public int getByteTypeValue() {
      return byteType_;
    }
    /**
     * @return The byteType.
     */
    @java.lang.Override public zw.lsd.oke.data.pt3.StreamPacket.ByteType getByteType() {
      zw.lsd.oke.data.pt3.StreamPacket.ByteType result = zw.lsd.oke.data.pt3.StreamPacket.ByteType.forNumber(byteType_);
      return result == null ? zw.lsd.oke.data.pt3.StreamPacket.ByteType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for byteType to set.
     */
    private void setByteTypeValue(int value) {
        byteType_ = value;
    }
    /**
     * @param value The byteType to set.
     */
    private void setByteType(zw.lsd.oke.data.pt3.StreamPacket.ByteType value) {
      byteType_ = value.getNumber();
      
    }
    private void clearByteType() {
      
      byteType_ = 0;
    }

    public static final int BYTECONTENT_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString byteContent_;
    /**
     * @return The byteContent.
     */
    @java.lang.Override public com.google.protobuf.ByteString getByteContent() {
      return byteContent_;
    }
    /**
     * @param value The byteContent to set.
     */
    private void setByteContent(com.google.protobuf.ByteString value) {
      value.getClass();
  
      byteContent_ = value;
    }
    private void clearByteContent() {
      
      byteContent_ = getDefaultInstance().getByteContent();
    }

    public static final int SENTENCEID_FIELD_NUMBER = 3;
    private java.lang.String sentenceId_;
    /**
     * @return The sentenceId.
     */
    @java.lang.Override
    public java.lang.String getSentenceId() {
      return sentenceId_;
    }
    /**
     * @return The bytes for sentenceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSentenceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sentenceId_);
    }
    /**
     * @param value The sentenceId to set.
     */
    private void setSentenceId(
        java.lang.String value) {
      value.getClass();
  
      sentenceId_ = value;
    }
    private void clearSentenceId() {
      
      sentenceId_ = getDefaultInstance().getSentenceId();
    }
    /**
     * @param value The bytes for sentenceId to set.
     */
    private void setSentenceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sentenceId_ = value.toStringUtf8();
      
    }

    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(zw.lsd.oke.data.pt3.StreamPacket.AudioMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          zw.lsd.oke.data.pt3.StreamPacket.AudioMessage, Builder> implements
        zw.lsd.oke.data.pt3.StreamPacket.AudioMessageOrBuilder {
      // Construct using zw.lsd.oke.data.pt3.StreamPacket.AudioMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for byteType.
       */
      @java.lang.Override
      public int getByteTypeValue() {
        return instance.getByteTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for byteType to set.
       * @return This builder for chaining.
       */
      public Builder setByteTypeValue(int value) {
        copyOnWrite();
        instance.setByteTypeValue(value);
        return this;
      }
      /**
       * @return The byteType.
       */
      @java.lang.Override
      public zw.lsd.oke.data.pt3.StreamPacket.ByteType getByteType() {
        return instance.getByteType();
      }
      /**
       * @param value The byteType to set.
       * @return This builder for chaining.
       */
      public Builder setByteType(zw.lsd.oke.data.pt3.StreamPacket.ByteType value) {
        copyOnWrite();
        instance.setByteType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearByteType() {
        copyOnWrite();
        instance.clearByteType();
        return this;
      }

      /**
       * @return The byteContent.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getByteContent() {
        return instance.getByteContent();
      }
      /**
       * @param value The byteContent to set.
       * @return This builder for chaining.
       */
      public Builder setByteContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setByteContent(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearByteContent() {
        copyOnWrite();
        instance.clearByteContent();
        return this;
      }

      /**
       * @return The sentenceId.
       */
      @java.lang.Override
      public java.lang.String getSentenceId() {
        return instance.getSentenceId();
      }
      /**
       * @return The bytes for sentenceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSentenceIdBytes() {
        return instance.getSentenceIdBytes();
      }
      /**
       * @param value The sentenceId to set.
       * @return This builder for chaining.
       */
      public Builder setSentenceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSentenceId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSentenceId() {
        copyOnWrite();
        instance.clearSentenceId();
        return this;
      }
      /**
       * @param value The bytes for sentenceId to set.
       * @return This builder for chaining.
       */
      public Builder setSentenceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSentenceIdBytes(value);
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
          return new zw.lsd.oke.data.pt3.StreamPacket.AudioMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field names and encoded schema read by the lite runtime
            java.lang.Object[] objects = new java.lang.Object[] {
              "byteType_",
              "byteContent_",
              "sentenceId_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\n" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<zw.lsd.oke.data.pt3.StreamPacket.AudioMessage> parser = PARSER;
          if (parser == null) {
            synchronized (zw.lsd.oke.data.pt3.StreamPacket.AudioMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<zw.lsd.oke.data.pt3.StreamPacket.AudioMessage>(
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


    private static final zw.lsd.oke.data.pt3.StreamPacket.AudioMessage DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      AudioMessage defaultInstance = new AudioMessage();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AudioMessage.class, defaultInstance);
    }

    public static zw.lsd.oke.data.pt3.StreamPacket.AudioMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AudioMessage> PARSER;

    public static com.google.protobuf.Parser<AudioMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AudioMessageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for byteType.
     */
    int getByteTypeValue();
    /**
     * @return The byteType.
     */
    zw.lsd.oke.data.pt3.StreamPacket.ByteType getByteType();

    /**
     * @return The byteContent.
     */
    com.google.protobuf.ByteString getByteContent();

    /**
     * @return The sentenceId.
     */
    java.lang.String getSentenceId();
    /**
     * @return The bytes for sentenceId.
     */
    com.google.protobuf.ByteString
        getSentenceIdBytes();
  }
}
