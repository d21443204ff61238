// Stands in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which no registry here serves: a failed load. The stand-in gives only ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }


    /** The answer to every load of the stand-in. */
    public static LoadAdError noFillAnswer() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
