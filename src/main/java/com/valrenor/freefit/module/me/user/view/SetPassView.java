/*
 * Offers two independent success and failure pairs, one for a new-user setting request and one for
 * fetching account info.
 */
package com.valrenor.freefit.module.me.user.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.NewUserSettingBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

public interface SetPassView extends BaseView {

    void onNewUserSettingSuccess(BaseResult<NewUserSettingBean> result);

    void onNewUserSettingFail(Throwable throwable);



    /**
     * Account info has its own callback pair, apart from the new-user setting result.
     */
    void onAccountInfoSuccess(BaseResult<UserBaseInfo> result);

    void onAccountInfoFail(Throwable throwable);
}
