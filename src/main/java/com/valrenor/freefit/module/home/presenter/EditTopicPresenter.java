/*
 * Loads the newest FreeFitSupportFunction row from the local database and hands it to the
 * EditTopicView. The query runs inside a Flowable chain that is built on the RxSchedulers helper
 * and mView.bindToLifecycle(), so mView must be attached before the method is called. An empty
 * table turns into an error, so the view always gets exactly one of its success or fail callbacks.
 * The caller keeps the returned Disposable.
 */
package com.valrenor.freefit.module.home.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.module.home.view.EditTopicView;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.greendao.dao.FreeFitSupportFunctionDao;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

public class EditTopicPresenter extends BasePresenter<EditTopicView> {

    /**
     * 获取设备支持功能开关
     */
    public Disposable getFreeFitSupportFunction() {
        // The stored USER_ID (1 when unset) only seeds the chain; the query itself does not filter
        // by user.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap(new Function<Long, Publisher<FreeFitSupportFunction>>() {
                    @Override
                    public Publisher<FreeFitSupportFunction> apply(Long userId) throws Exception {
                        List<FreeFitSupportFunction> list = DBManager.INSTANCE.getMFreeFitSupportFunctionManager()
                                .abstractDao().queryBuilder()
                                .orderDesc(FreeFitSupportFunctionDao.Properties.Id)
                                .list();
                        if (list.size()!=0) {
                            return Flowable.just(list.get(0));
                        }else {
                            // An empty table becomes a NullPointerException error, which routes to
                            // onFreeFitSupportFunctionFail rather than passing null to the success
                            // callback.
                            return Flowable.error(new NullPointerException());
                        }
                    }
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(new Consumer<FreeFitSupportFunction>() {
                    @Override
                    public void accept(FreeFitSupportFunction freeFitSupportFunction) throws Exception {
                        mView.onFreeFitSupportFunctionSuccess(freeFitSupportFunction);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFreeFitSupportFunctionFail(throwable);
                    }
                });
    }
}
