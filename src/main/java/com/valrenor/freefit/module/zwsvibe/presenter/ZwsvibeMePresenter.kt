/*
 * Loads the current user's profile and the supported-function record with the largest Id from the
 * local database, then reports each result to the attached ZwsvibeMeView. Both methods read the
 * user id from Hawk under USER_ID, using 1 when no value is stored. Each runs its query inside
 * flatMap, applies the shared scheduler helper and the view's lifecycle binding, and registers the
 * subscription with addDisposable. A view must be attached before either call, because mView is
 * dereferenced while the chain is built.
 */
package com.valrenor.freefit.module.zwsvibe.presenter

import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.greendao.dao.FreeFitSupportFunctionDao
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable

class ZwsvibeMePresenter : BasePresenter<ZwsvibeMePresenter.ZwsvibeMeView>() {

    fun getUserInfo() {
        addDisposable(Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { userId ->
                    val userInfo = DBManager.mFreeFitUserInfoManager.queryByUserId(userId!!)
                    // A missing row becomes a default FreeFitUserInfo, so a query that finds
                    // nothing still ends in onUserInfoSuccess rather than onUserInfoFail.
                    Flowable.just(userInfo ?: FreeFitUserInfo())
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView!!.bindToLifecycle())
                .subscribe({ userInfo ->
                    mView!!.onUserInfoSuccess(userInfo)
                }, { throwable ->
                    mView!!.onUserInfoFail(throwable)
                }))
    }

    fun getFreeFitSupportFunction() {
        // Returns without doing anything when no view is attached, because the chain below
        // dereferences mView to bind the lifecycle.
        if (mView == null) return
        addDisposable(Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { userId ->
                    val freeFitSupportFunctionList = DBManager.mFreeFitSupportFunctionManager.abstractDao().queryBuilder().orderDesc(FreeFitSupportFunctionDao.Properties.Id).list()
                    if (!freeFitSupportFunctionList!!.isEmpty()) {
                        Flowable.just(freeFitSupportFunctionList[0])
                    } else {
                        // An empty table becomes an error, so the view gets
                        // onFreeFitSupportFunctionFail instead of a success with no record.
                        Flowable.error(NullPointerException())
                    }
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView!!.bindToLifecycle())
                .subscribe({ freeFitSupportFunction ->
                    if (mView != null) {
                        // mView is checked again when the result is delivered, since the view may
                        // have detached after subscription.
                        mView!!.onFreeFitSupportFunctionSuccess(freeFitSupportFunction)
                    }
                }, { throwable ->
                    if (mView != null) {
                        mView!!.onFreeFitSupportFunctionFail(throwable)
                    }
                }))

    }

    /**
     * Callbacks that the presenter drives. Each loader emits one item or one error, so a run
     * reaches at most one callback of its Success/Fail pair.
     */
    interface ZwsvibeMeView : BaseView {
        fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo?)
        fun onUserInfoFail(throwable: Throwable?)

        fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction?)
        fun onFreeFitSupportFunctionFail(throwable: Throwable?)
    }
}
