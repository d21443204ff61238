/*
 * Reports the outcome of adding an alarm: a Boolean on success or a Throwable on error.
 */
package com.valrenor.freefit.module.me.setting.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface SetAlarmTimeNewView extends BaseView {

    void onAddAlarmSuccess(Boolean res);

    void onAddAlarmError(Throwable res);
}
