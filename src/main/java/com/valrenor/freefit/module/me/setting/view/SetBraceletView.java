/*
 * Adds nothing beyond BaseView, so implementers need only the base callbacks.
 */
package com.valrenor.freefit.module.me.setting.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface SetBraceletView extends BaseView {
}
