package com.valrenor.freefit.module.record.presenter

import com.valrenor.freefit.base.mvp.BaseView

/**
 * @ClassName RecordSportDetailView
 **/
interface RecordSportDetailView : BaseView
