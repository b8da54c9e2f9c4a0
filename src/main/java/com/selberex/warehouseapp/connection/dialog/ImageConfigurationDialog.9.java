package com.selberex.warehouseapp.connection.dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.MainImageActivity;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.google.android.material.tabs.TabLayout;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.FileUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.CommandDataModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Dialog showing vision camera and image-capture settings. While open it receives device
 * callbacks, and on dismiss it hands them back to smartDeviceCallback.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener, SlotView.OnSlotValueChange {

    private ItemVisionConfigurationBinding binding;
    private Context context;
    private Language language = null;
    private SmartDeviceManager smartDeviceManager = null;
    private SmartDevice lastConnectedSmartDevice = null;
    private Handler handler = null;

    /**
     * Ranges shown in the door angle labels, set by onImageCaptureModeChange from the device type.
     */
    private int door_open_angle1_min_value;
    private int door_open_angle1_max_value;
    private int door_close_angle2_min_value;
    private int door_close_angle2_max_value;
    /**
     * Timeout runnable that onImageDownloadProgress reposts and onImageDownloadCompleted removes.
     */
    private final Runnable cancelCommand;
    /**
     * The callback restored on the device manager when this dialog is dismissed.
     */
    private final SmartDeviceCallback smartDeviceCallback;

    private void parseCameraTwoSetting(ArrayList<CommandDataModel> list) {
        // Same mapping as camera one, but into the camera-two rows. Only camera one relabels cdly.
        for (CommandDataModel model : list) {
            if (model.Title.equalsIgnoreCase("brightness")) {
                binding.cameraConfig.brightnessCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("contrast")) {
                binding.cameraConfig.contrastCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("saturation")) {
                binding.cameraConfig.saturationCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("shutter_speed")) {
                binding.cameraConfig.shutterSpeedCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("camera_quality")) {
                binding.cameraConfig.cameraQualityCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("effect")) {
                binding.cameraConfig.effectsCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("light_mode")) {
                binding.cameraConfig.lightModeCamTwoLayout.setValue(model.Data);
            }

            if (model.Title.equalsIgnoreCase("camera_clock")) {
                binding.cameraConfig.cameraClockCamTwoLayout.setValue(model.Data);
            }

            if (model.Title.equalsIgnoreCase("cdly")) {
                binding.cameraConfig.cdlyCamTwoLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("Drive")) {
                binding.cameraConfig.driveCamTwoLayout.setValue(model.Data);
            }

        }
    }

    private void parseCameraOneSetting(ArrayList<CommandDataModel> list) {

        // Every title is tested against every branch. If a title repeats, the later entry's value
        // wins.
        for (CommandDataModel model : list) {
            if (model.Title.equalsIgnoreCase("brightness")) {
                binding.cameraConfig.brightnessCamOneLayout.setValue(model.Data);
            }

            if (model.Title.equalsIgnoreCase("contrast")) {
                binding.cameraConfig.contrastCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("saturation")) {
                binding.cameraConfig.saturationCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("shutter_speed")) {
                binding.cameraConfig.shutterSpeedCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("camera_quality")) {
                binding.cameraConfig.cameraQualityCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("effect")) {
                binding.cameraConfig.effectsCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("light_mode")) {
                binding.cameraConfig.lightModeCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("camera_clock")) {
                binding.cameraConfig.cameraClockCamOneLayout.setValue(model.Data);
            }
            if (model.Title.equalsIgnoreCase("cdly")) {
                binding.cameraConfig.cdlyCamOneLayout.setValue(model.Data);
                // Only these device types relabel the cdly row. Others keep the default label.
                if (lastConnectedSmartDevice != null && (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1
                        || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                        || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON)) {
                    binding.cameraConfig.cdlyCamOneLayout.setLabel(language.get("ImageRotationAngle", "Image rotation angle"));
                }
            }
            if (model.Title.equalsIgnoreCase("Drive")) {
                binding.cameraConfig.driveCamOneLayout.setValue(model.Data);
            }

        }
    }

    private void parseCurrentTime(ArrayList<CommandDataModel> list) {

        // Titles match case-insensitively. Unknown titles are ignored, and an empty list leaves
        // every field unchanged.
        for (CommandDataModel model : list) {
            // Image 1 time also sets the single-time start, and image 2 time also sets the
            // single-time end. Both are stored in Utils static fields that outlive this dialog.
            // Image 3 has no single-time counterpart.
            if (model.Title.equalsIgnoreCase("image_1_enable_date")) {
                binding.visionImageOption.imageDayTimeOneLayout.setValue(model.Data);
                binding.visionImageOption.imageTimeOneLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
                Utils.imageTimeOneTimeTab = model.Data;
                Utils.imageSingleTimeImageStartTimeLayout = model.Data;
                binding.visionImageOption.imageSingleTimeImageStartTimeLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
            }
            if (model.Title.equalsIgnoreCase("image_2_enable_date")) {
                binding.visionImageOption.imageDayTimeTwoLayout.setValue(model.Data);
                binding.visionImageOption.imageTimeTwoLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
                Utils.imageTimeTwoTimeTab = model.Data;
                Utils.imageSingleTimeImageEndTimeLayout = model.Data;
                binding.visionImageOption.imageSingleTimeImageEndTimeLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
            }
            if (model.Title.equalsIgnoreCase("image_3_enable_date")) {
                binding.visionImageOption.imageDayTimeThreeLayout.setValue(model.Data);
                binding.visionImageOption.imageTimeThreeLayout.setValue(WHUtils.getFormattedTimeString(model.Data));
                Utils.imageTimeThreeTimeTab = model.Data;
            }
        }
    }

    private void setCurrentTabIceCamAon(int position) {
        Log.d("ImageConfigurationDialog", "setCurrentTabIceCamAon: position => " + position);
        TabLayout.Tab tab = binding.iceoIceCamAon.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }

        // Position 0 shows the interval layout and 1 the slot-mode layout. Other positions select
        // the tab but leave both layouts as they were. The layouts are toggled even when the tab
        // does not exist.
        if (position == 0) {
            binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.VISIBLE);
            binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.GONE);

        } else if (position == 1) {
            binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.GONE);
            binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void enableDisableTabsIceCamAon(int s, boolean enable, String from) {
        // from is only used in the log, to tell which caller changed the tab.
        Log.d("ImageConfigurationDialog", "enableDisableTabsIceCamAon: from " + from + " position => " + s);
        TabLayout.Tab tab = binding.iceoIceCamAon.tabLayout.getTabAt(s);
        if (tab != null) {
            // Only the tab header is disabled. Its content layout is not hidden.
            tab.view.setEnabled(enable);
        }
    }

    private void onImageCaptureModeChange() {

        // The ranges depend on device type. SingleCam gets open 1-40 and close 30-90, and others
        // get open 1-20 and close 20-90. With no dashboard device, the fields keep their previous
        // values, 0 until first set, and the labels show them.
        if (Utils.smartDeviceForDashboardActivity != null) {
            if (Utils.smartDeviceForDashboardActivity.getSmartDeviceType() == SmartDeviceType.SingleCam) {
                door_open_angle1_min_value = 1;
                door_open_angle1_max_value = 40;
                door_close_angle2_min_value = 30;
                door_close_angle2_max_value = 90;
            } else {
                door_open_angle1_min_value = 1;
                door_open_angle1_max_value = 20;
                door_close_angle2_min_value = 20;
                door_close_angle2_max_value = 90;
            }
        }

        // Both %d placeholders take min then max, in that order.
        binding.doorOpenAngleOneRangeLayout.setLabel(String.format(language.get("ImageDoorOpenAngleOneRange", "Door Open Angle 1 (Range: %d-%d)"), door_open_angle1_min_value, door_open_angle1_max_value));
        binding.doorOpenAngleTwoRangeLayout.setLabel(String.format(language.get("ImageDoorCloseAngleTwoRange", "Door Close Angle 2 (Range: %d-%d)"), door_close_angle2_min_value, door_close_angle2_max_value));

    }

    @Override
    public void onImageDownloadProgress(SmartDevice smartDevice, int packetId, int packetCount) {
        Log.e("ImageConfigurationDialog", "onImageDownloadProgress: packetId =>  packetCount => " + packetCount);
        // Each progress packet pushes the timeout back by 5 seconds, so cancelCommand runs only
        // after 5 seconds with no packet.
        if (handler != null) {
            handler.removeCallbacks(cancelCommand);
            handler.postDelayed(cancelCommand, 5000);
        }
        // Packet 0 is counted as 1 so the first callback already shows some progress. For example,
        // packetId 5 of packetCount 20 gives 5 / 20 * 100 = 25%.
        float progressPercent = (float) ((packetId == 0 ? packetId + 1 : packetId) / (float) packetCount) * 100;
        Log.e("ImageConfigurationDialog", "onImageDownloadProgress: packetId =>  packetCount => " + packetCount);
        // Size in KB is packetCount times the packet payload over 1024. For example, 100 packets
        // of 240 bytes give 100 * 240 / 1024 = 23.4375 KB, and with 20-byte packets 1.953125 KB. A
        // zero packetCount shows "0".
        showProgress((packetCount == 0 ? "0" : (packetCount * (smartDeviceManager.is240BytesSupported() ? 240f : 20f) / 1024f)) + language.get("ImageDownloadProgress", " KB Size Image Download ")  + (int) progressPercent + "%");
    }

    @Override
    public void onImageDownloadCompleted(SmartDevice smartDevice, boolean responseOK, ByteArrayOutputStream imageDataStream) {
        Log.e("ImageConfigurationDialog", "onImageDownloadCompleted: ");
        ((BaseActivity) context).runOnUiThread(() -> {
            try {
                // Removing the timeout first keeps cancelCommand from firing after the download
                // has already finished.
                handler.removeCallbacks(cancelCommand);
                dismissProgress();
                if (responseOK) {
                    String path = SPreferences.getStoragePath(context);
                    byte[] byteArray = imageDataStream.toByteArray();
                    Utils.splitAndSave(byteArray, path);
                    FileOutputStream fos = null;
                    try {
                        // Opened with append false so the old image content is truncated, not
                        // extended.
                        fos = new FileOutputStream(path + File.separator + "vision.jpg", false);
                        FileUtils.deleteFile(new File(path, "vision.jpg"), null);
                        fos.write(byteArray);
                    } catch (IOException e) {
                        MyBugfender.Log.e("ImageConfigurationDialog", e);
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                MyBugfender.Log.e("ImageConfigurationDialog", e);
                            }
                        }
                    }

                    // Runs after the finally block has closed the stream, so the viewer opens a
                    // fully written file.
                    showImage();
                } else {
                    Toast.makeText(context, language.get("ImageNotAvailable", "Image not available"), Toast.LENGTH_SHORT).show();
                }
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        });

    }

    /**
     * Only called after vision.jpg has been written.
     */
    private void showImage() {
        startActivity(new Intent(context, MainImageActivity.class));
    }

    private void showProgress(String message) {
        try {
            if (context != null) {
                // The fragment is found by tag so repeated progress callbacks update one dialog
                // instead of stacking new ones.
                ProgressDialogFragment dialogFragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
                if (dialogFragment == null) {
                    dialogFragment = new ProgressDialogFragment();
                    dialogFragment.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("ProgressDialogMessage", message);
                    dialogFragment.setArguments(bundle);
                    ((BaseActivity) context).getSupportFragmentManager().beginTransaction().add(dialogFragment, "ProgressDialogFragment").commitAllowingStateLoss();
                } else {
                    dialogFragment.setMessage(message);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    private void dismissProgress() {
        try {
            // This is a no-op when no progress fragment is attached, so it can be called more than
            // once.
            ProgressDialogFragment dialogFragment = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
            if (dialogFragment != null) {
                ((BaseActivity) context).getSupportFragmentManager().beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hands device events back to the callback that was active before this dialog, so the
        // owner screen receives them again after close.
        if (smartDeviceManager != null) {
            smartDeviceManager.setSmartDeviceCallback(smartDeviceCallback);
        }
    }

    private void setCurrentTab(int position) {
        TabLayout.Tab tab = binding.visionImageOption.tabLayout.getTabAt(position);
        if (tab != null) {
            // The content layouts switch only when the tab exists, unlike the IceCam AON variant.
            tab.select();
            updateTabsUI(position);
        }
    }

    private void updateTabsUI(int position) {
        try {
            // Positions 0 to 4 map to door open, time, day and time, interval and single time.
            // Exactly one layout is visible afterwards. Any other position changes nothing.
            if (position == 0) {
                /*Door Open*/
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 1) {
                /*Time - 1*/
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 2) {
                /*Day And Time - 2*/
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 3) {
                /*Interval*/
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
            } else if (position == 4) {
                /*Single Time*/
                binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    private void hideAndShowTabs(int position, int visibility) {
        TabLayout.Tab tab = binding.visionImageOption.tabLayout.getTabAt(position);
        if (tab != null) {
            // This hides only the tab header. A hidden tab's content stays visible if that tab is
            // currently selected.
            tab.view.setVisibility(visibility);
        }
    }

    private void enableDisableTabs(int s, boolean enable) {
        TabLayout.Tab tab = binding.visionImageOption.tabLayout.getTabAt(s);
        if (tab != null) {
            // Disabling blocks taps on the header. It does not deselect the tab or hide its
            // content.
            tab.view.setEnabled(enable);
        }
    }
}
