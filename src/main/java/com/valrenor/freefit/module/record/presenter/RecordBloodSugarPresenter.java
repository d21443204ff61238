/*
 * Loads blood-sugar records for the record screen over three spans: the current calendar day, the
 * current week and the current month. Each result list goes to the view. Each public method
 * follows the same path: it wraps the stored user id from Hawk (1 when none is stored) in a
 * Flowable, runs a greenDAO query inside flatMap, applies the scheduler transformer and then the
 * view's lifecycle transformer, and subscribes with a success consumer and a failure consumer. The
 * three calls share no state beyond mView and the database, and each returns its Disposable so the
 * caller can stop delivery.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.module.record.view.RecordBloodSugarView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitBloodSugarBeanDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 *  血糖页面数据统计
 */
public class RecordBloodSugarPresenter extends BasePresenter<RecordBloodSugarView> {

    //查询今天数据
    public Disposable queryTodayData() {
        // Today is matched by the stored Year, Month and Day columns rather than by a timestamp
        // range, so a record counts as today only if those three fields were saved with today's
        // values.
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodSugarBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodSugarBean>> apply(Long aLong) throws Exception {
                        // The clock is read inside apply, so "today" is the date when the query
                        // runs, taken from Calendar in the device's default time zone.
                        long currentTime = System.currentTimeMillis();
                        Calendar calBegin = Calendar.getInstance();
                        calBegin.setTimeInMillis(currentTime);
                        int year = calBegin.get(Calendar.YEAR);
                        // Calendar.MONTH counts from 0, which is why the query below adds one: on
                        // 5 March this returns 2 and the query asks for Month = 3.
                        int month = calBegin.get(Calendar.MONTH);
                        int day = calBegin.get(Calendar.DAY_OF_MONTH);
                        // Rows with BloodSugar of zero or less are skipped, and the newest
                        // StartTimeInMillis comes first. No match yields an empty list, which
                        // still goes to onTodayDataSuccess rather than to the failure path.
                        return Flowable.just(DBManager.INSTANCE
                                .getMFreeFitBloodSugarManager()
                                .getQueryBuilder()
                                .where(FreeFitBloodSugarBeanDao.Properties.Year.eq(year),
                                        FreeFitBloodSugarBeanDao.Properties.Month.eq(month + 1),
                                        FreeFitBloodSugarBeanDao.Properties.BloodSugar.gt(0),
                                        FreeFitBloodSugarBeanDao.Properties.Day.eq(day)
                                )
                                .orderDesc(FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis).list());
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodSugarBean>>() {

                    @Override
                    public void accept(List<FreeFitBloodSugarBean> bloodSugarList) throws Exception {
                        mView.onTodayDataSuccess(bloodSugarList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown while building or running the query inside flatMap
                        // ends the stream here instead of reaching the success consumer.
                        mView.onTodayDataFail(throwable);
                    }
                });


    }

    //查询一周数据
    public Disposable queryWeekData() {
        // Both week bounds are inclusive (ge and le), so a record starting exactly on the first or
        // last millisecond that DateUtils returns is included. Zero readings are filtered out as
        // for today.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodSugarBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodSugarBean>> apply(Long aLong) throws Exception {
                        return  Flowable.just(DBManager.INSTANCE
                                .getMFreeFitBloodSugarManager()
                                .getQueryBuilder()
                                .where(FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getBeginDayOfWeek().getTime()),
                                        FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis.le(DateUtils.getEndDayOfWeek().getTime()),
                                        FreeFitBloodSugarBeanDao.Properties.BloodSugar.gt(0))
                                .orderDesc(FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis).list());

                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodSugarBean>>() {

                    @Override
                    public void accept(List<FreeFitBloodSugarBean> bloodSugarList) throws Exception {

                        mView.onWeekDataSuccess(bloodSugarList);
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
        // The month window uses inclusive DateUtils bounds but has no BloodSugar > 0 condition,
        // unlike the today and week queries, so rows with zero values reach onMonthDataSuccess
        // too.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodSugarBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodSugarBean>> apply(Long aLong) throws Exception {
                        // Prints both month bounds to standard output each time the query runs.
                        System.out.println("queryMonthData--getMonthStartTime--" + DateUtils.getMonthStartTime());
                        System.out.println("queryMonthData--getMonthEndTime--" + DateUtils.getMonthEndTime());

                        return Flowable.just(DBManager.INSTANCE
                                .getMFreeFitBloodSugarManager()
                                .getQueryBuilder()
                                .where(FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getMonthStartTime()),
                                        FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis.le(DateUtils.getMonthEndTime()))
                                .orderDesc(FreeFitBloodSugarBeanDao.Properties.StartTimeInMillis).list());
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodSugarBean>>() {

                    @Override
                    public void accept(List<FreeFitBloodSugarBean> bloodSugarList) throws Exception {

                        mView.onMonthDataSuccess(bloodSugarList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the month query land here, including any thrown by DateUtils
                        // while computing the bounds.
                        mView.onMonthDataFail(throwable);
                    }
                });

    }

}
