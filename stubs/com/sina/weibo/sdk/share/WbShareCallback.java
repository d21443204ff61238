// Stands in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves: the answer to a share.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
