/*
 * Shows one finished workout record passed in through the launch intent. initData reads the unit
 * preference and the record, then loadSportDate fills the summary fields and uses the record's
 * sport type code to choose between the map and a fixed background image, and what the speed row
 * shows. onCreate creates the map; when the map calls activate on this location source, the stored
 * track is drawn as a line with start and end markers. activate reads the record field at that
 * moment, so nothing is drawn if it is still null. Every activity lifecycle callback is forwarded
 * to the map view. A bottom share sheet records the pressed button in shareType and then closes.
 */
package com.valrenor.freefit.module.sport

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.Glide
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.constant.SportType
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityHistoricalDetailsBinding
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.module.sport.presenter.HistoricalDetailsPresenter
import com.valrenor.freefit.module.sport.view.HistoricalDetailsView
import com.valrenor.freefit.utils.Constants
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.StringUtil
import com.valrenor.freefit.widget.dialog.ChoiceDialog
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import java.io.File
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

/**
 * Implements LocationSource only to get the activate callback, which draws the saved track. It
 * pushes no live positions to the map.
 */
class HistoricalDetailsActivity : BaseActivity<HistoricalDetailsView, HistoricalDetailsPresenter, ViewBinding>(), HistoricalDetailsView, LocationSource, AMap.OnMarkerClickListener {

    private var lastLatLng: LatLng? = null
    private val isFirstIn = true

    /**
     * Assigned only inside getViewBinding. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityHistoricalDetailsBinding
    /**
     * Stays 0 until a share-sheet button is clicked. createPopup then sets it to 1 through 9, one
     * value per share button, or to 10 for cancel.
     */
    private var shareType:Int = 0
    /**
     * Null when the intent carries no RECORD extra. In that case loadSportDate returns at once and
     * activate draws no track.
     */
    private var freeFitSportRecord: FreeFitSportRecord? = null
    private var aMap:AMap?=null
    /**
     * The false here is replaced in initData by the stored preference, which defaults to true.
     * With nothing stored, units are metric.
     */
    private var IS_METRIC:Boolean = false
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityHistoricalDetailsBinding.inflate(layoutInflater)

