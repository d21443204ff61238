// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, not on Maven Central): the members the app calls.
package com.amap.api.navi.model;

public class NaviInfo {
    private int iconType;
    private String nextRoadName;
    private int curStepRetainDistance;

    public int getIconType() { return iconType; }
    public void setIconType(int iconType) { this.iconType = iconType; }
    public String getNextRoadName() { return nextRoadName; }
    public void setNextRoadName(String nextRoadName) { this.nextRoadName = nextRoadName; }
    public int getCurStepRetainDistance() { return curStepRetainDistance; }
    public void setCurStepRetainDistance(int distance) { this.curStepRetainDistance = distance; }
}
