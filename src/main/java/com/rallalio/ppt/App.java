/*
 * Keeps the running Application in a static field and gives ToastUtils its context at start-up.
 */
package com.rallalio.ppt;

import android.app.Application;

import com.rallalio.mylibrary.util.ToastUtils;

public class App extends Application {
    /**
     * Null until onCreate runs; HttpEngine, LoginObserver and QqUtils read it through getInstance.
     */
    private static App instance;

    /**
     * For code that has no Context at hand.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any ToastUtils.show, which uses the context stored here.
        ToastUtils.init(this);
    }
}
