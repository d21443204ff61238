/*
 * Non-instantiable holder whose extension registration leaves the given registry unchanged.
 */
package zw.lsd.oke.data.pt3;

import com.google.protobuf.ExtensionRegistryLite;

public final class VoiceService {
    private VoiceService() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
