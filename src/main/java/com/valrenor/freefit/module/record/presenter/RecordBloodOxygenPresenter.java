/*
 * Loads blood-oxygen readings for three periods (today, the current week and the current month)
 * and hands each list to a RecordBloodOxygenView. The three methods share one shape: a Flowable
 * seeded with the Hawk user id runs a greenDAO query in flatMap, passes through RxSchedulers and
 * the view's bindToLifecycle transformer, and ends in a period-specific success or fail callback.
 * Each query drops readings whose BloodOxygen is not above 0 and sorts the rest by
 * StartTimeInMillis, newest first. The class declares no fields, so the methods can be called in
 * any order, or repeated to refresh.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.module.record.view.RecordBloodOxygenView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.reactivestreams.Publisher;

public class RecordBloodOxygenPresenter extends BasePresenter<RecordBloodOxygenView> {
    /**
     * Today is matched on the stored Year, Month and Day columns rather than on a millisecond
     * range, so a reading counts for the calendar date stored with it.
     */
    public Disposable queryTodayData() {
        Disposable todayBloodOxygen = Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodOxygenBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodOxygenBean>> apply(Long id) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        // Calendar.getInstance uses the default time zone, so "today" follows the
                        // device's current zone and clock.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        QueryBuilder<FreeFitBloodOxygenBean> bloodOxygenQueryBuilder = DBManager.INSTANCE.getMFreeFitBloodOxygenManager().getQueryBuilder();
                        // Calendar.MONTH counts from 0, so one is added to match the Month column.
                        // In March, Calendar.MONTH is 2 and the query asks for Month = 3. The
                        // BloodOxygen > 0 condition keeps only rows that hold a reading.
                        return Flowable.just(bloodOxygenQueryBuilder.where(FreeFitBloodOxygenBeanDao.Properties.Year.eq(year),
                                FreeFitBloodOxygenBeanDao.Properties.Month.eq(month + 1),
                                FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.gt(0),
                                FreeFitBloodOxygenBeanDao.Properties.Day.eq(dayOfMonth))
                                .orderDesc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis).list());
                    }
                }).compose(RxSchedulers.<List<FreeFitBloodOxygenBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitBloodOxygenBean>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodOxygenBean>>() {
                    @Override
                    public void accept(List<FreeFitBloodOxygenBean> bloodOxygenList) throws Exception {
                        // When no reading passes the filters, an empty list still arrives here
                        // rather than at onTodayDataFail.
                        mView.onTodayDataSuccess(bloodOxygenList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown while building or running the query inside flatMap
                        // is delivered here.
                        mView.onTodayDataFail(throwable);
                    }
                });
        return todayBloodOxygen;
    }

    /**
     * Returns the readings of the week that DateUtils treats as current, through onWeekDataSuccess
     * or onWeekDataFail.
     */
    public Disposable queryWeekData() {
        Disposable weekBloodOxygen = Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodOxygenBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodOxygenBean>> apply(Long id) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        DateUtils.getDayOfWeekTimeInMillisFromLong(currentTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        QueryBuilder<FreeFitBloodOxygenBean> bloodOxygenQueryBuilder = DBManager.INSTANCE.getMFreeFitBloodOxygenManager().getQueryBuilder();
                        // The window is taken from DateUtils.getBeginDayOfWeek() and
                        // getEndDayOfWeek() converted with getTime() to epoch milliseconds. Both
                        // bounds are inclusive (ge and le), so a reading stamped exactly on either
                        // edge is kept.
                        return Flowable.just(bloodOxygenQueryBuilder.where(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getBeginDayOfWeek().getTime()),
                                FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis.le(DateUtils.getEndDayOfWeek().getTime()),
                                FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.gt(0)).orderDesc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis).list());
                    }
                }).compose(RxSchedulers.<List<FreeFitBloodOxygenBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitBloodOxygenBean>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodOxygenBean>>() {
                    @Override
                    public void accept(List<FreeFitBloodOxygenBean> bloodOxygenList) throws Exception {
                        mView.onWeekDataSuccess(bloodOxygenList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onWeekDataFail(throwable);
                    }
                });
        // The returned Disposable lets the caller stop the query, for instance before requesting a
        // different period.
        return weekBloodOxygen;
    }

    /**
     * Works like the week query, but bounds the window with DateUtils.getMonthStartTime() and
     * getMonthEndTime().
     */
    public Disposable queryMonthData() {
        Disposable monthBloodOxygen = Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodOxygenBean>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodOxygenBean>> apply(Long id) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        DateUtils.getDayOfMonthTimeInMillisFromLong(currentTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        QueryBuilder<FreeFitBloodOxygenBean> bloodOxygenQueryBuilder = DBManager.INSTANCE.getMFreeFitBloodOxygenManager().getQueryBuilder();
                        // The month bounds are passed straight into the comparison without
                        // getTime(), unlike the week bounds. Both bounds are inclusive, so
                        // readings at the first and last instant of the window are included.
                        return Flowable.just(bloodOxygenQueryBuilder.where(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getMonthStartTime())
                                , FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis.le(DateUtils.getMonthEndTime()),
                                FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.gt(0))
                                .orderDesc(FreeFitBloodOxygenBeanDao.Properties.StartTimeInMillis).list());
                    }
                }).compose(RxSchedulers.<List<FreeFitBloodOxygenBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitBloodOxygenBean>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodOxygenBean>>() {
                    @Override
                    public void accept(List<FreeFitBloodOxygenBean> bloodOxygenList) throws Exception {
                        // An empty month still lands here as an empty list, so the view must
                        // handle a list with no entries.
                        mView.onMonthDataSuccess(bloodOxygenList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onMonthDataFail(throwable);
                    }
                });
        return monthBloodOxygen;
    }
}
