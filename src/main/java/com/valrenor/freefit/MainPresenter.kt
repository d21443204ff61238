/*
 * Uploads locally stored wearable data to the server. Each query method reads greenDAO rows whose
 * IsUploaded flag is false, newest Id first, and passes a non-empty list to the matching upload
 * method. That method turns the rows into a request and sends it through the app repository. On a
 * true resultStatus it flags every row as uploaded and rewrites it, so later queries skip those
 * rows. If the upload fails, the rows stay unflagged and are picked up again. The presenter also
 * checks for a new version, sends a facility request and fetches the AI code, which stores feature
 * flags in Hawk.
 */
package com.valrenor.freefit

import android.text.TextUtils
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean
import com.valrenor.freefit.device.bean.FreeFitBloodPressure
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitHeartBean
import com.valrenor.freefit.device.bean.FreeFitHeartBloodOxygen
import com.valrenor.freefit.device.bean.FreeFitSleepBean
import com.valrenor.freefit.device.bean.FreeFitSportLocation
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.device.bean.FreeFitSportSetBean
import com.valrenor.freefit.device.bean.FreeFitStepsBean
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.net.bean.request.FacilityRequestBean
import com.valrenor.freefit.net.bean.request.FreeFitBloodOxygenBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitBloodPressureRequest
import com.valrenor.freefit.net.bean.request.FreeFitHeartBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitHeartBloodOxygenRequest
import com.valrenor.freefit.net.bean.request.FreeFitSleepBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitSportLocationRequest
import com.valrenor.freefit.net.bean.request.FreeFitSportRecordRequest
import com.valrenor.freefit.net.bean.request.FreeFitSportSetBeanRequest
import com.valrenor.freefit.net.bean.request.FreeFitStepsBeanRequest
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao
import com.valrenor.greendao.dao.FreeFitBloodPressureDao
import com.valrenor.greendao.dao.FreeFitClockInfoDao
import com.valrenor.greendao.dao.FreeFitDeviceBeanDao
import com.valrenor.greendao.dao.FreeFitDeviceSettingsDao
import com.valrenor.greendao.dao.FreeFitHeartBeanDao
import com.valrenor.greendao.dao.FreeFitHeartBloodOxygenDao
import com.valrenor.greendao.dao.FreeFitSleepBeanDao
import com.valrenor.greendao.dao.FreeFitSportLocationDao
import com.valrenor.greendao.dao.FreeFitSportRecordDao
import com.valrenor.greendao.dao.FreeFitSportSetBeanDao
import com.valrenor.greendao.dao.FreeFitStepsBeanDao
import com.valrenor.greendao.dao.FreeFitUserInfoDao
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

/**
 * Presenter for MainView. The query methods return their Disposable to the caller, who owns it.
 * The upload, version, facility and AI-code chains are registered with the base class through
 * addDisposable. Every chain except getNewVersion casts mView to MainView to apply
 * bindToLifecycle. When mView is null that cast throws before anything is subscribed.
 */
class MainPresenter : BasePresenter<MainView>() {

