package com.valrenor.freefit.module.record.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

/**
 * @ClassName RecordSportDetailFragmentPresenter
 **/
class RecordSportDetailFragmentPresenter : BasePresenter<RecordSportDetailFragmentView>()
