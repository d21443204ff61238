/*
 * Adapts bridge callbacks to a TTAdNative.FullScreenVideoAdListener. call dispatches on the
 * integer id, reads the arguments from the ValueSet by slot and forwards them to the matching
 * listener method. values returns the set chosen at construction.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.e_2;

public class h implements Bridge {
    private final TTAdNative.FullScreenVideoAdListener wo_3;
    private ValueSet k;

    public h(TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener) {
        this.wo_3 = fullScreenVideoAdListener;
        this.k = com.bykv.k.k.k.k.wo.k;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet2, Class<T> cls) {
        TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = this.wo_3;
        // With no listener, nothing is dispatched and null is returned for every id.
        if (fullScreenVideoAdListener == null) {
            return null;
        }
        // Slot 0 holds the int code and slot 1 holds the String message for onError.
        if (i == 132101) {
            int intValue = valueSet2.intValue(0);
            String str = valueSet2.objectValue(1, String.class);
            this.wo_3.onError(intValue, str);
        } else if (i == 132102) {
            // The Bridge in slot 0 is wrapped in e_2 before it reaches the listener.
            e_2 fullScreenVideoAd = new e_2(valueSet2.objectValue(0, Bridge.class));
            this.wo_3.onFullScreenVideoAdLoad(fullScreenVideoAd);
        } else if (i != 132103) {
            if (i == 132104) {
                fullScreenVideoAdListener.onFullScreenVideoCached();
            }
        } else {
            e_2 fullScreenVideoAd = new e_2(valueSet2.objectValue(0, Bridge.class));
            this.wo_3.onFullScreenVideoCached(fullScreenVideoAd);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.k;
    }
}
