// Stands in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), which no registry here serves: an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
