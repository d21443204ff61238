package zw.lsd.oke.data.pt3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SttResp extends GeneratedMessageLite<SttResp, SttResp.Builder> implements SttRespOrBuilder {
    public static final int CONTENTSORT_FIELD_NUMBER = 4;
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final SttResp DEFAULT_INSTANCE;
    public static final int MESSAGEID_FIELD_NUMBER = 1;
    private static volatile Parser<SttResp> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 3;
    private int contentSort_;
    private String messageId_ = "";
    private String content_ = "";
    private int status_;

    private SttResp() {
    }

    @Override
    public int getStatus() {
        return this.status_;
    }

    private void setStatus(int i) {
        this.status_ = i;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    @Override
    public String getMessageId() {
        return this.messageId_;
    }

    @Override
    public ByteString getMessageIdBytes() {
        return ByteString.copyFromUtf8(this.messageId_);
    }

    private void setMessageId(String str) {
        str.getClass();
        this.messageId_ = str;
    }

    private void clearMessageId() {
        this.messageId_ = getDefaultInstance().getMessageId();
    }

    private void setMessageIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.messageId_ = byteString.toStringUtf8();
    }

    @Override
    public String getContent() {
        return this.content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String str) {
        str.getClass();
        this.content_ = str;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.content_ = byteString.toStringUtf8();
    }

    @Override
    public int getContentSort() {
        return this.contentSort_;
    }

    private void setContentSort(int i) {
        this.contentSort_ = i;
    }

    private void clearContentSort() {
        this.contentSort_ = 0;
    }

    public static SttResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SttResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SttResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SttResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SttResp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SttResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SttResp parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SttResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SttResp parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SttResp) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SttResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SttResp) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SttResp parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SttResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SttResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SttResp sttResp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(sttResp);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SttResp, Builder> implements SttRespOrBuilder {
        @Override // zw.lsd.oke.data.pt3.SttRespOrBuilder
        public int getContentSort() {
            return ((SttResp) this.instance).getContentSort();
        }

        @Override // zw.lsd.oke.data.pt3.SttRespOrBuilder
        public int getStatus() {
            return ((SttResp) this.instance).getStatus();
        }

        @Override // zw.lsd.oke.data.pt3.SttRespOrBuilder
        public String getMessageId() {
            return ((SttResp) this.instance).getMessageId();
        }

        @Override // zw.lsd.oke.data.pt3.SttRespOrBuilder
        public ByteString getMessageIdBytes() {
            return ((SttResp) this.instance).getMessageIdBytes();
        }

        @Override // zw.lsd.oke.data.pt3.SttRespOrBuilder
        public String getContent() {
            return ((SttResp) this.instance).getContent();
        }

        @Override // zw.lsd.oke.data.pt3.SttRespOrBuilder
        public ByteString getContentBytes() {
            return ((SttResp) this.instance).getContentBytes();
        }

        private Builder() {
            super(SttResp.DEFAULT_INSTANCE);
        }

        public Builder setStatus(int i) {
            copyOnWrite();
            ((SttResp) this.instance).setStatus(i);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            ((SttResp) this.instance).clearStatus();
            return this;
        }

        public Builder setMessageId(String str) {
            copyOnWrite();
            ((SttResp) this.instance).setMessageId(str);
            return this;
        }

        public Builder clearMessageId() {
            copyOnWrite();
            ((SttResp) this.instance).clearMessageId();
            return this;
        }

        public Builder setMessageIdBytes(ByteString byteString) {
            copyOnWrite();
            ((SttResp) this.instance).setMessageIdBytes(byteString);
            return this;
        }

        public Builder setContent(String str) {
            copyOnWrite();
            ((SttResp) this.instance).setContent(str);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((SttResp) this.instance).clearContent();
            return this;
        }

        public Builder setContentBytes(ByteString byteString) {
            copyOnWrite();
            ((SttResp) this.instance).setContentBytes(byteString);
            return this;
        }

        public Builder setContentSort(int i) {
            copyOnWrite();
            ((SttResp) this.instance).setContentSort(i);
            return this;
        }

        public Builder clearContentSort() {
            copyOnWrite();
            ((SttResp) this.instance).clearContentSort();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SttResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"messageId_", "content_", "status_", "contentSort_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SttResp> parser = PARSER;
                if (parser == null) {
                    synchronized (SttResp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        SttResp sttResp = new SttResp();
        DEFAULT_INSTANCE = sttResp;
        GeneratedMessageLite.registerDefaultInstance(SttResp.class, sttResp);
    }

    public static SttResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SttResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
