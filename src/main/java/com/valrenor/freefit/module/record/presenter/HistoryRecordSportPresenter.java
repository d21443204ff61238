/*
 * Queries the sport records shown on one history tab, and the stored user profile, for a
 * HistoryRecordSportView. querySportRecord maps the tab index onto TAB_SPORT_TYPES: inside the
 * table it filters for one sport code, and past the end it excludes every listed code. getUserInfo
 * returns the newest profile row, or an empty one. Both methods read the database inside a
 * Flowable, pass it through the scheduler and lifecycle transformers, report to paired success and
 * fail callbacks on the view, and return their Disposable so the caller can cancel.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.record.view.HistoryRecordSportView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitSportRecordDao;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.reactivestreams.Publisher;

public class HistoryRecordSportPresenter extends BasePresenter<HistoryRecordSportView> {
    /**
     * The sport of each tab of HistoricRecordActivity, in tab order, by the SportType code that
     * InMotionActivity saves (walking 3, outdoor running 11...). Dancing has no code; "other" lists
     * every sport without a tab of its own.
     */
    private static final Integer[] TAB_SPORT_TYPES = {3, 11, 9, 13, 12, 7, 18, 1, 16, 5, 4, 6, -1, 2, 17, 21};

    /** currentIndex is the tab; the last tab ("other") takes the rest. */
    public Disposable querySportRecord(final int currentIndex) {
        Disposable d = Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitSportRecord>>>() {
                    @Override
                    public Publisher<List<FreeFitSportRecord>> apply(Long id) throws Exception {
                        QueryBuilder<FreeFitSportRecord> sportRecordBuild = DBManager.INSTANCE.getMFreeFitSportRecordManager().getQueryBuilder();
                        long userId = Hawk.get("USER_ID", 1L);
                        // With 16 codes in the table, index 1 gives SportType = 11, and index 16
                        // or higher gives SportType NOT IN all 16 codes. A negative index throws
                        // ArrayIndexOutOfBoundsException inside flatMap, which arrives at the fail
                        // consumer. Matches are sorted by StartTime, latest first.
                        return Flowable.just(sportRecordBuild.where(FreeFitSportRecordDao.Properties.UserId.eq(userId), currentIndex < TAB_SPORT_TYPES.length
                                ? FreeFitSportRecordDao.Properties.SportType.eq(TAB_SPORT_TYPES[currentIndex])
                                : FreeFitSportRecordDao.Properties.SportType.notIn((Object[]) TAB_SPORT_TYPES)).orderDesc(FreeFitSportRecordDao.Properties.StartTime).list());
                    }
                }).compose(RxSchedulers.<List<FreeFitSportRecord>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitSportRecord>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitSportRecord>>() {
                    @Override
                    public void accept(List<FreeFitSportRecord> mFreeFitSportRecord) throws Exception {
                        // hideLoading runs on both the success and the fail path, so a loading
                        // indicator shown before the call is cleared whatever the outcome.
                        mView.hideLoading();
                        mView.onSportRecordSuccess(mFreeFitSportRecord);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.onSportRecordFail(throwable);
                    }
                });
        return d;
    }

    public Disposable getUserInfo() {
        Disposable d = Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<FreeFitUserInfo>>() {
                    @Override
                    public Publisher<FreeFitUserInfo> apply(Long id) throws Exception {
                        // Profile rows are not filtered by user id. Sorting by Id descending makes
                        // element 0 the most recently inserted row.
                        List<FreeFitUserInfo> mFreeFitUserInfoList = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder().orderDesc(FreeFitUserInfoDao.Properties.Id).list();
                        if (mFreeFitUserInfoList.size() == 0) {
                            // An empty table yields a fresh FreeFitUserInfo instead of an error,
                            // so it still ends in onUserInfoSuccess with a non-null object.
                            return Flowable.just(new FreeFitUserInfo());
                        } else {
                            return Flowable.just(mFreeFitUserInfoList.get(0));
                        }
                    }
                }).compose(RxSchedulers.<FreeFitUserInfo>rxSchedulerFlowableHelper())
                .compose(mView.<FreeFitUserInfo>bindToLifecycle())
                .subscribe(new Consumer<FreeFitUserInfo>() {
                    @Override
                    public void accept(FreeFitUserInfo mFreeFitUserInfo) throws Exception {
                        mView.onUserInfoSuccess(mFreeFitUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown by the profile query or the transformers arrive here
                        // instead of at onUserInfoSuccess.
                        mView.onUserInfoFail(throwable);
                    }
                });
        return d;
    }

}
