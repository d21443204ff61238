/*
 * Marker contract for a view that adds no methods beyond those inherited from BaseView.
 */
package com.valrenor.freefit.module.login.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface LoginPhoneCodeView extends BaseView {
}
