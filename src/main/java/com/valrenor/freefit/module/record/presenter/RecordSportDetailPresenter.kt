package com.valrenor.freefit.module.record.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

/**
 * @ClassName RecordSportDetailPresenter
 **/
class RecordSportDetailPresenter : BasePresenter<RecordSportDetailView>()
