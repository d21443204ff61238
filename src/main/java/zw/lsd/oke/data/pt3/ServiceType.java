package zw.lsd.oke.data.pt3;

/**
 * Known wire values are 0 to 2. UNRECOGNIZED stands for any other number and has no number of its
 * own.
 */
public enum ServiceType
    implements com.google.protobuf.Internal.EnumLite {
  UNSPECIFIED(0),
  STT(1),
  TTS(2),
  UNRECOGNIZED(-1),
  ;

  public static final int UNSPECIFIED_VALUE = 0;
  public static final int STT_VALUE = 1;
  public static final int TTS_VALUE = 2;


  public final int getNumber() {
    // The -1 is never a real wire value, so asking UNRECOGNIZED for its number throws instead.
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
  public static ServiceType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ServiceType forNumber(int value) {
    switch (value) {
      case 0: return UNSPECIFIED;
      case 1: return STT;
      case 2: return TTS;
      // Unknown numbers, including -1, give null rather than UNRECOGNIZED, so callers must check
      // for null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ServiceType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ServiceType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ServiceType>() {
          public ServiceType findValueByNumber(int number) {
            return ServiceType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ServiceTypeVerifier.INSTANCE;
  }

  public static final class ServiceTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ServiceTypeVerifier();
          private ServiceTypeVerifier() {}
          public boolean isInRange(int number) {
            // Only 0, 1 and 2 count as in range.
            return ServiceType.forNumber(number) != null;
          }
        };

  private final int value;

  private ServiceType(int value) {
    this.value = value;
  }
}
