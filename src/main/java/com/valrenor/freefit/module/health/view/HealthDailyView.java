/*
 * A view contract that declares nothing beyond what BaseView already has.
 */
package com.valrenor.freefit.module.health.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface HealthDailyView extends BaseView {

}
