/*
 * Asks for one integer as text, optionally bounded by an inclusive range, and returns the typed
 * text in `selectedValue`. Callers set the range and input type through the setters before the
 * dialog is shown, because onCreate reads them once while building the view. Set parses the entry
 * and checks the range, and only then stores the text and dismisses; a failed check shows a toast
 * and keeps the dialog open. Cancel dismisses without touching `selectedValue`, so it stays null
 * unless a Set succeeded.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.CustomNumberDialogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.localization.Language;

import java.util.Objects;

public class CustomNumberSelectionDialog extends AlertDialog {

    private Context context;
    private String title;
    private String currentVal;
    private String currentMsg;

    private CustomNumberDialogBinding binding;
    public String selectedValue = null;

    /**
     * A maxValue of 0 means no range: the min/max labels are hidden and any integer is accepted,
     * whatever minValue holds.
     */
    private int maxValue = 0;
    private int minValue = 0;
    /**
     * Defaults to signed whole numbers; setInputType replaces these flags entirely rather than
     * adding to them.
     */
    private int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;

    private Language language;

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setInputType(int flags) {
        this.inputType = flags;
    }

    public CustomNumberSelectionDialog(Context context, String title, String currentMsg, String currentVal) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.currentVal = currentVal;
        this.currentMsg = currentMsg;
        language = Language.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        // Let the dialog take focus and show the soft keyboard
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_number_dialog, null, false);
        setContentView(binding.getRoot());
        // The back key and outside touches are disabled, so only the two buttons can close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.dialogInputValue.setInputType(inputType);
        binding.dialogInputTitle.setText(currentMsg);
        binding.dialogInputValue.setText(currentVal);
        binding.dialogInputValue.setSelection(Objects.requireNonNull(binding.dialogInputValue.getText()).length()); // Move cursor to end
        binding.btnDialogCancel.setText(language.get("Cancel", "Cancel"));
        binding.btnDialogSet.setText(language.get("Set", "Set"));

        if (maxValue == 0) {
            binding.dialogMinimumValue.setVisibility(View.GONE);
            binding.dialogMaximumValue.setVisibility(View.GONE);
        } else {
            binding.dialogMinimumValue.setVisibility(View.VISIBLE);
            binding.dialogMaximumValue.setVisibility(View.VISIBLE);
            // Each localized format takes its bound as the first integer argument.
            binding.dialogMinimumValue.setText(String.format(language.get("ConfigMinValue", "Min value:%1$d"), minValue));
            binding.dialogMaximumValue.setText(String.format(language.get("ConfigMaxValue", "Max value:%1$d"), maxValue));
        }

        binding.btnDialogCancel.setOnClickListener(view -> {
            WHUtils.hideSoftKeyboard(binding.dialogInputValue);
            CustomNumberSelectionDialog.this.dismiss();
        });

        binding.btnDialogSet.setOnClickListener(view -> {
            WHUtils.hideSoftKeyboard(binding.dialogInputValue);
            // Empty text, decimals and numbers beyond int range all end here with
            // NumberFormatException; for example "", "1.5" and "3000000000" are each refused with
            // the same toast.
            int val = 0;
            try {
                val = Integer.parseInt(binding.dialogInputValue.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(context, language.get("EnteredNonIntegerNumber", "You've entered non-integer number"), Toast.LENGTH_SHORT).show();
                return;
            }

            // The stored value is the raw text, not `val`: an entry of "007" is parsed as 7 but
            // returned as "007".
            if (maxValue == 0) {
                selectedValue = binding.dialogInputValue.getText().toString();
                CustomNumberSelectionDialog.this.dismiss();
            } else {
                // Both bounds are inclusive. With min 1 and max 10, an entry of 12 fails the upper
                // test, and the toast repeats the texts of both labels.
                if (minValue <= val && maxValue >= val) {
                    selectedValue = binding.dialogInputValue.getText().toString();
                    CustomNumberSelectionDialog.this.dismiss();
                } else {
                    Toast.makeText(context, binding.dialogMinimumValue.getText().toString() + " " + binding.dialogMaximumValue.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
