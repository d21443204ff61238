/*
 * Loads every sport record saved for the current user and hands the list to a HistoryRecordView.
 * querySportRecord builds one Flowable that runs a greenDAO query inside flatMap and applies the
 * shared scheduler and lifecycle transformers. The result then goes to onSportRecordSuccess, and
 * any exception thrown along the way goes to onSportRecordFail.
 */
package com.valrenor.freefit.module.record.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.module.record.view.HistoryRecordView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitSportRecordDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.reactivestreams.Publisher;

public class HistoryRecordPresenter extends BasePresenter<HistoryRecordView> {
    public Disposable querySportRecord() {
        Disposable d = Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap(new Function<Long, Publisher<List<FreeFitSportRecord>>>() {
                    @Override
                    public Publisher<List<FreeFitSportRecord>> apply(Long id) throws Exception {
                        QueryBuilder<FreeFitSportRecord> sportRecordBuild = DBManager.INSTANCE.getMFreeFitSportRecordManager().getQueryBuilder();
                        // The user id is read from Hawk under "USER_ID", with 1L as the default
                        // when no id has been stored.
                        long userId = Hawk.get("USER_ID", 1L);
                        // Records are sorted by Id descending, so the row inserted last comes
                        // first. A user with no records gives an empty list, which still reaches
                        // onSportRecordSuccess rather than the fail callback.
                        return Flowable.just(sportRecordBuild.where(FreeFitSportRecordDao.Properties.UserId.eq(userId)).orderDesc(FreeFitSportRecordDao.Properties.Id).list());
                    }
                })
                .compose(RxSchedulers.<List<FreeFitSportRecord>>rxSchedulerFlowableHelper())
                .compose(mView.<List<FreeFitSportRecord>>bindToLifecycle())
                .subscribe(new Consumer<List<FreeFitSportRecord>>() {
                    @Override
                    public void accept(List<FreeFitSportRecord> mFreeFitSportRecord) throws Exception {
                        mView.onSportRecordSuccess(mFreeFitSportRecord);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onSportRecordFail(throwable);
                    }
                });
        // The caller keeps this Disposable so it can cancel the query before it completes.
        return d;
    }


}
