/*
 * Callback contract for a screen that changes account info: one method receives the server result
 * wrapped in BaseResult, the other receives the error.
 */
package com.valrenor.freefit.module.login.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

public interface ConfigView extends BaseView {
    void onModifyAccountInfoSuccess(BaseResult<UserBaseInfo> userBaseInfo);

    void onModifyAccountInfoFail(Throwable e);
}
