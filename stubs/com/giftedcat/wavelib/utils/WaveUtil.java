// Stand-in for giftedcat wavelib (JitPack only, not served): starts and stops the wave shown on a
// WaveView; it draws nothing.
package com.giftedcat.wavelib.utils;

import com.giftedcat.wavelib.view.WaveView;

public class WaveUtil {
    private WaveView waveView;

    public void showWaveData(WaveView waveView) {
        this.waveView = waveView;
    }

    public void stop() {
        waveView = null;
    }
}
