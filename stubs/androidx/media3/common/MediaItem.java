// Stand-in for androidx.media3 MediaItem (media3 is not served here): a URI with an optional clipped range.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;
    public final ClippingConfiguration clippingConfiguration;

    private MediaItem(Uri uri, ClippingConfiguration clippingConfiguration) {
        this.uri = uri;
        this.clippingConfiguration = clippingConfiguration;
    }

    public static final class Builder {
        private Uri uri;
        private ClippingConfiguration clipping = new ClippingConfiguration.Builder().build();

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setClippingConfiguration(ClippingConfiguration clipping) {
            this.clipping = clipping;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, clipping);
        }
    }

    public static final class ClippingConfiguration {
        public final long startPositionMs;
        /** Long.MIN_VALUE means to the end of the media. */
        public final long endPositionMs;

        private ClippingConfiguration(long startPositionMs, long endPositionMs) {
            this.startPositionMs = startPositionMs;
            this.endPositionMs = endPositionMs;
        }

        public static final class Builder {
            private long start;
            private long end = Long.MIN_VALUE;

            public Builder setStartPositionMs(long startPositionMs) {
                start = startPositionMs;
                return this;
            }

            public Builder setEndPositionMs(long endPositionMs) {
                end = endPositionMs;
                return this;
            }

            public ClippingConfiguration build() {
                return new ClippingConfiguration(start, end);
            }
        }
    }
}
