package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Small working replacement for LDialog, which is not served here: a Dialog on a layout, placed by
 * gravity, that reports clicks on the given views to one listener.
 */
public class LDialog extends Dialog {

    public interface DialogOnClickListener {
        void onClick(View v, LDialog lDialog);
    }

    private LDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }

    public static LDialog newInstance(Context context, int layoutId) {
        return new LDialog(context, layoutId);
    }

    public LDialog setGravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    public LDialog setOnClickListener(DialogOnClickListener listener, int... viewIds) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(v -> listener.onClick(v, this));
        }
        return this;
    }
}
