// Stands in for the QQ Open SDK (com.tencent.tauth), which no registry serves: the listener the SDK answers.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
