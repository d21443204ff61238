// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, not on Maven Central): the members the app calls.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
