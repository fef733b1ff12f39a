package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's error, which is not served here (see Tencent).
 */
public class UiError {
    public String errorMessage;
}
