/*
 * Loads blood-pressure readings for a given day, the current week and the current month for a
 * RecordBloodPressureView. Each method wraps a greenDAO query in a Flowable, passes it through
 * RxSchedulers and the view's bindToLifecycle transformer, and reports to a matching success or
 * fail callback. The returned Disposable lets the caller stop the work. Every query keeps only
 * rows where both DiastolicPressure and SystolicPressure are above 0, and orders them by
 * StartTimeInMillis, newest first. The week and month queries use millisecond ranges, while the
 * day query matches text in the TimeStr column.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.module.record.view.RecordBloodPressureView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitBloodPressureDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.reactivestreams.Publisher;

public class RecordBloodPressurePresenter extends BasePresenter<RecordBloodPressureView> {
    /**
     * The day is taken from the argument rather than from the current clock, so any past day can
     * be loaded by passing a timestamp that falls inside it.
     */
    public Disposable queryTodayData(final long currentTimeMillis) {
        Disposable d = Flowable.just(currentTimeMillis)
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodPressure>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodPressure>> apply(Long aLong) throws Exception {
                        // The timestamp is formatted with the pattern yyyy-MM-dd and matched with
                        // LIKE '%…%'. Any TimeStr that contains that date text is selected,
                        // whatever else the column holds around it.
                        String time = DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd");
                        QueryBuilder<FreeFitBloodPressure> bloodPressureBeanQueryBuilder = DBManager.INSTANCE.getMFreeFitBloodPressureManager().getQueryBuilder();
                        // Requiring both pressures above 0 excludes every row in which either
                        // value is 0 or below.
                        return Flowable.just(bloodPressureBeanQueryBuilder.where(FreeFitBloodPressureDao.Properties.TimeStr.like("%" + time + "%"),
                                FreeFitBloodPressureDao.Properties.DiastolicPressure.gt(0),
                                FreeFitBloodPressureDao.Properties.SystolicPressure.gt(0)).orderDesc(FreeFitBloodPressureDao.Properties.StartTimeInMillis).list());
                    }
                }).compose(RxSchedulers.<List<FreeFitBloodPressure>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitBloodPressure>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodPressure>>() {
                    @Override
                    public void accept(List<FreeFitBloodPressure> freeFitBloodPressureBeanList) throws Exception {
                        // A day with no matching rows still reaches onTodayData, as an empty list.
                        mView.onTodayData(freeFitBloodPressureBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions from date formatting or the query inside flatMap are
                        // delivered here.
                        mView.onTodayDataFail(throwable);
                    }
                });
        return d;
    }

    /**
     * The window comes from DateUtils.getBeginDayOfWeek() and getEndDayOfWeek(), evaluated when
     * the query runs, whatever value is passed in.
     */
    public Disposable queryWeekData(final long id) {
        Disposable d = Flowable.just(id)
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodPressure>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodPressure>> apply(Long aLong) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        DateUtils.getDayOfWeekTimeInMillisFromLong(currentTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        QueryBuilder<FreeFitBloodPressure> bloodPressureBeanQueryBuilder = DBManager.INSTANCE.getMFreeFitBloodPressureManager().getQueryBuilder();
                        // The Date bounds are converted with getTime() to epoch milliseconds to
                        // compare with StartTimeInMillis. Both bounds are inclusive, so readings
                        // exactly at the start or end of the week are kept.
                        return Flowable.just(bloodPressureBeanQueryBuilder.where(FreeFitBloodPressureDao.Properties.StartTimeInMillis.ge(DateUtils.getBeginDayOfWeek().getTime()), FreeFitBloodPressureDao.Properties.StartTimeInMillis.le(DateUtils.getEndDayOfWeek().getTime()),
                                FreeFitBloodPressureDao.Properties.DiastolicPressure.gt(0), FreeFitBloodPressureDao.Properties.SystolicPressure.gt(0))
                                .orderDesc(FreeFitBloodPressureDao.Properties.StartTimeInMillis)
                                .list());
                    }
                }).compose(RxSchedulers.<List<FreeFitBloodPressure>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitBloodPressure>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodPressure>>() {
                    @Override
                    public void accept(List<FreeFitBloodPressure> freeFitBloodPressureBeanList) throws Exception {
                        // The list arrives already sorted newest first and holds only complete
                        // readings with both pressures positive.
                        mView.onWeekDataSuccess(freeFitBloodPressureBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onWeekDataFail(throwable);
                    }
                });
        return d;
    }

    /**
     * The month window comes from DateUtils.getMonthStartTime() and getMonthEndTime(), evaluated
     * when the query runs. The Flowable is seeded from the Hawk user id.
     */
    public Disposable queryMonthData(final long currentTimeMillis) {
        Disposable d = Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitBloodPressure>>>() {
                    @Override
                    public Publisher<List<FreeFitBloodPressure>> apply(Long id) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        DateUtils.getDayOfMonthTimeInMillisFromLong(currentTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        QueryBuilder<FreeFitBloodPressure> bloodPressureBeanQueryBuilder = DBManager.INSTANCE.getMFreeFitBloodPressureManager().getQueryBuilder();
                        // These bounds go into the comparison without getTime(), unlike the week
                        // query. ge and le make both ends of the month inclusive.
                        return Flowable.just(bloodPressureBeanQueryBuilder.where(FreeFitBloodPressureDao.Properties.StartTimeInMillis.ge(DateUtils.getMonthStartTime()), FreeFitBloodPressureDao.Properties.StartTimeInMillis.le(DateUtils.getMonthEndTime()),
                                FreeFitBloodPressureDao.Properties.DiastolicPressure.gt(0), FreeFitBloodPressureDao.Properties.SystolicPressure.gt(0))
                                .orderDesc(FreeFitBloodPressureDao.Properties.StartTimeInMillis).list());
                    }
                }).compose(RxSchedulers.<List<FreeFitBloodPressure>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitBloodPressure>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitBloodPressure>>() {
                    @Override
                    public void accept(List<FreeFitBloodPressure> freeFitBloodPressureBeanList) throws Exception {
                        mView.onMonthDataSuccess(freeFitBloodPressureBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onMonthDataFail(throwable);
                    }
                });
        // The caller holds this Disposable to cancel the month query.
        return d;
    }
}
