package com.selberex.warehouseapp.connection.dialog;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.DialogFragment;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.google.android.material.tabs.TabLayout;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;

/**
 * Dialog for image capture settings that reacts to device callbacks, clicks and slot value
 * changes.
 */
public class ImageConfigurationDialog extends DialogFragment implements
        SmartDeviceCallback,
        View.OnClickListener,
        SlotView.OnSlotValueChange {

    private ItemVisionConfigurationBinding binding;
    private SmartDeviceType smartDeviceType;
    private SmartDeviceManager smartDeviceManager = null;

    /**
     * Sets which configuration sections and tabs are shown for the current device type and capture
     * support.
     */
    private void hideAndShowViews() {
        try {
            if (smartDeviceType == SmartDeviceType.IceCamAON) {
                binding.cameraConfigSlot.getRoot().setVisibility(View.VISIBLE);
                binding.iceoIceCamAon.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.cameraConfigSlot.getRoot().setVisibility(View.GONE);
                binding.iceoIceCamAon.getRoot().setVisibility(View.GONE);
            }

            // Tabs 3 and 4 are hidden first, so each device type shows only what its own branch
            // turns back on.
            hideAndShowTabs(3, View.GONE);
            hideAndShowTabs(4, View.GONE);

            if (smartDeviceType == SmartDeviceType.PencilSmartVision || smartDeviceType == SmartDeviceType.SingleCam || smartDeviceType == SmartDeviceType.SmartVisionV6R2) {
                hideAndShowTabs(3, View.VISIBLE);
            } else if (smartDeviceType == SmartDeviceType.IceCamVision) {
                hideAndShowTabs(3, View.VISIBLE);
                hideAndShowTabs(4, View.VISIBLE);
            }

            // Tab 4 is decided here again, so this check overrides the earlier branch: it stays
            // visible only for IceCamVision with firmware above 2 (2.1 shows it, 2.0 hides it).
            // The firmware is read only when the type is IceCamVision.
            if (smartDeviceType == SmartDeviceType.IceCamVision && (smartDeviceManager.getFirmwareNumberFloat()) > 2f) {
                hideAndShowTabs(4, View.VISIBLE);
            } else {
                hideAndShowTabs(4, View.GONE);
            }

            if (smartDeviceType != null && smartDeviceType == SmartDeviceType.IceCamVision) {
                binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.VISIBLE);
            } else {
                binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.GONE);
            }

            // SingleCam has no second camera, so its group and the sequence layout are hidden.
            if (smartDeviceType != null && smartDeviceType == SmartDeviceType.SingleCam) {
                binding.cameraConfig.camTwoGroup.setVisibility(View.GONE);
                binding.camSequenceLayout.setVisibility(View.GONE);
            } else {
                binding.cameraConfig.camTwoGroup.setVisibility(View.VISIBLE);
            }

            // This block runs after the per-type settings and overrides them: capture support
            // alone decides the capture, slot, ICEO and camera layouts.
            if (isImageCapturePerTimeSlotSupported() || isImageCaptureCountSupported()) {
                binding.visionImageOption.imageCaptureEnableOptionLayout.setVisibility(View.VISIBLE);
                binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.VISIBLE);
                binding.cameraConfigSlot.getRoot().setVisibility(View.GONE);
                binding.iceoIceCamAon.iceoLayout.setVisibility(View.GONE);
                binding.cameraConfig.getRoot().setVisibility(View.VISIBLE);

            } else {
                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    binding.visionImageOption.imageCaptureEnableOptionLayout.setVisibility(View.GONE);
                    binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.GONE);
                    binding.cameraConfigSlot.getRoot().setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.iceoLayout.setVisibility(View.VISIBLE);
                    binding.cameraConfig.getRoot().setVisibility(View.GONE);


                } else {
                    binding.cameraConfigSlot.getRoot().setVisibility(View.VISIBLE);
                    binding.cameraConfig.getRoot().setVisibility(View.GONE);
                    binding.visionImageOption.imageCaptureEnableOptionLayout.setVisibility(View.GONE);
                    binding.visionImageOption.imageCaptureCountLayout.setVisibility(View.VISIBLE);
                    binding.iceoIceCamAon.iceoLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception exception) {
            // Errors are logged and swallowed, so the views set before the failing step keep their
            // new visibility and the rest keep their old one.
            MyBugfender.Log.e("ImageConfigurationDialog", exception);
        }

    }

    /**
     * Attaches listeners that switch the visible layout when a tab changes. Nothing is switched
     * until a selection actually changes, because unselect and reselect do nothing.
     */
    private void setTabs() {
        try {
            binding.visionImageOption.tabLayout.getTabAt(0);
            binding.visionImageOption.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions map to layouts as 0 door open, 1 time, 2 day and time, 3 interval,
                    // 4 single time; each branch leaves exactly one of the five visible.
                    if (tab.getPosition() == 0) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);

                    } else if (tab.getPosition() == 1) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);

                    } else if (tab.getPosition() == 2) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 3) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.VISIBLE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.GONE);
                    } else if (tab.getPosition() == 4) {
                        binding.visionImageOption.tabDoorOpenLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabDayAndTimeLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabIntervalLayout.setVisibility(View.GONE);
                        binding.visionImageOption.tabSingleTimeLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            binding.iceoIceCamAon.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.d("ImageConfigurationDialog", "onTabSelected: position => " + tab.getPosition());
                    // Position 0 shows the interval layout and position 1 the image slot mode
                    // layout; other positions change nothing.
                    if (tab.getPosition() == 0) {
                        binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.VISIBLE);
                        binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.GONE);

                    } else if (tab.getPosition() == 1) {
                        binding.iceoIceCamAon.tabIceCamAonIntervalLayout.setVisibility(View.GONE);
                        binding.iceoIceCamAon.tabIceCamAonImageSlotModeLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


        } catch (Exception exception) {
            // Errors are logged and not rethrown, so a failure leaves the listeners attached so
            // far in place.
            MyBugfender.Log.e("ImageConfigurationDialog", exception);
        }
    }


}
