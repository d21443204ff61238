/*
 * Loads and saves the data shown on the user's "me" screen and passes each result or error to a
 * MeView callback. Network calls go through the app repository as Observables, while local reads
 * and writes go through DBManager inside Flowable chains seeded with the stored USER_ID. Every
 * chain applies an RxSchedulers transformer and the view's lifecycle binding before subscribing,
 * so mView must be set when a method is called. Methods that return a Disposable leave cancelling
 * to the caller, while getAccountInfo and getNeatestWatchFace register theirs through
 * addDisposable. The update methods save a settings object and report it through the same
 * callbacks the matching get methods use.
 */
package com.valrenor.freefit.module.me.user.presenter;

import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.me.view.MeView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.DeviceImageUrl;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitStepsBeanDao;
import com.valrenor.greendao.dao.FreeFitSupportFunctionDao;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class MePresenter extends BasePresenter<MeView> {

    /**
     * Passes the raw BaseResult to onAccountInfoSuccess; the error consumer is empty, so a failure
     * reaches no view callback, though supplying it keeps RxJava from raising
     * OnErrorNotImplementedException.
     */
    public void getAccountInfo() {
        addDisposable(App.getInstance().getRepository().getAccountInfo()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(result -> mView.onAccountInfoSuccess(result), e -> {

                }));
    }

    /**
     * Unwraps the response with getResultData before handing it to the view; the Disposable is
     * returned rather than registered with addDisposable, so the caller decides when to cancel.
     */
    public Disposable getDeviceImageUrl(String productId, String mac) {
        return App.getInstance().getRepository().getDeviceImageUrl(productId, mac)
                .compose(RxSchedulers.<BaseResult<DeviceImageUrl>>rxSchedulerObservableHelper())
                .compose(mView.<BaseResult<DeviceImageUrl>>bindToLifecycle())
                .subscribe(result -> mView.onDeviceImageUrlSuccess(result.getResultData())
                        , e -> mView.onDeviceImageUrlFail(e));
    }

    public Disposable getUserInfo(){
        // Hawk.get returns the stored USER_ID, or 1L if none was saved; the database work sits
        // inside flatMap, so it runs on whatever thread the RxSchedulers transformer subscribes
        // on.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<FreeFitUserInfo>>() {  //获取最新用户数据
                    @Override
                    public Publisher<FreeFitUserInfo> apply(Long aLong) throws Exception {
                        // Ordering by Id descending puts the row with the highest id at index 0;
                        // for ids 3, 7 and 5 the row with id 7 is emitted.
                        List<FreeFitUserInfo> beans = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder().orderDesc(FreeFitUserInfoDao.Properties.Id).list();
                        // An empty table yields a blank FreeFitUserInfo instead of an error, so
                        // onUserInfoSuccess still fires and onUserInfoFail only sees failures of
                        // the query itself.
                        if (beans.size() == 0){
                            return Flowable.just(new FreeFitUserInfo());
                        }
                        return Flowable.just(beans.get(0));
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitUserInfo>() {
                    @Override
                    public void accept(FreeFitUserInfo freeFitUserInfo) throws Exception {
                        mView.onUserInfoSuccess(freeFitUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onUserInfoFail(e);
                    }
                });
    }

    public Disposable getFreeFitSupportFunction(){
        // Returns null without subscribing when no view is attached, so callers must accept a null
        // Disposable.
        if (mView == null)
            return null;
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(aLong -> {  //获取最新用户支持的健康数据
                    List<FreeFitSupportFunction> beans = DBManager.INSTANCE.getMFreeFitSupportFunctionManager().abstractDao().queryBuilder().orderDesc(FreeFitSupportFunctionDao.Properties.Id).list();
                    // Unlike the other local reads, an empty table is reported as an error, so the
                    // view gets onFreeFitSupportFunctionFail with a NullPointerException rather
                    // than a default object.
                    if (beans.size() == 0){
                        return Flowable.error(new NullPointerException());
                    }
                    return Flowable.just(beans.get(0));
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(function -> {
                    // The view is checked again because it may detach between subscribing and the
                    // result arriving.
                    if (null != mView){
                        mView.onFreeFitSupportFunctionSuccess(function);
                    }
                }, e -> {
                    if (null != mView){
                        mView.onFreeFitSupportFunctionFail(e);
                    }
                });
    }


    public Disposable getBestDay(){
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<FreeFitStepsBean>>() { //历史最步的日子
                    @Override
                    public Publisher<FreeFitStepsBean> apply(Long aLong) throws Exception {
                        // Keeps only Type 1 rows and sorts them by Steps descending, so index 0
                        // holds the largest step count; for rows of 4000, 9500 and 7200 steps, the
                        // 9500 row is emitted.
                        List<FreeFitStepsBean> beans = DBManager.INSTANCE.getMFreeFitStepsBeanManager().getQueryBuilder().where(FreeFitStepsBeanDao.Properties.Type.eq(1)).orderDesc(FreeFitStepsBeanDao.Properties.Steps).list();
                        // With no Type 1 rows a blank FreeFitStepsBean is emitted, so
                        // onBestDayStepsSuccess is still called and the view must handle empty
                        // fields.
                        if (beans.size() == 0){
                            return Flowable.just(new FreeFitStepsBean());
                        }
                        return Flowable.just(beans.get(0));
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitStepsBean>() {
                    @Override
                    public void accept(FreeFitStepsBean freeFitStepsBean) throws Exception {
                        mView.onBestDayStepsSuccess(freeFitStepsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onBestDayStepsFail(e);
                    }
                });
    }

    public Disposable getReachDays(){
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitStepsBean>>>() { //累计达标天数
                    @Override
                    public Publisher<List<FreeFitStepsBean>> apply(Long aLong) throws Exception {
                        // Reads the goal from the user row whose UserId is 1; unique returns null
                        // when no row matches and throws when more than one does, and that
                        // exception reaches onReachDayFail.
                        FreeFitUserInfo freeFitUserInfo = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder().where(FreeFitUserInfoDao.Properties.UserId.eq(1)).unique();
                        // The goal stays 0 when no user row exists, so every Type 1 record with a
                        // non-negative step count counts as reached.
                        int stepGoal = 0;
                        if (freeFitUserInfo != null){
                            stepGoal = freeFitUserInfo.getStepGoal();
                        }
                        // ge is inclusive: with a goal of 8000 and Type 1 days of 7999, 8000 and
                        // 12000 steps, the list holds two records; the view receives the records
                        // themselves, not a count.
                        return Flowable.just(DBManager.INSTANCE.getMFreeFitStepsBeanManager().getQueryBuilder().where(FreeFitStepsBeanDao.Properties.Steps.ge(stepGoal),FreeFitStepsBeanDao.Properties.Type.eq(1)).list());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitStepsBean>>() {
                    @Override
                    public void accept(List<FreeFitStepsBean> freeFitStepsBeans) throws Exception {
                        mView.onReachDaySuccess(freeFitStepsBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onReachDayFail(e);
                    }
                });
    }


    public Disposable getDeviceSetting(){
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(aLong ->  {
                    List<FreeFitDeviceSettings> settings = DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().loadAll();
                    // The first row from loadAll is used, with a new FreeFitDeviceSettings as the
                    // fallback for a null or empty result, so the view always gets an object on
                    // success.
                    return Flowable.just((settings == null || settings.size() == 0)? new FreeFitDeviceSettings():settings.get(0));
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(settings -> mView.onDeviceSetting(settings), e->mView.onDeviceSettingFail(e));
    }


    public Disposable getCMDSetSetting(){
        return  Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(aLong -> {
                    List<FreeFitCMDSetSettings> settings = DBManager.INSTANCE.getMFreeFitCmdSetSettingsManager().loadAll();
                    // Applies the same first-row-or-default rule as getDeviceSetting to the
                    // command-set settings table.
                    return Flowable.just((settings == null || settings.size() == 0)?new FreeFitCMDSetSettings():settings.get(0));
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(settings -> mView.onCMDSetSetting(settings), e->mView.onCMDSetSettingFail(e));
    }
    public Disposable updateDeviceSetting(FreeFitDeviceSettings deviceSettings){
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(aLong -> {
                    // Setting the id to 1 makes insertOrReplace overwrite the row with id 1 on
                    // every save instead of adding a row; it also changes the id on the caller's
                    // object.
                    deviceSettings.setId(1L);
                    DBManager.INSTANCE.getMFreeFitDeviceSettingsManager().insertOrReplace(deviceSettings);
                    return Flowable.just(deviceSettings);
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(settings -> mView.onDeviceSetting(settings), e->mView.onDeviceSettingFail(e));
    }

    public Disposable updateCMDSetSetting(FreeFitCMDSetSettings cmdSetSettings){
        return  Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(aLong -> {
                    // No id is assigned here, so the row that insertOrReplace replaces depends on
                    // the id already set on cmdSetSettings.
                    DBManager.INSTANCE.getMFreeFitCmdSetSettingsManager().insertOrReplace(cmdSetSettings);
                    return Flowable.just(cmdSetSettings);
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(settings -> mView.onCMDSetSetting(settings), e->mView.onCMDSetSettingFail(e));
    }

    public void getNeatestWatchFace(String productId){
        // The branch string stored by SPUtils and the app project id, converted to text, are sent
        // as filters with the dial list request.
        String bindDeviceMark = SPUtils.getDevicePlateFirmwareCustomerBranch();
        String projectId = "" + App.getInstance().getProjectId();
        // The numeric arguments go unchanged to getDialCentreList; the subscription is registered
        // with addDisposable, so this method returns nothing to cancel.
        addDisposable(App.getInstance().getRepository().getDialCentreList(productId, 1, 3,102, bindDeviceMark,projectId)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(result -> mView.onGetNeatestWatchFaceSuccess(result),
                        e -> mView.onGetNeatestWatchFaceFail(e)));

    }
}
