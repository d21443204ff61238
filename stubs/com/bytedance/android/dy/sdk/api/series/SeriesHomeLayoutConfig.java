// Stand-in for the DouYin SDK's series home configuration; only the members the app calls.
package com.bytedance.android.dy.sdk.api.series;

import org.json.JSONObject;

public class SeriesHomeLayoutConfig {
    public final JSONObject series;
    public final boolean hideTitle;

    private SeriesHomeLayoutConfig(Builder builder) {
        series = builder.series;
        hideTitle = builder.hideTitle;
    }

    public static class Builder {
        private JSONObject series;
        private boolean hideTitle;

        public Builder setSeries(JSONObject series) {
            this.series = series;
            return this;
        }

        public Builder setHideTitle(boolean hideTitle) {
            this.hideTitle = hideTitle;
            return this;
        }

        public SeriesHomeLayoutConfig build() {
            return new SeriesHomeLayoutConfig(this);
        }
    }
}
