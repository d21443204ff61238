/*
 * View contract for the blood pressure screen, declaring nothing beyond BaseView.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView

interface BloodPressureView : BaseView{}
