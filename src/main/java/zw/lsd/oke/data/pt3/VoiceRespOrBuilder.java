/*
 * Read-only accessors that VoiceResp and its Builder both implement.
 */
package zw.lsd.oke.data.pt3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VoiceRespOrBuilder extends MessageLiteOrBuilder {
    boolean getAllFinished();

    ByteString getAudioData();

    int getAudioSort();

    String getContentId();

    ByteString getContentIdBytes();

    int getContentSort();

    boolean getSentenceFinished();

    /**
     * Returns UNRECOGNIZED when the stored number matches no ServiceType constant, while
     * getServiceTypeValue gives the raw number.
     */
    ServiceType getServiceType();

    int getServiceTypeValue();
}
