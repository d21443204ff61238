// Stands in for the MgMobi ad SDK (com.mgmobi), a vendor SDK with no public registry: what a banner reports.
package com.mgmobi.interfaces;

import android.view.View;

public interface OnBannerAdListener {
    void onClick();

    void onClose();

    void onError(String s);

    void onLeftApplication();

    void onReceived(View view);

    void onShow();
}
