/*
 * Loads one page of a Quran chapter in a given translation through the app repository, then hands
 * the whole BaseResult, or the error, to the attached QuranChapterView. The view must be attached
 * before getQuranChapter is called, because both the lifecycle binding and the two callbacks go
 * through mView.
 */
package com.valrenor.freefit.module.me.prayer.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.QuranChapterInfoList
import com.valrenor.freefit.utils.RxSchedulers

class QuranChapterPresenter : BasePresenter<QuranChapterPresenter.QuranChapterView>() {

    fun getQuranChapter(
        id: Int,
        translationId: Int,
        pageNo: Int,
        pageSize: Int
    ) {
        // The subscription is registered with addDisposable, so the base presenter keeps a
        // reference to it next to the lifecycle binding.
        addDisposable(
            App.getInstance().repository.getQuranChapter(id, translationId, pageNo, pageSize)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle<BaseResult<QuranChapterInfoList>>())
                .subscribe({
                    mView.onGetQuranChapterSuccess(it)
                }, {
                    mView.onGetQuranChapterFail(it)
                })
        )
    }

    interface QuranChapterView : BaseView {
        fun onGetQuranChapterSuccess(quranChapterInfos: BaseResult<QuranChapterInfoList>)
        fun onGetQuranChapterFail(throwable: Throwable)
    }
}
