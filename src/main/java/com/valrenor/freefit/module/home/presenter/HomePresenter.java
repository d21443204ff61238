/*
 * Supplies a home screen with its data and reports each result through a HomeView callback on
 * mView. Weather, account info and firmware info come from the app repository. Everything else is
 * read from, or written to, local greenDAO tables through DBManager. Most database methods share
 * one shape: a Flowable seeded with the Hawk USER_ID, the query inside flatMap, then the
 * RxSchedulers and mView.bindToLifecycle() transformers, with most single-record reads turning an
 * empty result into a NullPointerException so it lands in the failure callback. Methods that
 * return a Disposable leave disposal to the caller, while the three repository calls pass theirs
 * to addDisposable. getAccountInfo feeds saveUserInfo, which writes the profile row that
 * getUserInfo later reads.
 */
package com.valrenor.freefit.module.home.presenter;

import android.util.Log;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.module.home.view.HomeView;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao;
import com.valrenor.greendao.dao.FreeFitBloodPressureDao;
import com.valrenor.greendao.dao.FreeFitBloodSugarBeanDao;
import com.valrenor.greendao.dao.FreeFitHeartBeanDao;
import com.valrenor.greendao.dao.FreeFitSleepBeanDao;
import com.valrenor.greendao.dao.FreeFitTempBeanDao;
import com.valrenor.greendao.dao.WeightBeanDao;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.reactivestreams.Publisher;

public class HomePresenter extends BasePresenter<HomeView> {


    /**
     * Requests weather at most once per two hours, measured against the WEATHER_TIME timestamp
     * kept in Hawk. Its default of 0 lets the first call through. Results are reported through
     * onWeatherSuccess or onWeatherFail, with hideLoading called before either.
     */
    public void queryWeatherNew(String lat, String lon,String leeks){
        long lastSyncTime = Hawk.get("WEATHER_TIME", 0L);//获取上次同步天气接口的时间
        // The limit is 2 * 60 * 60 * 1000 = 7,200,000 ms. For example, a last sync 3,600,000 ms
        // ago is below the limit, so the method returns. The null check on mView also has to come
        // before mView.bindToLifecycle() below, which would otherwise dereference it.
        if (System.currentTimeMillis() - lastSyncTime < 2 * 60 * 60 * 1000 || mView == null) {
            //离上次同步天气接口时间相差没有超过2小时，或者没有视图，则不同步天气
            Log.e("OkHttpClient","离上次同步天气接口时间相差 ： " + (System.currentTimeMillis() - lastSyncTime) + " ---- " + 2 * 60 * 60 * 1000);
            return;
        }

        // Unlike the database methods, this subscription goes to addDisposable instead of being
        // returned.
        addDisposable(App.getInstance().getRepository().getWeatherNew(lat, lon,leeks)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe( resultResult -> {
                    Log.e("zwzn---", "weather--success==" + resultResult.toString());
                    // A response whose resultData or day is null triggers no view callback and
                    // does not hide loading.
                    if (resultResult.getResultData() != null && resultResult.getResultData().getDay() != null) {
                        // The city on the result is overwritten with the leeks argument before the
                        // view sees it.
                        resultResult.getResultData().setCity(leeks);
                        mView.hideLoading();
                        mView.onWeatherSuccess(resultResult.getResultData());
                    }
                }, throwable -> {
                    Log.e("zwzn---", "weather--failed==" + throwable.toString());
                    mView.hideLoading();
                    mView.onWeatherFail(throwable);
                }));
    }


    /**
     * Loads the local profile for the Hawk USER_ID (1 when unset) and delivers it through
     * onUserInfoSuccess. A missing row becomes a NullPointerException that reaches onDataFail.
     */
    public Disposable getUserInfo() {

        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(userId -> {
                    FreeFitUserInfo userInfo = DBManager.INSTANCE.getMFreeFitUserInfoManager().queryByUserId(userId);
                    if (userInfo == null) {
                        //数据库中没有用户信息
                        return Flowable.error(new NullPointerException());
                    }
                    // The entity keeps primitives, so an unset height or weight reads as 0.
                    if (userInfo.getHeight() == 0f) {
                        // Zero values are replaced in the returned object only: height 170, weight
                        // 70 and step width 70. Nothing is written back to the database here.
                        userInfo.setHeight(170f);
                    }
                    if (userInfo.getWeight() == 0f) {
                        userInfo.setWeight(70f);
                    }
                    if (userInfo.getStepWidth() == 0f){
                        userInfo.setStepWidth(70f);
                    }
                    return Flowable.just(userInfo);
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitUserInfo -> {

                    mView.onUserInfoSuccess(freeFitUserInfo);

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.onDataFail(throwable);
                    }
                });
    }


