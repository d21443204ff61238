/*
 * Runs a full-screen AMap turn-by-turn navigation to a chosen point of interest and relays
 * guidance to a FreeFit Bluetooth device. Callers launch it through newInstance, which stores the
 * destination, travel mode and flags in the companion, since the Intent carries no extras.
 * onCreate wires up the map view and the navigator. If navigation was already initialised,
 * startNavi runs at once; otherwise onInitNaviSuccess plans a route and onCalculateRouteSuccess
 * starts it. While isSend stays true, setNaviInfo pushes a start code, per-step guidance, a
 * three-second heartbeat and an end code, and arrival, cancel and onDestroy clear the flag to end
 * the stream.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.AMapException
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ActivityNaviBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.orhanobut.hawk.Hawk

/**
 * Most listener callbacks are empty; only init, route result, guidance, arrival, cancel and the
 * back button change behaviour.
 */
class NaviActivity : Activity(), AMapNaviListener, AMapNaviViewListener {

    /**
     * Built in initView and started at most once, by startNavi, because it is only started while
     * still in the NEW state.
     */
    private var thread: Thread? = null
    private lateinit var aMapNavi : AMapNavi
    /**
     * Overwritten by every isConnected call, so it holds the device found by the most recent
     * lookup.
     */
    private var device: FreeFitDevice? = null

    private lateinit var mapView: AMapNaviView
    private lateinit var viewBinding: ActivityNaviBinding

