/*
 * View contract that receives a feedback result as a String through onFeedbackRes.
 */
package com.valrenor.freefit.module.me.setting.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface FeedbackView extends BaseView {

    void onFeedbackRes(String res);
}
