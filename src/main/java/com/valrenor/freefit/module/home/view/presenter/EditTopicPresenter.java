/*
 * Loads the highest-Id FreeFitSupportFunction row from the local database and hands it to the
 * attached EditTopicView. The query runs inside a Flowable composed with the RxSchedulers helper
 * and the view's lifecycle binding. The row goes to onFreeFitSupportFunctionSuccess, and any
 * error, including an empty table, goes to onFreeFitSupportFunctionFail.
 */
package com.valrenor.freefit.module.home.view.presenter;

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
   * Returns the subscription so the caller can dispose of it early. The USER_ID read from Hawk,
   * default 1, only starts the stream; the query does not filter by it.
   */
  public Disposable getFreeFitSupportFunction() {
    return Flowable.just((long) Hawk.get("USER_ID", 0x01L))
      .flatMap(new Function<Long, Publisher<FreeFitSupportFunction>>() {
        @Override
        public Publisher<FreeFitSupportFunction> apply(Long integer) throws Exception {
          List<FreeFitSupportFunction> userInfos = DBManager.INSTANCE.getMFreeFitSupportFunctionManager().abstractDao().queryBuilder()
            .orderDesc(FreeFitSupportFunctionDao.Properties.Id)
            .list();
          // Sorting by Id descending makes index 0 the newest row; an empty table becomes a
          // NullPointerException error instead.
          if (userInfos.size() != 0) {
            return Flowable.just(userInfos.get(0));
          }
          return Flowable.error(new NullPointerException());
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
