/*
 * Shows a progress dialog with one line of text that the user can't cancel, and can be driven from
 * any thread. showProgress and dismissProgress post their work to the UI thread of the hosting
 * BaseActivity. The layout is inflated in onCreate, which runs when the dialog is first shown.
 * When no text is given, the text falls back to a localized please-wait message.
 */
package com.selberex.warehouseapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.CustomProgressBinding;
import com.lelibrary.androidlelibrary.localization.Language;

public class ProgressHelper extends Dialog {

    private static final String TAG = "ProgressHelper";

    private CustomProgressBinding binding;
    private final Context context;
    private Handler handler = null;
    private final Language language;

    /**
     * The context must be a BaseActivity, because every public method casts it to one to reach
     * runOnUiThread.
     */
    public ProgressHelper(final Context context) {
        super(context);
        this.context = context;
        language = Language.getInstance();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ProgressHelper");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // binding stays null until this runs, so the text can only be set after show() has been
        // called.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_progress, null, false);
        setContentView(binding.getRoot());
        // Back presses and touches outside don't close the dialog; only dismissProgress does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * method used to show progress .
     */
    public void showProgress(final String text) {
        try {
            ((BaseActivity) context).runOnUiThread(() -> {
                if (!isShowing())
                    show();
                // This runs after show(), so binding exists by now; a second call while the dialog
                // is open only replaces the text.
                setProgressText(text);
            });
        } catch (final Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * set progress text.
     *
     * @param text - progress text.
     */
    private void setProgressText(final String text) {
        ((BaseActivity) context).runOnUiThread(() -> {
            if (TextUtils.isEmpty(text))
                binding.progressText.setText(language.get("PleaseWait", "Please wait..."));
            else
                binding.progressText.setText(text);
        });
    }

    /**
     * method used to dismiss the progress.
     */
    public void dismissProgress() {
        ((BaseActivity) context).runOnUiThread(() -> {
            if (isShowing())
                dismiss();
        });
    }
}
