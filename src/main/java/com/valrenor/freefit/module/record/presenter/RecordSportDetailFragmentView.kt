package com.valrenor.freefit.module.record.presenter

import com.valrenor.freefit.base.mvp.BaseView

/**
 * @ClassName RecordSportDetailFragmentView
 **/
interface RecordSportDetailFragmentView : BaseView
