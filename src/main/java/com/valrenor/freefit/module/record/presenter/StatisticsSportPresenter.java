/*
 * Builds daily step, distance and calorie lists and delivers them to a StatisticsSportView. Each
 * public method wraps one database pass in a Flowable. The query runs inside flatMap once
 * subscribed, and the result list is emitted as one item. The shared RxSchedulers transformer and
 * the view's lifecycle transformer are applied before subscribing. The week, month and day-of-year
 * methods look up one stored day per DateUtils timestamp and fill gaps with blank beans, while the
 * year method forwards the manager's list unchanged.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.module.record.view.StatisticsSportView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class StatisticsSportPresenter extends BasePresenter<StatisticsSportView> {

    /**
     * Produces one FreeFitStepsBean for each timestamp that
     * DateUtils.getDayOfWeekTimeInMillisFromLong returns, in that order, and passes the list to
     * onWeekData. Every slot gets a bean, so the list length matches the timestamp list even when
     * no day has stored data.
     */
    public Disposable queryWeekData(final long currentTimeMillis) {
        return Flowable.just(currentTimeMillis)
                .flatMap(new Function<Long, Publisher<List<FreeFitStepsBean>>>() {
                    @Override
                    public Publisher<List<FreeFitStepsBean>> apply(Long timeMillis) throws Exception {
                        List<Long> weekTimeInMillisFromLong = DateUtils.getDayOfWeekTimeInMillisFromLong(currentTimeMillis);
                        List<FreeFitStepsBean> stepsBeanList = new ArrayList<>();
                        for(long timeStamp:weekTimeInMillisFromLong){
                            // A null result is treated as a day with no data and handled by the
                            // else branch below.
                            FreeFitStepsBean data = DBManager.INSTANCE
                                    .getMFreeFitStepsBeanManager()
                                    .queryDayStepData(timeStamp, "yyyy-MM-dd HH:mm:ss");
                            FreeFitStepsBean stepsBean;
                            // Zero defaults are what a missing day reports. For a stored day they
                            // are replaced by that bean's own values, so the setters below leave
                            // its counts as they were.
                            int distance = 0, steps = 0, calorie = 0;
                            if (data != null) {
                                distance = data.getDistance();
                                steps = data.getSteps();
                                calorie = data.getCalorie();
                                // The stored bean is reused and changed in place rather than
                                // copied, so its time fields are overwritten below.
                                stepsBean = data;
                            } else {
                                stepsBean = new FreeFitStepsBean();
                            }
                            stepsBean.setSteps(steps);
                            stepsBean.setDistance(distance);
                            stepsBean.setCalorie(calorie);
                            // Both time fields come from the slot timestamp for every entry,
                            // stored or blank, so entries line up with the timestamps DateUtils
                            // produced. Example: with three slot timestamps where only the second
                            // has a stored row, the list holds blank, stored, blank. Each entry
                            // carries its own slot time, and the blanks report 0 steps, 0 distance
                            // and 0 calorie.
                            stepsBean.setTimeInMillis(timeStamp);
                            stepsBean.setTime(DateUtils.formatTime(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                            stepsBeanList.add(stepsBean);
                        }
                        // The whole list is emitted as a single item, so onWeekData fires at most
                        // once per call.
                        return Flowable.just(stepsBeanList);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitStepsBean>>() {
                    @Override
                    public void accept(List<FreeFitStepsBean> data) throws Exception {
                        mView.onWeekData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception thrown inside apply, from DateUtils or the database
                        // manager, is routed here instead of to onWeekData.
                        mView.onWeekDataFail(throwable);
                    }
                });
    }


    /**
     * Uses the same fill-and-align loop as queryWeekData, except the timestamps come from
     * DateUtils.getDayOfMonthTimeInMillisFromLong and results go to onMonthData or
     * onMonthDataFail. A change to the per-day filling in one method has to be made in the other
     * to keep the week and month series consistent.
     */
    public Disposable queryMonthData(final long currentTimeMillis) {
        return Flowable.just(currentTimeMillis)
                .flatMap(new Function<Long, Publisher<List<FreeFitStepsBean>>>() {
                    @Override
                    public Publisher<List<FreeFitStepsBean>> apply(Long aLong) throws Exception {
                        List<Long> monthTimeInMillisFromLong = DateUtils.getDayOfMonthTimeInMillisFromLong(currentTimeMillis);
                        List<FreeFitStepsBean> stepsBeanList = new ArrayList<>();
                        for(long timeStamp:monthTimeInMillisFromLong){
                            FreeFitStepsBean data = DBManager.INSTANCE
                                    .getMFreeFitStepsBeanManager()
                                    .queryDayStepData(timeStamp, "yyyy-MM-dd HH:mm:ss");
                            FreeFitStepsBean stepsBean;
                            int distance = 0, steps = 0, calorie = 0;
                            if (data != null) {
                                distance = data.getDistance();
                                steps = data.getSteps();
                                calorie = data.getCalorie();
                                stepsBean = data;
                            } else {
                                stepsBean = new FreeFitStepsBean();
                            }
                            stepsBean.setSteps(steps);
                            stepsBean.setDistance(distance);
                            stepsBean.setCalorie(calorie);
                            stepsBean.setTimeInMillis(timeStamp);
                            stepsBean.setTime(DateUtils.formatTime(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                            stepsBeanList.add(stepsBean);
                        }
                        return Flowable.just(stepsBeanList);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitStepsBean>>() {
                    @Override
                    public void accept(List<FreeFitStepsBean> data) throws Exception {
                        mView.onMonthData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onMonthDataFail(throwable);
                    }
                });
    }

    /**
     * Does no per-day lookup or gap filling. It hands timeInMillis to queryStepDateByYearMonth and
     * forwards that list to onYearData unchanged, so the list's length and order depend only on
     * that manager method.
     */
    public Disposable queryYearData(final long timeInMillis) {
        return Flowable.just(timeInMillis)
                .flatMap(new Function<Long, Publisher<List<FreeFitStepsBean>>>() {
                    @Override
                    public Publisher<List<FreeFitStepsBean>> apply(Long aLong) throws Exception {
                        List<FreeFitStepsBean> data = DBManager.INSTANCE
                                .getMFreeFitStepsBeanManager()
                                .queryStepDateByYearMonth(timeInMillis);
                        // Flowable.just rejects null, so a null list from the manager would reach
                        // onYearDataFail rather than onYearData.
                        return Flowable.just(data);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitStepsBean>>() {
                    @Override
                    public void accept(List<FreeFitStepsBean> data) throws Exception {
                        mView.onYearData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onYearDataFail(throwable);
                    }
                });
    }



    /**
     * Walks the timestamps from DateUtils.getDayOfYearTimeInMillisFromLong like the week query and
     * delivers to onDayOfYearData, but fills gaps differently, as shown in the branch below.
     */
    public Disposable queryDayOfYearData(final long currentTimeMillis) {
        return Flowable.just(currentTimeMillis)
                .flatMap(new Function<Long, Publisher<List<FreeFitStepsBean>>>() {
                    @Override
                    public Publisher<List<FreeFitStepsBean>> apply(Long timeMillis) throws Exception {
                        List<Long> yearTimeInMillisFromLong = DateUtils.getDayOfYearTimeInMillisFromLong(currentTimeMillis);
                        List<FreeFitStepsBean> stepsBeanList = new ArrayList<>();
                        for(long timeStamp:yearTimeInMillisFromLong){
                            FreeFitStepsBean data = DBManager.INSTANCE
                                    .getMFreeFitStepsBeanManager()
                                    .queryDayStepData(timeStamp, "yyyy-MM-dd HH:mm:ss");
                            FreeFitStepsBean stepsBean;
                            int distance = 0, steps = 0;
                            // Only a missing day gets a new bean. Its steps and distance are set
                            // to 0 and its time fields come from the slot timestamp, but calorie
                            // is not assigned, so it keeps the new bean's default.
                            if (data == null) {
                                stepsBean = new FreeFitStepsBean();
                                stepsBean.setSteps(steps);
                                stepsBean.setDistance(distance);
                                stepsBean.setTimeInMillis(timeStamp);
                                stepsBean.setTime(DateUtils.formatTime(timeStamp, "yyyy-MM-dd HH:mm:ss"));
                                stepsBeanList.add(stepsBean);
                            }else{
                                // A stored bean is added untouched. Unlike in the week and month
                                // queries, its time fields keep their stored values instead of
                                // taking the slot timestamp.
                                stepsBeanList.add(data);
                            }
                        }
                        return Flowable.just(stepsBeanList);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitStepsBean>>() {
                    @Override
                    public void accept(List<FreeFitStepsBean> data) throws Exception {
                        mView.onDayOfYearData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDayOfYearDataFail(throwable);
                    }
                });
    }
}
