/*
 * Marker view contract that only extends BaseView and declares no callbacks.
 */
package com.valrenor.freefit.module.sport.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface HistoricalDetailsView extends BaseView {
}
