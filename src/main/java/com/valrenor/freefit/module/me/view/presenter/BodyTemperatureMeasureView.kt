/*
 * View contract for body temperature measuring, declaring nothing beyond BaseView.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView

interface BodyTemperatureMeasureView : BaseView{}