    companion object {
        /**
         * Companion state outlives the activity; a launch that skips newInstance reuses the
         * previous destination, mode and flags. Of these, only isSend is reset, in onDestroy.
         */
        private var poi: Poi? = null
        /**
         * Any value other than 0 or 1 is treated as driving by both the route planner and the
         * failure toast.
         */
        private var way = 0//0:walk,1:cycling,2:car
        private var isSend = false
        private var isInitNaviSuccess: Boolean = false

        @JvmStatic
        fun newInstance(activity: Activity, isSend : Boolean, poi:Poi?, way:Int, isInitNaviSuccess: Boolean){
            this.poi = poi
            this.way = way
            this.isSend = isSend
            this.isInitNaviSuccess = isInitNaviSuccess
            activity.startActivity(Intent(activity, NaviActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Called on the application-context singleton before the view exists; a failure is
            // only logged and the screen still opens.
            AMapNavi.getInstance(applicationContext).setIsNaviTravelView(true)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        viewBinding = ActivityNaviBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The map view must receive onCreate with the saved state before use; onResume, onPause
        // and onDestroy forward the rest of its lifecycle.
        viewBinding.mapView.onCreate(savedInstanceState)
        this.mapView = viewBinding.mapView
        this.mapView.setAMapNaviViewListener(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    private fun initView() {
       // heartbeat to the device every 3 seconds while navigation info is being sent
       thread = Thread{
            // The condition is rechecked after each 3000 ms sleep. Clearing isSend or finishing
            // the activity therefore stops the heartbeat within one interval.
            while (isSend && !isFinishing){
                if (isConnected()){
                    device?.setNaviInfo(253, 0, "heart")
                }
                try {
                    Thread.sleep(3000)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        try {
            aMapNavi = AMapNavi.getInstance(this@NaviActivity)
            aMapNavi.addAMapNaviListener(this)
            aMapNavi.setUseInnerVoice(true, true);
            aMapNavi.setEmulatorNaviSpeed(150);
            // When the caller reports the navigator already initialised, navigation starts without
            // planning a route here. Otherwise the route is planned later from onInitNaviSuccess.
            if (isInitNaviSuccess) {
                startNavi()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
        // The listener is removed before stopping and destroying the navigator, so no callback
        // reaches this destroyed activity. Resetting CalculateRouteActivity.isInitNaviSuccess
        // makes the next launch wait for initialisation again.
        aMapNavi.removeAMapNaviListener(this);
        aMapNavi.stopNavi();
        AMapNavi.destroy();
        CalculateRouteActivity.isInitNaviSuccess = false
        isSend = false
    }

    private fun startNavi() {
        // Without a destination there is nothing to guide to, so the screen closes.
        if (poi == null) {
            finish()
            return
        }
        aMapNavi.startNavi(1);
        // The start code and heartbeat are sent only if the device is connected and sending is
        // enabled at this moment. If it is disconnected here, this call never starts the heartbeat
        // thread.
        if (isConnected()) {
            if (isSend){
                device?.setNaviInfo(254, 0, "start")
                if (thread?.state == Thread.State.NEW) {
                    thread?.start()
                }
            }
        }
        System.out.println("chong-------------启动高德内置导航界面--poi==" + poi + "--" + applicationContext);
    }

    private fun planWalkingRoute(currLat: Double, currLon: Double, destLat: Double, destLon: Double) {
        //起点
        val mStartLatlng = NaviLatLng(currLat, currLon);
        //终点
        val mEndLatlng = NaviLatLng(destLat, destLon);

        // Only the destination point is handed to the navigator here.
        aMapNavi.calculateWalkRoute(mEndLatlng);
        System.out.println("chong--------planWalkingRoute--${destLat}--${destLon}")
    }

    private fun planCyclingRoute(currLat: Double, currLon: Double, destLat: Double, destLon: Double) {
        //起点
        val mStartLatlng = NaviLatLng(currLat, currLon);
        //终点
        val mEndLatlng = NaviLatLng(destLat, destLon);

        aMapNavi.calculateRideRoute(mEndLatlng)
    }

    // 规划驾车路线
    private fun planDrivingRoute(currLat: Double, currLon: Double, destLat: Double, destLon: Double) {
        val mStartList: MutableList<NaviLatLng> = ArrayList()//起点
        mStartList.add(NaviLatLng(currLat, currLon)); //起点经纬度
        val mEndList: MutableList<NaviLatLng> = ArrayList()//终点
        mEndList.add(NaviLatLng(destLat, destLon)); //终点经纬度
        //驾车路径规划
        aMapNavi.calculateDriveRoute(mEndList, null, 4);
    }

    override fun onInitNaviFailure() {
        System.out.println("chong------------onInitNaviFailure");
    }

    override fun onInitNaviSuccess() {
        System.out.println("chong------------onInitNaviSuccess");
        // A missing destination closes the screen before any route is planned.
        if (poi == null) {
            finish();
            return;
        }
        // The mode picks the planner, and each planner passes 0.0, 0.0 as the current position. A
        // successful calculation then leads to onCalculateRouteSuccess, which starts navigation.
        if (way == 0) {//0:walk,1:cycling,2:car
            planWalkingRoute(0.0, 0.0, poi!!.coordinate.latitude, poi!!.coordinate.longitude)
        } else if (way == 1) {
            planCyclingRoute(0.0, 0.0, poi!!.coordinate.latitude, poi!!.coordinate.longitude)
        } else {
            planDrivingRoute(0.0, 0.0, poi!!.coordinate.latitude, poi!!.coordinate.longitude)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun notifyParallelRoad(p0: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {
    }

    @Deprecated("Deprecated in Java")
    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun onGetNavigationText(type: Int, message: String?) {
        System.out.println("chong------------onGetNavigationText==" + type + "--" + message);
    }

    override fun onGetNavigationText(message: String?) {
        println("chong------------onGetNavigationText==$message")
    }

    /**
     * On arrival, isSend is cleared before the end code is sent. This stops the heartbeat loop and
     * blocks further guidance updates; if the device is disconnected at this moment, the flag
     * stays set.
     */
    override fun onArriveDestination() {
        if (isConnected()){
            if (isSend) {
                isSend = false
                device?.setNaviInfo(255, 0, "onArriveDestination")
            }
        }
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onStartNavi(p0: Int) {
    }

    override fun onCalculateRouteFailure(p0: Int) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onLocationChange(p0: AMapNaviLocation?) {

    }

    override fun onNaviCancel() {
        // The end code is sent as on arrival, but the screen closes whether or not a device is
        // connected.
        if (isConnected()){
            if (isSend) {
                isSend = false
                device?.setNaviInfo(255, 0, "onNaviCancel")
            }
        }
        finish()
    }

    // the back key is ignored while navigating
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {
    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {
    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {
    }

    override fun onCalculateRouteSuccess(p0: IntArray?) {
    }

    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {
        // Each mode gets its own failure message, and the activity stays open with no route.
        if (way == 0) {//0:walk,1:cycling,2:car
            Toast.makeText(this, getString(R.string.calculate_walk_route_failure), Toast.LENGTH_SHORT).show()
        }else if (way == 1) {
            Toast.makeText(this, getString(R.string.calculate_cycling_route_failure), Toast.LENGTH_SHORT).show()
        }else {
            Toast.makeText(this, getString(R.string.calculate_driving_route_failure), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showCross(p0: AMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showModeCross(p0: AMapModelCross?) {
    }

    override fun hideModeCross() {
    }

    @Deprecated("Deprecated in Java")
    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {
    }

    @Deprecated("Deprecated in Java")
    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {
    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onGpsOpenStatus(p0: Boolean) {
    }

    override fun onNaviInfoUpdate(naviinfo: NaviInfo?) {
        // A null update falls back to icon 0, distance 0 and a null road name. For example, icon 2
        // with 120 m left on the step and road name "Main St" is forwarded as setNaviInfo(2, 120,
        // "Main St").
        val nextIconType = naviinfo?.iconType?: 0
        val nextRoadName = naviinfo?.nextRoadName
        val nextRoadIntervalDistance = naviinfo?.curStepRetainDistance ?: 0
        println("chong------------navi下一步导航指引: $nextRoadName, 距离: ${nextRoadIntervalDistance} 米, 转向类型: $nextIconType");
        if (isConnected()){
            if (isSend) {
                device?.setNaviInfo(nextIconType, nextRoadIntervalDistance, nextRoadName)
            }
        }
    }

    override fun onCalculateRouteSuccess(routeResult: AMapCalcRouteResult) {
        System.out.println("chong----------onCalculateRouteSuccess");
        // Every successful calculation calls startNavi again. The start code is re-sent, but the
        // heartbeat thread starts only on the first call.
        startNavi();
    }

    @Deprecated("Deprecated in Java")
    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {
    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {
    }

    override fun hideLaneInfo() {
    }

    override fun onGpsSignalWeak(p0: Boolean) {
    }

    override fun onTrafficStatusUpdate() {
    }

    override fun onLockMap(p0: Boolean) {
    }

    override fun onNaviViewLoaded() {
    }

    /**
     * 地图模式改变回调
     * @param mapType 地图模式
     */
    override fun onMapTypeChanged(mapType: Int) {
    }

    /**
     * 导航界面改变回调
     * @param newMode 导航界面
     */
    override fun onNaviMapMode(newMode: Int) {
    }

    /**
     * 导航界面返回按钮点击回调
     */
    override fun onNaviBackClick(): Boolean{
        return false
    }

    override fun onNaviTurnClick() {
    }

    override fun onNextRoadClick() {
    }

    /**
     * 全览界面设置点击回调
     */
    override fun onScanViewButtonClick() {
    }

    /**
     * 播放回调
     */
    override fun onPlayRing(soundString: Int) {
    }

    override fun onNaviSetting() {
    }

    override fun onNaviViewShowMode(mode: Int) {

    }

    private fun isConnected() : Boolean{
        try {
            // The saved device address is read under the "DEVICE" key, with an empty default. The
            // lookup result is cast to FreeFitDevice; a null or non-FreeFit result fails the cast,
            // is caught, and returns false, leaving the device field unchanged.
            val address = Hawk.get("DEVICE","")
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
            if (device != null) {
                if (device!!.isConnected){
                    return true
                }else{
                    return false
                }
            }
            return false
        }catch (exception: Exception){
            exception.printStackTrace()
            return false
        }
    }
}
