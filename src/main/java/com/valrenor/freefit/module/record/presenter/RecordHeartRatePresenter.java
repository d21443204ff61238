/*
 * Loads heart-rate records for the current day, week and month and passes each list to the view's
 * matching success or failure callback. Every method wraps the stored user id from Hawk (1 by
 * default) in a Flowable, runs a greenDAO query on FreeFitHeartBean inside flatMap, applies the
 * scheduler transformer and then the view's lifecycle transformer, and subscribes. All three
 * results are sorted newest first by TimeMillis. No query filters on the heart-rate value, so zero
 * readings are returned as stored. The calls share no state besides mView and the database, and
 * each returns its Disposable for cancellation.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.module.record.view.RecordHeartRateView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitHeartBeanDao;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 *  心率页面数据统计
 */
public class RecordHeartRatePresenter extends BasePresenter<RecordHeartRateView> {

    //查询今天数据
    public Disposable queryTodayData() {
        // Today is chosen from the stored Year, Month and Day fields, not from TimeMillis, so the
        // day a row belongs to is whatever those fields held when it was saved.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitHeartBean>>>() {
                    @Override
                    public Publisher<List<FreeFitHeartBean>> apply(Long aLong) throws Exception {
                        // Reading the clock inside apply makes "today" the date at query time, in
                        // the device's default time zone.
                        long currentTime = System.currentTimeMillis();
                        Calendar calBegin = Calendar.getInstance();
                        calBegin.setTimeInMillis(currentTime);
                        int year = calBegin.get(Calendar.YEAR);
                        // Calendar months count from 0, so the +1 below maps December (11) to
                        // Month = 12.
                        int month = calBegin.get(Calendar.MONTH);
                        int day = calBegin.get(Calendar.DAY_OF_MONTH);
                        return Flowable.just(DBManager.INSTANCE
                                .getMFreeFitHeartBeanManager()
                                .getQueryBuilder()
                                .where(FreeFitHeartBeanDao.Properties.Year.eq(year),
                                        FreeFitHeartBeanDao.Properties.Month.eq(month + 1),
                                        FreeFitHeartBeanDao.Properties.Day.eq(day)
                                )
                                .orderDesc(FreeFitHeartBeanDao.Properties.TimeMillis).list());
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitHeartBean>>() {

                    @Override
                    public void accept(List<FreeFitHeartBean> healthHeartRateBeans) throws Exception {
                        mView.onTodayDataSuccess(healthHeartRateBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown in apply, such as a database failure, are delivered
                        // here instead of to onTodayDataSuccess.
                        mView.onTodayDataFail(throwable);
                    }
                });


    }

    //查询一周数据
    public Disposable queryWeekData() {
        // Filters on TimeMillis with inclusive ge/le bounds taken from the DateUtils week start
        // and end, so the exact boundary instants are part of the range. A week with no records
        // gives an empty list on the success path.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitHeartBean>>>() {
                    @Override
                    public Publisher<List<FreeFitHeartBean>> apply(Long aLong) throws Exception {
                        return  Flowable.just(DBManager.INSTANCE
                                .getMFreeFitHeartBeanManager()
                                .getQueryBuilder()
                                .where(FreeFitHeartBeanDao.Properties.TimeMillis.ge(DateUtils.getBeginDayOfWeek().getTime()),
                                        FreeFitHeartBeanDao.Properties.TimeMillis.le(DateUtils.getEndDayOfWeek().getTime()))
                                .orderDesc(FreeFitHeartBeanDao.Properties.TimeMillis).list());

                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitHeartBean>>() {

                    @Override
                    public void accept(List<FreeFitHeartBean> healthHeartRateBeans) throws Exception {

                        mView.onWeekDataSuccess(healthHeartRateBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onWeekDataFail(throwable);
                    }
                });

    }

    //查询一个月数据
    public Disposable queryMonthData() {
        // The month bounds come from DateUtils.getMonthStartTime and getMonthEndTime, which are
        // called once for the log lines and again for the query.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitHeartBean>>>() {
                    @Override
                    public Publisher<List<FreeFitHeartBean>> apply(Long aLong) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        // Logs both bounds at error level through XLog on every month query.
                        XLog.e("当前时间1--:" + DateUtils.getMonthStartTime());
                        XLog.e("当前时间2--:" + DateUtils.getMonthEndTime());
                        return  Flowable.just(DBManager.INSTANCE
                                .getMFreeFitHeartBeanManager()
                                .getQueryBuilder()
                                .where(FreeFitHeartBeanDao.Properties.TimeMillis.ge(DateUtils.getMonthStartTime()),
                                    FreeFitHeartBeanDao.Properties.TimeMillis.le(DateUtils.getMonthEndTime()))
                                .orderDesc(FreeFitHeartBeanDao.Properties.TimeMillis).list());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitHeartBean>>() {

                    @Override
                    public void accept(List<FreeFitHeartBean> healthHeartRateBeans) throws Exception {

                        mView.onMonthDataSuccess(healthHeartRateBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives any failure from computing the bounds or from running the
                        // query.
                        mView.onMonthDataFail(throwable);
                    }
                });

    }
}
