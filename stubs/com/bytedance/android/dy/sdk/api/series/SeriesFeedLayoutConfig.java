// Stand-in for the DouYin SDK's series feed configuration; only the members the app calls.
package com.bytedance.android.dy.sdk.api.series;

public class SeriesFeedLayoutConfig {
    public final long seriesId;
    public final int currentIndex;

    private SeriesFeedLayoutConfig(Builder builder) {
        seriesId = builder.seriesId;
        currentIndex = builder.currentIndex;
    }

    public static class Builder {
        private long seriesId;
        private int currentIndex;

        public Builder setSeriesId(long seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        public Builder setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
            return this;
        }

        public SeriesFeedLayoutConfig build() {
            return new SeriesFeedLayoutConfig(this);
        }
    }
}
