// Stands in for the MgMobi short-play SDK (com.pelmebex.start), a vendor SDK with no public registry: what the player reports.
package com.pelmebex.start.interfaces;

public interface MgShortPlayletStatusListener {
    void onCLick();

    void onPageSize(int i);

    void onPause();

    void onPlayComplete();

    void onPlayStart();

    void onShortPlayDatialBack();
}
