/*
 * Adds nothing to BasePresenter; GuideActivity creates it in createPresenter.
 */
package com.valrenor.freefit.module.guide

import com.valrenor.freefit.base.mvp.BasePresenter

class GuidePresenter : BasePresenter<GuideView>()
