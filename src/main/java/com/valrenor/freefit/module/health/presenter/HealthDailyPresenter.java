/*
 * An empty presenter typed to HealthDailyView; all behavior comes from BasePresenter.
 */
package com.valrenor.freefit.module.health.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.health.view.HealthDailyView;

public class HealthDailyPresenter extends BasePresenter<HealthDailyView> {

}
