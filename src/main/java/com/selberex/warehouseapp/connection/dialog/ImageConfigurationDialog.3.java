package com.selberex.warehouseapp.connection.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;

/**
 * Dialog for the vision and camera settings. All clicks go to this class's onClick and slot edits
 * to its OnSlotValueChange method, so one handler must tell the views apart by which view is
 * passed in.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener,
        SlotView.OnSlotValueChange {

    /**
     * Must be inflated before setListener runs. If it is null, the first call throws, the catch
     * logs it and no listener is attached.
     */
    private ItemVisionConfigurationBinding binding;

    /**
     * Starts true so that filling the views from the device does not count as a user edit. While
     * it is true, the switch and spinner listeners below skip marking changes and showing Done.
     */
    private boolean isDeviceDetailRunning = true;
    /**
     * Set only by user-driven switch changes in this method, that is, whenever
     * isDeviceDetailRunning is false.
     */
    private boolean isImageSlotModeValueChanged = false;
    /**
     * Despite the names, true means the day list is shown with the collapse icon and false means
     * it is hidden. Both start false, so the first tap on each expands.
     */
    boolean isDoorOpenCollapsed, isDoorCloseCollapsed;

    /**
     * Wires every tappable row and switch. It all sits in one try block, so an exception part way
     * through logs once and leaves every later listener unattached. Order here therefore decides
     * what still works after a failure.
     */
    private void setListener() {
        try {
            // Done, the camera rows and the option rows below all share this dialog as their click
            // listener.
            binding.toolBarLayout.btnDone.setOnClickListener(this);
            binding.cameraConfig.brightnessCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.contrastCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.saturationCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.shutterSpeedCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.cameraQualityCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.effectsCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.lightModeCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.cameraClockCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.cdlyCamOneLayout.setOnClickListener(this);
            binding.cameraConfig.driveCamOneLayout.setOnClickListener(this);

            binding.cameraConfig.brightnessCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.contrastCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.saturationCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.shutterSpeedCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.cameraQualityCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.effectsCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.lightModeCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.cameraClockCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.cdlyCamTwoLayout.setOnClickListener(this);
            binding.cameraConfig.driveCamTwoLayout.setOnClickListener(this);

            binding.doorOpenAngleOneRangeLayout.setOnClickListener(this);
            binding.doorOpenAngleTwoRangeLayout.setOnClickListener(this);

            binding.txtLoadDefaults.setOnClickListener(this);

            binding.imageCaptureModeLayout.setOnClickListener(this);
            binding.triggerDeltaLayout.setOnClickListener(this);
            binding.camSequenceLayout.setOnClickListener(this);

            binding.visionImageConfiguration.txtDeleteAllImagesLabel.setOnClickListener(this);

            binding.visionImageOption.doorOpenCountLayout.setOnClickListener(this);
            binding.visionImageOption.imageCaptureTimeSlotLayout.setOnClickListener(this);

            binding.visionImageOption.imageTimeOneLayout.setOnClickListener(this);
            binding.visionImageOption.imageTimeTwoLayout.setOnClickListener(this);
            binding.visionImageOption.imageTimeThreeLayout.setOnClickListener(this);

            binding.visionImageOption.imageCaptureDayTimeSlotLayout.setOnClickListener(this);
            binding.visionImageOption.imageSingleTimeCaptureOptionLayout.setOnClickListener(this);
            binding.visionImageOption.imageSingleTimeImageStartTimeLayout.setOnClickListener(this);
            binding.visionImageOption.imageSingleTimeImageEndTimeLayout.setOnClickListener(this);

            binding.visionImageOption.imageCaptureIntervalLayout.setOnClickListener(this);
            binding.visionImageOption.imageCaptureCountLayout.setOnClickListener(this);

            binding.visionImageOption.imageCaptureOptionLayout.setOnClickListener(this);
            binding.visionImageOption.imageDayTimeOneLayout.setOnClickListener(this);
            binding.visionImageOption.imageDayTimeTwoLayout.setOnClickListener(this);
            binding.visionImageOption.imageDayTimeThreeLayout.setOnClickListener(this);


            //ICE CAM Configuration
            binding.cameraConfigSlot.brightnessIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.contrastIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.saturationIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraQualityIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.effectsIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.lightModeIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraClockIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cdlyIceCamOneLayout.setOnClickListener(this);
            binding.cameraConfigSlot.driveIceCamOneLayout.setOnClickListener(this);

            binding.cameraConfigSlot.brightnessIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.contrastIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.saturationIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.effectsIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.lightModeIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cameraClockIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.cdlyIceCamTwoLayout.setOnClickListener(this);
            binding.cameraConfigSlot.driveIceCamTwoLayout.setOnClickListener(this);

            //ICE O ICE CAM AON
            binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.setOnClickListener(this);
            binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.setOnClickListener(this);
            binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.setOnClickListener(this);

            // Slot views report edited values back through OnSlotValueChange rather than through
            // onClick.
            binding.iceoIceCamAon.doorOpenSlotOneView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorOpenSlotTwoView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorOpenSlotThreeView.setOnSlotValueChange(this);

            binding.iceoIceCamAon.doorCloseSlotOneView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorCloseSlotTwoView.setOnSlotValueChange(this);
            binding.iceoIceCamAon.doorCloseSlotThreeView.setOnSlotValueChange(this);

            // A door close slot only ever shows its start time. Stop time and image count are
            // forced hidden whatever the switch state, unlike the door open slots below.
            binding.iceoIceCamAon.doorCloseSlotOneView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only a switch flip made by the user marks the slot mode as changed and reveals
                // Done. Flips made while loading device details just update visibility.
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseSlotOneView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorCloseSlotOneView.showHideStopTime(false);
                binding.iceoIceCamAon.doorCloseSlotOneView.showHideImageCount(false);
            });
            binding.iceoIceCamAon.doorCloseSlotTwoView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseSlotTwoView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorCloseSlotTwoView.showHideStopTime(false);
                binding.iceoIceCamAon.doorCloseSlotTwoView.showHideImageCount(false);
            });
            binding.iceoIceCamAon.doorCloseSlotThreeView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseSlotThreeView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorCloseSlotThreeView.showHideStopTime(false);
                binding.iceoIceCamAon.doorCloseSlotThreeView.showHideImageCount(false);
            });

            // A door open slot shows start time, stop time and image count together, all following
            // the switch.
            binding.iceoIceCamAon.doorOpenSlotOneView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenSlotOneView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotOneView.showHideStopTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotOneView.showHideImageCount(isChecked);
            });
            binding.iceoIceCamAon.doorOpenSlotTwoView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenSlotTwoView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotTwoView.showHideStopTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotTwoView.showHideImageCount(isChecked);
            });
            binding.iceoIceCamAon.doorOpenSlotThreeView.getSwitchSlot().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenSlotThreeView.showHideStartTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotThreeView.showHideStopTime(isChecked);
                binding.iceoIceCamAon.doorOpenSlotThreeView.showHideImageCount(isChecked);
            });

            // The "all" switch pushes its state to the seven day switches only for user changes.
            // While loading device details the days keep the values set on them, so a loaded "all"
            // cannot overwrite them. The link is one way: turning off a single day does not update
            // "all".
            binding.iceoIceCamAon.doorCloseDayView.switchAllLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    // Each setChecked here fires that day's own listener, which marks the change
                    // again. This is harmless because the flag and the Done state are already set.
                    binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
                }
            });

            // Each day switch marks the change on a user flip, independent of the "all" switch.
            binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                // This re-sets the switch to the state it already has. CompoundButton only
                // notifies when the state actually changes, so this does not re-enter the
                // listener.
                binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
            });

            // Same rule as the door close "all" switch: it propagates to the days only outside
            // device loading, and only from "all" to the days.
            binding.iceoIceCamAon.doorOpenDayView.switchAllLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
                    binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
                }
            });

            binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView().setChecked(isChecked);
            });

            binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isDeviceDetailRunning) {
                    isImageSlotModeValueChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
                binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView().setChecked(isChecked);
            });

            // Only the door open slots get an image count click handler. Their door close
            // counterparts keep the image count hidden and get none here.
            binding.iceoIceCamAon.doorOpenSlotOneView.setOnImageCountClicked(imageCountOneOnClickListener);
            binding.iceoIceCamAon.doorOpenSlotTwoView.setOnImageCountClicked(imageCountTwoOnClickListener);
            binding.iceoIceCamAon.doorOpenSlotThreeView.setOnImageCountClicked(imageCountThreeOnClickListener);

            // Each tap flips the flag and then applies it. Changing the days group's visibility
            // anywhere else without updating isDoorOpenCollapsed would put the next tap out of
            // step.
            binding.iceoIceCamAon.doorOpenDayView.imgExpandCollapse.setOnClickListener(v -> {
                isDoorOpenCollapsed = !isDoorOpenCollapsed;
                if (isDoorOpenCollapsed) {
                    binding.iceoIceCamAon.doorOpenDayView.daysGroup.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.doorOpenDayView.imgExpandCollapse.setImageResource(R.drawable.ic_collapse);
                } else {
                    binding.iceoIceCamAon.doorOpenDayView.daysGroup.setVisibility(View.GONE);
                    binding.iceoIceCamAon.doorOpenDayView.imgExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
            });

            // Same toggle as the door open day list, tracked by its own flag.
            binding.iceoIceCamAon.doorCloseDayView.imgExpandCollapse.setOnClickListener(v -> {
                isDoorCloseCollapsed = !isDoorCloseCollapsed;
                if (isDoorCloseCollapsed) {
                    binding.iceoIceCamAon.doorCloseDayView.daysGroup.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.doorCloseDayView.imgExpandCollapse.setImageResource(R.drawable.ic_collapse);
                } else {
                    binding.iceoIceCamAon.doorCloseDayView.daysGroup.setVisibility(View.GONE);
                    binding.iceoIceCamAon.doorCloseDayView.imgExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
            });


            // A Spinner reports a selection on its first layout as well as on user picks. The
            // isDeviceDetailRunning check keeps that first report, or any selection set while
            // loading, from triggering a read.
            binding.cameraConfigSlot.cameraHeaderView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                    // position is the spinner index and is passed as is to
                    // readCameraOneSlotConfig.
                    if (!isDeviceDetailRunning)
                        readCameraOneSlotConfig(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            // Failures are logged under this tag and not rethrown, so the dialog stays open with
            // whatever listeners were attached before the failure.
            MyBugfender.Log.e("ImageConfigurationDialog", e);
        }
    }

    /**
     * Used as the image count click handlers for door open slots one to three, in that order.
     */
    private final View.OnClickListener imageCountOneOnClickListener;

    private final View.OnClickListener imageCountTwoOnClickListener;

    private final View.OnClickListener imageCountThreeOnClickListener;

}
