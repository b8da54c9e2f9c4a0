/*
 * Shows a full-screen dialog that reads parameter values from the connected BLE device and lists
 * them by group. When the view is created it registers itself as the connection manager's
 * callback. After a short delay it sends READ_FFA_PARAMETER and arms a ten-second timeout that
 * hides the progress dialog and disconnects. When onCommandData delivers the reply, the key/value
 * pairs are parsed and matched against parameter rows loaded from SQLite for the device type. Each
 * value is turned into display text by key, and the grouped rows go to an FFAParameterAdapter on
 * the UI thread. Dismissing the dialog clears the callback and tells the host activity.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.WarehouseApp;
import com.selberex.warehouseapp.adapter.FFAParameterAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.interfaces.DialogDismissListener;
import com.selberex.warehouseapp.databinding.FfaParameterDialogBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import com.lelibrary.androidlelibrary.model.FFAHeaderModel;
import com.lelibrary.androidlelibrary.model.SollatekKeyValueModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFFAParameterModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Only onCommandData and onDisconnect of the device callbacks do any work; the other callback
 * methods and onClick are empty.
 */
public class FFAParameterDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener {

    private static final String TAG = "FFAParameterDialog";
    /**
     * Set in onCreateView and used afterwards to reach the toolbar texts and the parameter list
     * view.
     */
    private FfaParameterDialogBinding binding;
    /**
     * Holds the host activity from onViewCreated on; the progress and UI-thread code casts it to
     * BaseActivity, so a host of another type makes those calls throw.
     */
    private Context context;
    private Language language = null;
    private SmartDeviceManager smartDeviceManager = null;
    /**
     * Only checked for null in fetchData, as a sign that a device was connected when the view was
     * created.
     */
    private SmartDevice lastConnectedSmartDevice = null;
    /**
     * Filters the SQLite parameter rows for this device and is passed on to the adapter.
     */
    private SmartDeviceType smartDeviceType;
    /**
     * Bound to the main looper, so the delayed send, the timeout and the progress dismissal all
     * run on the UI thread.
     */
    private Handler handler = null;

