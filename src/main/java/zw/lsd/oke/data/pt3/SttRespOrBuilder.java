/*
 * Read-only field accessors that SttResp and its Builder both implement, so either one can be read
 * the same way.
 */
package zw.lsd.oke.data.pt3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SttRespOrBuilder extends MessageLiteOrBuilder {
    String getContent();

    ByteString getContentBytes();

    int getContentSort();

    String getMessageId();

    ByteString getMessageIdBytes();

    int getStatus();
}
