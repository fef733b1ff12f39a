/*
 * Shows a two-button dialog from the dialog_vip_detain layout whose labels can be overridden and
 * whose clicks are reported to an optional callback. Setters store the texts and callback,
 * initView finds the buttons, and initData applies the texts and wires the listeners, so the
 * setters must be called before initData runs for their texts to show.
 */
package com.rallalio.ppt.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.ppt.R;

public class NoVipTipsDialog extends BaseDialog {

    private DialogClickInterface dialogClickInterface;
    private TextView cancelButton;
    private TextView sureButton;
    private String sureText;
    private String cancelText;

    public void setDialogClickInterface(DialogClickInterface dialogClickInterface) {
        this.dialogClickInterface = dialogClickInterface;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_vip_detain;
    }

    @Override
    protected void initView(View rootView) {
        cancelButton = rootView.findViewById(R.id.cancelButton);
        sureButton = rootView.findViewById(R.id.sureButton);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // Cancel always dismisses, with or without a callback set.
        cancelButton.setOnClickListener(view -> {
            if (dialogClickInterface != null) {
                dialogClickInterface.cancelIsClick();
            }
            dismissAllowingStateLoss();
        });
        sureButton.setOnClickListener(view -> {
            // Unlike cancel, sure dismisses only when a callback is set; with none, a tap leaves
            // the dialog open.
            if (dialogClickInterface != null) {
                dialogClickInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public interface DialogClickInterface {
        void sureIsClick();

        void cancelIsClick();

    }
}
