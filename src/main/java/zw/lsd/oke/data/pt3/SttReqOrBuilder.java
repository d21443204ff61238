package zw.lsd.oke.data.pt3;

/**
 * Read-only view shared by SttReq and its Builder. Unset fields read as 0, "" or empty bytes.
 */
public interface SttReqOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The event.
   */
  int getEvent();

  /**
   * @return The messageId.
   */
  java.lang.String getMessageId();
  /**
   * @return The bytes for messageId.
   */
  com.google.protobuf.ByteString
      getMessageIdBytes();

  /**
   * @return The audioData.
   */
  com.google.protobuf.ByteString getAudioData();

  /**
   * @return The audioSort.
   */
  int getAudioSort();
}
