/*
 * Empty presenter typed to HistoricalDetailsView; it adds no members, so all of its behaviour
 * comes from BasePresenter.
 */
package com.valrenor.freefit.module.sport.lock.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.sport.view.HistoricalDetailsView;

public class HistoricalDetailsPresenter extends BasePresenter<HistoricalDetailsView> {
}