    /**
     * 从数据库中查询出用户当天的运动数据并显示在首页
     */
    public Disposable getDayStepData(final long time) {

        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<FreeFitStepsBean>>() {
                    @Override
                    public Publisher<FreeFitStepsBean> apply(Long aLong) throws Exception {
                        // The day's start timestamp is the key passed to queryDayStepData, so
                        // 15:30 and 08:00 on the same day both look up the same row.
                        long startTime = DateUtils.getStartTimeStampOfDay(new Date(time));
                        FreeFitStepsBean freeFitStepsBean =
                                DBManager.INSTANCE.getMFreeFitStepsBeanManager().queryDayStepData(startTime);
                        if (freeFitStepsBean != null) {
                            return Flowable.just(freeFitStepsBean);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitStepsBean>() {
                    @Override
                    public void accept(FreeFitStepsBean freeFitStepsBean) throws Exception {
                        mView.onDayStepSuccess(freeFitStepsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDayStepFail(throwable);
                    }
                });
    }

    /**
     * 从数据库中查询最新的运动数据显示在首页
     */
    public Disposable getRealTimeStep() {

        // Delivers whatever queryRealTimeStepData returns. A null result becomes an error routed
        // to onRealTimeStepFail.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitStepsBean>>) aLong -> {
                    FreeFitStepsBean freeFitStepsBean =
                            DBManager.INSTANCE.getMFreeFitStepsBeanManager().queryRealTimeStepData();
                    if (freeFitStepsBean != null) {
                        return Flowable.just(freeFitStepsBean);
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitStepsBean -> {
                    mView.onRealTimeStepSuccess(freeFitStepsBean);
                }, throwable -> {
                    mView.onRealTimeStepFail(throwable);
                });
    }

    /**
     * Reports the sport record from getLastRecord through onLastSportRecordSuccess. A null record
     * becomes a NullPointerException handled by onDataFail.
     */
    public Disposable getLastSportRecord() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<FreeFitSportRecord>>() {
                    @Override
                    public Publisher<FreeFitSportRecord> apply(Long aLong) throws Exception {

                        FreeFitSportRecord freeFitSportRecord = DBManager.INSTANCE.getMFreeFitSportRecordManager().getLastRecord();
                        if (freeFitSportRecord != null) {
                            return Flowable.just(freeFitSportRecord);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitSportRecord>() {
                    @Override
                    public void accept(FreeFitSportRecord freeFitSportRecord) throws Exception {

                        mView.onLastSportRecordSuccess(freeFitSportRecord);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDataFail(throwable);
                    }
                });
    }

    /**
     * Delivers the first heart reading from the sorted list through onLastHeartRateSuccess. An
     * empty table becomes an error that reaches onDataFail.
     */
    public Disposable getLastHeartRecord() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitHeartBean>>) aLong -> {
                    // Sorted by TimeMillis, so this picks the reading with the newest measurement
                    // time, as do the blood-oxygen and blood-pressure queries below (the sync
                    // stores records from several threads, so ids don't follow time).
                    List<FreeFitHeartBean> list = DBManager.INSTANCE.getMFreeFitHeartBeanManager().abstractDao().queryBuilder()
                            .orderDesc(FreeFitHeartBeanDao.Properties.TimeMillis)
                            .list();
                    if (list.size() != 0) {
                        return Flowable.just(list.get(0));
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitHeartBean -> {

                    mView.onLastHeartRateSuccess(freeFitHeartBean);

                }, throwable -> {
                    mView.onDataFail(throwable);
                });
    }

    /**
     * For weight, the latest record is the row with the highest Id, not the one with the newest
     * time value. An empty table becomes an error that reaches onDataFail.
     */
    public Disposable getLastWeightRecord() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<WeightBean>>) aLong -> {
                    List<WeightBean> list = DBManager.INSTANCE.getMWeightBeanManager()
                            .getQueryBuilder()
                            .orderDesc(WeightBeanDao.Properties.Id)
                            .list();
                    if (list.size() != 0) {
                        return Flowable.just(list.get(0));
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitHeartBean -> {
                    mView.onLastWeightSuccess(freeFitHeartBean);
                }, throwable -> {
                    mView.onDataFail(throwable);
                });
    }

    /**
     * Picks the oxygen reading with the largest StartTimeInMillis and delivers it through
     * onLastOxygenSuccess. An empty table goes to onDataFail.
     */
    public Disposable getLastBloodOxygenRecord() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitBloodOxygenBean>>) aLong -> {
                    List<FreeFitBloodOxygenBean> list = DBManager.INSTANCE.getMFreeFitBloodOxygenManager().abstractDao().queryBuilder()
                            .orderDesc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis)
                            .list();
                    if (list.size() != 0) {
                        return Flowable.just(list.get(0));
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitHeartBean -> {

                    mView.onLastOxygenSuccess(freeFitHeartBean);
                }, throwable -> {
                    mView.onDataFail(throwable);
                });
    }

