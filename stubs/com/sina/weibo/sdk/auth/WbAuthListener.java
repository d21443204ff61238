// Stands in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves: the answer to an authorisation.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
