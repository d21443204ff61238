// Stand-in for the short-play SDK's series record (com.pelmebex.start); only the members the app calls.
package com.pelmebex.start.shortinfo;

public class SeriesInfoDTO {
    private Long seriesId;

    public Long getSeriesId() {
        return seriesId;
    }
}
