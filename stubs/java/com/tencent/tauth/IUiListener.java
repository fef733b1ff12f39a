package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's callback, which is not served here (see Tencent).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