        return viewBinding
    }

    override fun createPresenter(): HistoricalDetailsPresenter {
        return HistoricalDetailsPresenter()
    }


    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener{
            finish()
        }
        viewBinding.share.setOnClickListener {
            createPopup()
        }
        // The remote avatar is loaded only when HAS_TOKEN is true and AVATAR is non-empty. If
        // Glide fails to load it, the same default head icon is shown as in the other two
        // branches.
        if (Hawk.get<Boolean>("HAS_TOKEN",false)){
            var avatar = Hawk.get<String>("AVATAR","")
            if(!TextUtils.isEmpty(avatar)){
                Glide.with(this)
                    .load( avatar )
                    .error(R.mipmap.head_icon_foreground)
                    .into(viewBinding.ivHeadIcon)
            }else{
                viewBinding.ivHeadIcon.setImageResource(R.mipmap.head_icon_foreground)
            }
        }else{
            viewBinding.ivHeadIcon.setImageResource(R.mipmap.head_icon_foreground)
        }
    }

    override fun initData() {
        // Must be read before loadSportDate, because both the distance text and the speed text
        // branch on it.
        IS_METRIC = Hawk.get("IS_METRIC",true)
        val intent = getIntent()
        if (intent != null) {
            // getParcelableExtra yields null when the key is absent, which leaves the record null.
            freeFitSportRecord = intent.getParcelableExtra(RECORD)
            loadSportDate()
        }
    }

    private fun loadSportDate() {
        val freeFitSportRecord = freeFitSportRecord?: return
        val sportTypeList = SportType.getInstance().sportTypeList
        // The sport type code is used directly as a list index. A code outside the list's range
        // throws IndexOutOfBoundsException before any field is filled.
        val bean = sportTypeList.get(freeFitSportRecord.sportType)
        viewBinding.tvSportNameTitle.setText(bean.sportName)
        viewBinding.tvSportRecordType.setText(bean.sportName)
        val duringTime = freeFitSportRecord.duringTime
        val startTime = freeFitSportRecord.startTime
        val steps = freeFitSportRecord.steps
        val avgHeartRate = freeFitSportRecord.avgHeartRate
        val distance = freeFitSportRecord.distance
        val latLngList = freeFitSportRecord.latLngList
        val userId = freeFitSportRecord.userId
        val userNickName: String = Hawk.get("USER_NICK_NAME","")
        val title = "yyyy" + resources.getString(R.string.year) + "MM" + resources.getString(R.string.month) + "dd" + resources.getString(R.string.day)
        viewBinding.tvDate.setText( DateUtils.formatTime(startTime,"yyyy-MM-dd"))
        // The codes fall into groups. 3, 11 and 13 show the map, while 9, 12 and 7 show a fixed
        // image. 13 and 12 fill the speed slot with a converted speed, 3 fills it with steps, and
        // the rest fill it with the pace string. A null pace or speed shows "--".
        when(freeFitSportRecord.sportType){
            3 ->{ // walking
                viewBinding.mapView.setVisibility(View.VISIBLE)
                viewBinding.ivBgView.setVisibility(View.GONE)
                viewBinding.llSpeed.setVisibility(View.VISIBLE)
                if (freeFitSportRecord.getPace() != null){
                    // The step count is shown only when a pace value exists. Otherwise the slot
                    // shows "--".
                    viewBinding.tvPace.setText(""+ freeFitSportRecord.steps)
                }else{
                    viewBinding.tvPace.setText("--")
                }
                viewBinding.textView29.setText(getString(R.string.steps))
                tvDistanceIsShowMertic(distance);
            }
            11 ->{ // outdoor running
                viewBinding.mapView.setVisibility(View.VISIBLE)
                viewBinding.ivBgView.setVisibility(View.GONE)
                viewBinding.llSpeed.setVisibility(View.VISIBLE)
                if (freeFitSportRecord.getPace() != null){
                    viewBinding.tvPace.setText(freeFitSportRecord.getPace());
                }else{
                    viewBinding.tvPace.setText("--");
                }
                viewBinding.textView29.setText(getString(R.string.pace))
                tvDistanceIsShowMertic(distance);
            }
            9 ->{ // indoor running
                viewBinding.mapView.setVisibility(View.GONE)
                viewBinding.ivBgView.setVisibility(View.VISIBLE)
                viewBinding.ivBgView.setImageResource(R.mipmap.pic_sport_type_indoor_running);
                viewBinding.llSpeed.setVisibility(View.VISIBLE)
                if (freeFitSportRecord.getPace() != null) {
                    viewBinding.tvPace.setText(freeFitSportRecord.getPace());
                } else {
                    viewBinding.tvPace.setText("--");
                }
                viewBinding.textView29.setText(getString(R.string.pace))
                tvDistanceIsShowMertic(distance);
            }
            13 ->{ // outdoor cycling
                viewBinding.mapView.setVisibility(View.VISIBLE)
                viewBinding.ivBgView.setVisibility(View.GONE)
                viewBinding.llSpeed.setVisibility(View.VISIBLE)
                if (freeFitSportRecord.getSpeed() != null) {
                    var textStr = ""
                    if( IS_METRIC){
                        // The speed string is parsed to a double and rounded to two places by
                        // fixWeiDate, then the unit string is appended. In imperial mode the value
                        // is multiplied by Constants.MILE before rounding and gets the other unit
                        // string.
                        textStr = DataUtils.fixWeiDate(DataUtils.transDataStrToDou(freeFitSportRecord.getSpeed()),2)+ getString(R.string.speedUnite)
                    }else{
                        textStr = DataUtils.fixWeiDate(DataUtils.transDataStrToDou(freeFitSportRecord.getSpeed())*Constants.MILE,2)+ getString(R.string.speedMiUnite)
                    }
                    viewBinding.tvPace.setText(textStr);
                } else {
                    viewBinding.tvPace.setText("--");
                }
                viewBinding.textView29.setText(getString(R.string.speed))
                tvDistanceIsShowMertic(distance);
            }
            12 ->{ // indoor cycling
                viewBinding.mapView.setVisibility(View.GONE)
                viewBinding.ivBgView.setVisibility(View.VISIBLE)
                viewBinding.ivBgView.setImageResource(R.mipmap.pic_sport_type_indoor_cycling);
                viewBinding.llSpeed.setVisibility(View.VISIBLE)
                if (freeFitSportRecord.getSpeed() != null) {
                    var textStr = ""
                    if( IS_METRIC){
                        textStr = DataUtils.fixWeiDate(DataUtils.transDataStrToDou(freeFitSportRecord.getSpeed()),2)+ getString(R.string.speedUnite)
                    }else{
                        textStr = DataUtils.fixWeiDate(DataUtils.transDataStrToDou(freeFitSportRecord.getSpeed())*Constants.MILE,2)+ getString(R.string.speedMiUnite)
                    }
                    viewBinding.tvPace.setText(textStr);
                } else {
                    viewBinding.tvPace.setText("--");
                }
                viewBinding.textView29.setText(getString(R.string.speed))
                tvDistanceIsShowMertic(distance);
            }
            7 ->{ // mountain
                viewBinding.mapView.setVisibility(View.GONE)
                viewBinding.ivBgView.setVisibility(View.VISIBLE)
                viewBinding.ivBgView.setImageResource(R.mipmap.pic_sport_type_indoor_mountain);
                viewBinding.llSpeed.setVisibility(View.VISIBLE)
                if (freeFitSportRecord.getPace() != null) {
                    viewBinding.tvPace.setText(freeFitSportRecord.getPace());
                } else {
                    viewBinding.tvPace.setText("--");
                }
                viewBinding.textView29.setText(getString(R.string.pace))
                tvDistanceIsShowMertic(distance);
            }
            // The other sports (SportType codes) hide the speed row and use the shared image.
            else ->{
                // Any code not listed above shows calories in place of distance and hides the
                // speed row.
                notBaseSportTypeViewSetView()
            }
        }

        // Steps, duration and heart rate are filled for every sport type, after the type-specific
        // branch.
        viewBinding.tvSteps.setText(steps.toString()) ;
        viewBinding.tvDuring.setText(StringUtil.getTimeStr(duringTime)) ;

        // An average heart rate of exactly 0 is treated as no reading and shown as "--".
        if (avgHeartRate != 0){
            viewBinding.tvHeartRate.setText(""+ avgHeartRate)
        }else{
            viewBinding.tvHeartRate.setText("--")
        }
        viewBinding.tvNickName.setText(userNickName)
        // A local avatar image is looked for in the first external media directory. Only if the
        // file exists and is non-empty is it set on ivHeadIcon, replacing the icon chosen in
        // initView. A missing or empty file leaves the icon as it was.
        var pic = App.getInstance().externalMediaDirs.first()
        var outputImage: File = File(pic, "output_image.jpg")
        if (outputImage.exists()){
            if (outputImage.length() > 0){
                viewBinding.ivHeadIcon.setImageURI(Uri.fromFile(outputImage))
            }

        }

    }

    /**
     * Distance is divided by 1000 and formatted to two decimals with the default locale. For
     * example, 5234 shows as "5.23" in metric mode. In imperial mode the same quotient is
     * multiplied by Constants.MILE before formatting.
     */
    private fun tvDistanceIsShowMertic(distance: Float) {
        if (IS_METRIC) {
            viewBinding.tvDistance.setText("" + String.format("%.2f", distance.toDouble() / 1000))
            viewBinding.textView22.setText(R.string.miles)
        } else {
            viewBinding.tvDistance.setText("" + String.format("%.2f", distance.toDouble() / 1000 * Constants.MILE))
            viewBinding.textView22.setText(R.string.mile)
        }
    }

    /**
     * Only reached from loadSportDate after its null check. The !! here relies on that early
     * return having filtered out a null record.
     */
    private fun notBaseSportTypeViewSetView() {
        viewBinding.mapView.setVisibility(View.GONE)
        viewBinding.ivBgView.setVisibility(View.VISIBLE)
        viewBinding.ivBgView.setImageResource(R.mipmap.pic_sport_type_other);
        viewBinding.llSpeed.setVisibility(View.GONE)
        viewBinding.tvDistance.setText(""+freeFitSportRecord!!.calories)
        viewBinding.textView22.setText(getString(R.string.unit_calorie))
    }

    /**
     * Precondition: the list must not be empty, or indexing the first and last point throws.
     * activate calls this only when the list has at least two points. The line is 15 px wide, and
     * the first and last points get the start and end marker icons.
     */
    private fun drawPolyline(latLngList:List<LatLng>) {
        val polylineOptions = PolylineOptions()
            polylineOptions.width(15f).color(resources.getColor(R.color.deep)).isGeodesic()
        polylineOptions.setPoints(latLngList)
        aMap!!.addPolyline(polylineOptions)
        // 起点和终点标记
        val startBD = BitmapDescriptorFactory.fromResource(R.mipmap.map_start)
        val endBD = BitmapDescriptorFactory.fromResource(R.mipmap.map_end)
        aMap!!.addMarker(MarkerOptions().position(latLngList[0]).icon(startBD))
        aMap!!.addMarker(MarkerOptions().position(latLngList[latLngList.size - 1]).icon(endBD))

    }


    /**
     * mapView.onCreate needs viewBinding, so the base onCreate must already have called
     * getViewBinding. initMap runs after mapView.onCreate because it takes the map from the
     * created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.mapView.onCreate(savedInstanceState)
        initMap()

    }
    /**
     * The map view has its own lifecycle. Resume, pause, destroy and state saving are each
     * forwarded right after the matching super call.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The compass and pinch-zoom are turned off. Setting this activity as the location source and
     * enabling my-location makes the map call activate, and that call is what draws the track.
     */
    private fun initMap() {
        aMap = viewBinding.mapView.map
        //取消指南针
        aMap!!.uiSettings.isCompassEnabled = false
        // 返回一个UiSettings对象  对地图的UI界面进行设置。
        aMap!!.uiSettings.isZoomGesturesEnabled = false //手势缩放
        aMap!!.setLocationSource(this)
        aMap!!.setMyLocationEnabled(true)
        aMap!!.setOnMarkerClickListener(this)
    }

    /**
     * Returning false leaves the map's default marker click behaviour in place.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return false
    }
    /**
     * The listener is never used, so no location is ever pushed to the map. A null record, a null
     * list or a single point draws nothing.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        XLog.i("activate : 开始定位")

        val record = freeFitSportRecord
        if (record != null){
            val latLngList = record.latLngList
            if (latLngList != null && latLngList.size > 0){
                if (latLngList.size >= 2){
                    drawPolyline(latLngList)
                }
            }

        }

    }

    /**
     * Nothing to release, since activate starts no location updates.
     */
    override fun deactivate() {

    }

    /**
     * A dimmed dialog anchored at the bottom, sliding in and out. The click handler is bound only
     * to the view ids listed after it.
     */
    private fun createPopup() {
        AnyLayer.dialog(this)
            .contentView(R.layout.pop_share_layout)
            .backgroundDimDefault()
            .gravity(Gravity.BOTTOM)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomOutAnim(target)
                }
            })
            .onClick({ layer, v ->
                getShareBmp()
                // getShareBmp has already run for every click, including cancel, before the id is
                // matched.
                when(v.getId()){
                    R.id.tvShareWeChat -> {
                        shareType = 1
                    }
                    R.id.tvSharePyq -> {
                        shareType = 2
                    }
                    R.id.tvShareQq -> {
                        shareType = 3
                    }
                    R.id.tvQQKJ -> {
                        shareType = 4
                    }
                    R.id.tvShareWb->{
                        shareType = 5
                    }
                    R.id.tvShareFacebook->{
                        shareType = 6
                    }
                    R.id.tvShareTwitter->{
                        shareType = 7
                    }
                    R.id.tvShareWhatsApp->{
                        shareType = 8
                    }
                    R.id.tvShareLine->{
                        shareType = 9
                    }
                    R.id.llCancel ->{
                        shareType = 10
                    }
                }
                // The sheet closes after any of the listed ids is clicked, whatever shareType was
                // set to.
                layer.dismiss()
            }, R.id.tvShareWeChat, R.id.tvSharePyq, R.id.tvShareQq, R.id.tvQQKJ, R.id.tvShareWb, R.id.tvShareFacebook, R.id.tvShareTwitter, R.id.tvShareWhatsApp, R.id.tvShareLine, R.id.llCancel)
            .bindData({layer:Layer ->
            })
            .show()
    }

    private fun getShareBmp(){
    }

    /**
     * The drawing cache is enabled and built, then copied with createBitmap before caching is
     * turned off. Turning caching off destroys the cache, so the copy is what keeps the returned
     * bitmap valid. A view with no drawing cache, such as a zero-size one, makes getDrawingCache
     * return null and createBitmap throw.
     */
    fun takeScreenShotOfView(v: View): Bitmap {
        v.setDrawingCacheEnabled(true)
        v.buildDrawingCache(true)
        val b = Bitmap.createBitmap(v.getDrawingCache())
        v.setDrawingCacheEnabled(false)
        return b
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Builds and shows a two-button dialog: the positioning-failed message, a stop button and a
     * continue button.
     */
    private fun showChoiceDialog(){
        val build = ChoiceDialog.Builder(this)
            .setContent(getString(R.string.positioningFailed))
            .setCancel(getString(R.string.stop))
            .setDefine(getString(R.string.continue_sport))
            .setListener {
            }
            .build()

        build.show()
    }

    companion object{
        /**
         * Used both when writing the extra in newInstance and when reading it in initData, so the
         * two must stay equal.
         */
        const val RECORD = "record"
        /**
         * Lets Java callers use HistoricalDetailsActivity.newInstance directly. A null record can
         * be passed; the screen then opens with no record data filled in.
         */
        @JvmStatic
        fun newInstance(activity:Activity, record: FreeFitSportRecord?){
            var intent = Intent(activity,HistoricalDetailsActivity::class.java);
            intent.putExtra(RECORD,record);
            activity.startActivity(intent);
        }
    }


}
