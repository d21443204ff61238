/*
 * Builds sleep summaries for a week, a month or a year around a caller-given timestamp and hands
 * them to the view as a list of lists. The week and month paths fetch one range of records, then
 * sort each record into the day whose window contains its start time. Any day with no record gets
 * a zero-sleep placeholder bean, so the outer list holds one non-empty inner list per day
 * timestamp. The year path runs twelve queries on the stored Year and Month fields and returns one
 * list per month, January first. All three paths follow the same Flowable, flatMap, scheduler,
 * lifecycle, subscribe chain and report exceptions to the matching fail callback.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.module.record.view.RecordSleepView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitSleepBeanDao;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Publisher;

public class RecordSleepPresenter extends BasePresenter<RecordSleepView> {


    /**
     * currentTimeMillis selects the week. DateUtils turns it into per-day timestamps, which drive
     * both the query range and the grouping.
     */
    public Disposable queryWeekData(long currentTimeMillis) {
        return Flowable.just(currentTimeMillis)
                .flatMap(new Function<Long, Publisher<List<List<FreeFitSleepBean>>>>() {
                    @Override
                    public Publisher<List<List<FreeFitSleepBean>>> apply(Long aLong) throws Exception {
                        List<List<FreeFitSleepBean>> listWeekSleep = new ArrayList<>();

                        // The query reads indexes 0 and 6, so this list must hold at least seven
                        // timestamps. With fewer, get throws IndexOutOfBoundsException, which
                        // reaches onWeekDataFail. Only rows whose start lies within the day windows
                        // of the first through seventh timestamps, inclusive, are fetched.
                        List<Long> listTimeMillis = DateUtils.getDayOfWeekTimeInMillisFromLong(currentTimeMillis);
                        // The fetch range runs from 4 hours before the first timestamp to 19:59:59
                        // after the seventh, inclusive. These are the same offsets used per day
                        // below, so every record the first seven days could claim is loaded in one
                        // query. Each int product stays at or below 71,999,000 ms, well inside the
                        // int range, before it is added to the long timestamp.
                        List<FreeFitSleepBean> sleepWeekList = DBManager.INSTANCE
                                .getMFreeFitSleepBeanManager()
                                .getQueryBuilder()
                                .where(FreeFitSleepBeanDao.Properties.StartTimeMillis.ge(listTimeMillis.get(0) - 4 * 60 * 60 * 1000),
                                        FreeFitSleepBeanDao.Properties.StartTimeMillis.le(listTimeMillis.get(6) + 19 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000)

                                ).orderDesc(FreeFitSleepBeanDao.Properties.StartTimeMillis).list();

                        // Each timestamp yields exactly one inner list, in the order DateUtils
                        // returns the timestamps.
                        for (int i = 0; i < listTimeMillis.size(); i++) {
                            List<FreeFitSleepBean> daySleepList = new ArrayList<>();
                            // The day test uses strict comparisons, while the query uses inclusive
                            // ones. For a day timestamp t, a record starting at t − 3 h joins that
                            // day. A record starting exactly at t − 4 h or exactly at t + 19:59:59
                            // is loaded but not added to day t.
                            for (int j = 0; j < sleepWeekList.size(); j++) {
                                //归入当天：开始时间在当日时间戳前4小时至后19:59:59之间
                                if (sleepWeekList.get(j).getStartTimeMillis() > listTimeMillis.get(i) - 4 * 60 * 60 * 1000
                                        && sleepWeekList.get(j).getStartTimeMillis() < listTimeMillis.get(i) + 19 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000) {
                                    // Records are scanned newest first, so each day's list keeps
                                    // that descending start order.
                                    daySleepList.add(sleepWeekList.get(j));
                                }
                            }
                            // An empty day gets one placeholder so the view always receives an
                            // entry per day. Its sleep time is 0 and its start is the beginning of
                            // that day as computed by DateUtils.getStartTimeStampOfDay.
                            if (daySleepList.size() == 0) {
                                FreeFitSleepBean sleepBean = new FreeFitSleepBean();
                                sleepBean.setSleepTime(0);
                                sleepBean.setStartTimeMillis(DateUtils.getStartTimeStampOfDay(new Date(listTimeMillis.get(i))));
                                // The yyyy-MM-dd label is formatted from the original day
                                // timestamp, not from the adjusted start time.
                                sleepBean.setTimeStr(DateUtils.formatTime(listTimeMillis.get(i), "yyyy-MM-dd"));
                                daySleepList.add(sleepBean);
                            }

                            listWeekSleep.add(daySleepList);
                        }
                        return Flowable.just(listWeekSleep);
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<List<FreeFitSleepBean>>>() {

                    @Override
                    public void accept(List<List<FreeFitSleepBean>> sleepLists) throws Exception {
                        mView.onWeekData(sleepLists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onWeekDataFail(throwable);
                    }
                });
    }

    public Disposable queryMonthData(long currentTimeMillis) {
        return Flowable.just(currentTimeMillis)
                .flatMap(new Function<Long, Publisher<List<List<FreeFitSleepBean>>>>() {
                    @Override
                    public Publisher<List<List<FreeFitSleepBean>>> apply(Long aLong) throws Exception {
                        // The upper bound is taken from the last timestamp, so the query fits any month
                        // length. The list must not be empty, though: get(0) would throw and the
                        // error would reach onMonthDataFail.
                        List<Long> listTimeMillis = DateUtils.getDayOfMonthTimeInMillisFromLong(currentTimeMillis);

                        List<List<FreeFitSleepBean>> listSleepMonth = new ArrayList<>();
                        Calendar calBegin = Calendar.getInstance();
                        calBegin.setTimeInMillis(currentTimeMillis);
                        int year = calBegin.get(Calendar.YEAR);
                        int month = calBegin.get(Calendar.MONTH);
                        int day = calBegin.get(Calendar.DAY_OF_MONTH);

                        // The upper bound is 20 hours after the last day timestamp, which matches
                        // the per-day window below. The product 20 × 60 × 60 × 1000 = 72,000,000
                        // ms fits in an int.
                        List<FreeFitSleepBean> sleepMonthList = DBManager.INSTANCE
                                .getMFreeFitSleepBeanManager()
                                .getQueryBuilder()
                                .where(FreeFitSleepBeanDao.Properties.StartTimeMillis.ge(listTimeMillis.get(0) - 4 * 60 * 60 * 1000),
                                        FreeFitSleepBeanDao.Properties.StartTimeMillis.le(listTimeMillis.get(listTimeMillis.size() - 1) + 20 * 60 * 60 * 1000)
                                ).orderDesc(FreeFitSleepBeanDao.Properties.StartTimeMillis).list();

                        for (int i = 0; i < listTimeMillis.size(); i++) {
                            List<FreeFitSleepBean> daySleepList = new ArrayList<>();
                            for (int j = 0; j < sleepMonthList.size(); j++) {
                                //归入当天：开始时间在当日时间戳前4小时至后20小时之间
                                if (sleepMonthList.get(j).getStartTimeMillis() > listTimeMillis.get(i) - 4 * 60 * 60 * 1000
                                        && sleepMonthList.get(j).getStartTimeMillis() < listTimeMillis.get(i) + 20 * 60 * 60 * 1000) {
                                    daySleepList.add(sleepMonthList.get(j));
                                }
                            }
                            if (daySleepList.size() == 0) {
                                FreeFitSleepBean sleepBean = new FreeFitSleepBean();
                                sleepBean.setSleepTime(0);
                                // Unlike the week placeholder, the start time here is the day
                                // timestamp itself rather than a value recomputed through
                                // getStartTimeStampOfDay.
                                sleepBean.setStartTimeMillis(listTimeMillis.get(i));
                                sleepBean.setTimeStr(DateUtils.formatTime(listTimeMillis.get(i), "yyyy-MM-dd"));
                                daySleepList.add(sleepBean);
                            }
                            listSleepMonth.add(daySleepList);
                        }

                        return Flowable.just(listSleepMonth);
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<List<FreeFitSleepBean>>>() {

                    @Override
                    public void accept(List<List<FreeFitSleepBean>> sleepLists) throws Exception {
                        // Delivers one list per day of the month, in the order DateUtils produced
                        // the timestamps.
                        mView.onMonthData(sleepLists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onMonthDataFail(throwable);
                    }
                });

    }

    public Disposable queryYearData(long currentTimeMillis) {
        return Flowable.just(currentTimeMillis)
                .flatMap(new Function<Long, Publisher<List<List<FreeFitSleepBean>>>>() {
                    @Override
                    public Publisher<List<List<FreeFitSleepBean>>> apply(Long aLong) throws Exception {
                        List<Long> listTimeMillis = DateUtils.getDayOfYearTimeInMillisFromLong(currentTimeMillis);

                        List<List<FreeFitSleepBean>> listSleepMonth = new ArrayList<>();
                        Calendar calBegin = Calendar.getInstance();
                        calBegin.setTimeInMillis(currentTimeMillis);
                        // The year comes from currentTimeMillis read in the device's default time
                        // zone.
                        int year = calBegin.get(Calendar.YEAR);

                        // Months run 1 to 12 against the stored Month column, so index 0 of the
                        // result is January and index 11 is December. Each month is a separate
                        // database query, twelve in all.
                        for(int i=1;i<=12;i++){
                            // These lists are neither sorted nor padded: a month with no records
                            // contributes an empty list, and row order is whatever the query
                            // returns.
                            listSleepMonth.add(DBManager.INSTANCE
                                    .getMFreeFitSleepBeanManager()
                                    .getQueryBuilder()
                                    .where(FreeFitSleepBeanDao.Properties.Year.eq(year),FreeFitSleepBeanDao.Properties.Month.eq(i))
                                    .list());
                        }
                        return Flowable.just(listSleepMonth);
                    }
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<List<FreeFitSleepBean>>>() {

                    @Override
                    public void accept(List<List<FreeFitSleepBean>> sleepLists) throws Exception {
                        mView.onYearData(sleepLists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A database error during any of the twelve queries aborts the whole
                        // result, so no monthly list reaches onYearData.
                        mView.onYearDataFail(throwable);
                    }
                });

    }

}
