/*
 * Phone login form with three listeners: send a code, toggle consent, and log in. agree is kept in
 * a field, not read from the view, so the toggle image and the check before login stay in step.
 * Login passes phone and code to HttpEngine; LoginObserver saves the user and posts the answer,
 * and this screen then closes its activity.
 */
package com.rallalio.ppt.login;

import android.text.TextUtils;

import com.rallalio.mylibrary.base.BaseFragment;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.ppt.R;
import com.rallalio.ppt.databinding.FragmentPhoneLoginBinding;
import com.rallalio.ppt.net.HttpEngine;

/**
 * 手机号 + 验证码登录
 */
public class PhoneLoginFragment extends BaseFragment<FragmentPhoneLoginBinding> {
    /**
     * Starts false, so consent must be tapped once before login succeeds.
     */
    private boolean agree;

    @Override
    protected void init() {
        // Only the phone field is checked before a code is asked for.
        binding.getCodeTv.setOnClickListener(view -> {
            String phone = binding.phoneEdit.getText().toString().trim();
            // trim is applied first, so a phone made only of spaces counts as empty.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            // Success only reports that the code was sent; the answer's data is not used.
            HttpEngine.sendCode(phone, new BaseObserver<Object>() {
                @Override
                public void onFail(String message) {
                    ToastUtils.show(message);
                }

                @Override
                public void onSuccess(Object o) {
                    ToastUtils.show("验证码已发送");
                }
            });
        });

        binding.agreeCheck.setOnClickListener(view -> {
            // Each tap flips the flag and swaps the image to match it.
            agree = !agree;
            binding.agreeCheck.setImageResource(agree ? R.mipmap.slide_open : R.mipmap.slide_close);
        });

        binding.loginTv.setOnClickListener(view -> {
            String phone = binding.phoneEdit.getText().toString().trim();
            String code = binding.codeEdit.getText().toString().trim();
            // Checked in order: phone, then code, then consent; only the first missing one is
            // toasted.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
            } else if (!agree) {
                ToastUtils.show("请先阅读并同意用户协议和隐私政策");
            } else {
                // Failures are toasted by LoginObserver and the screen stays open.
                HttpEngine.phoneLogin(phone, code, new LoginObserver() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        // super runs first so the user is saved and the event posted before the
                        // activity finishes.
                        super.onSuccess(loginResponse);
                        requireActivity().finish();
                    }
                });
            }
        });
    }
}
