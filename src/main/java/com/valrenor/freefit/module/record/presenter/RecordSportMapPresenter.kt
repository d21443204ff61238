package com.valrenor.freefit.module.record.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

/**
 * @ClassName RecordSportMapPresenter
 **/
class RecordSportMapPresenter : BasePresenter<RecordSportMapView>()
