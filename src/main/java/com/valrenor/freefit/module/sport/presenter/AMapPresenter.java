/*
 * Empty presenter that extends BasePresenter without a view type and adds no members.
 */
package com.valrenor.freefit.module.sport.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;

public class AMapPresenter extends BasePresenter {
}
