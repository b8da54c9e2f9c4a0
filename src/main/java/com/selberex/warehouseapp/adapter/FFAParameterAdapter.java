/*
 * Drives an expandable list of device parameters grouped under section headings. Group 0 is a
 * summary header showing cooler, controller and firmware values from the header model, and every
 * later group is a collapsible section title. A group's children are found by taking its heading
 * string from listDataHeader and using it as the key into childList, so the heading list and the
 * map must agree on those strings. Each child row shows a 1-based number, a localized parameter
 * name from getLocalizeOperationName with an optional temperature unit suffix chosen by device
 * type, and the stored value or a placeholder.
 */
package com.selberex.warehouseapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.ExpFfaParameterGroupViewBinding;
import com.selberex.warehouseapp.databinding.FfaParameterChildBinding;
import com.selberex.warehouseapp.databinding.FfaParameterHeaderBinding;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.FFAHeaderModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFFAParameterModel;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Rows are built directly from the fields below inside the view methods. Because of that, getGroup
 * and getChild return null, every id is 0 and hasStableIds reports false.
 */
public class FFAParameterAdapter extends BaseExpandableListAdapter {


    /**
     * Tag passed to MyBugfender when a name lookup in getLocalizeOperationName throws.
     */
    private static final String TAG="FFAParameterAdapter";
    private final Context context;
    /**
     * Section headings in display order. Position 0 is drawn as the summary header, but its string
     * is still used as a childList key in getChildrenCount.
     */
    private final List<String> listDataHeader;
    /**
     * Maps a heading string to its parameter rows. A heading with no entry here yields zero
     * children for that group.
     */
    private final HashMap<String, List<SqLiteFFAParameterModel>> childList;
    /**
     * May be null; the header group then shows its localized labels and leaves the three value
     * fields as the layout defines them.
     */
    private final FFAHeaderModel ffaHeaderModel;

    /**
     * Chooses how a "Deg C" unit suffix is built in getChildView. When it is null, no suffix is
     * added for any row.
     */
    private final SmartDeviceType smartDeviceType;

    /**
     * Fetched once at construction and used for every label and parameter name lookup.
     */
    private final Language language;


