// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, not on Maven Central): the members the app calls.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, int[] routeid) {
        this.errorCode = errorCode;
        this.routeid = routeid;
    }

    public int getErrorCode() { return errorCode; }
    public int[] getRouteid() { return routeid; }
}
