package com.selberex.warehouseapp;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityForgotPasswordBinding;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the chosen server (extra "extra_Server_Index") to send a password reset for a user name or
 * an e-mail address, and shows its answer.
 */
public class ForgotPassword extends BaseActivity {

    private static final String TAG = "ForgotPassword";
    private ActivityForgotPasswordBinding binding;
    private Language language = null;
    private int prefixIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
        setLogoInActionBar(binding.toolBarLayout.toolbar);
        prefixIndex = getIntent().getIntExtra("extra_Server_Index", 0);

        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        binding.toolBarLayout.subTitle.setText(language.get("ForgotPassword", "Forgot Password"));
        binding.txtForgotPassword.setText(language.get("ForgotPasswordMessage", "Enter your user name or your e-mail address"));
        binding.txtUserName.setHint(language.get("UserNameHint", "Username"));
        binding.txtEmailAddress.setHint(language.get("EmailAddress", "E-mail address"));
        binding.txtOr.setText(language.get("Or", "OR"));
        binding.btnSubmit.setText(language.get("Submit", "Submit"));
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String userName = binding.txtUserName.getText().toString().trim();
        String email = binding.txtEmailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(email)) {
            WHUtils.errorDialog(this, language.get("EnterUserNameOrEmail", "Please enter user name or e-mail address"), -1,
                    (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            WHUtils.errorDialog(this, language.get("CheckInternet", "Please check your internet connection and try again."), -1,
                    (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
            return;
        }
        showProgress(language.get("PleaseWait", "Please wait..."));
        new Thread(() -> {
            String baseUrl = Config.getBaseURL(getApplicationContext(), prefixIndex);
            Map<String, String> params = new HashMap<>();
            params.put("action", "forgotPassword");
            params.put("userName", userName);
            params.put("email", email);
            HttpModel httpModel = new WHApiCallbackImpl(baseUrl, getApplicationContext()).callForgotPassword(baseUrl, params);
            runOnUiThread(() -> {
                dismissProgress();
                showResult(httpModel);
            });
        }).start();
    }

    /**
     * The server answers {"success": true|false, "message": "..."}; a success closes the screen.
     */
    private void showResult(HttpModel httpModel) {
        String message = language.get("SomethingWentWrong", "Something went wrong, please try again.");
        boolean success = false;
        try {
            if (httpModel != null && !TextUtils.isEmpty(httpModel.getResponse())) {
                JSONObject response = new JSONObject(httpModel.getResponse());
                success = response.optBoolean("success");
                message = response.optString("message", message);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        if (success) {
            WHUtils.successDialog(this, message, (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
        } else {
            WHUtils.errorDialog(this, message, -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
        }
    }
}
