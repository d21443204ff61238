/*
 * Loads stored health readings from the local greenDAO database and hands them to a view: device
 * support functions, heart rate, body temperature, blood oxygen, blood sugar and blood pressure.
 * Every public method follows the same shape. A one-item Flowable seeded with the user id from
 * Hawk is flat-mapped into a database query, then passed through the shared scheduler and
 * lifecycle transformers, and subscribed so that the result or error reaches a matching view
 * callback. The "last record" methods turn an empty result into an error, while the list methods
 * emit the list even when it is empty. Each method returns its Disposable so the caller can cancel
 * it, and the methods share no state apart from mView.
 */
package com.valrenor.freefit.module.health.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.module.health.view.HealthView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao;
import com.valrenor.greendao.dao.FreeFitBloodPressureDao;
import com.valrenor.greendao.dao.FreeFitBloodSugarBeanDao;
import com.valrenor.greendao.dao.FreeFitHeartBeanDao;
import com.valrenor.greendao.dao.FreeFitSupportFunctionDao;
import com.valrenor.greendao.dao.FreeFitTempBeanDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

/**
 * Every method dereferences mView while it builds its chain, in the bindToLifecycle call. The view
 * must therefore be attached before any of these methods is invoked, not merely before results
 * arrive.
 */
public class HealthPresenter extends BasePresenter<HealthView> {


    /**
     * 获取设备信息
     */
    public Disposable getFreeFitSupportFunction() {
        // Hawk.get returns the default 1L when no USER_ID is stored, so the flatMap below always
        // runs exactly once, with the emitted id passed in as aLong.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap((Function<Long, Publisher<FreeFitSupportFunction>>) aLong -> {
                    // With no filter and Id sorted descending, element 0 is the stored row with
                    // the highest Id.
                    List<FreeFitSupportFunction> fun = DBManager.INSTANCE
                            .getMFreeFitSupportFunctionManager()
                            .abstractDao()
                            .queryBuilder()
                            .orderDesc(FreeFitSupportFunctionDao.Properties.Id)
                            .list();
                    // RxJava 2 rejects null items, so an empty table is signalled as an error
                    // instead. The view then receives onFreeFitSupportFunctionFail with a bare
                    // NullPointerException rather than a success with no data.
                    if (fun.size() != 0) {
                        FreeFitSupportFunction supportFunction = fun.get(0);
                        return Flowable.just(supportFunction);
                    } else {
                        return Flowable.error(new NullPointerException());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitSupportFunction -> mView.onFreeFitSupportFunctionSuccess(freeFitSupportFunction),
                        throwable -> mView.onFreeFitSupportFunctionFail(throwable));

    }

