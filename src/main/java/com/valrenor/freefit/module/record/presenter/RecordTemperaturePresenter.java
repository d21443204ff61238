/*
 * Reads body and ambient temperature records for today, the current week or the current month and
 * hands them to the view, newest first. Each method starts a one-shot Flowable from the Hawk user
 * id and queries the temperature table through DBManager, keeping rows whose body temperature is
 * above 0 and at most 100. It then applies the shared scheduler and lifecycle transformers. When
 * the IS_TEMP_C setting is false, the success consumer converts both temperatures to Fahrenheit
 * before calling the view. The three methods differ only in their date condition and in which view
 * callbacks they call, and each returns its Disposable.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.module.record.view.RecordTemperatureView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitTempBeanDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;

import org.reactivestreams.Publisher;

public class RecordTemperaturePresenter extends BasePresenter<RecordTemperatureView> {

    /**
     * Today is matched on the stored Year, Month and Day columns, taken from the default Calendar
     * and therefore the device time zone, rather than on a millisecond range.
     */
    public Disposable queryTodayData() {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitTempBean>>>() {
                    @Override
                    public Publisher<List<FreeFitTempBean>> apply(Long aLong) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH);
                        int d = calendar.get(Calendar.DATE);
                        // Calendar.MONTH is zero-based, hence m + 1: in March m is 2 and rows with
                        // Month 3 match. The 0 to 100 bound applies to the stored values before
                        // any conversion, and ambient temperature is not filtered at all.
                        return Flowable.just(DBManager.INSTANCE.getMFreeFitTempManager().getQueryBuilder()
                                .where(
                                        FreeFitTempBeanDao.Properties.Year.eq(y),
                                        FreeFitTempBeanDao.Properties.Month.eq(m + 1),
                                        FreeFitTempBeanDao.Properties.Day.eq(d),
                                        FreeFitTempBeanDao.Properties.BodyTemp.gt(0), FreeFitTempBeanDao.Properties.BodyTemp.le(100)
                                ).orderDesc(FreeFitTempBeanDao.Properties.StartTimeInMillis)
                                .list());
                    }
                })
                .compose(RxSchedulers.<List<FreeFitTempBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitTempBean>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitTempBean>>() {
                    @Override
                    public void accept(List<FreeFitTempBean> beans) throws Exception {
                        // IS_TEMP_C defaults to true when it was never saved, so values are
                        // converted only after false has been stored; the conversion treats stored
                        // values as Celsius.
                        if (!(Boolean) Hawk.get("IS_TEMP_C", true)) {
                            for (FreeFitTempBean bean : beans) {
                                // F = C × 1.8 + 32, rounded half-up to one decimal through
                                // BigDecimal: 36.6 gives 97.88, which becomes 97.9. The beans are
                                // changed in place, so after this loop they hold Fahrenheit
                                // instead of the stored values.
                                bean.setAmbTemp(BigDecimal.valueOf((bean.getAmbTemp() * 1.8 + 32)).setScale(1, RoundingMode.HALF_UP).floatValue());
                                bean.setBodyTemp(BigDecimal.valueOf((bean.getBodyTemp() * 1.8 + 32)).setScale(1, RoundingMode.HALF_UP).floatValue());
                            }
                        }
                        mView.onTodayDataSuccess(beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both query exceptions and exceptions thrown in the success consumer end
                        // up here, because RxJava sends a throwing onNext consumer's error to the
                        // error consumer.
                        mView.onTodayDataFail(throwable);
                    }
                });
    }

    /**
     * The week is bounded by DateUtils' begin and end of week, and both ends are inclusive on
     * StartTimeInMillis.
     */
    public Disposable queryWeekData() {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitTempBean>>>() {
                    @Override
                    public Publisher<List<FreeFitTempBean>> apply(Long aLong) throws Exception {
                        long currentTime = System.currentTimeMillis();
                        DateUtils.getDayOfWeekTimeInMillisFromLong(currentTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH);
                        int d = calendar.get(Calendar.DATE);
                        return Flowable.just(DBManager.INSTANCE.getMFreeFitTempManager().getQueryBuilder()
                                .where(
                                        FreeFitTempBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getBeginDayOfWeek().getTime()),
                                        FreeFitTempBeanDao.Properties.StartTimeInMillis.le(DateUtils.getEndDayOfWeek().getTime()),
                                        FreeFitTempBeanDao.Properties.BodyTemp.gt(0), FreeFitTempBeanDao.Properties.BodyTemp.le(100)
                                ).orderDesc(FreeFitTempBeanDao.Properties.StartTimeInMillis)
                                .list());
                    }
                })
                .compose(RxSchedulers.<List<FreeFitTempBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitTempBean>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitTempBean>>() {
                    @Override
                    public void accept(List<FreeFitTempBean> beans) throws Exception {
                        // This applies the same Celsius-to-Fahrenheit rule as the today query, so
                        // the list is already converted when onWeekDataSuccess receives it.
                        if (!(Boolean) Hawk.get("IS_TEMP_C", true)) {
                            for (FreeFitTempBean bean : beans) {
                                bean.setAmbTemp(BigDecimal.valueOf((bean.getAmbTemp() * 1.8 + 32)).setScale(1, RoundingMode.HALF_UP).floatValue());
                                bean.setBodyTemp(BigDecimal.valueOf((bean.getBodyTemp() * 1.8 + 32)).setScale(1, RoundingMode.HALF_UP).floatValue());
                            }
                        }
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
     * Works like the week query, but the range runs from the DateUtils month start to the month
     * end, both inclusive.
     */
    public Disposable queryMonthData() {
        return Flowable
                .just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitTempBean>>>() {
                    @Override
                    public Publisher<List<FreeFitTempBean>> apply(Long aLong) throws Exception {
                        return Flowable.just(DBManager.INSTANCE.getMFreeFitTempManager().getQueryBuilder()
                                .where(
                                        FreeFitTempBeanDao.Properties.StartTimeInMillis.ge(DateUtils.getMonthStartTime()),
                                        FreeFitTempBeanDao.Properties.StartTimeInMillis.le(DateUtils.getMonthEndTime()),
                                        FreeFitTempBeanDao.Properties.BodyTemp.gt(0), FreeFitTempBeanDao.Properties.BodyTemp.le(100)
                                ).orderDesc(FreeFitTempBeanDao.Properties.StartTimeInMillis)
                                .list());
                    }
                })
                .compose(RxSchedulers.<List<FreeFitTempBean>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitTempBean>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitTempBean>>() {
                    @Override
                    public void accept(List<FreeFitTempBean> beans) throws Exception {
                        // The month list is converted the same way, in place, before
                        // onMonthDataSuccess sees it.
                        if (!(Boolean) Hawk.get("IS_TEMP_C", true)) {
                            for (FreeFitTempBean bean : beans) {
                                bean.setAmbTemp(BigDecimal.valueOf((bean.getAmbTemp() * 1.8 + 32)).setScale(1, RoundingMode.HALF_UP).floatValue());
                                bean.setBodyTemp(BigDecimal.valueOf((bean.getBodyTemp() * 1.8 + 32)).setScale(1, RoundingMode.HALF_UP).floatValue());
                            }
                        }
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
