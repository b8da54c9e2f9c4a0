/*
 * Modal picker that shows the given strings in a dropdown and opens on the entry at currentVal, or
 * on the first entry if currentVal is past the end. The optional message appears above the list
 * only when it is non-empty. After dismissal, the caller reads isCancelPressed and selectedValue;
 * the selection is recorded as a position, not as the string.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.CustomNumberComboDialogBinding;
import com.lelibrary.androidlelibrary.localization.Language;

public class CustomNumberComboSelectionDialog extends AlertDialog {

    /**
     * Written only by the Set button. It holds the position in arrValues and stays 0 if the dialog
     * is cancelled.
     */
    public int selectedValue;
    public boolean isCancelPressed = false;
    private CustomNumberComboDialogBinding binding;
    private Context context;

    private ArrayAdapter<String> adapter;
    private String title, currentMsg;
    private int currentVal;

    private Language language;

    public CustomNumberComboSelectionDialog(Context context, String title, String msg, int currentVal, String[] arrValues) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.currentVal = currentVal;
        this.currentMsg = msg;

        // The same row layout is used for the closed spinner and, once set at onCreate, for the
        // dropdown entries.
        this.adapter = new ArrayAdapter<>(context, R.layout.spinner_layout, arrValues);
        language = Language.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_number_combo_dialog, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // TextUtils.isEmpty treats both null and "" as empty, so either hides the message line.
        binding.dialogInputTitle.setVisibility(TextUtils.isEmpty(currentMsg) ? View.GONE : View.VISIBLE);
        binding.dialogInputTitle.setText(currentMsg);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        binding.dialogComboBox.setAdapter(adapter);

        binding.btnDialogCancel.setText(language.get("Cancel", "Cancel"));
        binding.btnDialogSet.setText(language.get("Set", "Set"));

        // Example: with 5 values, currentVal 7 exceeds the last position 4, so selection falls
        // back to 0; currentVal 3 selects position 3.
        if (currentVal > adapter.getCount() - 1) {
            binding.dialogComboBox.setSelection(0);
        } else {
            binding.dialogComboBox.setSelection(currentVal);
        }

        binding.btnDialogCancel.setOnClickListener(view -> {
            isCancelPressed = true;
            CustomNumberComboSelectionDialog.this.dismiss();
        });

        binding.btnDialogSet.setOnClickListener(view -> {
            // This is a position, so the caller maps it back with arrValues[selectedValue].
            selectedValue = binding.dialogComboBox.getSelectedItemPosition();
            // Reset so that an earlier cancel on the same instance is not reported after Set.
            isCancelPressed = false;
            CustomNumberComboSelectionDialog.this.dismiss();
        });
    }
}
