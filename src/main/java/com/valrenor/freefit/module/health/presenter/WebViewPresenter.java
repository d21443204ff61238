/*
 * An empty presenter typed to HealthWebView; all behavior comes from BasePresenter.
 */
package com.valrenor.freefit.module.health.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.health.view.HealthWebView;

public class WebViewPresenter extends BasePresenter<HealthWebView> {

}
