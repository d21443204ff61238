/*
 * Only the inherited BaseView contract applies, since no methods are declared here.
 */
package com.valrenor.freefit.module.me.user.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface BindPhoneView extends BaseView {

}
