/*
 * Empty presenter bound to HistoricalDetailsView; it adds no members to BasePresenter.
 */
package com.valrenor.freefit.module.sport.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.sport.view.HistoricalDetailsView;

public class HistoricalDetailsPresenter extends BasePresenter<HistoricalDetailsView> {

}
