/*
 * Declares a single success callback for a password change, carrying the result wrapped in
 * BaseResult.
 */
package com.valrenor.freefit.module.me.user.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.ChangePasswordBean;

public interface ChangePassView extends BaseView {

    /**
     * No failure counterpart is declared in this interface.
     */
    void onChangePasswordSuccess(BaseResult<ChangePasswordBean> result);
}
