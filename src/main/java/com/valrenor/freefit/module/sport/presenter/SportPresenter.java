/*
 * Backs the sport home screen with two data sources: local workout records filtered by sport type,
 * and a weather request throttled to once every two hours. Records are read from the database
 * inside a flatMap and go to onSportRecordSuccess together with the requested type. Weather comes
 * from the repository and goes to onWeatherSuccess after the caller's city is set on it.
 */
package com.valrenor.freefit.module.sport.presenter;

import android.util.Log;

import com.valrenor.freefit.App;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.WeatherBeanNew;
import com.valrenor.freefit.module.sport.view.SportView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitSportRecordDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

import org.reactivestreams.Publisher;

/**
 * 运动首页的Presenter
 */
public class SportPresenter extends BasePresenter<SportView> {
    /**
     * 查询运动首页对应的 运动记录  数据列表
     *
     * @param sportType 运动类型
     */
    public Disposable querySportData(final byte sportType) {
        return Flowable.just((long) Hawk.get("USER_ID", 1L))
                .flatMap((Function<Long, Publisher<List<FreeFitSportRecord>>>) aLong -> {
                    // Only records whose SportType equals the argument are kept, with the newest
                    // StartTime first. requireNonNull turns a missing query builder into an error
                    // that is delivered to onSportRecordFail.
                    List<FreeFitSportRecord> freeFitSportRecords =
                            Objects.requireNonNull(DBManager.INSTANCE.getMFreeFitSportRecordManager().getQueryBuilder())
                                    .where(FreeFitSportRecordDao.Properties.SportType.eq(sportType))
                                    .orderDesc(FreeFitSportRecordDao.Properties.StartTime)
                                    .list();
                    if (freeFitSportRecords != null) {
                        return Flowable.just(freeFitSportRecords);
                    }
                    return null;
                }).compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(freeFitSportRecords -> mView.onSportRecordSuccess(freeFitSportRecords, sportType), throwable -> mView.onSportRecordFail(throwable));
    }



    /**
     * 查询天气 新接口，距上次同步超过2小时才请求
     */
    public void queryWeatherNew(String lat, String lon, String city) {

        long lastTime = (long) Hawk.get("WEATHER_TIME", 0L);
        // 2 * 60 * 60 * 1000 is 7,200,000 ms. With the default lastTime of 0, the first call
        // always passes, while a call made 90 minutes (5,400,000 ms) after a stored time is
        // skipped. A detached view, where mView is null, also skips the request.
        if (System.currentTimeMillis() - lastTime >= 2 * 60 * 60 * 1000 && mView != null) {
            addDisposable(App.getInstance().getRepository().getWeatherNew(lat, lon, city)
                    .compose(RxSchedulers.rxSchedulerObservableHelper())
                    .compose(mView.bindToLifecycle())
                    .subscribe(weather -> {
                        /**
                         * 刷新天气
                         */
                        Log.e("zwzn---", "weather--success==" + weather.toString());
                        // A response without a payload, or without day data, is dropped silently,
                        // and the loading indicator is left as it was.
                        if (weather.getResultData() == null) {
                            return;
                        }
                        // The caller's city replaces whatever city the payload carried before the
                        // view sees it.
                        if (((WeatherBeanNew) weather.getResultData()).getDay() != null) {
                            ((WeatherBeanNew) weather.getResultData()).setCity(city);
                            mView.hideLoading();
                            mView.onWeatherSuccess(weather.getResultData());
                        }
                    }, throwable -> {
                        Log.e("zwzn---", "weather--failed==" + throwable.toString());
                        mView.hideLoading();
                        mView.onWeatherFail(throwable);
                    }));
        } else {
            Log.e("OkHttpClient", "离上次同步天气接口时间相差 ： " + (System.currentTimeMillis() - lastTime) + " ---- " + (2 * 60 * 60 * 1000));
            return;
        }

    }



}
