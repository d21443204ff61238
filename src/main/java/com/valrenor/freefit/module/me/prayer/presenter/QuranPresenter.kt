/*
 * Fetches the Quran list for a language code and passes the BaseResult, or the error, to
 * QuranView, whose callbacks keep the chapter-style names. The view must be attached before
 * getQuran runs, since mView is read while the chain is built.
 */
package com.valrenor.freefit.module.me.prayer.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.QuranInfo
import com.valrenor.freefit.utils.RxSchedulers

class QuranPresenter : BasePresenter<QuranPresenter.QuranView>() {

    fun getQuran(lang: String) {
        // The Disposable is handed to addDisposable, so the base presenter keeps hold of it.
        addDisposable(
            App.getInstance().repository.getQuran(lang)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle<BaseResult<List<QuranInfo>>>())
                .subscribe({
                    mView.onGetQuranChapterSuccess(it)
                }, {
                    mView.onGetQuranChapterFail(it)
                })
        )
    }

    interface QuranView : BaseView {
        fun onGetQuranChapterSuccess(quranChapterInfos: BaseResult<List<QuranInfo>>)
        fun onGetQuranChapterFail(throwable: Throwable)
    }
}
