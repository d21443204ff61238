/*
 * View contract for the blood oxygen screen, declaring nothing beyond BaseView.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView

interface BloodOxygenView : BaseView{}
