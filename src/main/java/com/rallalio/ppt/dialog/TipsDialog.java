/*
 * Shows a message with cancel and confirm buttons from the dialog_tips layout, reporting taps to
 * the callback passed to the constructor. Setters store the message and button labels, initView
 * finds the three text views, and initData copies each non-empty stored text onto its view, so
 * setters only take effect if called before initData.
 */
package com.rallalio.ppt.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.ppt.R;

/**
 * Description:提示点击-取消确认的dialog
 */
public class TipsDialog extends BaseDialog {

    private String tipsContent;
    private String cancelText;
    private String sureText;

    private MyDialogInterface myDialogInterface;
    private TextView tcContent;
    private TextView cancelButton;
    private TextView sureButton;

    public TipsDialog(MyDialogInterface myDialogInterface) {
        this.myDialogInterface = myDialogInterface;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View rootView) {
        tcContent = rootView.findViewById(R.id.tcContent);
        cancelButton = rootView.findViewById(R.id.cancelButton);
        sureButton = rootView.findViewById(R.id.sureButton);
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty treats null and an empty string alike, so an unset or empty text keeps
        // whatever the layout already shows.
        if (!TextUtils.isEmpty(tipsContent)) {
            tcContent.setText(tipsContent);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)){
            sureButton.setText(sureText);
        }
        // Both buttons dismiss only inside the null check, so a dialog built with a null callback
        // stays open after either tap.
        cancelButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.cancelIsClick();
                dismissAllowingStateLoss();
            }
        });
        sureButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelText = cancelButton;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public interface MyDialogInterface {
        void sureIsClick();

        void cancelIsClick();

    }
}