    /**
     * The list and map are held by reference, not copied, so caller changes are seen the next time
     * the list asks for counts or views.
     */
    public FFAParameterAdapter(Context context, List<String> listDataHeader,
                               HashMap<String, List<SqLiteFFAParameterModel>> childList, FFAHeaderModel ffaHeaderModel,
                               SmartDeviceType smartDeviceType) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.childList = childList;
        this.ffaHeaderModel = ffaHeaderModel;
        this.smartDeviceType=smartDeviceType;
        this.language=Language.getInstance();
    }

    @Override
    public int getGroupCount() {
        // A null heading list shows an empty list instead of failing.
        if (listDataHeader == null)return 0;
        return listDataHeader.size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: headings ["Info", "Defrost"] with childList holding only "Defrost" mapped to 3
        // rows gives 0 children for group 0 and 3 for group 1. The null check above means
        // requireNonNull here cannot throw.
        if (childList.get(listDataHeader.get(groupPosition)) == null)return 0;
        return Objects.requireNonNull(childList.get(listDataHeader.get(groupPosition))).size();
    }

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

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * A fresh view is inflated on every call and convertView is never reused. This guarantees the
     * tag holds the binding type that matches the position: the header binding for group 0 and the
     * section binding for every other group.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded
            , View convertView, ViewGroup parent) {
        View view;
        if (groupPosition==0){
            FfaParameterHeaderBinding binding= DataBindingUtil.inflate(
                    LayoutInflater.from(context),R.layout.ffa_parameter_header,parent,false);
            view=binding.getRoot();
            view.setTag(binding);
        }else {
            ExpFfaParameterGroupViewBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context)
                    ,R.layout.exp_ffa_parameter_group_view,parent,
                    false);
            view=binding.getRoot();
            view.setTag(binding);
        }

        // Group 0 returns early, so neither its expanded state nor its heading string is shown.
        if (groupPosition==0){
            FfaParameterHeaderBinding binding=(FfaParameterHeaderBinding)view.getTag();
            setLocalizationForHeader(binding);

            if (ffaHeaderModel!=null){
                binding.txtCoolerIdValue.setText(ffaHeaderModel.getStrCoolerId());
                binding.txtControllerValue.setText(ffaHeaderModel.getStrModelId());
                binding.txtFirmwareVersion.setText(ffaHeaderModel.getStrFirmwareVersion());
            }

            return view;
        }

        ExpFfaParameterGroupViewBinding binding=(ExpFfaParameterGroupViewBinding)view.getTag();

        String strHeader;
        // The heading string is displayed as given, without passing it through the language
        // lookup.
        strHeader=listDataHeader.get(groupPosition);
        binding.txtFFAParameterHeader.setText(strHeader);

        // The icon reflects the current state: a minus sign while expanded, a plus sign while
        // collapsed.
        if (isExpanded){
            binding.imgExpand.setImageResource(R.drawable.ic_baseline_remove_24);
        }else {
            binding.imgExpand.setImageResource(R.drawable.ic_baseline_add_24);
        }

        return view;
    }

    /**
     * Fills the four static labels of the summary header. Each call pairs a language key with
     * English text passed as the second argument.
     */
    private void setLocalizationForHeader(FfaParameterHeaderBinding binding){
        binding.txtCoolerIdLabel.setText(language.get("WarehouseCoolerSN","Cooler SN"));
        binding.txtControllerSNLabel.setText(language.get("ControllerSN","Controller S/N"));
        binding.txtControllerFWLabel.setText(language.get("ControllerFW","Controller FW"));
        binding.txtDeviceParameterLabel.setText(language.get("DeviceParameters","Device Parameters"));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Parameter rows are display-only, so taps on children are not treated as selections.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild
            , View convertView, ViewGroup parent) {

        FfaParameterChildBinding binding;

        // All child rows share one layout, so a recycled view can be reused safely. Its binding is
        // kept in the tag to avoid inflating again.
        if (convertView==null){
            binding=DataBindingUtil.inflate(LayoutInflater.from(context)
                    ,R.layout.ffa_parameter_child,parent,false);
            convertView=binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding=(FfaParameterChildBinding)convertView.getTag();
        }

        // requireNonNull throws if the group's heading has no map entry. The list only asks for
        // positions below getChildrenCount, which is 0 in that case.
        SqLiteFFAParameterModel sqLiteFFAParameterModel=Objects.requireNonNull(childList
                .get(listDataHeader.get(groupPosition))).get(childPosition);

        // Numbering restarts in each group. For example, childPosition 0 shows "1" and
        // childPosition 4 shows "5".
        binding.txtNumber.setText(String.valueOf(childPosition+1));
        String strParameterName;

        strParameterName=getLocalizeOperationName(sqLiteFFAParameterModel);

        // A suffix is added only when the unit, trimmed and compared ignoring case, equals "Deg
        // C". For the two Sollatek types, the suffix follows the app's Celsius preference; every
        // other non-null type always gets the Celsius string. Example: a Sollatek GBR3 row named
        // "Defrost Start Temperature" with unit " deg c " and the preference set to Fahrenheit
        // shows the name followed by the Fahrenheit string in parentheses.
        if (smartDeviceType!=null){
            if (smartDeviceType==SmartDeviceType.SollatekJEA || smartDeviceType==SmartDeviceType.SollatekGBR3){
                if (sqLiteFFAParameterModel.getUnit()!=null && "Deg C".equalsIgnoreCase(sqLiteFFAParameterModel.getUnit().trim())){
                    if (SPreferences.isCelsius(context)){
                        strParameterName+=" ("+context.getResources().getString(R.string.celsius)+")";
                    }else {
                        strParameterName+=" ("+context.getResources().getString(R.string.fahrenheit)+")";
                    }
                }
            }else {
                if (sqLiteFFAParameterModel.getUnit()!=null && "Deg C".equalsIgnoreCase(sqLiteFFAParameterModel.getUnit().trim())){
                    strParameterName+=" ("+context.getResources().getString(R.string.celsius)+")";
                }
            }
        }


        binding.txtParameterName.setText(strParameterName);

        // A non-empty stored value is shown as is. An empty or null value shows the Celsius string
        // when the key is "tdU" (any case) and "-" for every other key.
        if (!TextUtils.isEmpty(sqLiteFFAParameterModel.getValue())){
            binding.txtParameterValue.setText(sqLiteFFAParameterModel.getValue());
        }else {
            if ("tdU".equalsIgnoreCase(sqLiteFFAParameterModel.getKey())){
                binding.txtParameterValue.setText(context.getResources().getString(R.string.celsius));
            }else {
                binding.txtParameterValue.setText("-");
            }
        }
        return convertView;
    }

    private String getLocalizeOperationName(SqLiteFFAParameterModel sqLiteFFAParameterModel){
        // Returns the localized parameter name for the key; if there is none, the
        // name sent by the device is returned

        String strName="";

        try {

            // Matching is exact and case-sensitive, so mixed-case keys such as "dnI", "nSO" or
            // "mSd" must arrive in exactly this form. A key not listed leaves strName empty. A
            // null key makes the switch throw NullPointerException, which the catch below handles.
            switch (sqLiteFFAParameterModel.getKey()){

                case "tdU":strName=language.get("TDU","Temperature Display Unit");
                    break;
                case "tps":strName=language.get("TPS","Regulation Temperature Probe Select");
                    break;
                case "dps":strName=language.get("DPS","Defrost Temperature Probe Select");
                    break;
                case "pps":strName=language.get("PPS","PIR Probe Selection");
                    break;
                case "aps":strName=language.get("APS","Ambient Temperature Probe Select");
                    break;
                case "cps":strName=language.get("CPS","Condenser Temperature Probe Select");
                    break;
                case "ana":strName=language.get("ANA","Enable Ambient Interaction");
                    break;
                case "ht":strName=language.get("HT","Enable Winter (Heater Control) Mode");
                    break;
                case "an":strName=language.get("AN","Nominal Ambient Condition Temperature");
                    break;
                case "an1":strName=language.get("AN1","Ambient Change Threshold Level#1");
                    break;
                case "an2":strName=language.get("AN2","Ambient Change Threshold Level#2");
                    break;
                case "as1":strName=language.get("AS1"
                        ,"Regulation Temperature Limit Change upon Change Threshold Level#1");
                    break;
                case "as2":strName=language.get("AS2"
                        ,"Regulation Temperature Limit Change upon Change Threshold Level#1 & 2");
                    break;
                case "all":strName=language.get("ALL","Lower Ambient Temperature Safety Limit");
                    break;
                case "alu":strName=language.get("ALU =","Upper Ambient Temperature Safety Limit");
                    break;

                case "df1":strName=language.get("DF1","Defrost Start Timer Type");
                    break;
                case "df2":strName=language.get("DF2","Threshold for Enabling Defrost Function");
                    break;
                // For this key and several others (df4, dnI, dnO, nnI, nnO, l0 to l3, dOt), the
                // language key carries an FFA prefix instead of being the upper-cased parameter
                // key.
                case "df3":strName=language.get("FFADF3","Defrost Start Interval (Hours)");
                    break;
                case "df4":strName=language.get("FFADF4","Defrost Duration (Minutes)");
                    break;
                case "df5":strName=language.get("DF5","Defrost Start Temperature");
                    break;
                case "df6":strName=language.get("DF6","Defrost End Temperature");
                    break;
                case "df7":strName=language.get("DF7","Minimum Defrost Duration (Minutes)");
                    break;
                case "df8":strName=language.get("DF8","Minimum Duration Between Consecutive Defrost Cycle (Hours)");
                    break;
                case "df9":strName=language.get("DF9","Temperature Display Value During Defrost");
                    break;
                case "dtp":strName=language.get("DTP","Defrost Operation Type");
                    break;

                case "fc1":strName=language.get("FC1","Enable Evaporator Fan Management During Normal Mode");
                    break;
                case "fc2":strName=language.get("FC2","Enable Evaporator Fan Management During ECO Mode");
                    break;
                case "fc3":strName=language.get("FC3","Enable Evaporator Fan Management During SuperFrost Mode");
                    break;
                case "d1":strName=language.get("D1","Door Open Alarm Delay (Minutes)");
                    break;
                case "d2":strName=language.get("D2","Door Switch Malfunction Delay Delta (Minutes)");
                    break;
                case "d3":strName=language.get("D3","Door Close Duration Compressor ON (Seconds)");
                    break;
                case "d4":strName=language.get("D4","Door Open Duration Fan OFF (Seconds)");
                    break;
                case "d5":strName=language.get("D5","Door Close Duration Fan ON (Seconds)");
                    break;

                case "ndn":strName=language.get("NDN","Duration of no door activity to enter Night mode");
                    break;
                case "fn1":strName=language.get("FN1","Evaporator Fan ON duty Compressor OFF - Night Mode (Minutes)");
                    break;
                case "fn2":strName=language.get("FN2","Evaporator Fan OFF duty Compressor OFF - Night Mode (Minutes)");
                    break;
                case "fd1":strName=language.get("FD1","Evaporator Fan ON duty Compressor OFF - Day Mode (Minutes)");
                    break;
                case "fd2":strName=language.get("FD2","Evaporator Fan OFF duty Compressor OFF - Day Mode (Minutes)");
                    break;

                case "cd0":strName=language.get("CD0","First Plug-in Delay (Seconds)");
                    break;
                case "cd3":strName=language.get("CD3","Minimum Compressor OFF Time (Minutes)");
                    break;
                case "cd4":strName=language.get("CD4","Minimum Compressor ON Time (Minutes)");
                    break;
                case "cd5":strName=language.get("CD5"
                        ,"Compressor Continuous ON Duration No Temperature Drop to Force Defrost (Hours)");
                    break;
                case "cd6":strName=language.get("CD6"
                        ,"Compressor Continuous ON Duration No Temperature Drop to Initiate Refrigeration Fault (Hours)");
                    break;

                // Day-mode and night-mode cut-in and cut-out keys are split by their first letter,
                // "d" or "n". Each has its own language entry.
                case "dnI":strName=language.get("FfaDNI","Normal Mode Cut-in Value - Day Mode");
                    break;
                case "dnO":strName=language.get("FfaDNO","Normal Mode Cut-out Value - Day Mode");
                    break;
                case "dSI":strName=language.get("DSI","SuperFrost Mode Cut-in Value - Day Mode");
                    break;
                case "dSO":strName=language.get("DSO","SuperFrost Mode Cut-out Value - Day Mode");
                    break;
                case "dEI":strName=language.get("DEI","Eco Mode Cut-in Value - Day Mode");
                    break;
                case "dEO":strName=language.get("DEO","Eco Mode Cut-out Value - Day Mode");
                    break;
                case "nnI":strName=language.get("FFANNI","Normal Mode Cut-in Value - Night Mode");
                    break;
                case "nnO":strName=language.get("FFANNO","Normal Mode Cut-out Value - Night Mode");
                    break;

                case "nsi":strName=language.get("NSI","SuperFrost Mode Cut-in Value - Night Mode");
                    break;
                case "nSO":strName=language.get("NSO","SuperFrost Mode Cut-out Value - Night Mode");
                    break;
                case "nei":strName=language.get("NEI","Eco Mode Cut-in Value - Night Mode");
                    break;
                case "neo":strName=language.get("NEO","Eco Mode Cut-out Value - Night Mode");
                    break;

                case "pdt":strName=language.get("PDT","Initial Pull-down Initial Temperature");
                    break;
                case "pdo":strName=language.get("PDO","Initial Pull-down Cut-out Value");
                    break;
                case "pt1":strName=language.get("PT1",
                        "Duration to Activate Initial Pull-down Cut-out (Hours)");
                    break;

                case "dcf":strName=language.get("DCF",
                        "Faulty Regulation Temperature Probe Compressor OFF Duty - Day Mode (Minutes)");
                    break;
                case "dco":strName=language.get("DCO"
                        ,"Faulty Regulation Temperature Probe Compressor ON Duty - Day Mode (Minutes)");
                    break;
                case "ncf":strName=language.get("NCF",
                        "Faulty Regulation Temperature Probe Compressor OFF Duty - Night Mode (Minutes)");
                    break;
                case "nco":strName=language.get("NCO",
                        "Faulty Regulation Temperature Probe Compressor ON Duty - Night Mode (Minutes)");
                    break;

                // This key starts with an upper-case "L", unlike the neighbouring lower-case keys,
                // and only that exact spelling matches.
                case "Lbt":strName=language.get("LBT","Low Voltage Blind Time (Seconds)");
                    break;
                case "hbt":strName=language.get("HBT","Over Voltage Blind Time (Seconds)");
                    break;

                case "tbt":strName=language.get("TBT","Temperature blind time (Seconds)");
                    break;
                case "scd":strName=language.get("SCD","Condenser Temperature Low Differential");
                    break;
                case "sc":strName=language.get("SC","Condenser Temperature Low Threshold");
                    break;
                case "oh":strName=language.get("OH","Condenser Temperature High Threshold");
                    break;
                case "ohd":strName=language.get("OHD","Condenser Temperature High Differential");
                    break;
                case "itd":strName=language.get("ITD",
                        "Intelligent Compressor Protection Delay with Memory (Seconds)");
                    break;
                case "lad":strName=language.get("LAD",
                        "In-between Loads Activation Delay (Seconds)");
                    break;
                case "mSd":strName=language.get("MSD",
                        "Settings Data Duration - Mains Powered (HH:MM)");
                    break;
                case "mGd":strName=language.get("MGD",
                        "General Data Duration - Mains Powered (HH:MM)");
                    break;

                case "bSd":strName=language.get("BSD",
                        "Settings Data Duration - Battery Powered (HH:MM)");
                    break;

                case "SEn":strName=language.get("SEN","Enable Stabiliser");
                    break;
                case "SEr":strName=language.get("SER","Enable Stabiliser Extended Range");
                    break;

                // The next four keys label FFT settings. Their English texts state the unit the
                // value is expressed in.
                case "tst":strName=language.get("TST","FFT Starting Torque (% of The Mains Voltage)");
                    break;
                case "ttu":strName=language.get("TTU","FFT Target Output Voltage(Volt RMS)");
                    break;
                case "ssd":strName=language.get("SSD","FFT Soft Start Duration (Seconds)");
                    break;
                case "tfd":strName=language.get("TFD","FFT Full Voltage Duration (100% Duty Cycle) (Seconds)");
                    break;
                case "lnd":strName=language.get("LND","Maximum Nigh mode duration");
                    break;


                case "dpd":strName=language.get("DPD","Enable Defrost During Initial Pull-down");
                    break;
                case "dpt":strName=language.get("DPT","Defrost Start Interval During Pull-down (Hours)");
                    break;
                case "dpe":strName=language.get("DPE","Defrost Duration During Pull-down (Minutes)");
                    break;

                case "l0":strName=language.get("FFAL0","Enable Light Regulation by Logic");
                    break;
                case "l1":strName=language.get("FFAL1"
                        ,"Lights to Switch ON Delay (Night to Day Mode Switch) (Minutes)");
                    break;
                case "l2":strName=language.get("FFAL2"
                        ,"Lights to Switch OFF Delay (Day to Night Mode Switch) (Minutes)");
                    break;
                case "l3":strName=language.get("FFAL3","Enable Lights Switch");
                    break;

                case "fd0":strName=language.get("FD0","Enable Evaporator Fan Cycling with Compressor");
                    break;
                case "fh":strName=language.get("FH","Evaporator Fan Duty Cycle Override Temperature");
                    break;
                case "fhd":strName=language.get("FHD","Evaporator Fan Duty Cycle Override Temperature Differential");
                    break;
                case "had":strName=language.get("HAD","Heater Activation Delay (Minutes)");
                    break;
                case "hat":strName=language.get("HAT","Heater Activation Temperature Threshold");
                    break;
                case "hdf":strName=language.get("HDF","Heater Activation Temperature Differential");
                    break;
                case "fd":strName=language.get("FD","Evaporator Fan to Switch OFF Door Open");
                    break;

                case "upt":strName=language.get("UPT","Enable Voltage Protection");
                    break;
                case "ulo":strName=language.get("ULO","Low Voltage Disconnect (Volt RMS)");
                    break;
                case "uli":strName=language.get("ULI","Low Voltage Reconnect (Volt RMS)");
                    break;
                case "uho":strName=language.get("UHO","High Voltage Disconnect (Volt RMS)");
                    break;
                case "uhi":strName=language.get("UHI","High Voltage Reconnect (Volt RMS)");
                    break;

                case "fst":strName=language.get("FST","Evaporator Fan Minimum Stop Duration (Seconds)");
                    break;
                case "mEt":strName=language.get("MET","Duration to Trigger Movement Event (MM:SS)");
                    break;
                case "nEt":strName=language.get("NET","Duration to Trigger No-Movement Event (MM:SS)");
                    break;
                // These two keys share the "Gd" ending with "mGd" above and differ only by the
                // battery-movement prefix. Each one matches only its own exact string.
                case "bmGd":strName=language.get("BMGD"
                        ,"General Data Duration - Battery Powered Under Movement (HH:MM)");
                    break;
                case "bnGd":strName= language.get("BNGD"
                        ,"General Data Duration - Battery Powered Under No-Movement (HH:MM)");
                    break;
                case "cdc":strName=language.get("CDC","Erase Door Operation Matrix");
                    break;
                case "esl":strName=language.get("ESL","Enable Energy Saving Learning");
                    break;
                case "sn":strName=language.get("SN"
                        ,"Controller's Serial Number (for controller's manufacturer traceability)");
                    break;
                case "pof":strName=language.get("POF","Enable Power ON/OFF Button");
                    break;
                case "sde":strName=language.get("SDE","Enable Cooler Shut-down");
                    break;
                // The version and serial-number keys below use mixed-case device keys and
                // upper-case language keys.
                case "FwVer":strName=language.get("FWVER","Controller Firmware Version");
                    break;
                case "HwVer":strName=language.get("HWVER","Hardware Version");
                    break;
                case "CustSn":strName=language.get("CUSTSN"
                        ,"Customer's Asset Serial Number (for the customer traceability)");
                    break;
                case "FrdgSn":strName=language.get("FRDGSN"
                        ,"Cooler's Serial Number (for cooler's manufacturer traceability)");
                    break;

                case "dOt":strName=language.get("FFADOT"
                        ,"Learning Algorithm Door Open Duration Threshold (Seconds)");
                    break;

            }

        }catch (Exception e){

            // The failure is logged and not rethrown. Whatever strName holds at that point
            // continues to the fallback below, so a bad key still produces a row.
            MyBugfender.Log.e(TAG,e);

        }

        // When no case matched, the lookup threw, or the language returned empty text, the name
        // stored with the parameter is shown instead. A key like "xyz" therefore displays the
        // model's own name.
        if(TextUtils.isEmpty(strName)){
            strName=sqLiteFFAParameterModel.getName();
        }

        return strName;
    }
}
