/*
 * Reads weight records for today, the current week or the current month and passes them to the
 * view, newest first by StartTimeInMillis. Each method starts a one-shot Flowable from the Hawk
 * user id value, runs a query through DBManager, applies the shared scheduler and lifecycle
 * transformers and calls the matching success or fail method on mView. No unit conversion is done
 * here, and each method returns its Disposable to the caller.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.module.record.view.RecordWeightView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.WeightBeanDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.reactivestreams.Publisher;

public class RecordWeightPresenter extends BasePresenter<RecordWeightView> {

    /**
     * Today is selected on the stored Year, Month and Day columns from the default Calendar, not
     * by a time range.
     */
    public Disposable queryTodayData() {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<WeightBean>>>() {
                    @Override
                    public Publisher<List<WeightBean>> apply(Long aLong) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH);
                        int d = calendar.get(Calendar.DATE);
                        // Month is stored one-based while Calendar.MONTH starts at 0, hence m + 1:
                        // in January m is 0 and rows with Month 1 match. Unlike the week and month
                        // queries, there is no Weight > 0 condition here, so today's zero-weight
                        // rows are returned too.
                        return Flowable.just(DBManager.INSTANCE.getMWeightBeanManager().getQueryBuilder()
                                .where(
                                        WeightBeanDao.Properties.Year.eq(y),
                                        WeightBeanDao.Properties.Month.eq(m + 1),
                                        WeightBeanDao.Properties.Day.eq(d)
                                ).orderDesc(WeightBeanDao.Properties.StartTimeInMillis)
                                .list());
                    }
                })
                .compose(RxSchedulers.<List<WeightBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<WeightBean>>bindToLifecycle())
                .subscribe(new Consumer<List<WeightBean>>() {
                    @Override
                    public void accept(List<WeightBean> beans) throws Exception {
                        // An empty list is passed on as a success, because nothing here checks its
                        // size.
                        mView.onTodayDataSuccess(beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only exceptions from the query or from the transformers arrive here.
                        mView.onTodayDataFail(throwable);
                    }
                });
    }

    /**
     * Both week bounds are inclusive, and only rows with a weight above 0 are kept.
     */
    public Disposable queryWeekData() {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<WeightBean>>>() {
                    @Override
                    public Publisher<List<WeightBean>> apply(Long aLong) throws Exception {
                        return Flowable.just(DBManager.INSTANCE.getMWeightBeanManager().getQueryBuilder()
                                .where(
                                        WeightBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getBeginDayOfWeek().getTime()),
                                        WeightBeanDao.Properties.StartTimeInMillis.le(DateUtils.getEndDayOfWeek().getTime()),
                                        WeightBeanDao.Properties.Weight.gt(0)
                                ).orderDesc(WeightBeanDao.Properties.StartTimeInMillis)
                                .list());
                    }
                })
                .compose(RxSchedulers.<List<WeightBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<WeightBean>>bindToLifecycle())
                .subscribe(new Consumer<List<WeightBean>>() {
                    @Override
                    public void accept(List<WeightBean> beans) throws Exception {
                        mView.onWeekDataSuccess(beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onWeekDataFail(throwable);
                    }
                });
    }

    /**
     * The range runs from the DateUtils month start to the month end, both inclusive, with the
     * same weight-above-0 filter as the week query.
     */
    public Disposable queryMonthData() {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<WeightBean>>>() {
                    @Override
                    public Publisher<List<WeightBean>> apply(Long aLong) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        return Flowable.just(DBManager.INSTANCE.getMWeightBeanManager().getQueryBuilder()
                                .where(
                                        WeightBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getMonthStartTime()),
                                        WeightBeanDao.Properties.StartTimeInMillis.le(DateUtils.getMonthEndTime()),
                                        WeightBeanDao.Properties.Weight.gt(0)
                                ).orderDesc(WeightBeanDao.Properties.StartTimeInMillis)
                                .list());
                    }
                })
                .compose(RxSchedulers.<List<WeightBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<WeightBean>>bindToLifecycle())
                .subscribe(new Consumer<List<WeightBean>>() {
                    @Override
                    public void accept(List<WeightBean> beans) throws Exception {
                        mView.onMonthDataSuccess(beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onMonthDataFail(throwable);
                    }
                });
    }
}
