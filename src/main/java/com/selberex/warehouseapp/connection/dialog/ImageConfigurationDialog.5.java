package com.selberex.warehouseapp.connection.dialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;
import androidx.fragment.app.DialogFragment;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.selberex.warehouseapp.util.WHConstant;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Dialog showing the camera, door-angle and image-capture settings of a connected smart device.
 * Each row opens a picker. A confirmed change writes the new value into its row, sets the change
 * flag of its settings group and reveals the Done button. Nothing goes to the device until Done is
 * pressed.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback, View.OnClickListener,
        SlotView.OnSlotValueChange {
    private Language language = null;

    private SmartDeviceManager smartDeviceManager = null;
    /**
     * The type of this device decides the label and range of the cdly/rotation pickers. Those
     * branches dereference it without a null check, so it must be set before those rows can be
     * clicked.
     */
    private SmartDevice lastConnectedSmartDevice = null;
    /**
     * Runs the apply sequence; Done posts nextSetStep here.
     */
    private Handler handler = null;
    /**
     * Only the latest number picker is kept. Dismiss listeners read this field when they fire, not
     * a captured local, so only one picker of a kind should be open at a time.
     */
    private CustomNumberSelectionDialog customDialog;
    /**
     * Same rule as customDialog: listeners read selectedValue and isCancelPressed from whatever
     * this field holds at dismissal.
     */
    private CustomNumberComboSelectionDialog customComboDialog;
    /**
     * Change flags for IceCam AON: enable option (also set by its interval), slot camera values,
     * and capture count.
     */
    private boolean isImageCaptureEnableOptionChangedIceCamAon, isCameraValuesForIceCamAonChanged, isImageCaptureCountChangedIceCamAon;

    /**
     * Change flags for camera one, camera two, the door-angle/capture-mode group and the image
     * capture enable option group. Each confirmed edit sets one or two of them to true.
     */
    private boolean isCameraValuesChanged, isCamera2ValuesChanged, isDoorAngleValuesChanged, isImageCaptureEnableOptionChanged;
    private boolean isImageCaptureCountChanged;
    /**
     * Capture mode chosen by Load defaults: 0 for SingleCam, 2 for every other type.
     */
    private int imageCaptureMode = 0;
    /**
     * Bounds for the door open angle one picker; the door_close_angle2 fields below bound the
     * angle two row. They are passed to the picker as they stand.
     */
    private int door_open_angle1_min_value;
    private int door_open_angle1_max_value;
    private int door_close_angle2_min_value;
    private int door_close_angle2_max_value;

    private Context context;
    private ItemVisionConfigurationBinding binding;
    /**
     * Step posted to the handler when Done is pressed.
     */
    private final Runnable nextSetStep;

    /**
     * Dispatches a click by view id. Branches are tested top to bottom and the first matching one
     * wins.
     */
    @Override
    public void onClick(View view) {
        // Done does nothing without a manager. A disconnected manager gets an error dialog, and
        // the edited values stay unsent.
        if (view.getId() == R.id.btnDone) {
            if (smartDeviceManager != null && !smartDeviceManager.isConnected()) {
                WHUtils.errorDialog(context, language.get("ConnectDeviceFirst", "Device is not connected, please connect again"),
                        -1, (dialog, which) -> dialog.dismiss(), language.get("OK", "OK"));
                return;
            }
            if (smartDeviceManager != null) {
                showProgress(language.get("ApplyingSettings", "Applying settings..."));
                // Hidden while applying so Done cannot start the sequence twice; any later
                // confirmed edit shows it again.
                binding.toolBarLayout.btnDone.setVisibility(View.GONE);
                if (handler != null) {
                    handler.post(nextSetStep);
                }
            }
        } else if (view.getId() == R.id.brightnessCamOneLayout) {

            // Camera one brightness, 1 to 5. The same pattern holds for the number pickers below:
            // the row's current text seeds the picker. A null selectedValue on dismiss means
            // nothing was chosen, so the row and flags stay as they were.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageBrightness", "Brightness"), language.get("ImageBrightness", "Brightness"), binding.cameraConfig.brightnessCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.brightnessCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.contrastCamOneLayout) {
            // Camera one contrast, 1 to 5.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageContrast", "Contrast"), language.get("ImageContrast", "Contrast"), binding.cameraConfig.contrastCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.contrastCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.saturationCamOneLayout) {
            // Camera one saturation, 1 to 5.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageSaturation", "Saturation"), language.get("ImageSaturation", "Saturation"), binding.cameraConfig.saturationCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.saturationCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.shutterSpeedCamOneLayout) {
            // Camera one shutter speed, 100 to 1600.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageShutterSpeed", "Shutter Speed"), language.get("ImageShutterSpeed", "Shutter Speed"), binding.cameraConfig.shutterSpeedCamOneLayout.getValue());
            customDialog.setMinValue(100);
            customDialog.setMaxValue(1600);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.shutterSpeedCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cameraQualityCamOneLayout) {
            // Camera one quality, 1 to 32.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraQuality", "Camera Quality"), language.get("ImageCameraQuality", "Camera Quality"), binding.cameraConfig.cameraQualityCamOneLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(32);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraQualityCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.effectsCamOneLayout) {
            // An empty effect value opens no picker. A non-numeric one makes parseInt throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(binding.cameraConfig.effectsCamOneLayout.getValue())) {
                // The stored effect is 1-based, the list index 0-based: stored "3" opens on index
                // 2, and picking index 0 stores "1".
                int value = Integer.parseInt(binding.cameraConfig.effectsCamOneLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageEffect", "Effect"), language.get("ImageEffect", "Effect"), value - 1, WHConstant.effect);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    // Only a different entry confirmed without Cancel counts; picking the current
                    // entry again changes nothing.
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.effectsCamOneLayout.setValue(Integer.toString(setValue));
                        isCameraValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                // Outside touches cannot dismiss it. The listener relies on isCancelPressed to
                // tell a cancel from a confirm.
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.lightModeCamOneLayout) {
            if (!TextUtils.isEmpty(binding.cameraConfig.lightModeCamOneLayout.getValue())) {
                // Light mode uses the same 1-based storage as effect: stored "2" opens on index 1,
                // index 0 stores "1".
                int value = Integer.parseInt(binding.cameraConfig.lightModeCamOneLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageLightMode", "Light Mode"), language.get("ImageLightMode", "Light Mode"), value - 1, WHConstant.lightMode);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.lightModeCamOneLayout.setValue(Integer.toString(setValue));
                        isCameraValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.cameraClockCamOneLayout) {
            // Camera one clock, 0 to 3.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraClock", "Camera Clock"), language.get("ImageCameraClock", "Camera Clock"), binding.cameraConfig.cameraClockCamOneLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(3);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraClockCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cdlyCamOneLayout) {
            // Label and range depend on the device type. The five listed types show "Image
            // rotation angle" with 0 to 360; every other type shows "Cdly" with 0 to 2.
            String cdlyKey = "ImageCdly", cdlyKeyDefault = "Cdly";
            int maxValue = 2;
            if (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1 || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON) {
                cdlyKey = "ImageRotationAngle";
                cdlyKeyDefault = "Image rotation angle";
                maxValue = 360;
            }
            customDialog = new CustomNumberSelectionDialog(context, language.get(cdlyKey, cdlyKeyDefault), language.get(cdlyKey, cdlyKeyDefault), binding.cameraConfig.cdlyCamOneLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(maxValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cdlyCamOneLayout.setValue(customDialog.selectedValue);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.driveCamOneLayout) {
            // Gain is stored as the text of a WHConstant.cameraGain entry. indexOf gives its
            // position, or -1 when the row text is not in that list.
            String gain = binding.cameraConfig.driveCamOneLayout.getValue();
            int index = Arrays.asList(WHConstant.cameraGain).indexOf(gain);
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageGain", "Gain"), language.get("ImageGain", "Gain"), index, WHConstant.cameraGain);
            customComboDialog.setOnDismissListener(dialog -> {
                // Stores the entry text, not its index.
                if (customComboDialog.selectedValue != index && !customComboDialog.isCancelPressed) {
                    binding.cameraConfig.driveCamOneLayout.setValue(WHConstant.cameraGain[customComboDialog.selectedValue]);
                    isCameraValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();
        } else if (view.getId() == R.id.brightnessCamTwoLayout) {
            // Camera two rows take the same ranges and storage rules as camera one but set
            // isCamera2ValuesChanged.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageBrightness", "Brightness"), language.get("ImageBrightness", "Brightness"), binding.cameraConfig.brightnessCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.brightnessCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.contrastCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageContrast", "Contrast"), language.get("ImageContrast", "Contrast"), binding.cameraConfig.contrastCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.contrastCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.saturationCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageSaturation", "Saturation"), language.get("ImageSaturation", "Saturation"), binding.cameraConfig.saturationCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.saturationCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.shutterSpeedCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageShutterSpeed", "Shutter Speed"), language.get("ImageShutterSpeed", "Shutter Speed"), binding.cameraConfig.shutterSpeedCamTwoLayout.getValue());
            customDialog.setMinValue(100);
            customDialog.setMaxValue(1600);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.shutterSpeedCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cameraQualityCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraQuality", "Camera Quality"), language.get("ImageCameraQuality", "Camera Quality"), binding.cameraConfig.cameraQualityCamTwoLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(32);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraQualityCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.effectsCamTwoLayout) {
            if (!TextUtils.isEmpty(binding.cameraConfig.effectsCamTwoLayout.getValue())) {
                int value = Integer.parseInt(binding.cameraConfig.effectsCamTwoLayout.getValue());
                // 1-based storage as for camera one: stored "4" opens on index 3.
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageEffect", "Effect"), language.get("ImageEffect", "Effect"), value - 1, WHConstant.effect);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.effectsCamTwoLayout.setValue(Integer.toString(setValue));
                        isCamera2ValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.lightModeCamTwoLayout) {
            if (!TextUtils.isEmpty(binding.cameraConfig.lightModeCamTwoLayout.getValue())) {
                int value = Integer.parseInt(binding.cameraConfig.lightModeCamTwoLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageLightMode", "Light Mode"), language.get("ImageLightMode", "Light Mode"), value - 1, WHConstant.lightMode);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.cameraConfig.lightModeCamTwoLayout.setValue(Integer.toString(setValue));
                        isCamera2ValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.cameraClockCamTwoLayout) {
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraClock", "Camera Clock"), language.get("ImageCameraClock", "Camera Clock"), binding.cameraConfig.cameraClockCamTwoLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(3);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cameraClockCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cdlyCamTwoLayout) {
            // Same device-type rule as the camera one cdly row: 0 to 360 for the listed types, 0
            // to 2 otherwise.
            String cdlyKey = "ImageCdly", cdlyKeyDefault = "Cdly";
            int maxValue = 2;
            if (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1 || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON) {
                cdlyKey = "ImageRotationAngle";
                cdlyKeyDefault = "Image rotation angle";
                maxValue = 360;
            }
            customDialog = new CustomNumberSelectionDialog(context, language.get(cdlyKey, cdlyKeyDefault), language.get(cdlyKey, cdlyKeyDefault), binding.cameraConfig.cdlyCamTwoLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(maxValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.cameraConfig.cdlyCamTwoLayout.setValue(customDialog.selectedValue);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.driveCamTwoLayout) {
            // Same gain storage as camera one: the row holds an entry text of
            // WHConstant.cameraGain.
            String gain = binding.cameraConfig.driveCamTwoLayout.getValue();
            int index = Arrays.asList(WHConstant.cameraGain).indexOf(gain);
            customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageGain", "Gain"), language.get("ImageGain", "Gain"), index, WHConstant.cameraGain);
            customComboDialog.setOnDismissListener(dialog -> {
                if (customComboDialog.selectedValue != index && !customComboDialog.isCancelPressed) {
                    binding.cameraConfig.driveCamTwoLayout.setValue(WHConstant.cameraGain[customComboDialog.selectedValue]);
                    isCamera2ValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customComboDialog.setCanceledOnTouchOutside(false);
            customComboDialog.show();
        } else if (view.getId() == R.id.brightnessCamOneLayout || view.getId() == R.id.brightnessIceCamOneLayout || view.getId() == R.id.brightnessIceCamTwoLayout) {
            // Shared handler for one setting across three rows. The clicked id picks both the
            // field written and the flag set: the camera one row sets isCameraValuesChanged,
            // either IceCam slot row sets isCameraValuesForIceCamAonChanged. getBrightnessText
            // reads the current value of the clicked row.
            String currentBrightness = getBrightnessText(view);
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageBrightness", "Brightness"), language.get("ImageBrightness", "Brightness"), currentBrightness);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.brightnessCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.brightnessCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.brightnessIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.brightnessIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        // Any id other than the two tested above lands here, that is the IceCam
                        // slot two row.
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.brightnessIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.contrastCamOneLayout || view.getId() == R.id.contrastIceCamOneLayout || view.getId() == R.id.contrastIceCamTwoLayout) {
            String currentContrast = null;
            if (view.getId() == R.id.contrastCamOneLayout)
                currentContrast = binding.cameraConfig.contrastCamOneLayout.getValue();
            else if (view.getId() == R.id.contrastIceCamOneLayout)
                currentContrast = binding.cameraConfigSlot.contrastIceCamOneLayout.getValue();
            else
                currentContrast = binding.cameraConfigSlot.contrastIceCamTwoLayout.getValue();
            // Contrast keeps the 1 to 5 range in every row.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageContrast", "Contrast"), language.get("ImageContrast", "Contrast"), currentContrast);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.contrastCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.contrastCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.contrastIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.contrastIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.contrastIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.saturationCamOneLayout || view.getId() == R.id.saturationIceCamOneLayout || view.getId() == R.id.saturationIceCamTwoLayout) {
            // Saturation keeps the 1 to 5 range in every row.
            String currentSaturation = getSaturationText(view);
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageSaturation", "Saturation"), language.get("ImageSaturation", "Saturation"), currentSaturation);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(5);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.saturationCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.saturationCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.saturationIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.saturationIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.saturationIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.shutterSpeedCamOneLayout || view.getId() == R.id.shutterSpeedIceCamOneLayout || view.getId() == R.id.shutterSpeedIceCamTwoLayout) {
            String currentShutterSpeed = null;
            if (view.getId() == R.id.shutterSpeedCamOneLayout)
                currentShutterSpeed = binding.cameraConfig.shutterSpeedCamOneLayout.getValue();
            else if (view.getId() == R.id.shutterSpeedIceCamOneLayout)
                currentShutterSpeed = binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.getValue();
            else
                currentShutterSpeed = binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.getValue();
            // Shutter speed keeps 100 to 1600 in every row.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageShutterSpeed", "Shutter Speed"), language.get("ImageShutterSpeed", "Shutter Speed"), currentShutterSpeed);
            customDialog.setMinValue(100);
            customDialog.setMaxValue(1600);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.shutterSpeedCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.shutterSpeedCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.shutterSpeedIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cameraQualityCamOneLayout || view.getId() == R.id.cameraQualityIceCamOneLayout || view.getId() == R.id.cameraQualityIceCamTwoLayout) {
            String currentCameraQuality = getCameraQualityText(view);
            // Quality keeps 1 to 32 in every row.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraQuality", "Camera Quality"), language.get("ImageCameraQuality", "Camera Quality"), currentCameraQuality);
            customDialog.setMinValue(1);
            customDialog.setMaxValue(32);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.cameraQualityCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.cameraQualityCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.cameraQualityIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraQualityIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.effectsCamOneLayout || view.getId() == R.id.effectsIceCamOneLayout || view.getId() == R.id.effectsIceCamTwoLayout) {
            // Read from the clicked row so the picker opens on that row's value.
            String currentEffectsValue = null;
            if (view.getId() == R.id.effectsCamOneLayout)
                currentEffectsValue = binding.cameraConfig.effectsCamOneLayout.getValue();
            else if (view.getId() == R.id.effectsIceCamOneLayout)
                currentEffectsValue = binding.cameraConfigSlot.effectsIceCamOneLayout.getValue();
            else
                currentEffectsValue = binding.cameraConfigSlot.effectsIceCamTwoLayout.getValue();
            // Empty effect text opens no picker. Storage is 1-based as for the camera rows: stored
            // "1" opens on index 0.
            if (!TextUtils.isEmpty(currentEffectsValue)) {
                int value = Integer.parseInt(currentEffectsValue);
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageEffect", "Effect"), language.get("ImageEffect", "Effect"), value - 1, WHConstant.effect);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        if (view.getId() == R.id.effectsCamOneLayout) {
                            isCameraValuesChanged = true;
                            binding.cameraConfig.effectsCamOneLayout.setValue(String.valueOf(setValue));
                        } else if (view.getId() == R.id.effectsIceCamOneLayout) {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.effectsIceCamOneLayout.setValue(String.valueOf(setValue));
                        } else {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.effectsIceCamTwoLayout.setValue(String.valueOf(setValue));
                        }
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.lightModeCamOneLayout || view.getId() == R.id.lightModeIceCamOneLayout || view.getId() == R.id.lightModeIceCamTwoLayout) {
            String currentLightMode = null;
            if (view.getId() == R.id.lightModeCamOneLayout)
                currentLightMode = binding.cameraConfig.lightModeCamOneLayout.getValue();
            else if (view.getId() == R.id.lightModeIceCamOneLayout)
                currentLightMode = binding.cameraConfigSlot.lightModeIceCamOneLayout.getValue();
            else
                currentLightMode = binding.cameraConfigSlot.lightModeIceCamTwoLayout.getValue();
            // Empty light mode text opens no picker. Storage is 1-based: stored "3" opens on index
            // 2.
            if (!TextUtils.isEmpty(currentLightMode)) {
                int value = Integer.parseInt(currentLightMode);
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageLightMode", "Light Mode"), language.get("ImageLightMode", "Light Mode"), value - 1, WHConstant.lightMode);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue + 1;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        if (view.getId() == R.id.lightModeCamOneLayout) {
                            isCameraValuesChanged = true;
                            binding.cameraConfig.lightModeCamOneLayout.setValue(String.valueOf(setValue));
                        } else if (view.getId() == R.id.lightModeIceCamOneLayout) {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.lightModeIceCamOneLayout.setValue(String.valueOf(setValue));
                        } else {
                            isCameraValuesForIceCamAonChanged = true;
                            binding.cameraConfigSlot.lightModeIceCamTwoLayout.setValue(String.valueOf(setValue));
                        }
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.cameraClockCamOneLayout || view.getId() == R.id.cameraClockIceCamOneLayout || view.getId() == R.id.cameraClockIceCamTwoLayout) {
            String currentCameraClock = null;
            if (view.getId() == R.id.cameraClockCamOneLayout)
                currentCameraClock = binding.cameraConfig.cameraClockCamOneLayout.getValue();
            else if (view.getId() == R.id.cameraClockIceCamOneLayout)
                currentCameraClock = binding.cameraConfigSlot.cameraClockIceCamOneLayout.getValue();
            else
                currentCameraClock = binding.cameraConfigSlot.cameraClockIceCamTwoLayout.getValue();
            // Clock keeps 0 to 3 in every row.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCameraClock", "Camera Clock"), language.get("ImageCameraClock", "Camera Clock"), currentCameraClock);
            customDialog.setMinValue(0);
            customDialog.setMaxValue(3);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.cameraClockCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.cameraClockCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.cameraClockIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraClockIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cameraClockIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.cdlyCamOneLayout || view.getId() == R.id.cdlyIceCamOneLayout || view.getId() == R.id.cdlyIceCamTwoLayout) {
            // Read from the clicked row so the picker opens on that row's value.
            String currentCdly = null;
            if (view.getId() == R.id.cdlyCamOneLayout)
                currentCdly = binding.cameraConfig.cdlyCamOneLayout.getValue();
            else if (view.getId() == R.id.cdlyIceCamOneLayout)
                currentCdly = binding.cameraConfigSlot.cdlyIceCamOneLayout.getValue();
            else
                currentCdly = binding.cameraConfigSlot.cdlyIceCamTwoLayout.getValue();
            String cdlyKey = "ImageCdly", cdlyKeyDefault = "Cdly";
            int maxValue = 2;
            // The same device-type rule as the other cdly rows applies to the slot rows.
            // lastConnectedSmartDevice must be non-null here.
            if (lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SmartVisionV7R1 || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.PencilSmartVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.SingleCam || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamVision
                    || lastConnectedSmartDevice.getSmartDeviceType() == SmartDeviceType.IceCamAON) {
                cdlyKey = "ImageRotationAngle";
                cdlyKeyDefault = "Image rotation angle";
                maxValue = 360;
            }
            customDialog = new CustomNumberSelectionDialog(context, language.get(cdlyKey, cdlyKeyDefault), language.get(cdlyKey, cdlyKeyDefault), currentCdly);
            customDialog.setMinValue(0);
            customDialog.setMaxValue(maxValue);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.cdlyCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.cdlyCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.cdlyIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cdlyIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.cdlyIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.driveCamOneLayout || view.getId() == R.id.driveIceCamOneLayout || view.getId() == R.id.driveIceCamTwoLayout) {
            String currentDriveMode = null;
            if (view.getId() == R.id.driveCamOneLayout)
                currentDriveMode = binding.cameraConfig.driveCamOneLayout.getValue();
            else if (view.getId() == R.id.driveIceCamOneLayout)
                currentDriveMode = binding.cameraConfigSlot.driveIceCamOneLayout.getValue();
            else
                currentDriveMode = binding.cameraConfigSlot.driveIceCamTwoLayout.getValue();
            // In this branch gain is a plain number from 0 to 255 written directly, not an entry
            // of WHConstant.cameraGain.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageGain", "Gain"), language.get("ImageGain", "Gain"), currentDriveMode);
            customDialog.setMinValue(0);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (view.getId() == R.id.driveCamOneLayout) {
                        isCameraValuesChanged = true;
                        binding.cameraConfig.driveCamOneLayout.setValue(customDialog.selectedValue);
                    } else if (view.getId() == R.id.driveIceCamOneLayout) {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.driveIceCamOneLayout.setValue(customDialog.selectedValue);
                    } else {
                        isCameraValuesForIceCamAonChanged = true;
                        binding.cameraConfigSlot.driveIceCamTwoLayout.setValue(customDialog.selectedValue);
                    }
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.iceCamAonImageCaptureEnableOption) {
            // Empty option text opens no picker.
            if (!TextUtils.isEmpty(binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getValue())) {
                int value = binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getIntegerValue();
                String[] imageCaptureEnableOptionForIceCamAon = WHConstant.imageCaptureEnableOptionForIceCamAon;
                // The stored code maps to a list index: 3 opens on index 0, and any other stored
                // code, 5 included, opens on index 1.
                int defaultValue = binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.getIntegerValue() == 3 ? 0 : 1;
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureEnableOption", "Image Capture Enable Option"),
                        language.get("ImageEnableOption", "Image Enable Option"), defaultValue, imageCaptureEnableOptionForIceCamAon);
                customComboDialog.setOnDismissListener(dialog -> {
                    // setValue is the list index, 0 or 1, not the stored code.
                    int setValue = customComboDialog.selectedValue;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        // first option is stored as 3, second as 5
                        int optionValue = setValue == 0 ? 3 : 5;
                        binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.setValue(Integer.toString(optionValue));
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        isImageCaptureEnableOptionChangedIceCamAon = true;
                        // Shows the tab of the chosen option and enables only that one of the two
                        // IceCam AON tabs.
                        setCurrentTabIceCamAon(setValue);
                        for (int pos = 0; pos < 2; pos++) {
                            enableDisableTabsIceCamAon(pos, pos == setValue, "iceCamAonImageCaptureEnableOption");
                        }
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.iceCamAonImageCaptureIntervalLayout) {
            // IceCam AON capture interval, 300 to 604800. It sets the enable-option flag, not a
            // separate interval flag.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureInterval", "Image Capture Interval"),
                    language.get("ImageCaptureInterval", "Image Capture Interval"), binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.getValue());
            customDialog.setMinValue(300);
            customDialog.setMaxValue(604800);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.setValue(customDialog.selectedValue);
                    isImageCaptureEnableOptionChangedIceCamAon = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.iceCamAonImageCaptureCountLayout) {
            // IceCam AON capture count, 0 to 255, unlike the 2 to 255 of the vision capture count.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureCount", "Image Capture Count"), language.get("ImageCaptureCount", "Image Capture Count"), binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.getValue());
            customDialog.setMinValue(0);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.setValue(customDialog.selectedValue);
                    isImageCaptureCountChangedIceCamAon = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.doorOpenAngleOneRangeLayout) {
            // The row's own label is the picker title. Bounds come from door_open_angle1_min_value
            // and door_open_angle1_max_value.
            String currentDoorOpenAngleValue = binding.doorOpenAngleOneRangeLayout.getLabel();
            customDialog = new CustomNumberSelectionDialog(context, currentDoorOpenAngleValue, currentDoorOpenAngleValue, binding.doorOpenAngleOneRangeLayout.getValue());
            customDialog.setMinValue(door_open_angle1_min_value);
            customDialog.setMaxValue(door_open_angle1_max_value);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.doorOpenAngleOneRangeLayout.setValue(customDialog.selectedValue);
                    isDoorAngleValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.doorOpenAngleTwoRangeLayout) {
            // The angle two row is bounded by door_close_angle2_min_value and
            // door_close_angle2_max_value.
            String currentDoorOpenAngle2Value = binding.doorOpenAngleTwoRangeLayout.getLabel();
            customDialog = new CustomNumberSelectionDialog(context, currentDoorOpenAngle2Value, currentDoorOpenAngle2Value, binding.doorOpenAngleTwoRangeLayout.getValue());
            customDialog.setMinValue(door_close_angle2_min_value);
            customDialog.setMaxValue(door_close_angle2_max_value);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.doorOpenAngleTwoRangeLayout.setValue(customDialog.selectedValue);
                    isDoorAngleValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.txtLoadDefaults) {
            // Load defaults only resets values when the dashboard device is known. SingleCam gets
            // open angle 20, angle two 50, trigger delta 5 and capture mode 0. Every other type
            // gets 5, 55, 3 and mode 2. Cam sequence goes to 0 for both.
            if (Utils.smartDeviceForDashboardActivity != null) {
                if (Utils.smartDeviceForDashboardActivity.getSmartDeviceType() == SmartDeviceType.SingleCam) {
                    binding.doorOpenAngleOneRangeLayout.setValue("20");
                    binding.doorOpenAngleTwoRangeLayout.setValue("50");
                    binding.triggerDeltaLayout.setValue("5");
                    binding.imageCaptureModeLayout.setValue("0");
                    imageCaptureMode = 0;
                } else {
                    binding.doorOpenAngleOneRangeLayout.setValue("5");
                    binding.doorOpenAngleTwoRangeLayout.setValue("55");
                    binding.triggerDeltaLayout.setValue("3");
                    binding.imageCaptureModeLayout.setValue("2");
                    imageCaptureMode = 2;
                }
                binding.camSequenceLayout.setValue("0");
                isDoorAngleValuesChanged = true;
                binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
            }
            // Runs even when no dashboard device is set and nothing was reset.
            onImageCaptureModeChange();
        } else if (view.getId() == R.id.imageCaptureModeLayout) {
            if (!TextUtils.isEmpty(binding.imageCaptureModeLayout.getValue())) {
                // Capture mode is stored as the 0-based index into the mode list for the device
                // type. Empty text opens no picker.
                int value = Integer.parseInt(binding.imageCaptureModeLayout.getValue());
                // Without a dashboard device no picker opens. SingleCam uses
                // singleImageCaptureMode; every other type uses bothImageCaptureMode.
                if (Utils.smartDeviceForDashboardActivity != null) {
                    if (Utils.smartDeviceForDashboardActivity.getSmartDeviceType() == SmartDeviceType.SingleCam) {
                        customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureMode", "Image Capture Mode"), language.get("ImageCaptureMode", "Image Capture Mode"), value, WHConstant.singleImageCaptureMode);
                    } else {
                        customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureMode", "Image Capture Mode"), language.get("ImageCaptureMode", "Image Capture Mode"), value, WHConstant.bothImageCaptureMode);
                    }
                    customComboDialog.setOnDismissListener(dialog -> {
                        int setValue = customComboDialog.selectedValue;
                        if (setValue != value && !customComboDialog.isCancelPressed) {
                            // Runs before the new mode is written into the row, so at that point
                            // the row still holds the old mode. imageCaptureMode is not updated in
                            // this branch.
                            onImageCaptureModeChange();
                            binding.imageCaptureModeLayout.setValue(Integer.toString(setValue));
                            isDoorAngleValuesChanged = true;
                            binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        }
                    });
                    customComboDialog.setCanceledOnTouchOutside(false);
                    customComboDialog.show();
                }
            }
        } else if (view.getId() == R.id.triggerDeltaLayout) {
            // Trigger delta, 1 to 10.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageTriggerDelta", "Trigger Delta"), language.get("ImageTriggerDelta", "Trigger Delta"), binding.triggerDeltaLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(10);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.triggerDeltaLayout.setValue(customDialog.selectedValue);
                    isDoorAngleValuesChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.camSequenceLayout) {
            if (!TextUtils.isEmpty(binding.camSequenceLayout.getValue())) {
                // Cam sequence is stored as the 0-based index into WHConstant.camSequence.
                int value = Integer.parseInt(binding.camSequenceLayout.getValue());
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCamSequence", "Cam Sequence"), language.get("ImageCamSequence", "Cam Sequence"), value, WHConstant.camSequence);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.camSequenceLayout.setValue(Integer.toString(setValue));
                        isDoorAngleValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.txtDeleteAllImagesLabel) {
            // Sends the delete command at once on click, with the int 0 converted by
            // WHUtils.getIntBytes as payload.
            byte[] bytes;
            bytes = WHUtils.getIntBytes(0);
            FetchData(Commands.DELETE_IMAGE, bytes);
        } else if (view.getId() == R.id.doorOpenCountLayout) {
            // Door open count, 1 to 255. It marks the enable-option group.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageDoorOpenCount", "Door Open Count"), language.get("ImageDoorOpenCount", "Door Open Count"), binding.visionImageOption.doorOpenCountLayout.getValue());
            customDialog.setMinValue(1);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.visionImageOption.doorOpenCountLayout.setValue(customDialog.selectedValue);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageCaptureTimeSlotLayout || view.getId() == R.id.imageCaptureDayTimeSlotLayout || view.getId() == R.id.imageSingleTimeCaptureOptionLayout) {
            // The id is copied so the listener can tell which of the three rows to write.
            int imageViewId = view.getId();
            // One title and one range, 1 to 255, for the time-slot, day time-slot and single-time
            // rows. getImageCaptureCurrentValue seeds the picker from the clicked row.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureTimeSlot", "Image Capture / Time Slot"), language.get("ImageCaptureTimeSlot", "Image Capture / Time Slot"), getImageCaptureCurrentValue(view.getId()));
            customDialog.setMinValue(1);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    if (imageViewId == R.id.imageCaptureTimeSlotLayout){
                        binding.visionImageOption.imageCaptureTimeSlotLayout.setValue(customDialog.selectedValue);
                    }
                    else if (imageViewId == R.id.imageCaptureDayTimeSlotLayout){
                        binding.visionImageOption.imageCaptureDayTimeSlotLayout.setValue(customDialog.selectedValue);
                    }
                    else if (imageViewId == R.id.imageSingleTimeCaptureOptionLayout){
                        binding.visionImageOption.imageSingleTimeCaptureOptionLayout.setValue(customDialog.selectedValue);
                    }
                    else {
                        binding.visionImageOption.imageCaptureDayTimeSlotLayout.setValue(customDialog.selectedValue);
                    }
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageTimeOneLayout) {

            // onSet shows hoursMinutes in the row and keeps strStartTime in a static Utils field,
            // so that value outlives this dialog. Cancel changes nothing.
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageTimeOneLayout.setValue(hoursMinutes);
                    Utils.imageTimeOneTimeTab = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            // context must be a BaseActivity here, or the cast throws ClassCastException.
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageTimeTwoLayout) {
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageTimeTwoLayout.setValue(hoursMinutes);
                    // Each time row has its own Utils field; this one holds the second time.
                    Utils.imageTimeTwoTimeTab = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageTimeThreeLayout) {
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageTimeThreeLayout.setValue(hoursMinutes);
                    // Holds the third time.
                    Utils.imageTimeThreeTimeTab = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageSingleTimeImageStartTimeLayout) {
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageSingleTimeImageStartTimeLayout.setValue(hoursMinutes);
                    // Start of the single-time window.
                    Utils.imageSingleTimeImageStartTimeLayout = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageSingleTimeImageEndTimeLayout) {
            TimePickerFragment date = new TimePickerFragment(context, 0, 0, 0, 0, new TimePickerFragment.ICustomDateTimeListener() {
                @Override
                public void onSet(TimePicker start, String strStartTime, String hoursMinutes) {
                    isImageCaptureEnableOptionChanged = true;
                    binding.visionImageOption.imageSingleTimeImageEndTimeLayout.setValue(hoursMinutes);
                    // End of the single-time window. onSet's start-time argument is what gets kept
                    // here too.
                    Utils.imageSingleTimeImageEndTimeLayout = strStartTime;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            date.show(((BaseActivity) context).getFragmentManager(), "TimePicker");
        } else if (view.getId() == R.id.imageCaptureIntervalLayout) {
            // Vision capture interval, 300 to 604800; it marks the enable-option group.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureInterval", "Image Capture Interval"), language.get("ImageCaptureInterval", "Image Capture Interval"), binding.visionImageOption.imageCaptureIntervalLayout.getValue());
            customDialog.setMinValue(300);
            customDialog.setMaxValue(604800);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.visionImageOption.imageCaptureIntervalLayout.setValue(customDialog.selectedValue);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageCaptureCountLayout) {
            // Vision capture count, 2 to 255. It sets its own count flag rather than the
            // enable-option flag.
            customDialog = new CustomNumberSelectionDialog(context, language.get("ImageCaptureCount", "Image Capture Count"), language.get("ImageCaptureCount", "Image Capture Count"), binding.visionImageOption.imageCaptureCountLayout.getValue());
            customDialog.setMinValue(2);
            customDialog.setMaxValue(255);
            customDialog.setOnDismissListener(dialog -> {
                if (customDialog.selectedValue != null) {
                    binding.visionImageOption.imageCaptureCountLayout.setValue(customDialog.selectedValue);
                    isImageCaptureCountChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }
            });
            customDialog.show();
        } else if (view.getId() == R.id.imageCaptureOptionLayout) {
            if (!TextUtils.isEmpty(binding.visionImageOption.imageCaptureOptionLayout.getValue())) {
                int value = Integer.parseInt(binding.visionImageOption.imageCaptureOptionLayout.getValue());
                // value is the 0-based index into the array from getImageCaptureOptionArray. Empty
                // text opens no picker.
                String[] imageCaptureOptionArray = getImageCaptureOptionArray();
                customComboDialog = new CustomNumberComboSelectionDialog(context, language.get("ImageCaptureEnableOption", "Image Capture Enable Option"),
                        language.get("ImageCaptureEnableOption", "Image Capture Enable Option"), value, imageCaptureOptionArray);
                customComboDialog.setOnDismissListener(dialog -> {
                    int setValue = customComboDialog.selectedValue;
                    if (setValue != value && !customComboDialog.isCancelPressed) {
                        binding.visionImageOption.imageCaptureOptionLayout.setValue(Integer.toString(setValue));
                        // Marks both the door-angle group and the enable-option group as changed.
                        isDoorAngleValuesChanged = true;
                        binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                        isImageCaptureEnableOptionChanged = true;
                        // Switches to the chosen option's tab and enables only that one of the
                        // five tabs.
                        setCurrentTab(setValue);
                        for (int pos = 0; pos < 5; pos++) {
                            enableDisableTabs(pos, pos == setValue);
                        }
                    }
                });
                customComboDialog.setCanceledOnTouchOutside(false);
                customComboDialog.show();
            }
        } else if (view.getId() == R.id.imageDayTimeOneLayout) {
            // Day-time rows accept a date-time from one second before now up to seven days ahead.
            // If opened at 10:00 on day 1, this row allows 09:59:59 on day 1 through 10:00 on day
            // 8.
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_MONTH, 7);
            CustomDateTimePicker custom = new CustomDateTimePicker((BaseActivity) context, System.currentTimeMillis() - 1000L,
                    maxDate.getTimeInMillis(), 0, 0, 0, 0, new CustomDateTimePicker.ICustomDateTimeListener() {

                @Override
                public void onSet(Dialog dialog, String strStartActionDate) {
                    // The picker's string is stored in the row as given.
                    binding.visionImageOption.imageDayTimeOneLayout.setValue(strStartActionDate);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            // 24-hour format, with the picker starting at the current date and time.
            custom.set24HourFormat(true);
            custom.setDate(Calendar.getInstance());
            custom.showDialog();
        } else if (view.getId() == R.id.imageDayTimeTwoLayout) {
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_MONTH, 7);
            // Rows two and three end one second earlier than row one: opened at 10:00 on day 1,
            // the last allowed moment is 09:59:59 on day 8.
            CustomDateTimePicker custom = new CustomDateTimePicker((BaseActivity) context, System.currentTimeMillis() - 1000L,
                    maxDate.getTimeInMillis() - 1000L, 0, 0, 0, 0, new CustomDateTimePicker.ICustomDateTimeListener() {

                @Override
                public void onSet(Dialog dialog, String strStartActionDate) {
                    binding.visionImageOption.imageDayTimeTwoLayout.setValue(strStartActionDate);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            custom.set24HourFormat(true);
            custom.setDate(Calendar.getInstance());
            custom.showDialog();
        } else if (view.getId() == R.id.imageDayTimeThreeLayout) {
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.DAY_OF_MONTH, 7);
            CustomDateTimePicker custom = new CustomDateTimePicker((BaseActivity) context, System.currentTimeMillis() - 1000L,
                    maxDate.getTimeInMillis() - 1000L, 0, 0, 0, 0, new CustomDateTimePicker.ICustomDateTimeListener() {

                @Override
                public void onSet(Dialog dialog, String strStartActionDate) {
                    binding.visionImageOption.imageDayTimeThreeLayout.setValue(strStartActionDate);
                    isImageCaptureEnableOptionChanged = true;
                    binding.toolBarLayout.btnDone.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancel() {

                }

            });
            custom.set24HourFormat(true);
            custom.setDate(Calendar.getInstance());
            custom.showDialog();
        }
    }
}