    /**
     * Blood sugar is ordered by Id, so the highest-Id row is reported through
     * onLastBloodSugaSuccess. An empty table goes to onDataFail.
     */
    public Disposable getLastBloodSugarRecord() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitBloodSugarBean>>) aLong -> {
                    List<FreeFitBloodSugarBean> list = DBManager.INSTANCE.getMFreeFitBloodSugarManager().abstractDao().queryBuilder()
                            .orderDesc(FreeFitBloodSugarBeanDao.Properties.Id)
                            .list();
                    if (list.size() != 0) {
                        return Flowable.just(list.get(0));
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitHeartBean -> {

                    mView.onLastBloodSugaSuccess(freeFitHeartBean);
                }, throwable -> {
                    mView.onDataFail(throwable);
                });
    }

    /**
     * Picks the blood-pressure reading with the largest StartTimeInMillis and reports it through
     * onLastBloodPressureSuccess. An empty table goes to onDataFail.
     */
    public Disposable getLastBloodPressureRecord() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitBloodPressure>>) aLong -> {
                    List<FreeFitBloodPressure> list = DBManager.INSTANCE.getMFreeFitBloodPressureManager().abstractDao().queryBuilder()
                            .orderDesc(FreeFitBloodPressureDao.Properties.StartTimeInMillis)
                            .list();
                    if (list.size() != 0) {
                        return Flowable.just(list.get(0));
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitHeartBean -> {

                    mView.onLastBloodPressureSuccess(freeFitHeartBean);
                }, throwable -> {
                    mView.onDataFail(throwable);
                });
    }

    /**
     * Temperature is ordered by Id, so the highest-Id row goes to onLastBodyTempSuccess. An empty
     * table goes to onDataFail.
     */
    public Disposable getLastBodyTempRecord() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitTempBean>>) aLong -> {
                    List<FreeFitTempBean> list = DBManager.INSTANCE.getMFreeFitTempManager()
                            .getQueryBuilder()
                            .orderDesc(FreeFitTempBeanDao.Properties.Id)
                            .list();
                    if (list.size() != 0) {
                        return Flowable.just(list.get(0));
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitHeartBean -> {

                    mView.onLastBodyTempSuccess(freeFitHeartBean);
                }, throwable -> {
                    mView.onDataFail(throwable);
                });
    }


    public void getAccountInfo() {

        // Fetches the server profile and hands the raw response to onAccountInfoSuccess first. It
        // then copies the profile into a FreeFitUserInfo and stores it through saveUserInfo, so
        // getUserInfo can later read it from the database.
        addDisposable(App.getInstance().getRepository().getAccountInfo()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(microResponseEntity -> {

                    mView.onAccountInfoSuccess(microResponseEntity);
                    // The object is built fresh on every call. If resultData is null, this empty
                    // object is still passed to saveUserInfo.
                    FreeFitUserInfo userInfo = new FreeFitUserInfo();
                    UserBaseInfo userBaseInfo = microResponseEntity.getResultData();
                    if (userBaseInfo != null) {
                        userInfo.setAge(userBaseInfo.getAge());
                        userInfo.setHeadImageUrl(userBaseInfo.getAvatar());
                        // The user id is fixed at 1L, the same value the Hawk USER_ID reads fall
                        // back to.
                        userInfo.setUserId(1L);
                        userInfo.setWeight((float) userBaseInfo.getWeight());
                        userInfo.setStepWidth((float) userBaseInfo.getStrideWidth());
                        userInfo.setHeight((float) userBaseInfo.getHeight());
                        userInfo.setBirthday(userBaseInfo.getDateBirth());
                        userInfo.setStepGoal(userBaseInfo.getStepAims());
                        userInfo.setSleepGoal(userBaseInfo.getSleepAims());
                        userInfo.setWeightGoal(userBaseInfo.getWeightAims());
                        userInfo.setNickName(userBaseInfo.getNickname());
                        // Only a gender of FEMALE in any letter case maps to 0; any other value
                        // maps to 1. For example, "female" gives 0 and "MALE" gives 1.
                        userInfo.setSex(Integer.valueOf(!userBaseInfo.getGender().equalsIgnoreCase("FEMALE") ? 1 : 0));
                        userInfo.setSignature(userBaseInfo.getSignature());
                        userInfo.setSkinColor(userBaseInfo.getSkinColor());
                    }
                    System.out.println("zwzn----------userInfo==" + userInfo);
                    // The save runs as a separate chain whose outcome is only logged, so the view
                    // is not told whether it stored.
                    this.saveUserInfo(userInfo);
                }, throwable -> {
                    mView.onDataFail(throwable);

                }));
    }

    /**
     * 获取设备设置信息
     */
    public Disposable getSetting() {
        // Delivers the first row of the device-settings table, or a new default
        // FreeFitDeviceSettings when the table is empty. onGetSettingSuccess therefore gets an
        // object even before any settings exist, and onDataFail only sees errors thrown by the
        // query.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitDeviceSettings>>) aLong -> {
                    List<FreeFitDeviceSettings> list = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().getQueryBuilder()
                            .list();
                    if (list.size() == 0) {
                        return Flowable.just(new FreeFitDeviceSettings());
                    } else {
                        return Flowable.just(list.get(0));
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitDeviceSettings -> mView.onGetSettingSuccess(freeFitDeviceSettings),
                        throwable -> {
                            mView.onDataFail(throwable);
                        });
    }

    /**
     * 获取设备设置信息
     */
    public Disposable getCMDSetSetting() {
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap((Function<Long, Publisher<FreeFitCMDSetSettings>>) aLong -> {
                    // A null result and an empty list both produce a default
                    // FreeFitCMDSetSettings. Otherwise the first stored row is delivered through
                    // onCMDSetSetting.
                    List<FreeFitCMDSetSettings> list = DBManager.INSTANCE.getMFreeFitCmdSetSettingsManager().loadAll();
                    if (list == null) {
                        return Flowable.just(new FreeFitCMDSetSettings());
                    } else {
                        if (list.size() == 0) {
                            return Flowable.just(new FreeFitCMDSetSettings());

                        } else {
                            return Flowable.just(list.get(0));
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(settings -> mView.onCMDSetSetting(settings),
                        throwable -> {
                            mView.onDataFail(throwable);
                        });
    }

    public List<FreeFitClockInfo> loadAllFreeFitClockInfo(){
        // Runs synchronously on the caller's thread, with no scheduler or lifecycle binding,
        // unlike the other database methods.
        return DBManager.INSTANCE.getMFreeFitClockInfoManager().loadAll();
    }
    public Disposable addAlarm(FreeFitClockInfo clockInfo){
        return  Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long aLong) throws Exception {
                        // insertOrReplace returns the row id, and any id above 0 maps to true. The
                        // subscriber logs its first message for either boolean; the second log
                        // runs only when the chain errors.
                        long id = DBManager.INSTANCE.getMFreeFitClockInfoManager().abstractDao().insertOrReplace(clockInfo);
                        if (id > 0) {
                            return Flowable.just(true);
                        }
                        return Flowable.just(false);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(aBoolean -> XLog.e("初始化闹钟添加成功"),throwable -> XLog.e("初始化闹钟添加失败"));
    }

    public Disposable queryDaySleep(final long time) {
        // Delivers the sleep records of the device whose address is stored under the Hawk DEVICE
        // key and whose start falls in a window around the given day. An empty list is delivered
        // as it is, not turned into an error.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitSleepBean>>>() {
                    @Override
                    public Publisher<List<FreeFitSleepBean>> apply(Long userId) throws Exception {
                        QueryBuilder<FreeFitSleepBean> queryBuilder = DBManager.INSTANCE.getMFreeFitSleepBeanManager().getQueryBuilder();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(time);

                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int date = calendar.get(Calendar.DATE);

                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, date);
                        // Zeroing the hour, minute and second moves the calendar to midnight at
                        // the start of the day that contains time.
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        //当天零时的时间戳
                        long todayMillis = calendar.getTimeInMillis();

                        String deviceAddress = Hawk.get("DEVICE");

                        // The window runs from 4 hours before midnight, inclusive, to 20 hours
                        // after it, exclusive. For example, a time on the 12th gives 20:00 on the
                        // 11th up to, but not including, 20:00 on the 12th.
                        List<FreeFitSleepBean> sleepDataList =
                                queryBuilder.where(FreeFitSleepBeanDao.Properties.Address.eq(deviceAddress),
                                        FreeFitSleepBeanDao.Properties.StartTimeMillis.ge(todayMillis - 4 * 60 * 60 * 1000L),
                                        FreeFitSleepBeanDao.Properties.StartTimeMillis.lt(todayMillis + 20 * 60 * 60 * 1000L)).list();
                        return Flowable.just(sleepDataList);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(daySleepData -> {

                    mView.onDaySleepData(daySleepData);

                }, throwable -> {
                    mView.onDataFail(throwable);
                });
    }


    /**
     * 保存用户信息
     */
    public Disposable saveUserInfo(FreeFitUserInfo userInfo) {
        // insertOrReplace overwrites any row with the same key. The boolean result is only logged
        // and no view callback is made.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(userId -> {
                    boolean isSaveSuccess = DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(userInfo);
                    return Flowable.just(isSaveSuccess);
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(isSaveSuccess -> XLog.e("code:--saveUserInfo--accept:" + isSaveSuccess),
                        error -> {
                            XLog.e("code:--saveUserInfo--accept:" + error.toString());
                        });

    }


    /**
     * 获取最新的固件版本
     */
    public void getNewFirmwareVersion(String manuCode, String productModel) {

        // Asks the repository for the newest firmware for manuCode and productModel. It reports
        // true through onGetNewFirmwareVersionSuccess only when that firmware is newer and its
        // forced-update status is "1"; otherwise it reports false.
        addDisposable(App.getInstance().getRepository().getNewFirmwareVersion(manuCode, productModel)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(stringMicroResponseEntity -> {
                    try {
                        if (stringMicroResponseEntity.getResultStatus() && stringMicroResponseEntity.getResultData() != null) {
                            // Both versions are split on dots, so "1.2.3" becomes ["1", "2", "3"],
                            // and the current version is taken from manuCode.
                            String[] curVersion = manuCode.split("\\.");
                            String[] newVersion = stringMicroResponseEntity.getResultData().getFirmwareNo().split("\\.");
                            // The versions are compared part by part, major first, then minor,
                            // then a third part only when both versions have more than two parts.
                            // For example, new "2.1.0" against current "2.0.5" has equal majors
                            // and 1 > 0, so it counts as newer and reports true if
                            // ForceUpdateStatus is "1". "1.2" against "1.2.5" and any status other
                            // than "1" report false.
                            if (!(Integer.parseInt(newVersion[0]) > Integer.parseInt(curVersion[0])
                                    || (Integer.parseInt(newVersion[0]) == Integer.parseInt(curVersion[0]) && Integer.parseInt(newVersion[1]) > Integer.parseInt(curVersion[1]))
                                    || (newVersion.length > 2 && curVersion.length > 2
                                    && Integer.parseInt(newVersion[0]) == Integer.parseInt(curVersion[0])
                                    && Integer.parseInt(newVersion[1]) == Integer.parseInt(curVersion[1])
                                    && Integer.parseInt(newVersion[2]) > Integer.parseInt(curVersion[2])))
                                    || !stringMicroResponseEntity.getResultData().getForceUpdateStatus().equals("1")) {
                                //不是更新的版本号，或者不是强制更新版本
                                mView.onGetNewFirmwareVersionSuccess(false);
                            } else {
                                //最新固件版本为强制更新版本
                                mView.onGetNewFirmwareVersionSuccess(true);
                            }

                        } else {
                            //请求失败或没有返回数据
                            mView.onGetNewFirmwareVersionSuccess(false);

                        }
                    } catch (Exception e) {
                        // A non-numeric part, or a version too short for the index being read,
                        // throws inside the comparison. It lands here, where it is only printed,
                        // and no view callback is made.
                        e.printStackTrace();
                    }

                }, throwable -> {
                    // A request error is only logged, and the view gets no callback.
                    XLog.e("getNewFirmwareVersion:-----  throwable:" + throwable);
                }));

    }
}
