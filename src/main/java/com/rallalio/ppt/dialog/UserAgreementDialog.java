/*
 * Shows agreement text in the dialog_user_agreement layout with cancel and confirm buttons,
 * passing each tap to the listener given to the constructor. The text is set in initView and the
 * listeners in initData.
 */
package com.rallalio.ppt.dialog;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.ppt.R;

public class UserAgreementDialog extends BaseDialog {
    private CharSequence showContent;
    private TextView tvContent;
    private TextView cancel;
    private TextView sure;
    private OnClickListener onClickListener;

    public UserAgreementDialog(CharSequence showContent, OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.showContent = showContent;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_user_agreement;
    }

    @Override
    protected void initView(View rootView) {
        tvContent = rootView.findViewById(R.id.tv_content);
        cancel = rootView.findViewById(R.id.tv_cancel);
        sure = rootView.findViewById(R.id.tv_sure);
        tvContent.setText(showContent);
        // LinkMovementMethod lets clickable spans in the content, such as links, react to taps and
        // lets the text scroll.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void initData() {
        cancel.setOnClickListener(view -> {
            // The dialog is dismissed before the listener runs, so the callback sees it already
            // closing; onClickListener must be non-null here.
            dismiss();
            onClickListener.cancelClick();
        });
        sure.setOnClickListener(view -> {
            dismiss();
            onClickListener.sureClick();
        });
    }

    public interface OnClickListener {
        /**
         * 取消点击
         */
        void cancelClick();

        /**
         * 确定点击
         */
        void sureClick();
    }

}
