/*
 * Presenter for AIView; it adds no members to BasePresenter.
 */
package com.valrenor.freefit.module.ifly.presenter

import com.valrenor.freefit.base.mvp.BasePresenter

class AIPresenter : BasePresenter<AIView?>(){
}
