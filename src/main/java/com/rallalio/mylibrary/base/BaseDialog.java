/*
 * A DialogFragment base whose subclasses supply a layout resource and two hooks; onCreateView
 * inflates that layout and runs both hooks before it hands the view back.
 */
package com.rallalio.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog on getLayout(): initView finds its views, then initData fills them.
 */
public abstract class BaseDialog extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayout(), container, false);
        // initView runs before initData, so code in initData can rely on views looked up here.
        initView(rootView);
        initData();
        return rootView;
    }

    protected abstract int getLayout();

    protected abstract void initView(View rootView);

    protected abstract void initData();
}
