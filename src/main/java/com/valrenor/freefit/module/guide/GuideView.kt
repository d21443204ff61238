/*
 * Declares nothing beyond BaseView; it serves as GuideActivity's view type parameter.
 */
package com.valrenor.freefit.module.guide

import com.valrenor.freefit.base.mvp.BaseView

interface GuideView : BaseView
