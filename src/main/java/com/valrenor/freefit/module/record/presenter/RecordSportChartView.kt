package com.valrenor.freefit.module.record.presenter

import com.valrenor.freefit.base.mvp.BaseView

/**
 * @ClassName RecordSportChartView
 **/
interface RecordSportChartView : BaseView
