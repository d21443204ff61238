/*
 * Requests the available Quran translations with no parameters and hands the BaseResult list, or
 * the throwable, to QuranSetView through its chapter-named callbacks. mView must be set first,
 * because both bindToLifecycle and the callbacks use it.
 */
package com.valrenor.freefit.module.me.prayer.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.QuranTranslationsInfo
import com.valrenor.freefit.utils.RxSchedulers

class QuranSetPresenter : BasePresenter<QuranSetPresenter.QuranSetView>() {

    fun getQuranTranslations() {
        // Passing it to addDisposable leaves the subscription with the base presenter.
        addDisposable(
            App.getInstance().repository.getQuranTranslations()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle<BaseResult<List<QuranTranslationsInfo>>>())
                .subscribe({
                    mView.onGetQuranChapterSuccess(it)
                }, {
                    mView.onGetQuranChapterFail(it)
                })
        )
    }

    interface QuranSetView : BaseView {
        fun onGetQuranChapterSuccess(quranChapterInfos: BaseResult<List<QuranTranslationsInfo>>)
        fun onGetQuranChapterFail(throwable: Throwable)
    }
}