    /**
     * Stretches the dialog window to match the parent in both directions, since the layout is
     * meant to fill the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ffa_parameter_dialog, container, false);
        return binding.getRoot();
    }

    /**
     * Sets the toolbar texts, picks up the shared connection manager and starts the read only
     * while a device is connected; otherwise the list stays empty and no progress is shown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = Language.getInstance();
        // Must be assigned before fetchData runs, because progress handling and SQLite lookups all
        // go through it.
        context = getActivity();
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(getActivity(), "FFA Parameters"));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        if (getActivity() != null) {
            // Assumes the application object is WarehouseApp; the connection manager is shared
            // across the app, not owned by this dialog.
            WarehouseApp warehouseApp = (WarehouseApp) getActivity().getApplicationContext();
            smartDeviceManager = warehouseApp.getSmartDeviceManager();
            if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
                // From here on the manager sends its events to this fragment, until onDismiss sets
                // the callback back to null.
                smartDeviceManager.setSmartDeviceCallback(this);
                lastConnectedSmartDevice = smartDeviceManager.getDevice();
                smartDeviceType = smartDeviceManager.getDevice().getSmartDeviceType();
            }
            // Created only when an activity is attached; fetchData is reached only when the
            // manager was found, which also needs the activity, so executeCommand never sees a
            // null handler.
            handler = new Handler(Looper.getMainLooper());
        }
        if (smartDeviceManager != null && smartDeviceManager.isConnected()) {
            showProgress("");
            fetchData();
        }
    }

    /**
     * Sends the read only when the manager reports ready; a connected but not ready manager hides
     * the progress and shows the localized reconnect error instead.
     */
    private void fetchData() {
        try {
            if (lastConnectedSmartDevice != null && smartDeviceManager != null) {
                // isConnected was already true in onViewCreated, but the link may not yet be able
                // to take commands, so readiness is checked again here.
                if (!smartDeviceManager.isReady()) {
                    dismissProgress();
                    WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }, language.get("OK", "OK"));
                    return;
                }
                executeCommand();
            } else {
                WHUtils.errorDialog(getActivity(), language.get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }, language.get("OK", "OK"));
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * The synchronized lock is held only while posting; the posted body runs later on the main
     * thread, outside the lock.
     */
    private synchronized void executeCommand() {
        handler.postDelayed(() -> {
            // Removing any pending timeout first means repeated calls leave only one ten-second
            // countdown armed.
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 10000);//10 Sec for executing command to retrieve data from device.
            if (smartDeviceManager != null){
                // The reply does not come back here; it arrives through onCommandData, which
                // cancels the timeout.
                smartDeviceManager.sendCommand(Commands.READ_FFA_PARAMETER, null);
            }
        }, 600);
    }

    /**
     * Kept in a final field so the same Runnable instance can be passed to removeCallbacks when a
     * reply comes in before the timeout.
     */
    private final Runnable cancelCommand = () -> {
        try {
            dismissProgress();
            if (smartDeviceManager != null) {
                // Only reached when no reply arrived in ten seconds; the connection is dropped
                // rather than left waiting.
                smartDeviceManager.disconnect(false);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    };

    @Override
    public void onConnect(SmartDevice smartDevice) {

    }

    /**
     * Sends a local broadcast with the disconnect action string so other parts of the app can
     * react to the lost link.
     */
    @Override
    public void onDisconnect(SmartDevice smartDevice) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.selberex.warehouseapp.util.DISCONNECT_ACTION"));
    }

    @Override
    public void onConnectStateChange(SmartDevice smartDevice, String s, Boolean aBoolean) {

    }

    @Override
    public void onUpdate(SmartDevice smartDevice, String s) {

    }

    @Override
    public void onData(SmartDevice smartDevice, Commands commands, ArrayList<BLETagModel> arrayList, ByteArrayOutputStream byteArrayOutputStream) {

    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean b, ByteArrayOutputStream byteArrayOutputStream) {

    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int i, int i1) {

    }

    @Override
    public void onUpdateRssi(SmartDevice smartDevice, int i, int i1, double v, String s) {

    }

    @Override
    public void onDataProgress(SmartDevice smartDevice, int i, int i1) {

    }

    /**
     * Only the raw stream is used; the parsed CommandDataModel list is ignored.
     */
    @Override
    public void onCommandData(SmartDevice smartDevice, ArrayList<CommandDataModel> arrayListFFA, ByteArrayOutputStream inStreamFFA) {
        try {
            if (handler != null) {
                // Cancelling first stops the timeout from disconnecting the device while the reply
                // is still being processed.
                handler.removeCallbacks(cancelCommand);
            }
            parseFFAParameterData(inStreamFFA);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
            if (handler != null) {
                // Any parse failure, such as a NumberFormatException from one bad hex value, ends
                // up here, so no list is shown and only the progress dialog is taken down.
                handler.post(this::dismissProgress);
            }
        }
    }

    /**
     * A null stream does nothing, and a reply of three bytes or fewer is only logged; in both
     * cases no adapter is set and the progress dialog is not hidden here.
     */
    private void parseFFAParameterData(ByteArrayOutputStream inStreamFFA) {
        if (inStreamFFA != null) {
            byte[] ffaParameterBytes = inStreamFFA.toByteArray();
            // Example: a nine-byte reply keeps bytes 3 to 8, six bytes, and passes them on as
            // text.
            if (ffaParameterBytes.length > 3) {
                // skip the 3-byte response header
                ffaParameterBytes = Arrays.copyOfRange(ffaParameterBytes, 3, ffaParameterBytes.length);

                // new String without a charset decodes with the platform default charset.
                List<SollatekKeyValueModel> ffaList = Utils.parseFFAParameterData(new String(ffaParameterBytes));
                HashMap<String, List<SqLiteFFAParameterModel>> ffaParameterHashMap = new HashMap<>();
                // The group header names come from SQLite; each header then gets its own row list
                // for this device type, so the map holds one entry per distinct header.
                List<String> listFFAHeader = new SqLiteFFAParameterModel().getFFAGroupHeader(context);
                for (String key : listFFAHeader) {
                    ffaParameterHashMap.put(key, new SqLiteFFAParameterModel().getFFAGroupListFromName(context, key, smartDeviceType));
                }
                updateValueInParameterList(ffaParameterHashMap, ffaList, listFFAHeader);
            } else {
                MyBugfender.Log.d(TAG, "Failed to read bytes from raw data");
            }
        }
    }

    /**
     * Fills the value of each stored parameter row whose key matches a parsed key and collects
     * header details in headerModel; if the parsed list is null the rows keep their stored values
     * and the adapter is still built.
     */
    private void updateValueInParameterList(HashMap<String, List<SqLiteFFAParameterModel>> ffaParameterHashMap, List<SollatekKeyValueModel> list, List<String> headerList) {
        FFAHeaderModel headerModel = new FFAHeaderModel();
        // Puts an empty header first and maps it to an empty list, so the adapter's first group is
        // blank and the header list and map stay the same size for the index loop below.
        headerList.add(0, "");
        ffaParameterHashMap.put("", new ArrayList<>());
        if (list != null) {
            // For every row in every group, all parsed pairs are scanned; the cost grows with rows
            // times parsed pairs.
            for (int i = 0; i < ffaParameterHashMap.size(); i++) {
                if (ffaParameterHashMap.get(headerList.get(i)) != null) {
                    for (int j = 0; j < Objects.requireNonNull(ffaParameterHashMap.get(headerList.get(i))).size(); j++) {
                        SqLiteFFAParameterModel localModel = Objects.requireNonNull(ffaParameterHashMap.get(headerList.get(i))).get(j);
                        for (int k = 0; k < list.size(); k++) {
                            SollatekKeyValueModel model = list.get(k);
                            // Pairs keyed op, count or subCnt are never copied into rows, in any
                            // letter case.
                            if (model != null && localModel != null && (!model.getKey().equalsIgnoreCase("op") && !model.getKey().equalsIgnoreCase("count") && !model.getKey().equalsIgnoreCase("subCnt"))) {
                                if (localModel.getKey().equalsIgnoreCase(model.getKey())) {
                                    // If the parsed list holds the same key twice, the row ends up
                                    // with the value of the later pair.
                                    String updatedValue = updateKeyValue(model.getKey(), model.getValue(), headerModel);
                                    Objects.requireNonNull(ffaParameterHashMap.get(headerList.get(i))).get(j).setValue(updatedValue);
                                    Log.e(TAG, "updateValueInParameterList: key => " + localModel.getKey() + " Value => " + updatedValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        ((BaseActivity) context).runOnUiThread(() -> {
            // Built on the UI thread because it touches views; the progress dialog is hidden only
            // after the list has its adapter.
            FFAParameterAdapter ffaParameterAdapter = new FFAParameterAdapter(context, headerList, ffaParameterHashMap, headerModel, smartDeviceType);
            binding.ffaParameterList.setAdapter(ffaParameterAdapter);
            dismissProgress();
        });
    }

    /**
     * Turns one hex value into display text, choosing the format by key in any letter case; an
     * empty key, an empty value or a key in no group gives "". Parse errors are not caught here
     * and reach onCommandData.
     */
    private String updateKeyValue(String key, String value, FFAHeaderModel headerModel) {
        if (!TextUtils.isEmpty(key)) {
            if (key.equalsIgnoreCase("tps") || key.equalsIgnoreCase("dps") || key.equalsIgnoreCase("cps") || key.equalsIgnoreCase("aps") ||
                    key.equalsIgnoreCase("df3") || key.equalsIgnoreCase("df4") || key.equalsIgnoreCase("df7") || key.equalsIgnoreCase("df8") ||
                    key.equalsIgnoreCase("dpe") || key.equalsIgnoreCase("dpt") || key.equalsIgnoreCase("cd5") || key.equalsIgnoreCase("cd6")) {
                // Only the low byte is kept, and zero becomes "N/A": "1E" gives "30", while "100"
                // masks to 0 and gives "N/A".
                if (!TextUtils.isEmpty(value)) {
                    int rawValue = (Integer.parseInt(value, 16) & 0xff);
                    if (rawValue == 0) {
                        return "N/A";
                    } else {
                        return String.valueOf(rawValue);
                    }
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("cd3") || key.equalsIgnoreCase("cd4") || key.equalsIgnoreCase("lad") || key.equalsIgnoreCase("dco") ||
                    key.equalsIgnoreCase("dcf") || key.equalsIgnoreCase("nco") || key.equalsIgnoreCase("ncf") || key.equalsIgnoreCase("l1") ||
                    key.equalsIgnoreCase("l2") || key.equalsIgnoreCase("d1") || key.equalsIgnoreCase("d2") || key.equalsIgnoreCase("fd1") ||
                    key.equalsIgnoreCase("fd2") || key.equalsIgnoreCase("fn1") || key.equalsIgnoreCase("fn2") || key.equalsIgnoreCase("had") ||
                    key.equalsIgnoreCase("fst") || key.equalsIgnoreCase("pt1") || key.equalsIgnoreCase("d3") || key.equalsIgnoreCase("d4") ||
                    key.equalsIgnoreCase("d5") || key.equalsIgnoreCase("cd0") || key.equalsIgnoreCase("itd") || key.equalsIgnoreCase("dOt")) {
                // Only the low byte is kept, with no special case for zero: "01F4" masks to 0xF4
                // and gives "244".
                if (!TextUtils.isEmpty(value)) {
                    int rawValue = (Integer.parseInt(value, 16) & 0xff);
                    return String.valueOf(rawValue);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("mEt") || key.equalsIgnoreCase("nEt")) {
                if (!TextUtils.isEmpty(value)) {
                    // The full value is passed as a whole number of seconds to
                    // Utils.getMinuteFromSecond, which builds the text.
                    int rawValue = Integer.parseInt(value, 16);
                    return Utils.getMinuteFromSecond(rawValue);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("bSd") || key.equalsIgnoreCase("mGd") || key.equalsIgnoreCase("bmGd") || key.equalsIgnoreCase("bnGd") || key.equalsIgnoreCase("mSd")) {
                if (!TextUtils.isEmpty(value)) {
                    // The full value is passed as seconds to Utils.getHourAndMinuteFromSecond,
                    // which builds the text.
                    int rawValue = Integer.parseInt(value, 16);
                    return Utils.getHourAndMinuteFromSecond(rawValue);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("dnI") || key.equalsIgnoreCase("dnO") || key.equalsIgnoreCase("dEI") || key.equalsIgnoreCase("dEO") ||
                    key.equalsIgnoreCase("dSI") || key.equalsIgnoreCase("dSO") || key.equalsIgnoreCase("nnI") || key.equalsIgnoreCase("nnO") ||
                    key.equalsIgnoreCase("nei") || key.equalsIgnoreCase("neo") || key.equalsIgnoreCase("nsi") || key.equalsIgnoreCase("pdt") ||
                    key.equalsIgnoreCase("pdo") || key.equalsIgnoreCase("fh") || key.equalsIgnoreCase("fhd") || key.equalsIgnoreCase("hat") ||
                    key.equalsIgnoreCase("an") || key.equalsIgnoreCase("an2") || key.equalsIgnoreCase("an1") || key.equalsIgnoreCase("as1") ||
                    key.equalsIgnoreCase("as2") || key.equalsIgnoreCase("all") || key.equalsIgnoreCase("alu") || key.equalsIgnoreCase("nSO")) {
                if (!TextUtils.isEmpty(value)) {
                    // The cast to short reads the low 16 bits as a signed number, then divides by
                    // ten as a float: "FFF6" is 65526, casts to -10 and gives "-1.0"; "00FA" gives
                    // "25.0".
                    short signedValue = (short) Integer.parseInt(value, 16);
                    return String.valueOf(signedValue / 10f);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("hdf")) {
                if (!TextUtils.isEmpty(value)) {
                    // Integer division drops the decimal toward zero: "FFF1" casts to -15 and
                    // gives "-1".
                    short signedValue = (short) Integer.parseInt(value, 16);
                    return String.valueOf(signedValue / 10);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("dtp")) {
                if (!TextUtils.isEmpty(value)) {
                    // Low byte 0, 1 or 2 maps to a localized label; any other byte gives "".
                    int rawValue = Integer.parseInt(value, 16) & 0xff;
                    if (rawValue == 0) {
                        return language.get("Disabled", "Disabled");
                    } else if (rawValue == 1) {
                        return language.get("Natural", "Natural");
                    } else if (rawValue == 2) {
                        return language.get("Active", "Active");
                    }
                    return "";
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("df1")) {
                if (!TextUtils.isEmpty(value)) {
                    // Same pattern as dtp, with its own three labels for 0, 1 and 2 and "" for
                    // anything else.
                    int rawValue = Integer.parseInt(value, 16) & 0xff;
                    if (rawValue == 0) {
                        return language.get("RealTime", "Real Time");
                    } else if (rawValue == 1) {
                        return language.get("Accumulated", "Accumulated");
                    } else if (rawValue == 2) {
                        return language.get("Continuous", "Continuous");
                    }
                    return "";
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("df2") || key.equalsIgnoreCase("df5") || key.equalsIgnoreCase("df6") || key.equalsIgnoreCase("oh") ||
                    key.equalsIgnoreCase("sc")) {
                if (!TextUtils.isEmpty(value)) {
                    // Like the signed tenths group, but -410 alone gives "N/A": "FE66" is 65126,
                    // which casts to -410.
                    short signedValue = (short) Integer.parseInt(value, 16);
                    if (signedValue == -410) return "N/A";
                    return String.valueOf(signedValue / 10f);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("ohd") || key.equalsIgnoreCase("scd")) {
                if (!TextUtils.isEmpty(value)) {
                    // Low byte divided by ten in whole numbers: "0F" is 15 and gives "1".
                    int rawValue = Integer.parseInt(value, 16) & 0xff;
                    return String.valueOf(rawValue / 10);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("df9")) {
                if (!TextUtils.isEmpty(value)) {
                    // Low byte 0, 1 or 2 picks a localized label; other bytes give "".
                    int rawValue = Integer.parseInt(value, 16) & 0xff;
                    if (rawValue == 0) {
                        return language.get("Normal", "Normal");
                    } else if (rawValue == 1) {
                        return language.get("Frozen", "Frozen");
                    } else if (rawValue == 2) {
                        return language.get("EventDefrost", "Defrost");
                    }
                    return "";
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("dpd") || key.equalsIgnoreCase("upt") || key.equalsIgnoreCase("l0") || key.equalsIgnoreCase("l3") ||
                    key.equalsIgnoreCase("pof") || key.equalsIgnoreCase("sde") || key.equalsIgnoreCase("fd0") || key.equalsIgnoreCase("fc1") ||
                    key.equalsIgnoreCase("fc2") || key.equalsIgnoreCase("fc3") || key.equalsIgnoreCase("fd") || key.equalsIgnoreCase("ht") ||
                    key.equalsIgnoreCase("ana") || key.equalsIgnoreCase("SEn") || key.equalsIgnoreCase("SEr")) {
                if (!TextUtils.isEmpty(value)) {
                    // Any nonzero low byte counts as enabled, but "100" masks to 0 and reads as
                    // disabled.
                    int rawValue = Integer.parseInt(value, 16) & 0xff;
                    if (rawValue == 0) {
                        return language.get("Disabled", "Disabled");
                    } else {
                        return language.get("Enabled", "Enabled");
                    }
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("uho") || key.equalsIgnoreCase("uhi") || key.equalsIgnoreCase("ulo") || key.equalsIgnoreCase("uli")) {
                if (!TextUtils.isEmpty(value)) {
                    // Signed 16-bit value divided by ten in whole numbers, so a reading of 25
                    // gives "2", not "2.5".
                    short signedValue = (short) Integer.parseInt(value, 16);
                    return String.valueOf(signedValue / 10);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("hbt") || key.equalsIgnoreCase("Lbt")) {
                if (!TextUtils.isEmpty(value)) {
                    // Same signed float scaling as the earlier tenths group: "0064" gives "10.0".
                    short signedValue = (short) Integer.parseInt(value, 16);
                    return String.valueOf(signedValue / 10f);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("tst") || key.equalsIgnoreCase("tfd")) {
                if (!TextUtils.isEmpty(value)) {
                    // Signed 16-bit value shown unscaled: "FFFF" gives "-1".
                    short signedValue = (short) Integer.parseInt(value, 16);
                    return String.valueOf(signedValue);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("ssd")) {
                if (!TextUtils.isEmpty(value)) {
                    // Signed value in thousandths: "03E8" is 1000 and gives "1.0".
                    short signedValue = (short) Integer.parseInt(value, 16);
                    return String.valueOf(signedValue / 1000f);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("ttu")) {
                if (!TextUtils.isEmpty(value)) {
                    // Signed 16-bit value divided by ten in whole numbers, like uho and hdf.
                    short signedValue = (short) Integer.parseInt(value, 16);
                    return String.valueOf(signedValue / 10);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("tbt")) {
                if (!TextUtils.isEmpty(value)) {
                    // Low byte shown as a decimal number, with no zero special case.
                    int rawValue = Integer.parseInt(value, 16) & 0xff;
                    return String.valueOf(rawValue);
                } else {
                    return "";
                }
            } else if (key.equalsIgnoreCase("sn") || key.equalsIgnoreCase("FwVer") || key.equalsIgnoreCase("CustSn") || key.equalsIgnoreCase("HwVer") ||
                    key.equalsIgnoreCase("SmNum") || key.equalsIgnoreCase("FrdgSn") || key.equalsIgnoreCase("ImeiNum")) {
                // Text values are returned as they arrive; FwVer, FrdgSn and sn are also copied
                // into headerModel, which is later passed to the adapter.
                if (!TextUtils.isEmpty(value)) {
                    if (key.equalsIgnoreCase("FwVer")) {
                        headerModel.setStrFirmwareVersion(value);
                    } else if (key.equalsIgnoreCase("FrdgSn")) {
                        headerModel.setStrCoolerId(value);
                    } else if (key.equalsIgnoreCase("sn")) {
                        headerModel.setStrModelId(value);
                    }
                    return value;
                } else {
                    return "";
                }
            } else if ("tdU".equalsIgnoreCase(key)) {
                if (!TextUtils.isEmpty(value)) {
                    // Unlike the other keys this value is read as decimal, not hex; 1 stores
                    // Celsius in the shared preferences and shows the Celsius string, any other
                    // number stores false and shows Fahrenheit.
                    int tdu = Integer.parseInt(value);
                    SPreferences.setCelsius(context, tdu == 1);
                    if (tdu == 1) {
                        return getString(R.string.celsius);
                    } else {
                        return getString(R.string.fahrenheit);
                    }
                } else {
                    return "";
                }
            } else if ("pps".equalsIgnoreCase(key)) {
                if (!TextUtils.isEmpty(value)) {
                    // The whole value is kept, not just the low byte; zero gives "N/A", so "0100"
                    // gives "256".
                    int rawValue = Integer.parseInt(value, 16);
                    if (rawValue == 0x0000) {
                        return "N/A";
                    }
                    return String.valueOf(rawValue);
                } else {
                    return "";
                }
            } else if ("esl".equalsIgnoreCase(key)) {
                if (!TextUtils.isEmpty(value)) {
                    // The whole value is tested, so "0100" is 256 and reads as enabled, unlike the
                    // low-byte enabled group.
                    int tdu = Integer.parseInt(value, 16);
                    if (tdu == 0) {
                        return language.get("Disabled", "Disabled");
                    } else {
                        return language.get("Enabled", "Enabled");
                    }
                } else {
                    return "";
                }
            } else if ("ndn".equalsIgnoreCase(key) || "lnd".equalsIgnoreCase(key)) {
                if (!TextUtils.isEmpty(value)) {
                    // The whole hex value is shown as a decimal number: "0A" gives "10".
                    int tdu = Integer.parseInt(value, 16);
                    return String.valueOf(tdu);
                } else {
                    return "";
                }
            }
        }
        // Reached for an empty key or for any key not listed above, so unknown keys clear the
        // row's value to "".
        return "";
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Clearing the callback stops the shared manager from sending further events to this closed
     * dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (smartDeviceManager != null) {
            smartDeviceManager.setSmartDeviceCallback(null);
        }
        // The host is told only if it implements DialogDismissListener; other hosts get no notice.
        if (getActivity() instanceof DialogDismissListener) {
            ((DialogDismissListener) getActivity()).onDialogDismiss();
        }
    }

    /**
     * At most one progress fragment exists, found by its tag: an existing one only gets the new
     * message, otherwise a fragment that can't be cancelled is added.
     */
    private void showProgress(String message) {
        try {
            if (context != null) {
                //show progress
                ProgressDialogFragment previousFragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, at the cost of losing it on restore.
                if (previousFragment == null) {
                    ProgressDialogFragment fragment = new ProgressDialogFragment();
                    fragment.setCancelable(false);
                    Bundle args = new Bundle();
                    args.putString("ProgressDialogMessage", message);
                    fragment.setArguments(args);
                    ((BaseActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "ProgressDialogFragment").commitAllowingStateLoss();
                } else {
                    // Updates the message of the progress dialog already shown instead of stacking
                    // a second one.
                    previousFragment.setMessage(message);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    /**
     * Finds the progress fragment by the same tag used in showProgress and does nothing if none is
     * shown, so repeated calls are harmless.
     */
    private void dismissProgress() {
        try {
            //dismiss progress
            ProgressDialogFragment previousFragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            // Failures such as a host that is not a BaseActivity are caught and logged, not
            // thrown.
            if (previousFragment != null) {
                ((BaseActivity) context).getSupportFragmentManager().beginTransaction().remove(previousFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }
}
