/*
 * Modal dialog that lists title/data pairs from a CommandDataModel list as table rows, one row per
 * entry in list order, under a localized heading. Back presses and outside touches do not close
 * it; in this code, only the localized close text dismisses it. The list is read once in onCreate,
 * so entries added afterwards are not shown.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.CommandDataDialogBinding;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.CommandDataModel;

import java.util.ArrayList;

public class CommandDataDialog extends Dialog {
    private final Context context;
    private final Language language;
    private final ArrayList<CommandDataModel> dataList;

    public CommandDataDialog(Context context, ArrayList<CommandDataModel> dataList) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.dataList = dataList;
        language = Language.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Clearing both flags keeps the dialog window focusable and lets it interact normally with
        // the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        CommandDataDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.command_data_dialog, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.txtCommandTitle.setText(language.get("CommandData", "Command Data"));

        binding.txtCloseDialog.setText(language.get("CLOSE", "Close"));
        binding.txtCloseDialog.setOnClickListener(view -> CommandDataDialog.this.dismiss());

        // An empty list leaves the table with no rows, showing only the heading and the close
        // text.
        for (CommandDataModel model : dataList) {
            binding.commandDataTable.addView(getCommandRowData(model.Title, model.Data));
        }
    }

    /**
     * The value text is built by string concatenation, which is why the lint warning for setText
     * is suppressed.
     */
    @SuppressLint("SetTextI18n")
    private TableRow getCommandRowData(String dataName, String data) {
        TableRow row = new TableRow(context);
        row.setGravity(Gravity.CENTER_HORIZONTAL);

        AppCompatTextView nameLabel = new AppCompatTextView(context);
        nameLabel.setTextColor(context.getColor(R.color.textColor));
        nameLabel.setText(dataName);
        row.addView(nameLabel);

        AppCompatTextView inputDataLabel = new AppCompatTextView(context);
        inputDataLabel.setTextColor(context.getColor(R.color.textColor));
        // The ": " prefix makes a row read as name then ": value". A null data value shows as ":
        // null" because of string concatenation.
        inputDataLabel.setText(": " + data);
        row.addView(inputDataLabel);

        return row;
    }
}
