/*
 * Feeds an expandable list whose first group is a header block and whose other groups are
 * parameter sections. Group 0 shows the cooler, model and firmware strings of the header model
 * under localized labels. Every other group is titled by its entry in listDataHeader, and its rows
 * are the parameter list that childList holds under that title. A click on an editable row stores
 * the row's index in clickPosition and hands the row's model to the callback. The caller then
 * passes the updated model to updateValue, which writes its value into the row at that stored
 * index, so a click must come before each update.
 */
package com.selberex.warehouseapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.ExpFfaParameterGroupViewBinding;
import com.selberex.warehouseapp.databinding.FfaParameterHeaderBinding;
import com.selberex.warehouseapp.databinding.SollatekEmdParameterItemLayoutBinding;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.FDEHeaderModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFDEParameterModel;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FDEParameterAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "FDEParameterAdapter";
    private Context context;
    private List<String> listDataHeader;
    /**
     * Maps a group title to its rows; updateValue looks lists up here by a model's group, so a
     * list is only found when that group equals a key in this map.
     */
    private HashMap<String, List<SqLiteFDEParameterModel>> childList;
    /**
     * Index of the last clicked editable row within its group, -1 until the first click; it holds
     * no group index.
     */
    private int clickPosition = -1;
    private OnFDEParameterChanged onFDEParameterChanged;
    private Language language;
    private FDEHeaderModel ffaHeaderModel;

    public FDEParameterAdapter(Context context, List<String> listDataHeader,
                               HashMap<String, List<SqLiteFDEParameterModel>> childList, FDEHeaderModel ffaHeaderModel,
                               OnFDEParameterChanged onFDEParameterChanged) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.childList = childList;
        this.ffaHeaderModel = ffaHeaderModel;
        this.onFDEParameterChanged = onFDEParameterChanged;
        language = Language.getInstance();
    }

    @Override
    public int getGroupCount() {
        // A null header list counts as no groups.
        if (this.listDataHeader == null)
            return 0;
        return this.listDataHeader.size();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        try {
            // A title with no list yields 0 rows; any exception, such as an index past the header
            // list, is logged and also gives 0.
            if (this.childList.get(this.listDataHeader.get(groupPosition)) == null)
                return 0;
            return Objects.requireNonNull(this.childList.get(this.listDataHeader
                    .get(groupPosition))).size();
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            return 0;
        }
    }

    /**
     * Item and id lookups return placeholders; the views read data straight from the lists, and
     * hasStableIds is false.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Ignores convertView and inflates a new view on every call, so the binding in the tag always
     * belongs to the layout chosen for this position: the header layout for 0 and the section
     * layout otherwise.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        String headerTitle = null;
        if (groupPosition == 0) {
            FfaParameterHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.ffa_parameter_header, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            ExpFfaParameterGroupViewBinding binding;
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.exp_ffa_parameter_group_view, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        }

        if (groupPosition == 0) {
            FfaParameterHeaderBinding ffaParameterHeaderBinding = (FfaParameterHeaderBinding) view.getTag();
            setLocalizationForHeader(ffaParameterHeaderBinding);
            // With no header model, only the localized labels are filled and the value fields keep
            // the layout's text.
            if(ffaHeaderModel!=null) {
                ffaParameterHeaderBinding.txtCoolerIdValue.setText(ffaHeaderModel.getStrCoolerId());
                ffaParameterHeaderBinding.txtControllerValue.setText(ffaHeaderModel.getStrModelId());
                ffaParameterHeaderBinding.txtFirmwareVersion.setText(ffaHeaderModel.getStrFirmwareVersion());
            }
        } else {
            ExpFfaParameterGroupViewBinding expSollaTechEmdGroupViewBinding = (ExpFfaParameterGroupViewBinding) view.getTag();
            // The section title comes straight from the header list; the icon shows remove when
            // expanded and add when collapsed.
            headerTitle = listDataHeader.get(groupPosition);
            expSollaTechEmdGroupViewBinding.txtFFAParameterHeader.setText(headerTitle);
            if (isExpanded)
                expSollaTechEmdGroupViewBinding.imgExpand.setImageResource(R.drawable.ic_baseline_remove_24);
            else
                expSollaTechEmdGroupViewBinding.imgExpand.setImageResource(R.drawable.ic_baseline_add_24);
        }
        return view;
    }

    private void setLocalizationForHeader(FfaParameterHeaderBinding ffaParameterHeaderBinding) {
        // Each label is looked up by key, with an English text passed alongside.
        ffaParameterHeaderBinding.txtCoolerIdLabel.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
        ffaParameterHeaderBinding.txtControllerSNLabel.setText(language.get("ControllerSN", "Controller S/N"));
        ffaParameterHeaderBinding.txtControllerFWLabel.setText(language.get("ControllerFW", "Controller FW"));
        ffaParameterHeaderBinding.txtDeviceParameterLabel.setText(language.get("DeviceParameters", "Device Parameters"));
    }

    /**
     * Child rows reuse the recycled view and its binding. The value text is only written when the
     * model has a value; a row without one has its value text cleared.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        final SollatekEmdParameterItemLayoutBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.sollatek_emd_parameter_item_layout, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (SollatekEmdParameterItemLayoutBinding) view.getTag();
        }

        // The row model comes from the group's list by title; a missing list makes requireNonNull
        // throw a NullPointerException here.
        final SqLiteFDEParameterModel model = Objects.requireNonNull(childList.get(listDataHeader.get(groupPosition))).get(childPosition);
        // Rows are numbered from 1 within each group, so child 0 shows 1.
        binding.txtSollatekEmdCount.setText(String.valueOf(childPosition + 1));
        binding.txtSollatekEmdParameter.setText(model.getName());
        if (!TextUtils.isEmpty(model.getValue())) {
            // A row keyed Re, compared case-insensitively, shows N/A instead of its stored value.
            if(model.getKey().equalsIgnoreCase("Re")){
                binding.txtSollatekEmdParameterValue.setText("N/A");
            }else{
                binding.txtSollatekEmdParameterValue.setText(model.getValue());
            }
        } else {
            binding.txtSollatekEmdParameterValue.setText("");
        }

        // The listener is set again on every bind, so a recycled view always reports the model and
        // index of the row it now shows.
        view.setOnClickListener(v -> {
            // Three cases: a non-Re row in the Changeable Params group reports with hideDoor
            // false, any Re row reports with hideDoor true whatever its group, and every other row
            // only shows a read-only toast.
            if (model.getGroup().equalsIgnoreCase("Changeable Params") && !model.getKey().equalsIgnoreCase("Re")) {
                // Only the child index is kept; updateValue combines it with the group of the
                // model it receives.
                clickPosition = childPosition;
                if (onFDEParameterChanged != null) {
                    onFDEParameterChanged.onFDEParameterChanged(model, false);
                }
            } else if(model.getKey().equalsIgnoreCase("Re")){
                clickPosition = childPosition;
                if (onFDEParameterChanged != null) {
                    onFDEParameterChanged.onFDEParameterChanged(model, true);
                }
            }else {
                Log.d(TAG, "Update not allowed");
                Toast.makeText(context, language.get("ReadOnlyParameters", "Read Only Parameters"),
                        Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so clicks are handled by the row listener set in
        // getChildView.
        return false;
    }

    /**
     * Callback to the screen that edits a parameter; hideDoor is true only for a row keyed Re.
     */
    public interface OnFDEParameterChanged {
        void onFDEParameterChanged(SqLiteFDEParameterModel sqLiteFFAParameterModel, boolean hideDoor);
        void onResetDoorOpening();
    }

    public void updateValue(SqLiteFDEParameterModel model) {
        try {
            // A null model or a group with no list leaves the data unchanged.
            if (model != null && this.childList.get(model.getGroup()) != null) {

                List<SqLiteFDEParameterModel> emdModels = childList.get(model.getGroup());
                if (emdModels != null && !emdModels.isEmpty()) {
                    // Writes into the row at clickPosition, not into a row matched by key; if
                    // clickPosition is still -1 or past the list size, get throws and the catch
                    // only logs it.
                    emdModels.get(clickPosition).setValue(model.getValue());
                    // The full refresh rebinds the visible rows so the new value shows.
                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
}