    //查询新版本信息
    fun getNewVersion(versionsNo:String){
        // The try only covers building and subscribing the chain. Errors emitted later go to the
        // onError lambda, which forwards them to the view.
        try {
            // Both callbacks dereference mView with !!. If the view is gone when the result
            // arrives, the callback itself throws.
            val disposable = App.getInstance().repository.getNewVersion(versionsNo)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView?.bindToLifecycle())
                .subscribe({ o -> mView!!.onGetNewVersionSuccess(o) }, { throwable -> mView!!.onGetNewVersionFail(throwable) })
            // Registering the chain with the base presenter lets it be cleared together with the
            // upload chains.
            addDisposable(disposable)
        } catch (e: Exception) {
            // Only a failure while the chain is being assembled reaches this catch. It is printed,
            // and the view is not told.
            e.printStackTrace()
        }
    }

    //查询闹钟信息
    fun queryFreeFitClockInfo(): Disposable {

        // The value read from Hawk under USER_ID (1L when absent) only seeds the chain. The
        // database query runs inside flatMap, so it executes on subscription under the schedulers
        // applied by the RxSchedulers helper, not when this line is evaluated.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap {
                    // Selects clock rows not yet uploaded, newest Id first. The list is then
                    // emitted as a single item.
                    var queryList=DBManager.mFreeFitClockInfoManager.queryBuilder.where(FreeFitClockInfoDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitClockInfoDao.Properties.Id).list()
                    Flowable.just(
                            queryList
                    )
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({

                }, {
                    // Query or scheduling errors are only logged; nothing reaches the view.
                    XLog.e("error$it")
                })
    }
    //查询设备信息
    fun queryFreeFitDevice(): Disposable {
        // Same shape as the clock query, applied to device rows whose IsUploaded flag is false.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { Flowable.just(DBManager.mFreeFitDeviceBeanManager.queryBuilder.where(FreeFitDeviceBeanDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitDeviceBeanDao.Properties.Id).list()) }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({

                }, {
                    XLog.e("error$it")
                })
    }

    //查询设备设置
    fun queryFreeFitDeviceSettings(): Disposable {

        // Selects device-settings rows not yet uploaded, newest first. The whole list is emitted
        // as one item.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { Flowable.just(DBManager.mFreeFitDeviceSettingsManager.queryBuilder.where(FreeFitDeviceSettingsDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitDeviceSettingsDao.Properties.Id).list()) }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // A null or empty list skips uploading entirely.
                    if (it!=null&&it.isNotEmpty()){
                        for (item in it){
                            // Null entries are skipped. Each remaining settings row is handed on
                            // by itself, not as a batch.
                            item?.let { settings -> uploadDeviceNotificationSet(settings) }
                        }
                    }

                }, {

                })
    }

    //查询心率
    fun queryFreeFitHeart(): Disposable {

        // Unsent heart rows, newest first, emitted as one list.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { Flowable.just(DBManager.mFreeFitHeartBeanManager.queryBuilder.where(FreeFitHeartBeanDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitHeartBeanDao.Properties.Id).list()) }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // The whole list goes out as one request. Rows are flagged only after
                        // uploadHeart sees the server confirm.
                        uploadHeart(it)
                    }
                }, {

                })
    }
    //查询FreeFit血压
    fun queryFreeFitBloodPressure(): Disposable {

        // Blood pressure follows the same query-then-upload pattern.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap {
                    // IsUploaded false selects rows never confirmed by the server, including those
                    // from earlier failed uploads.
                    Flowable.just(DBManager.mFreeFitBloodPressureManager.queryBuilder.where(FreeFitBloodPressureDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitBloodPressureDao.Properties.Id).list())
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // One batch request for all pending pressure rows.
                        uploadPressure(it)
                    }
                }, {

                })
    }
    //查询FreeFit血氧
    fun queryFreeFitBloodOxygen(): Disposable {


        //上传血氧
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap {
                    // Unsent blood-oxygen rows, newest Id first.
                    Flowable.just(DBManager.mFreeFitBloodOxygenManager.queryBuilder.where(FreeFitBloodOxygenBeanDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitBloodOxygenBeanDao.Properties.Id).list())

                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // The list is sent as one batch by uploadOxygen, which flags the rows on
                        // success.
                        uploadOxygen(it)
                    }
                }, {
                    // Unlike the heart and pressure queries, whose error lambdas are empty, this
                    // query logs its errors.
                    XLog.e("error$it")
                })

    }

    //查询睡眠数据
    fun queryFreeFitSleep(): Disposable {

        // Unsent sleep rows, newest first. No user filter is applied here.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { Flowable.just(DBManager.mFreeFitSleepBeanManager.queryBuilder.where(FreeFitSleepBeanDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitSleepBeanDao.Properties.Id).list()) }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // uploadSleep flags these rows only after a true resultStatus.
                        uploadSleep(it)
                    }
                }, {
                    XLog.e("error$it")
                })
    }

    //查询运动地点
    fun queryFreeFitSportLocation():Disposable {

        // This query also filters by user, unlike most of the others.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap {
                    // Two where() calls on a greenDAO QueryBuilder are combined with AND. Only
                    // rows that belong to the current USER_ID and are not yet uploaded come back.
                    // USER_ID is read from Hawk again here and falls back to 1L.
                    Flowable.just(DBManager.mFreeFitSportLocationManager
                            .queryBuilder
                            .where(FreeFitSportLocationDao.Properties.UserId.eq(Hawk.get<Long>("USER_ID", 1L)))
                            .where(FreeFitSportLocationDao.Properties.IsUploaded.eq(false))
                            .orderDesc(FreeFitSportLocationDao.Properties.Id)
                            .list())
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // All pending locations for this user go out in one request.
                        uploadSportLocation(it)
                    }
                }, {
                    XLog.e("error$it")
                })
    }


    //查询运动记录
    fun querySportRecord():Disposable {

        // Sport records, like sport locations, are scoped to the current user.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap {
                    // Matches rows with UserId equal to the Hawk USER_ID (default 1L) AND
                    // IsUploaded false, newest Id first.
                    Flowable.just(DBManager.mFreeFitSportRecordManager
                            .queryBuilder
                            .where(FreeFitSportRecordDao.Properties.UserId.eq(Hawk.get<Long>("USER_ID", 1L)))
                            .where(FreeFitSportRecordDao.Properties.IsUploaded.eq(false))
                            .orderDesc(FreeFitSportRecordDao.Properties.Id)
                            .list())
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // uploadSportRecord builds one request covering every record in the list.
                        uploadSportRecord(it)
                    }
                }, {
                    XLog.e("error$it")
                })
    }
    //查询运动设置
    fun queryFreeFitSportSet(): Disposable {

        // Pending sport-setting rows, newest first.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { Flowable.just(DBManager.mFreeFitSportSetBeanManager.queryBuilder.where(FreeFitSportSetBeanDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitSportSetBeanDao.Properties.Id).list()) }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({

                    if (it!=null&&it.isNotEmpty()){
                        for (item in it){
                            // Each setting row gets its own request. N rows make N network calls,
                            // and each row is flagged independently when its call succeeds.
                            uploadSportSet(item)
                        }
                    }
                }, {
                    XLog.e("error$it")
                })
    }
    //查询心率血氧
    fun queryFreeFitHeartBloodOxygen(): Disposable {


        // Pending combined heart/oxygen rows, with no user filter.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { Flowable.just(DBManager.mFreeFitHeartBloodOxygenManager.queryBuilder.where(FreeFitHeartBloodOxygenDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitHeartBloodOxygenDao.Properties.Id).list()) }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // Sent as one batch; rows are flagged in uploadHeartBloodOxyge on success.
                        uploadHeartBloodOxyge(it)
                    }
                }, {
                    XLog.e("error$it")
                })
    }

    //查询运动步数
    fun queryFreeFitSteps(): Disposable {

        // Pending step rows, newest Id first.
        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { Flowable.just(DBManager.mFreeFitStepsBeanManager.queryBuilder.where(FreeFitStepsBeanDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitStepsBeanDao.Properties.Id).list()) }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it!=null&&it.isNotEmpty()){
                        // All pending step rows are sent in one request.
                        uploadSportSteps(it)
                    }
                }, {
                    XLog.e("error$it")
                })
    }

    //查询用户数据
    fun queryFreeFitUserInfo(): Disposable {

        return  Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap {
                    // Filters on the Hawk USER_ID (default 1L) AND IsUploaded false, the same way
                    // the sport queries do.
                    Flowable.just(DBManager.mFreeFitUserInfoManager.queryBuilder.where(FreeFitUserInfoDao.Properties.UserId.eq(Hawk.get<Long>("USER_ID", 1L))).where(FreeFitUserInfoDao.Properties.IsUploaded.eq(false)).orderDesc(FreeFitUserInfoDao.Properties.Id).list())
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                }, {
                    // Only errors are observed; they are logged.
                    XLog.e("error$it")
                })
    }



    /**
     * The !! throws a NullPointerException for a null request before anything is sent.
     */
    fun facility(facilityRequest: FacilityRequestBean?){
        // Both callbacks are empty, so success and failure look the same to the caller.
        var disposable= App.getInstance().repository
                .facility(facilityRequest!!).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({

                }) {

                }
        // Registered so the request is cleared along with the other presenter chains.
        addDisposable(disposable)
    }

    //上传运动地点
    fun  uploadSportLocation( freeFitSportLocations:List<FreeFitSportLocation>){

        // One request entry per location row, kept in the newest-first order of the query.
        var list= mutableListOf<FreeFitSportLocationRequest.FreeFitSportLocationReq>()
            for (item in freeFitSportLocations){
                // lat and lng pass through unchanged. The start time is sent as its string form,
                // built with a template.
                list.add(FreeFitSportLocationRequest.FreeFitSportLocationReq(item.lat,item.lng,"${item.startTimeInMills}"))
            }
            var request= FreeFitSportLocationRequest(list)
         // The rows themselves are kept in freeFitSportLocations so the callback can flag them.
         var disposable =App.getInstance().repository
                .uploadSportLocation(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // Comparing with true treats both false and null as failure. In that case the
                    // rows stay unflagged and come back on the next query.
                    if (it.resultStatus==true){
                        for (item1 in freeFitSportLocations){
                            // The flag is set on the same objects that were sent. insertOrReplace
                            // then overwrites their stored rows.
                            item1.setIsUploaded(true)
                            DBManager.mFreeFitSportLocationManager.insertOrReplace(item1)
                        }
                    }else{
                        // A rejected upload is logged. The transport-error lambda below logs the
                        // same text.
                        XLog.e("error: uploadSportLocation ")
                    }

                }) {
                    XLog.e("error: uploadSportLocation ")
                }
        addDisposable(disposable)
    }

    //上传运动记录
    fun  uploadSportRecord( freeFitSportRecords:List<FreeFitSportRecord>){
        // Builds one record entry per row, adding a year and month derived from the start time.
        var list= mutableListOf<FreeFitSportRecordRequest.FreeFitSportRecordReq>()
        for (item in freeFitSportRecords){
            var mSteps=item.steps
            var mDistance=item.distance
            var mAvgHeartRate=item.avgHeartRate
            var mSportType=item.sportType
            var mCalories=item.calories
            var mPace=item.pace
            var mStartTime=item.startTime
            // The Date is built from the string form of startTime. Calendar.getInstance reads it
            // in the device's default time zone, so the year and month can differ between time
            // zones for the same start time.
            var date=Date("$mStartTime")
            var  instance=  Calendar.getInstance()
            instance.setTime(date)
            var  mYear=  instance.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based. A March start gives 2 here and 3 after adding one.
            var mMonth=instance.get(Calendar.MONTH)+1
            // The value sent as the last argument is duringTime converted with toInt(). That
            // truncates a fractional value toward zero and keeps only the low 32 bits of a Long.
            var mDays=(item.duringTime).toInt()
            // Arguments follow the request constructor's order: steps, distance, average heart
            // rate, sport type, calories, pace, start-time string, year, month, then the converted
            // duringTime.
            list.add(FreeFitSportRecordRequest.FreeFitSportRecordReq(mSteps,mDistance,mAvgHeartRate,mSportType,mCalories,mPace,"$mStartTime",mYear,mMonth,mDays))
        }
        var request= FreeFitSportRecordRequest(list)
          var disposable =App.getInstance().repository
                  .uploadSportRecord(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // There is no else branch, so a false status leaves the records unflagged
                    // without logging anything.
                    if (it.resultStatus==true){
                        for (item1 in freeFitSportRecords){
                            item1.setIsUploaded(true)
                            DBManager.mFreeFitSportRecordManager.insertOrReplace(item1)
                        }
                    }

                }) {
                    // Transport errors are logged; the rows stay pending.
                    XLog.e("error: uploadSportRecord ")
                }
        addDisposable(disposable)
    }

    //上传运动步数
    fun  uploadSportSteps( freeFitStepsBeans:List<FreeFitStepsBean>){
        // One step entry per row, each stamped with the device firmware.
        var list= mutableListOf<FreeFitStepsBeanRequest.FreeFitStepsBeanReq>()
        for (item in freeFitStepsBeans){
            var mSteps=item.steps
            var mCalorie=item.calorie
            var mDistance=item.distance
            var mAddress=item.address
            var mType=item.type
            var mTimeInMillis=item.timeInMillis
            // TextUtils.isEmpty is true for both null and "", so a missing address is sent as an
            // empty string.
            if (TextUtils.isEmpty(mAddress)){mAddress=""}
            // The firmware is read from SPUtils for each row, so every entry carries the value
            // stored at upload time, not at measurement time.
            var mPlatefirmware=SPUtils.getDevicePlateFirmware()
            list.add(FreeFitStepsBeanRequest.FreeFitStepsBeanReq(mSteps,mCalorie,mDistance,mAddress,mType,"$mTimeInMillis",mPlatefirmware))
        }
        var request= FreeFitStepsBeanRequest(list)
        var disposable =App.getInstance().repository
                .uploadSportSteps(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    if (it.resultStatus==true){
                        // Indexed walk over the same list that was sent, flagging and rewriting
                        // each row.
                        for (i in 0 until freeFitStepsBeans.size){
                            freeFitStepsBeans[i].setIsUploaded(true)
                            DBManager.mFreeFitStepsBeanManager.insertOrReplace(freeFitStepsBeans[i])
                        }
                    }else{
                        // A rejected upload is logged. The transport-error lambda below is empty,
                        // so network failures leave no trace beyond the rows staying pending.
                        XLog.e("error: uploadSportSteps ")
                    }
                }) {
                }
        addDisposable(disposable)
    }
    //上传血氧
    fun  uploadOxygen( freeFitBloodOxygenBeans:List<FreeFitBloodOxygenBean>){
        // Oxygen entries carry the value, the start-time string and the firmware.
        var list= mutableListOf<FreeFitBloodOxygenBeanRequest.FreeFitBloodOxygenBeanReq>()
        for (item in freeFitBloodOxygenBeans){
            var mitemOxygen=item.bloodOxygen
            var mitemtimeInMillis=item.startTimeInMillis
            var mplatefirmware=SPUtils.getDevicePlateFirmware()
            // The timestamp is sent as text built by a string template.
            list.add(FreeFitBloodOxygenBeanRequest.FreeFitBloodOxygenBeanReq(mitemOxygen,"$mitemtimeInMillis",mplatefirmware))
        }
        var request= FreeFitBloodOxygenBeanRequest(list)
          var disposable =App.getInstance().repository
                  .uploadOxygen(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // Only a true status flags the rows. A false or null status leaves them for
                    // the next query, without logging.
                    if (it.resultStatus==true){
                        for (item in freeFitBloodOxygenBeans){
                            item.setIsUploaded(true)
                            DBManager.mFreeFitBloodOxygenManager.insertOrReplace(item)
                        }
                    }
                }) {
                    // Network or parsing failures are logged, and the rows stay pending.
                    XLog.e("error: uploadOxygen ")
                }
        addDisposable(disposable)
    }

    //上传血压
    fun  uploadPressure(freeFitBloodPressures:List<FreeFitBloodPressure>){
        // Each pressure entry holds the address, the systolic and diastolic values, the time
        // string and the firmware.
        var list= mutableListOf<FreeFitBloodPressureRequest.FreeFitBloodPressure>()
        for (item in freeFitBloodPressures){
            var mAddress=item.address
            var mSystolicPressure=item.systolicPressure
            var mDiastolicPressure=item.diastolicPressure
            var mStartTimeInMillis=item.startTimeInMillis
            // A null or empty address becomes "" before sending.
            if (TextUtils.isEmpty(mAddress)){mAddress=""}
            var mPlatefirmware=SPUtils.getDevicePlateFirmware()
            list.add(FreeFitBloodPressureRequest.FreeFitBloodPressure(mAddress,mSystolicPressure,mDiastolicPressure,"$mStartTimeInMillis",mPlatefirmware))
        }
        var request= FreeFitBloodPressureRequest(list)
        var disposable =App.getInstance().repository
                .uploadPressure(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // On success every row in the batch is flagged and written back. A partial
                    // acceptance cannot be expressed, so the whole batch counts as uploaded.
                    if (it.resultStatus==true){
                        for (i in freeFitBloodPressures){
                            i.setIsUploaded(true)
                            DBManager.mFreeFitBloodPressureManager.insertOrReplace(i)
                        }
                    }else{
                        // A rejected upload is logged and the rows stay unflagged.
                        XLog.e("error: uploadPressure ")
                    }
                }) {
                    XLog.e("error: uploadPressure ")
                }
        addDisposable(disposable)
    }
    //上传心率血氧
    fun  uploadHeartBloodOxyge( freeFitHeartBloodOxygens:List<FreeFitHeartBloodOxygen>){
        // Combined entries built from each heart/oxygen row.
        var list= mutableListOf<FreeFitHeartBloodOxygenRequest.FreeFitHeartBloodOxygenReq>()
        for (item in freeFitHeartBloodOxygens){
            var  mLowBloodPressure=item.lowBloodPressure
            var  mHighBloodPressure=item.highBloodPressure
            var  mTimeInMillis=item.timeInMillis
            var  mHeartRate=item.heartRate
            var  mBoldoxygen=item.bloodOxygen
            var  mPlatefirmware=SPUtils.getDevicePlateFirmware()
            // Arguments follow the constructor's order: low and high pressure, time string, heart
            // rate, blood oxygen, firmware.
            list.add(FreeFitHeartBloodOxygenRequest.FreeFitHeartBloodOxygenReq(mLowBloodPressure,mHighBloodPressure,"$mTimeInMillis",mHeartRate,mBoldoxygen,mPlatefirmware))
        }
        var request= FreeFitHeartBloodOxygenRequest(list)
        var disposable =App.getInstance().repository
                .uploadHeartBloodOxyge(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // Rows are flagged only on a true status. Both the else case and errors are
                    // silent.
                    if (it.resultStatus==true){
                        for (item in freeFitHeartBloodOxygens){
                            item.setIsUploaded(true)
                            DBManager.mFreeFitHeartBloodOxygenManager.insertOrReplace(item)
                        }
                    }
                }) {

                }
        addDisposable(disposable)
    }
    //上传心率
    fun  uploadHeart( freeFitHeartBeans:List<FreeFitHeartBean>){
        // Heart entries carry the current, max, min and average rates, the time string and the
        // firmware.
        var list= mutableListOf<FreeFitHeartBeanRequest.FreeFitHeartBeanReq>()
        for (item in freeFitHeartBeans){
            var mHeart=item.heart
            var mMaxHeartRate=item.maxHeartRate
            var mMinHeartRate=item.minHeartRate
            var mAvgHeartRate=item.avgHeartRate
            var mTimeMillis=item.timeMillis
            var mPlatefirmware=SPUtils.getDevicePlateFirmware()
            // timeMillis is sent as its string form.
            list.add(FreeFitHeartBeanRequest.FreeFitHeartBeanReq(mHeart,mMaxHeartRate,mMinHeartRate,mAvgHeartRate,"$mTimeMillis",mPlatefirmware))
        }
        var request= FreeFitHeartBeanRequest(list)
        var disposable =App.getInstance().repository
                .uploadHeart(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // On success each heart row is flagged and rewritten, so queryFreeFitHeart no
                    // longer returns it.
                    if (it.resultStatus==true){
                        for (item in freeFitHeartBeans){
                            item.setIsUploaded(true)
                            DBManager.mFreeFitHeartBeanManager.insertOrReplace(item)
                        }
                    }else{
                        XLog.e("error: uploadHeart ")
                    }
                }) {
                    // Errors are logged and the rows are retried on the next query.
                    XLog.e("error: uploadHeart ")
                }
        addDisposable(disposable)
    }
    //上传睡眠
    fun  uploadSleep( freeFitSleepBeans:List<FreeFitSleepBean>){
        // Sleep entries hold the duration, the type, the start-time string and the firmware.
        var list= mutableListOf<FreeFitSleepBeanRequest.FreeFitSleepBeanReq>()
        for (item in freeFitSleepBeans){
            var mSleepTime=item.sleepTime
            var mSleepType=item.sleepType
            var mStartTimeMillis=item.startTimeMillis
            var mPlatefirmware=SPUtils.getDevicePlateFirmware()
            list.add(FreeFitSleepBeanRequest.FreeFitSleepBeanReq(mSleepTime,mSleepType,"$mStartTimeMillis",mPlatefirmware))
        }
        var request= FreeFitSleepBeanRequest(list)
        var disposable =App.getInstance().repository
                .uploadSleep(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // A true status flags every sleep row that was sent. Anything else is logged
                    // and leaves them pending.
                    if (it.resultStatus==true){
                        for (item in freeFitSleepBeans){
                            item.setIsUploaded(true)
                            DBManager.mFreeFitSleepBeanManager.insertOrReplace(item)
                        }
                    }
                    else{
                        XLog.e("error: uploadSleep ")
                    }
                }) {
                    XLog.e("error: uploadSleep ")
                }
        addDisposable(disposable)
    }

    //上传运动设置
    fun  uploadSportSet( freeFitSportSetBean: FreeFitSportSetBean){
            // Only the four isSelect flags plus the firmware are sent, as a single object rather
            // than a list.
            var mIsSelectAutoPause= freeFitSportSetBean.isSelectAutoPause
            var mIsSelectVoicePlayback= freeFitSportSetBean.isSelectVoicePlayback
            var mIsSelectScreenAlwaysOn= freeFitSportSetBean.isSelectScreenAlwaysOn
            var mIsSelectHighestHeartRateReminder= freeFitSportSetBean.isSelectHighestHeartRateReminder
            var mPlatefirmware=SPUtils.getDevicePlateFirmware()
            var request= FreeFitSportSetBeanRequest(mIsSelectAutoPause,mIsSelectVoicePlayback,mIsSelectScreenAlwaysOn,mIsSelectHighestHeartRateReminder,mPlatefirmware)
        var disposable =App.getInstance().repository
                .uploadSportSet(request).compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
                .subscribe({
                    // On success only this one settings row is flagged and rewritten.
                    if (it.resultStatus==true){
                        freeFitSportSetBean.setIsUploaded(true)
                        DBManager.mFreeFitSportSetBeanManager.insertOrReplace(freeFitSportSetBean)
                    }
                }) {
                    // Errors are logged. The row keeps IsUploaded false, so queryFreeFitSportSet
                    // sends it again next time.
                    XLog.e("error: uploadSportSet ")
                }
        addDisposable(disposable)
    }


    /**
     * Receives each non-null settings row from queryFreeFitDeviceSettings.
     */
    fun  uploadDeviceNotificationSet( freeFitDeviceSettings: FreeFitDeviceSettings){
    }



    /**
     * Requests the AI code for the connected device and stores the returned feature flags in Hawk.
     * The network error lambda is empty, so a failed request changes no stored flag.
     */
    fun getAiCode(){
        // The device MAC stored under DEVICE. An empty string is used when none is saved, and the
        // request is still sent with it.
        var deviceMac=Hawk.get<String>("DEVICE", "")
        var softVersion:String
        try {
            var appVersionCode=SPUtils.getDevicePlateFirmware()
            // The firmware string is parsed as a decimal Int, masked to its low 16 bits and
            // printed as four lowercase hex digits. For example "258" becomes 0x0102, giving
            // "0102". "70000" becomes 4464, giving "1170".
            softVersion = String.format("%04x", appVersionCode.toInt() and 0xFFFF)
        }catch (e:Exception){
            // A non-numeric firmware string makes toInt() throw, and the method returns without
            // sending a request.
            return
        }

       var disposable = App.getInstance().repository.getAiCode(deviceMac,softVersion)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose((mView as MainView).bindToLifecycle())
               .subscribe({
                   // resultStatus is used directly here rather than compared with true.
                   if (it.resultStatus){
                       // The cast assumes resultData is a BindAiMacInfo.
                       var info= it.resultData as BindAiMacInfo
                       Hawk.put("is_support_ai_conversation",info.aiExplore)
                       Hawk.put("is_support_ai_create_bitmap",info.aiToImage)
                       Hawk.put("is_support_ai_translation",info.aiTranslation)
                       Hawk.put("is_support_ai_send_translation",info.sendTranslation)
                       Hawk.put("is_support_ai_code",true)
                       Hawk.put("ai_code",info.aiCode)
                       Hawk.put("ai_mode",info.aiType)
                       // All flags are written before initAiSdk runs, so setup code reading Hawk
                       // sees the new values. The UI update event is posted last.
                       App.getInstance().initAiSdk()
                       EventBus.getDefault().post(EventManager.onUpdateUi())
                   }else{
                       // Error code 23003 still marks AI code support as on; any other failure
                       // turns it off. In both cases the other AI keys keep their earlier values.
                       if("23003" == it.errorCode) {
                           Hawk.put("is_support_ai_code",true)
                       } else {
                           Hawk.put("is_support_ai_code",false)
                       }
                   }

               },{

               })
       // Added to the presenter's disposables so the request is cleared with the others.
       addDisposable(disposable)

    }

}
