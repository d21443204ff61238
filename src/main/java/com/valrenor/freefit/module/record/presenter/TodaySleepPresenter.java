/*
 * Loads one day's sleep rows for the current device and hands them to a TodaySleepView.
 * queryDaySleep computes local midnight for the given instant. It then queries the greenDAO sleep
 * table, filtered by device address and a start-time window around that midnight. The list is
 * emitted once through the shared scheduler and lifecycle transformers: rows go to onDaySleepData,
 * and any thrown exception goes to onDaySleepDataFail.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.module.record.view.TodaySleepView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitSleepBeanDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.reactivestreams.Publisher;

public class TodaySleepPresenter extends BasePresenter<TodaySleepView> {

    /**
     * Returns the subscription's Disposable so the caller can cancel. The database work runs
     * inside flatMap only after subscription.
     */
    public Disposable queryDaySleep(final long timeInMillis) {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitSleepBean>>>() {
                    @Override
                    public Publisher<List<FreeFitSleepBean>> apply(Long userId) throws Exception {
                        QueryBuilder<FreeFitSleepBean> queryBuilder = DBManager.INSTANCE
                                .getMFreeFitSleepBeanManager()
                                .getQueryBuilder();

                        // Truncates timeInMillis to 00:00:00 of the same date in the default time
                        // zone. The same instant can therefore map to a different day when the
                        // zone differs.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timeInMillis);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DATE);

                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, day);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long todayTimeInMills = calendar.getTimeInMillis();
                        // Rows match only when their Address equals the value stored under the
                        // DEVICE key, so rows saved with any other address are left out.
                        String device = Hawk.get("DEVICE");
                        // The start-time window is half-open: from todayTimeInMills minus
                        // 14,400,000 ms (inclusive) to todayTimeInMills plus 72,000,000 ms
                        // (exclusive). Example: for any time on day D, it covers 20:00 of the
                        // previous day up to but not including 20:00 of day D.
                        List<FreeFitSleepBean> list = queryBuilder.where(
                                FreeFitSleepBeanDao.Properties.Address.eq(device),
                                FreeFitSleepBeanDao.Properties.StartTimeMillis.ge(todayTimeInMills - 4 * 60 * 60 * 1000),//当天四时之前的数据都认为是前一天的睡眠数据
                                FreeFitSleepBeanDao.Properties.StartTimeMillis.lt(todayTimeInMills + 20 * 60 * 60 * 1000))//当天20时之后的数据都认为是后一天的睡眠数据
                                .list();
                        return Flowable.just(list);
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitSleepBean>>() {
                    @Override
                    public void accept(List<FreeFitSleepBean> list) throws Exception {
                        mView.onDaySleepData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDaySleepDataFail(throwable);
                    }
                });
    }
}
