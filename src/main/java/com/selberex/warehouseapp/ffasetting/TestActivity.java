/*
 * Shows the stored parameters as an expandable list grouped by header, and lets the user change
 * one parameter's value in a dialog. onCreate reads the group headers from SQLite. For each header
 * it loads that group's parameters for the SollatekFFMB device type into a map keyed by the header
 * text, and the adapter reads that map. The adapter calls onChildClicked when a row is tapped,
 * which opens the dialog. Pressing Set there writes the typed text into the tapped Parameter, then
 * has the adapter store it at the same positions and redraw.
 */
package com.selberex.warehouseapp.ffasetting;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.DialogChangeSettingBinding;
import com.selberex.warehouseapp.databinding.TestActivityBinding;
import com.selberex.warehouseapp.ffasetting.v2.adapter.CustomExpandableListAdapter;
import com.selberex.warehouseapp.ffasetting.v2.model.Group;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.Parameter;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFFAParameterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestActivity extends BaseActivity implements CustomExpandableListAdapter.OnChildClickListener {

    private static final String TAG = "TestActivity";

    private TestActivityBinding binding;
    private CustomExpandableListAdapter adapter;
    private Language language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the insets listener is attached to its root view.
        binding = DataBindingUtil.setContentView(this, R.layout.test_activity);

        // Kept in a field because the dialog labels are looked up on every click, not only here.
        language = Language.getInstance();

        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        //Setting data to the list
        List<String> headerList = new SqLiteFFAParameterModel().getFFAGroupHeader(this);
        List<Group> groupList = new ArrayList<>();

        // Keyed by header text, so two identical headers would leave one map entry holding the
        // later list, and both groups would show it.
        HashMap<String, List<Parameter>> childMap = new HashMap<>();
        for (String groupName : headerList) {
            // Each group makes its own query, filtered by the header name and one fixed device
            // type.
            List<Parameter> parameterList = new SqLiteFFAParameterModel().getParametersList(this, groupName, SmartDeviceType.SollatekFFMB);
            groupList.add(new Group(groupName, parameterList));
            childMap.put(groupName, parameterList);
        }

        //Adding data to the adapter
        adapter = new CustomExpandableListAdapter(this, headerList, childMap, this);

        binding.expandableListView.setAdapter(adapter);

    }

    @Override
    public void onChildClicked(Parameter data, int parentPos, int childPos) {
        // The positions passed in are the ones captured when the row was last bound, and they are
        // needed later to put the edited value back.
        Log.d(TAG, "onChildClick: " + data.toString());
        Toast.makeText(this, data.getName(), Toast.LENGTH_SHORT).show();
        showParameterChangeDialog(data, parentPos, childPos);
    }

    private void showParameterChangeDialog(Parameter data, int parentPos, int childPos) {
        // Inflated with no parent and not attached, because the Dialog takes the root view through
        // setContentView instead.
        DialogChangeSettingBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_change_setting,null,false);

        Dialog changeSettingDialog = new Dialog(this,R.style.WideDialog);
        changeSettingDialog.setContentView(dialogBinding.getRoot());

        //Setting Labels from Language
        dialogBinding.txtMinLabel.setText(language.get("MinValue","Min: "));
        dialogBinding.txtMaxLabel.setText(language.get("MaxValue","Max: "));
        dialogBinding.btnSet.setText(language.get("Set","Set"));
        dialogBinding.btnCancel.setText(language.get("Cancel","Cancel"));

        dialogBinding.txtParameterName.setText(data.getName());

        dialogBinding.btnCancel.setOnClickListener(v -> changeSettingDialog.dismiss());

        // The typed text is stored as it is, with no parsing or range check against the min and
        // max labels; an empty field stores an empty string.
        dialogBinding.btnSet.setOnClickListener(v -> {
            String value = dialogBinding.etParameterValue.getText().toString();
            // This mutates the same Parameter object that the adapter's list holds.
            // updateChildValue therefore puts it back into its own slot, and the redraw it
            // triggers is what makes the new value visible.
            data.setValue(value);

            adapter.updateChildValue(data,parentPos,childPos);
            changeSettingDialog.dismiss();
        });

        changeSettingDialog.show();
    }
}
