// Stands in for the MgMobi ad SDK (com.mgmobi), a vendor SDK with no public registry: what a splash ad reports.
package com.mgmobi.interfaces;

public interface OnSplashAdListener {
    void onClick();

    void onClose();

    void onError(String message);

    void onLoad(MgSplash splash);

    void onShow();

    interface MgSplash {
    }
}
