package zw.lsd.oke.data.pt3;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VoiceResp extends GeneratedMessageLite<VoiceResp, VoiceResp.Builder> implements VoiceRespOrBuilder {
    public static final int ALLFINISHED_FIELD_NUMBER = 5;
    public static final int AUDIODATA_FIELD_NUMBER = 2;
    public static final int AUDIOSORT_FIELD_NUMBER = 7;
    public static final int CONTENTID_FIELD_NUMBER = 1;
    public static final int CONTENTSORT_FIELD_NUMBER = 6;
    private static final VoiceResp DEFAULT_INSTANCE;
    private static volatile Parser<VoiceResp> PARSER = null;
    public static final int SENTENCEFINISHED_FIELD_NUMBER = 4;
    public static final int SERVICETYPE_FIELD_NUMBER = 3;
    private boolean allFinished_;
    private ByteString audioData_ = ByteString.EMPTY;
    private int audioSort_;
    private int contentSort_;
    private String contentId_ = "";
    private boolean sentenceFinished_;
    private int serviceType_;

    private VoiceResp() {
    }

    @Override
    public String getContentId() {
        return this.contentId_;
    }

    @Override
    public ByteString getContentIdBytes() {
        return ByteString.copyFromUtf8(this.contentId_);
    }

    private void setContentId(String str) {
        str.getClass();
        this.contentId_ = str;
    }

    private void clearContentId() {
        this.contentId_ = getDefaultInstance().getContentId();
    }

    private void setContentIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.contentId_ = byteString.toStringUtf8();
    }

    @Override
    public ByteString getAudioData() {
        return this.audioData_;
    }

    private void setAudioData(ByteString byteString) {
        byteString.getClass();
        this.audioData_ = byteString;
    }

    private void clearAudioData() {
        this.audioData_ = getDefaultInstance().getAudioData();
    }

    @Override
    public int getServiceTypeValue() {
        return this.serviceType_;
    }

    @Override
    public ServiceType getServiceType() {
        ServiceType forNumber = ServiceType.forNumber(this.serviceType_);
        return forNumber == null ? ServiceType.UNRECOGNIZED : forNumber;
    }

    private void setServiceTypeValue(int i) {
        this.serviceType_ = i;
    }

    private void setServiceType(ServiceType serviceType) {
        this.serviceType_ = serviceType.getNumber();
    }

    private void clearServiceType() {
        this.serviceType_ = 0;
    }

    @Override
    public boolean getSentenceFinished() {
        return this.sentenceFinished_;
    }

    private void setSentenceFinished(boolean z) {
        this.sentenceFinished_ = z;
    }

    private void clearSentenceFinished() {
        this.sentenceFinished_ = false;
    }

    @Override
    public boolean getAllFinished() {
        return this.allFinished_;
    }

    private void setAllFinished(boolean z) {
        this.allFinished_ = z;
    }

    private void clearAllFinished() {
        this.allFinished_ = false;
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

    @Override
    public int getAudioSort() {
        return this.audioSort_;
    }

    private void setAudioSort(int i) {
        this.audioSort_ = i;
    }

    private void clearAudioSort() {
        this.audioSort_ = 0;
    }

    public static VoiceResp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static VoiceResp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static VoiceResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static VoiceResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    // Declares no checked exception; a parse failure is rethrown unchecked.
    public static VoiceResp parseFrom(byte[] bArr) {
        try {
            return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static VoiceResp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static VoiceResp parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VoiceResp parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (VoiceResp) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (VoiceResp) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VoiceResp parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static VoiceResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (VoiceResp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VoiceResp voiceResp) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(voiceResp);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VoiceResp, Builder> implements VoiceRespOrBuilder {
        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public int getAudioSort() {
            return ((VoiceResp) this.instance).getAudioSort();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public int getContentSort() {
            return ((VoiceResp) this.instance).getContentSort();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public boolean getAllFinished() {
            return ((VoiceResp) this.instance).getAllFinished();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public boolean getSentenceFinished() {
            return ((VoiceResp) this.instance).getSentenceFinished();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public ServiceType getServiceType() {
            return ((VoiceResp) this.instance).getServiceType();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public int getServiceTypeValue() {
            return ((VoiceResp) this.instance).getServiceTypeValue();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public ByteString getAudioData() {
            return ((VoiceResp) this.instance).getAudioData();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public String getContentId() {
            return ((VoiceResp) this.instance).getContentId();
        }

        @Override // zw.lsd.oke.data.pt3.VoiceRespOrBuilder
        public ByteString getContentIdBytes() {
            return ((VoiceResp) this.instance).getContentIdBytes();
        }

        private Builder() {
            super(VoiceResp.DEFAULT_INSTANCE);
        }

        public Builder setContentId(String str) {
            copyOnWrite();
            ((VoiceResp) this.instance).setContentId(str);
            return this;
        }

        public Builder clearContentId() {
            copyOnWrite();
            ((VoiceResp) this.instance).clearContentId();
            return this;
        }

        public Builder setContentIdBytes(ByteString byteString) {
            copyOnWrite();
            ((VoiceResp) this.instance).setContentIdBytes(byteString);
            return this;
        }

        public Builder setAudioData(ByteString byteString) {
            copyOnWrite();
            ((VoiceResp) this.instance).setAudioData(byteString);
            return this;
        }

        public Builder clearAudioData() {
            copyOnWrite();
            ((VoiceResp) this.instance).clearAudioData();
            return this;
        }

        public Builder setServiceTypeValue(int i) {
            copyOnWrite();
            ((VoiceResp) this.instance).setServiceTypeValue(i);
            return this;
        }

        public Builder setServiceType(ServiceType serviceType) {
            copyOnWrite();
            ((VoiceResp) this.instance).setServiceType(serviceType);
            return this;
        }

        public Builder clearServiceType() {
            copyOnWrite();
            ((VoiceResp) this.instance).clearServiceType();
            return this;
        }

        public Builder setSentenceFinished(boolean z) {
            copyOnWrite();
            ((VoiceResp) this.instance).setSentenceFinished(z);
            return this;
        }

        public Builder clearSentenceFinished() {
            copyOnWrite();
            ((VoiceResp) this.instance).clearSentenceFinished();
            return this;
        }

        public Builder setAllFinished(boolean z) {
            copyOnWrite();
            ((VoiceResp) this.instance).setAllFinished(z);
            return this;
        }

        public Builder clearAllFinished() {
            copyOnWrite();
            ((VoiceResp) this.instance).clearAllFinished();
            return this;
        }

        public Builder setContentSort(int i) {
            copyOnWrite();
            ((VoiceResp) this.instance).setContentSort(i);
            return this;
        }

        public Builder clearContentSort() {
            copyOnWrite();
            ((VoiceResp) this.instance).clearContentSort();
            return this;
        }

        public Builder setAudioSort(int i) {
            copyOnWrite();
            ((VoiceResp) this.instance).setAudioSort(i);
            return this;
        }

        public Builder clearAudioSort() {
            copyOnWrite();
            ((VoiceResp) this.instance).clearAudioSort();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VoiceResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"contentId_", "audioData_", "serviceType_", "sentenceFinished_", "allFinished_", "contentSort_", "audioSort_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\n\u0003\f\u0004\u0007\u0005\u0007\u0006\u0004\u0007\u0004", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VoiceResp> parser = PARSER;
                if (parser == null) {
                    synchronized (VoiceResp.class) {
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
        VoiceResp voiceResp = new VoiceResp();
        DEFAULT_INSTANCE = voiceResp;
        GeneratedMessageLite.registerDefaultInstance(VoiceResp.class, voiceResp);
    }

    public static VoiceResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VoiceResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
