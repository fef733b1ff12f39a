/*
 * The launcher: MineFragment fills the screen, and until SPUtils records consent, each start shows
 * a modal dialog with links to the two agreements. The agreement URLs are fetched while the dialog
 * is up and stored in fields that the links read only when tapped. Accepting records consent;
 * declining closes the activity.
 */
package com.rallalio.ppt;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.ppt.dialog.UserAgreementDialog;
import com.rallalio.ppt.net.HttpEngine;
import com.rallalio.ppt.ui.mine.MineFragment;

/**
 * Hosts the Mine tab; on the first start the user agreement and privacy policy must be accepted.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Null until the agreement request succeeds; addLink's spans read them at click time, not when
     * the dialog is built.
     */
    private String userAgreement;
    private String privacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores MineFragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commit();
        }
        if (!SPUtils.isAgree(this)) {
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        // The request and the dialog start together; the dialog does not wait for the URLs.
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            // A failed fetch leaves both URL fields null.
            @Override
            public void onFail(String message) {

            }

            @Override
            public void onSuccess(AgreeMentResponse agreeMentResponse) {
                userAgreement = agreeMentResponse.getUser_agreement();
                privacyPolicy = agreeMentResponse.getPrivacy_policy();
            }
        });
        // Two links joined by 和 inside one sentence.
        SpannableStringBuilder content = new SpannableStringBuilder("欢迎使用！请您仔细阅读");
        addLink(content, "用户协议");
        content.append("和");
        addLink(content, "隐私政策");
        content.append("，同意后开始使用我们的服务。");
        UserAgreementDialog dialog = new UserAgreementDialog(content, new UserAgreementDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                // Declining closes the activity without recording consent, so the next start asks
                // again.
                finish();
            }

            @Override
            public void sureClick() {
                // Once stored, onCreate skips the dialog on later starts.
                SPUtils.setAgree(MainActivity.this);
            }
        });
        // The user cannot dismiss it with back or by tapping outside; only the two buttons close
        // it.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "userAgreement");
    }

    private void addLink(SpannableStringBuilder content, String title) {
        // For the first link, start is 11, the length of 欢迎使用！请您仔细阅读, and the span ends at 17, so
        // it covers 《用户协议》 including the brackets.
        int start = content.length();
        content.append("《").append(title).append("》");
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The title chooses the URL: 用户协议 opens userAgreement, anything else
                // privacyPolicy.
                H5Activity.startH5Activity(MainActivity.this, title,
                        "用户协议".equals(title) ? userAgreement : privacyPolicy);
            }
        }, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
