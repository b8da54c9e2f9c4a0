/*
 * Collects one line of text with optional URL, length and hex checks, and returns it in
 * `selectedValue` only when Set passes every check. The constructor fixes the hex and URL options.
 * Length limits and input type come from setters and are read once in onCreate, so they must be
 * set before the dialog is shown. Any failed check shows a toast and leaves the dialog open, while
 * Cancel closes it with `selectedValue` still null.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.CustomStringDialogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.localization.Language;

import java.util.Objects;

public class CustomStringDialog extends AlertDialog {

    private Context context;
    private String title;
    private String currentVal;
    private String currentMsg;

    private CustomStringDialogBinding binding;
    public String selectedValue = null;

    /**
     * Zero turns off each length limit; a positive maxLength is also handed to the input field
     * through WHUtils in onCreate.
     */
    private int maxLength = 0;
    private int minLength = 0;
    private boolean isValidateUrl;
    private Language language = null;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean isValidateHex;
    /**
     * A nonzero value attaches WHUtils.customHexValidator with this length, independently of
     * `isValidateHex`.
     */
    private int lengthForHexString;

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setInputType(int flags) {
        this.inputType = flags;
    }

    public CustomStringDialog(Context context, String title, String currentMsg, String currentVal, boolean isValidateHex, boolean isValidateUrl, int lengthForHexString) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.currentVal = currentVal;
        this.currentMsg = currentMsg;
        this.isValidateHex = isValidateHex;
        this.isValidateUrl = isValidateUrl;
        this.lengthForHexString = lengthForHexString;
        language = Language.getInstance();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        // Let the dialog take focus and show the soft keyboard
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_string_dialog, null, false);
        setContentView(binding.getRoot());
        // With the back key and outside touches disabled, the dialog closes only through its
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        if (maxLength > 0) {
            WHUtils.setEditTextMaxLength(binding.dialogInputValue, maxLength);
        }

        binding.dialogInputTitle.setText(currentMsg);
        binding.dialogInputValue.setText(currentVal);

        if (isValidateHex) {
            WHUtils.hexValidator(binding.dialogInputValue);
        }

        // Both validators are attached when `isValidateHex` is true and this length is nonzero.
        if (lengthForHexString != 0) {
            WHUtils.customHexValidator(binding.dialogInputValue, lengthForHexString);
        }

        binding.dialogInputValue.setInputType(inputType);
        binding.btnDialogCancel.setText(language.get("Cancel", "Cancel"));
        binding.btnDialogSet.setText(language.get("Set", "Set"));

        binding.btnDialogCancel.setOnClickListener(view -> {
            WHUtils.hideSoftKeyboard(binding.dialogInputTitle);
            CustomStringDialog.this.dismiss();
        });

        binding.btnDialogSet.setOnClickListener(view -> {
            WHUtils.hideSoftKeyboard(binding.dialogInputValue);
            // The checks run in the order URL, minimum length, maximum length, and the first one
            // that fails returns before `selectedValue` is set.
            String value = Objects.requireNonNull(binding.dialogInputValue.getText()).toString();
            if (isValidateUrl && !(Patterns.WEB_URL.matcher(value).matches())) {
                Toast.makeText(context, "Please provide valid url", Toast.LENGTH_SHORT).show();
                return;
            }

            int valLength = value.length();
            // With minLength 4, "abc" has length 3 and is refused while "abcd" passes; the length
            // is counted on the untrimmed text.
            if (minLength != 0 && valLength < minLength) {
                Toast.makeText(context, "Allowed Min length for that filed is " + minLength, Toast.LENGTH_SHORT).show();
                return;
            }

            // The limit is checked again here, in addition to the limit placed on the field in
            // onCreate.
            if (maxLength != 0 && valLength > maxLength) {
                Toast.makeText(context, "Allowed Max length for that filed is " + maxLength, Toast.LENGTH_SHORT).show();
                return;
            }

            selectedValue = value;
            CustomStringDialog.this.dismiss();
        });
    }
}