    /**
     * 获取上次检测到的心率
     */
    public Disposable getLastHeartRecord() {
        // Same pipeline as getFreeFitSupportFunction, written with anonymous classes instead of
        // lambdas; the behaviour is the same either way.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitHeartBean>>() {
                    @Override
                    public Publisher<FreeFitHeartBean> apply(Long aLong) throws Exception {
                        // Rows with Heart of 0 or below are dropped before the rest are ordered by
                        // TimeMillis, newest first. For example, rows (Heart 0, t=300), (72,
                        // t=200) and (80, t=100) leave the 72 reading as element 0, because the
                        // newer zero reading is filtered out.
                        List<FreeFitHeartBean> fun = DBManager.INSTANCE
                                .getMFreeFitHeartBeanManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitHeartBeanDao.Properties.Heart.gt(0))
                                .orderDesc(FreeFitHeartBeanDao.Properties.TimeMillis)
                                .list();
                        // Only element 0 is kept. The query has no limit, so this size check is
                        // the only guard against an empty result, which goes to
                        // onLastHeartRateFail.
                        if (fun.size() != 0) {
                            FreeFitHeartBean supportFunction = fun.get(0);
                            return Flowable.just(supportFunction);
                        } else {
                            // Flowable.error ends the stream without any item, so
                            // onLastHeartRateSuccess is not called at all.
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitHeartBean>() {
                    @Override
                    public void accept(FreeFitHeartBean freeFitHeartBean) throws Exception {
                        mView.onLastHeartRateSuccess(freeFitHeartBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLastHeartRateFail(throwable);
                    }
                });
    }

    /**
     * 获取心率记录列表
     */
    public Disposable getHeartRecordList() {
        // Disposing the returned handle before the query completes stops delivery, and neither
        // view callback is then invoked.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitHeartBean>>>() {
                    @Override
                    public Publisher<List<FreeFitHeartBean>> apply(Long aLong) throws Exception {
                        // Same filter and ordering as getLastHeartRecord, but capped at six rows.
                        // The view therefore receives at most the six newest positive readings,
                        // newest first; with nine valid rows, the three oldest are left out.
                        List<FreeFitHeartBean> fun = DBManager.INSTANCE
                                .getMFreeFitHeartBeanManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitHeartBeanDao.Properties.Heart.gt(0))
                                .orderDesc(FreeFitHeartBeanDao.Properties.TimeMillis)
                                .limit(6)
                                .list();
                        // An empty list is emitted as a normal item, so onHeartRateListSuccess
                        // must handle zero rows. onHeartRateListFail only sees errors raised along
                        // the chain, such as a failing query.
                        return Flowable.just(fun);

                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitHeartBean>>() {
                    @Override
                    public void accept(List<FreeFitHeartBean> freeFitHeartBeans) throws Exception {
                        mView.onHeartRateListSuccess(freeFitHeartBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onHeartRateListFail(throwable);
                    }
                });
    }

    /**
     * 获取上次测量到的体温
     */
    public Disposable getLastTempRecord() {
        // Reads the temperature table through getMFreeFitTempManager, separate from the heart
        // readings used above.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitTempBean>>() {
                    @Override
                    public Publisher<FreeFitTempBean> apply(Long aLong) throws Exception {
                        // Filters BodyTemp above 0 and orders by StartTimeInMillis, not the
                        // TimeMillis used by the heart queries. Element 0 is therefore the newest
                        // temperature reading with a positive value.
                        List<FreeFitTempBean> fun = DBManager.INSTANCE
                                .getMFreeFitTempManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitTempBeanDao.Properties.BodyTemp.gt(0))
                                .orderDesc(FreeFitTempBeanDao.Properties.StartTimeInMillis)
                                .list();
                        // Only the newest positive reading is used. An empty result is turned into
                        // an error for the same reason as in the other last-record lookups.
                        if (fun.size() != 0) {
                            FreeFitTempBean supportFunction = fun.get(0);
                            return Flowable.just(supportFunction);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitTempBean>() {
                    @Override
                    public void accept(FreeFitTempBean freeFitTempBean) throws Exception {
                        mView.onLastTempSuccess(freeFitTempBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLastHeartRateFail(throwable);
                    }
                });
    }

    /**
     * 获取体温记录列表
     */
    public Disposable getTempRecordList() {
        // Disposing the returned handle before the query finishes keeps onTempListSuccess from
        // being called.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitTempBean>>>() {
                    @Override
                    public Publisher<List<FreeFitTempBean>> apply(Long aLong) throws Exception {
                        // Same filter and order as getLastTempRecord, capped at six rows, so the
                        // view gets up to six of the newest readings with BodyTemp above 0.
                        List<FreeFitTempBean> fun = DBManager.INSTANCE
                                .getMFreeFitTempManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitTempBeanDao.Properties.BodyTemp.gt(0))
                                .orderDesc(FreeFitTempBeanDao.Properties.StartTimeInMillis)
                                .limit(6)
                                .list();
                        // Emitted even when empty, so zero rows still reach onTempListSuccess.
                        return Flowable.just(fun);

                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitTempBean>>() {
                    @Override
                    public void accept(List<FreeFitTempBean> freeFitTempBeans) throws Exception {
                        mView.onTempListSuccess(freeFitTempBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onHeartRateListFail(throwable);
                    }
                });
    }

    /**
     * 获取血氧记录列表
     */
    public Disposable getOxygenRecordList() {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodOxygenBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodOxygenBean>> apply(Long aLong) throws Exception {
                        // Rows with BloodOxygen of 0 or below are excluded, then the six with the
                        // largest StartTimeInMillis are returned, newest first. With eight valid
                        // rows, the two oldest are left out.
                        List<FreeFitBloodOxygenBean> fun = DBManager.INSTANCE
                                .getMFreeFitBloodOxygenManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.gt(0))
                                .orderDesc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis)
                                .limit(6)
                                .list();
                        // An empty list is a success here, delivered to onOxygenListSuccess.
                        return Flowable.just(fun);

                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodOxygenBean>>() {
                    @Override
                    public void accept(List<FreeFitBloodOxygenBean> freeFitBloodOxygenBeans) throws Exception {
                        mView.onOxygenListSuccess(freeFitBloodOxygenBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onOxygenListFail(throwable);
                    }
                });
    }

    /**
     * 获取血糖记录列表
     */
    public Disposable getBloodSugarRecordList() {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodSugarBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodSugarBean>> apply(Long aLong) throws Exception {
                        // Mirrors the oxygen list but filters on BloodSugar, so a row whose
                        // BloodSugar is 0 never appears, and at most six rows arrive, newest
                        // first.
                        List<FreeFitBloodSugarBean> fun = DBManager.INSTANCE
                                .getMFreeFitBloodSugarManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitBloodSugarBeanDao.Properties.BloodSugar.gt(0))
                                .orderDesc(FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis)
                                .limit(6)
                                .list();
                        return Flowable.just(fun);

                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodSugarBean>>() {
                    @Override
                    public void accept(List<FreeFitBloodSugarBean> freeFitBloodSugarBeans) throws Exception {
                        mView.onBloodSugarListSuccess(freeFitBloodSugarBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onOxygenListFail(throwable);
                    }
                });
    }

    /**
     * 获取血压记录列表
     */
    public Disposable getBloodPressureList() {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodPressure>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodPressure>> apply(Long aLong) throws Exception {
                        // greenDAO's QueryBuilder combines the two where calls with AND, so a row
                        // needs both values above 0. For example, (systolic 120, diastolic 0) is
                        // skipped while (118, 76) is kept, and the six newest survivors by
                        // StartTimeInMillis are returned.
                        List<FreeFitBloodPressure> fun = DBManager.INSTANCE
                                .getMFreeFitBloodPressureManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitBloodPressureDao.Properties.SystolicPressure.gt(0))
                                .where(FreeFitBloodPressureDao.Properties.DiastolicPressure.gt(0))
                                .orderDesc(FreeFitBloodPressureDao.Properties.StartTimeInMillis)
                                .limit(6)
                                .list();
                        // Zero matching rows still go to onBloodPressureListSuccess as an empty
                        // list.
                        return Flowable.just(fun);

                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodPressure>>() {
                    @Override
                    public void accept(List<FreeFitBloodPressure> freeFitBloodSugarBeans) throws Exception {
                        mView.onBloodPressureListSuccess(freeFitBloodSugarBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onBloodPressureListFail(throwable);
                    }
                });
    }

    /**
     * 获取上次测量血氧
     */
    public Disposable getLastBloodOxygenRecord() {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitBloodOxygenBean>>() {
                    @Override
                    public Publisher<FreeFitBloodOxygenBean> apply(Long aLong) throws Exception {
                        // Ordered by StartTimeInMillis, newest first, with BloodOxygen above 0, so
                        // element 0 is the latest valid oxygen reading. The query has no limit, so
                        // every matching row is loaded before one is picked.
                        List<FreeFitBloodOxygenBean> fun = DBManager.INSTANCE
                                .getMFreeFitBloodOxygenManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.gt(0))
                                .orderDesc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis)
                                .list();
                        // An empty result reaches onLastOxygenFail through the error branch rather
                        // than as a null emission.
                        if (fun.size() != 0) {
                            FreeFitBloodOxygenBean FreeFitBloodOxygenBean = fun.get(0);
                            return Flowable.just(FreeFitBloodOxygenBean);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitBloodOxygenBean>() {
                    @Override
                    public void accept(FreeFitBloodOxygenBean FreeFitBloodOxygenBean) throws Exception {
                        mView.onLastOxygenSuccess(FreeFitBloodOxygenBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLastOxygenFail(throwable);
                    }
                });
    }

    /**
     * 获取上次测量血压
     */
    public Disposable getLastBloodPressureRecord() {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitBloodPressure>>() {
                    @Override
                    public Publisher<FreeFitBloodPressure> apply(Long aLong) throws Exception {
                        // Unlike getBloodPressureList, only DiastolicPressure above 0 is required
                        // here. A row with systolic 0 and diastolic 80 can therefore be returned
                        // as the last reading even though the list query would exclude it.
                        List<FreeFitBloodPressure> fun = DBManager.INSTANCE
                                .getMFreeFitBloodPressureManager()
                                .abstractDao()
                                .queryBuilder()
                                .where(FreeFitBloodPressureDao.Properties.DiastolicPressure.gt(0))
                                .orderDesc(FreeFitBloodPressureDao.Properties.StartTimeInMillis)
                                .list();
                        // Element 0 goes to onLastBloodPressureSuccess, and no matching row sends
                        // a NullPointerException to onLastBloodPressureFail.
                        if (fun.size() != 0) {
                            FreeFitBloodPressure bean = fun.get(0);
                            return Flowable.just(bean);
                        } else {
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitBloodPressure>() {
                    @Override
                    public void accept(FreeFitBloodPressure bean) throws Exception {
                        mView.onLastBloodPressureSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLastBloodPressureFail(throwable);
                    }
                });
    }


}
