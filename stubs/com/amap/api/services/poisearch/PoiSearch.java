// Stand-in for the AMap search SDK (com.amap.api:search, not on Maven Central): it searches the
// places a run gives it (addPlace); a search answers success (1000) with those whose name holds the keyword.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private static final List<PoiItem> PLACES = new ArrayList<>();
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** A place that searches can find. */
    public static synchronized void addPlace(PoiItem place) {
        PLACES.add(place);
    }

    public static synchronized void clearPlaces() {
        PLACES.clear();
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = query.getQueryString().toLowerCase(Locale.ROOT);
        synchronized (PoiSearch.class) {
            for (PoiItem place : PLACES) {
                if (place.getTitle().toLowerCase(Locale.ROOT).contains(keyword)) found.add(place);
            }
        }
        if (listener != null) {
            listener.onPoiSearched(new PoiResult(found), 1000);
        }
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public String getQueryString() { return keyword; }
        public String getCategory() { return type; }
        public String getCity() { return city; }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
