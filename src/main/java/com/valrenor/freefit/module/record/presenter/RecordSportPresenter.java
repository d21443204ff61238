/*
 * Loads and saves step data and the user's step goal for a record screen. Each public method
 * builds a one-shot RxJava chain that starts from the user id stored in Hawk, or 1 when none is
 * stored. The chain runs a DBManager call inside flatMap or map, applies the shared RxSchedulers
 * transformer and the view's bindToLifecycle, and ends in a paired success or fail callback on
 * mView. Lookups that find nothing become a NullPointerException error, so each fail callback
 * covers both missing data and thrown exceptions. All methods but the last return their Disposable
 * to the caller; the last registers it through addDisposable.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.record.view.RecordSportView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitStepsBeanDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * mView comes from BasePresenter and every chain calls mView.bindToLifecycle while it is being
 * built, so a view must already be attached when any method here is called, or the call itself
 * throws.
 */
public class RecordSportPresenter extends BasePresenter<RecordSportView> {

    public Disposable getUserInfo() {
        // Flowable.just evaluates Hawk.get right away on the calling thread, when the chain is
        // built; only the flatMap body is deferred until subscription.
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitUserInfo>>() {
                    @Override
                    public Publisher<FreeFitUserInfo> apply(Long aLong) throws Exception {
                        // A missing user row is turned into an error, so onQueryFail fires instead
                        // of onQuerySuccess; an exception thrown by the query takes the same path.
                        FreeFitUserInfo freeFitUserInfo = DBManager.INSTANCE.getMFreeFitUserInfoManager().queryByUserId(aLong);
                        if(null != freeFitUserInfo){
                            return Flowable.just(freeFitUserInfo);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.<FreeFitUserInfo>rxSchedulerFlowableHelper())
                .compose(mView.<FreeFitUserInfo>bindToLifecycle())
                .subscribe(new Consumer<FreeFitUserInfo>() {
                    @Override
                    public void accept(FreeFitUserInfo freeFitUserInfo) throws Exception {
                        mView.onQuerySuccess(freeFitUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onQueryFail(throwable);
                    }
                });
    }

    /**
     * oldTime may be any instant within the wanted day, because it is reduced to the start of that
     * day before the lookup, so two instants on the same day ask for the same key.
     */
    public Disposable getDayStepData(final long oldTime) {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitStepsBean>>() {
                    @Override
                    public Publisher<FreeFitStepsBean> apply(Long aLong) throws Exception {
                        // The lookup is keyed only by the day start; the user id emitted from Hawk
                        // is not part of it.
                        FreeFitStepsBean freeFitStepsBean = DBManager.INSTANCE.getMFreeFitStepsBeanManager().queryDayStepData(DateUtils.getStartTimeStampOfDay(new Date(oldTime)));
                        if(null != freeFitStepsBean){
                            return Flowable.just(freeFitStepsBean);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.<FreeFitStepsBean>rxSchedulerFlowableHelper())
                .compose(mView.<FreeFitStepsBean>bindToLifecycle())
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
     * Emits the newest step row of type 2 by sorting all such rows on TimeInMillis descending and
     * taking the first, so the whole matching set is loaded before that pick.
     */
    public Disposable getRealTimeDetail(final long time) {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitStepsBean>>() {
                    @Override
                    public Publisher<FreeFitStepsBean> apply(Long aLong) throws Exception {
                        List<FreeFitStepsBean> freeFitStepsBeans =
                                DBManager.INSTANCE.getMFreeFitStepsBeanManager()
                                        .getQueryBuilder()
                                        .where(FreeFitStepsBeanDao.Properties.Type.eq(2))
                                        .orderDesc(FreeFitStepsBeanDao.Properties.TimeInMillis)
                                        .list();
                        // An empty result is turned into an error, so onRealTimeStepFail fires
                        // whenever no type 2 row exists yet.
                        if(freeFitStepsBeans.size() > 0) {
                            return Flowable.just(freeFitStepsBeans.get(0));
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.<FreeFitStepsBean>rxSchedulerFlowableHelper())
                .compose(mView.<FreeFitStepsBean>bindToLifecycle())
                .subscribe(new Consumer<FreeFitStepsBean>() {
                    @Override
                    public void accept(FreeFitStepsBean freeFitStepsBeans) throws Exception {
                        mView.onRealTimeStep(freeFitStepsBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onRealTimeStepFail(throwable);
                    }
                });
    }

    public Disposable getDayStepDetail(final long oldTime) {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitStepsBean>>>() {
                    @Override
                    public Publisher<List<FreeFitStepsBean>> apply(Long aLong) throws Exception {
                        List<FreeFitStepsBean> freeFitStepsBeans = DBManager.INSTANCE.getMFreeFitStepsBeanManager().queryDayStepDetail(DateUtils.getStartTimeStampOfDay(new Date(oldTime)));
                        // Only a null list counts as failure; a non-null empty list still reaches
                        // onDayStepDetail, so the view must handle a day with no entries.
                        if(null != freeFitStepsBeans){
                            return Flowable.just(freeFitStepsBeans);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.<List<FreeFitStepsBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitStepsBean>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitStepsBean>>() {
                    @Override
                    public void accept(List<FreeFitStepsBean> freeFitStepsBean) throws Exception {
                        mView.onDayStepDetail(freeFitStepsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDayStepDetailFail(throwable);
                    }
                });
    }

    /**
     * Sets the step goal, creating a user row first when none exists, and emits the row that was
     * written; a database exception goes to onUpdateUserTargetStepFail.
     */
    public Disposable updateUserTargetStep(final int target) {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitUserInfo>>() {
                    @Override
                    public Publisher<FreeFitUserInfo> apply(Long aLong) throws Exception {
                        FreeFitUserInfo freeFitUserInfo = DBManager.INSTANCE.getMFreeFitUserInfoManager().queryByUserId(aLong);
                        if (freeFitUserInfo == null) {
                            // The new row gets the user id that was read from Hawk.
                            freeFitUserInfo = new FreeFitUserInfo();
                            // Without this the new row would carry no user id and could not be
                            // found again by queryByUserId.
                            freeFitUserInfo.setUserId(aLong);
                        }
                        // The goal is set after the null check, so both an existing row and a
                        // newly created one carry it before insertOrReplace writes it.
                        freeFitUserInfo.setStepGoal(target);
                        DBManager.INSTANCE.getMFreeFitUserInfoManager().insertOrReplace(freeFitUserInfo);
                        return Flowable.just(freeFitUserInfo);
                    }
                })
                .compose(RxSchedulers.<FreeFitUserInfo>rxSchedulerFlowableHelper())
                .compose(mView.<FreeFitUserInfo>bindToLifecycle())
                .subscribe(new Consumer<FreeFitUserInfo>() {
                    @Override
                    public void accept(FreeFitUserInfo freeFitUserInfo) throws Exception {
                        mView.onUpdateUserTargetStep(freeFitUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onUpdateUserTargetStepFail(throwable);
                    }
                });
    }

    /**
     * Saves the given bean and reports the Boolean returned by insertOrReplace; the caller owns
     * the returned Disposable and must dispose it to cancel.
     */
    public Disposable insertOrReplaceFreeFitStepBean(final FreeFitStepsBean freeFitStepsBean) {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(Long aLong) throws Exception {
                        // The write runs inside flatMap, so it happens when the chain is
                        // subscribed, on whatever scheduler the RxSchedulers transformer picks,
                        // not when this method returns.
                        return Flowable.just(DBManager.INSTANCE.getMFreeFitStepsBeanManager().insertOrReplace(freeFitStepsBean));
                    }
                })
                .compose(RxSchedulers.<Boolean>rxSchedulerFlowableHelper())
                .compose(mView.<Boolean>bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mView.onInsertOrReplaceStepBean(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onInsertOrReplaceStepBeanFail(throwable);
                    }
                });
    }

    /**
     * Does the same write with the same view callbacks as insertOrReplaceFreeFitStepBean, but is
     * built on Observable with map and handed to addDisposable, so the presenter holds the
     * subscription instead of the caller.
     */
    public void insertOrReplaceFreeFitStepBean2(final FreeFitStepsBean freeFitStepsBean) {
        addDisposable( Observable
                .just(Hawk.get("USER_ID", 1L))
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long aLong) throws Exception {
                        // map passes the insertOrReplace result straight on, and any exception it
                        // throws is routed to onInsertOrReplaceStepBeanFail.
                        return DBManager.INSTANCE.getMFreeFitStepsBeanManager().insertOrReplace(freeFitStepsBean);
                    }
                })
                .compose(RxSchedulers.<Boolean>rxSchedulerObservableHelper())
                .compose(mView.<Boolean>bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mView.onInsertOrReplaceStepBean(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onInsertOrReplaceStepBeanFail(throwable);
                    }
                }));
    }
}
