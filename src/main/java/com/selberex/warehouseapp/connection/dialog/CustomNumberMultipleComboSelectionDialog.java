/*
 * Shows a dialog of up to two rows, each pairing a value spinner with a time spinner, and reports
 * the chosen list positions. The constructor fixes the row count and builds the two string
 * adapters. onCreate then inflates the layout, binds the adapters, preselects the starting indexes
 * and wires the buttons. Set, Cancel and cancel() all end the dialog and leave their outcome in
 * public fields, which are read after it closes. The shared `isCancelPressed` flag tells a Set
 * close apart from every other way of closing.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.CustomNumberComboDialogMutipleBinding;
import com.lelibrary.androidlelibrary.localization.Language;

public class CustomNumberMultipleComboSelectionDialog extends AlertDialog {

    private Context context;
    private String title;
    /**
     * Starting index for the first value spinner; an index past the end of the list falls back to
     * position 0 in onCreate.
     */
    public int currentVal;
    private String currentMsg;

    public int currentVal2;
    private String currentMsg2;

    public int currentTime1;
    public int currentTime2;

    private CustomNumberComboDialogMutipleBinding binding;
    /**
     * Results of Set are spinner positions, not item strings: the two value fields index `values`
     * and the two time fields index `timeValues`. All four stay 0 if the dialog closes without
     * Set.
     */
    public int selectedValue;
    public int selectedValue2;
    public int selectedValueTime1;
    public int selectedValueTime2;
    public boolean isCancelPressed = false;
    /**
     * True only for the one-row constructor, which hides the second pair of spinners.
     */
    private boolean mHideSecondLayout;
    private Language language;

    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> timeValueAdapter;

    /**
     * Two-row form: the first message, value and time fill the upper row, and the `2` parameters
     * fill the lower row, with both rows offering the same two arrays of choices.
     */
    public CustomNumberMultipleComboSelectionDialog(Context context, String title, String currentMsg, int currentVal, int currentTime, String currentMsg2, int currentVal2, int currentTime2, String[] values, String[] timeValues) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.currentVal = currentVal;
        this.currentMsg = currentMsg;

        this.currentVal2 = currentVal2;
        this.currentMsg2 = currentMsg2;

        this.currentTime1 = currentTime;
        this.currentTime2 = currentTime2;

        this.mHideSecondLayout = false;

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, values);
        timeValueAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeValues);
        language = Language.getInstance();

    }

    /**
     * One-row form: the second-row fields keep their defaults (0 and null). The lower spinners are
     * hidden, but onCreate still binds them and Set still reads their positions.
     */
    public CustomNumberMultipleComboSelectionDialog(Context context, String title, String currentMsg, int currentVal, int currentTime, String[] values, String[] timeValues) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.currentVal = currentVal;
        this.currentMsg = currentMsg;

        this.currentTime1 = currentTime;

        this.mHideSecondLayout = true;

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, values);
        timeValueAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeValues);
        language = Language.getInstance();
    }

    @Override
    public void cancel() {
        isCancelPressed = true;
        super.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features can only be requested before content is added, so this must come ahead
        // of super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Let the dialog take focus and show the soft keyboard
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_number_combo_dialog_mutiple, null, false);
        setContentView(binding.getRoot());


        if(mHideSecondLayout){
            binding.dialogComboBoxThree.setVisibility(View.GONE);
            binding.dialogComboBoxFour.setVisibility(View.GONE);
        }

        binding.dialogInputTitleOne.setText(currentMsg);
        binding.dialogInputTitleTwo.setText(currentMsg2);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        binding.dialogComboBoxOne.setAdapter(adapter);
        // Spinners one and three share one adapter and two and four share the other, so both rows
        // offer identical lists.
        binding.dialogComboBoxThree.setAdapter(adapter);
        binding.dialogComboBoxTwo.setAdapter(timeValueAdapter);
        binding.dialogComboBoxFour.setAdapter(timeValueAdapter);
        // The preset index is checked against the list size. With three values, a currentVal of 5
        // exceeds 2 and selects position 0, while 2 selects the last item; the three blocks below
        // follow the same rule.
        if (currentVal > adapter.getCount() - 1) {
            binding.dialogComboBoxOne.setSelection(0);
        } else {
            binding.dialogComboBoxOne.setSelection(currentVal);
        }

        if (currentVal2 > adapter.getCount() - 1) {
            binding.dialogComboBoxThree.setSelection(0);
        } else {
            binding.dialogComboBoxThree.setSelection(currentVal2);
        }

        if (currentTime1 > timeValueAdapter.getCount() - 1) {
            binding.dialogComboBoxTwo.setSelection(0);
        } else {
            binding.dialogComboBoxTwo.setSelection(currentTime1);
        }

        if (currentTime2 > timeValueAdapter.getCount() - 1) {
            binding.dialogComboBoxFour.setSelection(0);
        } else {
            binding.dialogComboBoxFour.setSelection(currentTime2);
        }

        // `isCancelPressed` starts false, and only this button or a cancel (back key, outside touch) sets it true.
        binding.btnDialogCancel.setOnClickListener(view -> {
            isCancelPressed = true;
            CustomNumberMultipleComboSelectionDialog.this.dismiss();
        });
        binding.btnDialogSet.setText(language.get("Set", "Set"));
        binding.btnDialogCancel.setText(language.get("Cancel", "Cancel"));

        // Set copies all four positions, including those of hidden spinners, and clears the flag
        // so that a reshown dialog that was cancelled earlier still reports Set.
        binding.btnDialogSet.setOnClickListener(view -> {
            selectedValue = binding.dialogComboBoxOne.getSelectedItemPosition();
            selectedValue2 = binding.dialogComboBoxThree.getSelectedItemPosition();
            selectedValueTime1 = binding.dialogComboBoxTwo.getSelectedItemPosition();
            selectedValueTime2 = binding.dialogComboBoxFour.getSelectedItemPosition();

            isCancelPressed = false;
            CustomNumberMultipleComboSelectionDialog.this.dismiss();
        });

    }
}
