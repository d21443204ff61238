/*
 * Drives the in-workout screen. It saves a finished sport record, loads the watch capability row
 * with the highest id, fetches account info, and uploads a workout file when an authorization code
 * is stored. Each stream reports back through the view's matching success or fail callback. The
 * two database methods return their Disposable for the caller to manage, while the two network
 * methods register theirs through addDisposable.
 */
package com.valrenor.freefit.module.sport.presenter;

import android.util.Log;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.module.sport.view.InMotionView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitSupportFunctionDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Publisher;

public class InMotionPresenter extends BasePresenter<InMotionView> {

    /**
     * 运动完成以后保存数据
     *
     * @param freeFitSportRecord 数据
     * @return disposable
     */
    public Disposable saveSportData(final FreeFitSportRecord freeFitSportRecord) {
        Log.e("InMotionPresenter","运动结束保存数据 saveSportData---sportType-- :" +freeFitSportRecord.toString());
        // The stored user id (1 when absent) only seeds the chain. The insert is deferred into
        // flatMap, so it runs inside the stream and any exception it throws reaches
        // onSaveSportDataFail instead of escaping to the caller.
        return Flowable.just((long) Hawk.get("USER_ID", 1L))
                .flatMap((Function<Long, Publisher<Boolean>>) aLong -> {
                    Boolean success = DBManager.INSTANCE.getMFreeFitSportRecordManager().insertOrReplace(freeFitSportRecord);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());
                    return Flowable.just(success);
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // aBoolean is the insert result, so a false value still arrives here
                        // rather than in the fail callback.
                        mView.onSaveSportDataSuccess(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This receives any exception from the record insert or from later stages
                        // of the chain.
                        mView.onSaveSportDataFail(throwable);
                    }
                });
    }

    /**
     * 网络请求，获取用户账户信息
     */
    public void getUserInfo() {
        // Unlike the two database methods, this subscription is kept by addDisposable and nothing
        // is returned to the caller.
        addDisposable(App.getInstance().getRepository().getAccountInfo()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<UserBaseInfo>>() {
                    @Override
                    public void accept(BaseResult<UserBaseInfo> userBaseInfo) throws Exception {
                        // Only the result payload is passed on; the wrapper's status and error
                        // fields are not checked on this path.
                        mView.onUserInfoSuccess(userBaseInfo.getResultData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onUserInfoFail(throwable);
                    }
                }));
    }



    /**
     * 获取手表支持的功能列表
     *
     * @return disposable
     */
    public Disposable getFreeFitSupportFunction() {
        // Ordering by Id descending and taking element 0 picks the row with the highest id. For
        // example, rows with ids 3, 7 and 5 yield the row with id 7.
        return Flowable.just((long) Hawk.get("USER_ID", 1L))
                .flatMap((Function<Long, Publisher<FreeFitSupportFunction>>) aLong -> {
                    List<FreeFitSupportFunction> freeFitSupportFunctions = DBManager.INSTANCE.getMFreeFitSupportFunctionManager()
                            .abstractDao()
                            .queryBuilder()
                            .orderDesc(FreeFitSupportFunctionDao.Properties.Id)
                            .list();
                    if (freeFitSupportFunctions.size() != 0) {
                        return Flowable.just(freeFitSupportFunctions.get(0));
                    } else {
                        // An empty table is reported as a NullPointerException error, so the view
                        // learns of it through onFreeFitSupportFunctionFail rather than through a
                        // null success value.
                        return Flowable.error(new NullPointerException());
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitSupportFunction>() {
                    @Override
                    public void accept(FreeFitSupportFunction aFreeFitSupportFunction) throws Exception {
                        mView.onFreeFitSupportFunctionSuccess(aFreeFitSupportFunction);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFreeFitSupportFunctionFail(throwable);
                    }
                });
    }


    public void uploadSportFile(File sportFile) {
        // Hawk returns the empty-string default when no code has been stored, which is how a
        // missing authorization is detected.
        String authCode = Hawk.get("strava_code","");
        if(authCode.isEmpty()){
            /**没有授权码文件不需要上传*/
            return;
        }

        /**有授权码文件是需要上传的*/
        addDisposable(App.getInstance().getRepository().uploadSportFile(authCode, sportFile)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(result -> {
                            /**授权码失效，需要清除当前用户的授权码*/
                            if(result.getResultStatus() && "23100".equals(result.getErrorCode())){
                                // Deleting the key makes later calls return at the empty-code
                                // check until a new code is stored.
                                Hawk.delete("strava_code");
                            }
                        }, throwable -> {
                            /*表示断网络或服务器报错*/
                        }
                ));
    }
}
