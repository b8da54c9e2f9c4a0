package com.selberex.warehouseapp.connection.dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.SlotView;
import com.selberex.warehouseapp.databinding.ItemVisionConfigurationBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDeviceCallback;
import com.lelibrary.androidlelibrary.ble.SmartDeviceManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Commands;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.CommandDataModel;
import java.util.ArrayList;

/**
 * Dialog that fills the image-file table, image-capture options and per-camera slot settings from
 * lists of Title/Data records read from the device.
 */
public class ImageConfigurationDialog extends DialogFragment implements SmartDeviceCallback,
        View.OnClickListener, SlotView.OnSlotValueChange {

    private ItemVisionConfigurationBinding binding;
    private Context context;
    private Language language = null;
    private SmartDeviceManager smartDeviceManager = null;
    private SmartDeviceType smartDeviceType;
    private int imageCaptureMode = 0;
    private TableRow tbRowForImageFileTable;
    private int idsForImageDelete;
    private int idsForImageDownload;
    private String ImageNumber;
    private String oldImageNumber;
    /**
     * Counts records across every call to parseImageFileTable, so only the first two records ever
     * received are skipped as headings, not the first two of each call.
     */
    private int imageTableRowCount = 0;
    /**
     * Stays 0 until a "current camera" record arrives, and 0 routes values to the camera-two
     * layouts.
     */
    private int currentCamera;
    private int slotPosition;
    private boolean isNeedToFetchCamera2Config;

    /**
     * Builds one TableRow per image and inserts it at the top of the table, so later images appear
     * above earlier ones. Records for one image must arrive together, starting with image_number.
     */
    private void parseImageFileTable(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {
            // Incremented before the heading check, so the third record ever received is the first
            // one turned into cells.
            imageTableRowCount = imageTableRowCount + 1;
            // the first two rows are table headings
            if (imageTableRowCount > 2) {
                final Resources resources = getResources();
                // 0 dp converts to 0 px on any screen density. Cell widths therefore come only
                // from the 1.0f weights, which split the row evenly.
                float imageTableCellWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics());
                if (cmd.Title.equals("image_number")) {
                    ImageNumber = cmd.Data;
                }
                // A changed image_number starts a new row and adds no cell of its own. A repeated,
                // unchanged image_number falls through and is added as a plain text cell.
                // ImageNumber must already hold a value here, so image_number has to be the first
                // record after the headings.
                if (!ImageNumber.equals(oldImageNumber)) {
                    tbRowForImageFileTable = new TableRow(context);
                    oldImageNumber = ImageNumber;
                    continue;
                }
                // The sequence number must end up as the row's third child, since both click
                // handlers read getChildAt(2). Exactly two text cells have to precede it in each
                // image's records.
                if (cmd.Title.equals("image_sequence_number")) {
                    final TextView txtImageTableCell = new TextView(context);
                    txtImageTableCell.setText(cmd.Data);
                    txtImageTableCell.setGravity(Gravity.CENTER);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
                    txtImageTableCell.setLayoutParams(params);
                    // The width is set on the params already attached, so the 0 px width takes
                    // effect at the next layout pass.
                    txtImageTableCell.getLayoutParams().width = (int) imageTableCellWidth;
                    tbRowForImageFileTable.addView(txtImageTableCell);

                    final ImageView imgDownload = new ImageView(context);
                    imgDownload.setImageDrawable(ResourcesCompat.getDrawable(resources,
                            R.drawable.download, null));
                    TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
                    imgDownload.setLayoutParams(param);
                    // These params are attached above and changed afterwards. The view keeps the
                    // same instance, so the changes still apply.
                    param.height = TableRow.LayoutParams.WRAP_CONTENT;
                    // Padding of 4 dp, for example 8 px at a density of 2.0.
                    int dPx = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
                    param.width = (int) imageTableCellWidth;
                    imgDownload.setPadding(dPx, dPx, dPx, dPx);
                    idsForImageDownload++;
                    // The download and delete buttons of one row share an id magnitude and differ
                    // in sign. With two rows built, idsForImageDelete is 2, so download gets 3 and
                    // delete gets -3.
                    imgDownload.setId(idsForImageDelete + 1);
                    imgDownload.setOnClickListener(view -> {
                        //Image Download
                        TableRow row = (TableRow) view.getParent();
                        TextView txtImageSequenceNumber = (TextView) row.getChildAt(2);
                        // The cell text must parse as a decimal int, otherwise the click throws
                        // NumberFormatException.
                        int imageSequenceNumber = Integer.parseInt(txtImageSequenceNumber.getText().toString());
                        FetchData(Commands.READ_IMAGE_SPECIFIC_SEQUENCE, WHUtils.getIntBytes(imageSequenceNumber));
                    });
                    tbRowForImageFileTable.addView(imgDownload);

                    final ImageView imgDelete = new ImageView(context);
                    imgDelete.setImageDrawable(ResourcesCompat.getDrawable(resources,
                            R.drawable.delete, null));
                    imgDelete.setId(-(idsForImageDelete + 1));
                    imgDelete.setOnClickListener(view -> {
                        // Only delete checks the connection and shows progress. Download sends its
                        // request without either.
                        if (smartDeviceManager.isConnected()) {
                            showProgress(null);
                            TableRow row = (TableRow) view.getParent();
                            TextView txtImageSequenceNumber = (TextView) row.getChildAt(2);
                            int imageSequenceNumber = Integer.parseInt(txtImageSequenceNumber.getText().toString());
                            FetchData(Commands.DELETE_IMAGE, WHUtils.getIntBytes(imageSequenceNumber));
                        } else
                            WHUtils.errorDialog(getActivity(), language
                                    .get("ConnectDeviceFirst", "Device is not connected, please connect again"), -1, ((dialog, which)
                                            -> dialog.dismiss()),
                                    language.get("OK", "OK"));
                    });
                    TableRow.LayoutParams imgDeleteParam = (new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    imgDelete.setLayoutParams(imgDeleteParam);
                    imgDeleteParam.width = (int) imageTableCellWidth;
                    imgDelete.setPadding(dPx, dPx, dPx, dPx);
                    tbRowForImageFileTable.addView(imgDelete);
                    idsForImageDelete++;
                    // The row is attached when its sequence number arrives. Records after it for
                    // the same image are still appended to the row already in the table.
                    binding.visionImageConfiguration.imageTableLayout.addView(tbRowForImageFileTable, 0);
                } else {
                    // Every record other than the sequence number becomes a black text cell, in
                    // arrival order.
                    TextView txtImageTableCell = new TextView(context);
                    txtImageTableCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                    txtImageTableCell.setText(cmd.Data);
                    txtImageTableCell.setTextColor(Color.BLACK);
                    txtImageTableCell.getLayoutParams().width = (int) imageTableCellWidth;
                    tbRowForImageFileTable.addView(txtImageTableCell);
                }
            }
        }
    }

    /**
     * Title matching ignores case. For IceCamAON the value goes only to the IceCamAON layout, and
     * for any other type only to the vision layout.
     */
    private void parseImageCaptureCount(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {
            if (cmd.Title.equalsIgnoreCase("Image Capture Count")) {
                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    binding.iceoIceCamAon.iceCamAonImageCaptureCountLayout.setValue(cmd.Data);
                    Log.d("ImageConfigurationDialog", "updateDeviceDetailInfo: cmd.Data position => "+cmd.Data);
                } else {
                    binding.visionImageOption.imageCaptureCountLayout.setValue(cmd.Data);
                }
            }
        }
    }

    private void parseGyroscopeData(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {
            if (cmd.Title.equalsIgnoreCase("angle_1_door_open_image_trigger")) {
                binding.doorOpenAngleOneLayout.setValue(cmd.Data);
            }

            if (cmd.Title.equalsIgnoreCase("angle_2_door_open_image_trigger")) {
                binding.doorCloseAngleTwoLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("door_open_angle_1")) {
                binding.doorOpenAngleOneRangeLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("door_open_angle_2")) {
                binding.doorOpenAngleTwoRangeLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("trigger_delta")) {
                binding.triggerDeltaLayout.setValue(cmd.Data);
            }
            // The field must be updated before onImageCaptureModeChange runs, which is why parsing
            // comes first. Non-numeric data throws here.
            if (cmd.Title.equalsIgnoreCase("image_capture_mode")) {
                String imgCaptureMode = cmd.Data;
                binding.imageCaptureModeLayout.setValue(imgCaptureMode);
                imageCaptureMode = Integer.parseInt(imgCaptureMode);
                onImageCaptureModeChange();
            }
            if (cmd.Title.equalsIgnoreCase("cam_sequence")) {
                binding.camSequenceLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("door_open_count")) {
                binding.visionImageOption.doorOpenCountLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("current_door_open_count")) {
                binding.visionImageOption.currentDoorOpenLayout.setValue(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("image_capture_enable_option")) {
                binding.visionImageOption.imageCaptureOptionLayout.setValue(cmd.Data);
                // Data must be numeric. For IceCamAON only two tabs exist: value 3 selects tab 0,
                // and every other value selects tab 1.
                int currentTab = Integer.parseInt(cmd.Data);
                if (smartDeviceType == SmartDeviceType.IceCamAON) {
                    int currentTabIceCamAon;
                    if (currentTab == 3) {
                        currentTabIceCamAon = 0;
                    } else {
                        currentTabIceCamAon = 1;
                    }
                    setCurrentTabIceCamAon(currentTabIceCamAon);
                    binding.iceoIceCamAon.iceCamAonImageCaptureEnableOption.setValue(String.valueOf(currentTab));
                    // Exactly one of the two tabs is enabled and the other is disabled.
                    for (int i = 0; i < 2; i++) {
                        if (i == currentTabIceCamAon) {
                            enableDisableTabsIceCamAon(i, true,
                                    "KEY_IMAGE_CAPTURE_ENABLE_OPTION");
                        } else {
                            enableDisableTabsIceCamAon(i, false,
                                    "KEY_IMAGE_CAPTURE_ENABLE_OPTION");
                        }
                    }
                } else {
                    // The value is used directly as a tab index. Anything outside 0 to 3 leaves
                    // all four tabs disabled.
                    setCurrentTab(currentTab);
                    for (int i = 0; i < 4; i++) {
                        if (i == currentTab) {
                            enableDisableTabs(i, true);
                        } else {
                            enableDisableTabs(i, false);
                        }
                    }
                }
            }

            // One value fills four separate layouts.
            if (cmd.Title.equalsIgnoreCase("image_capture_per_time_slot")) {
                binding.visionImageOption.imageCaptureTimeSlotLayout.setValue(cmd.Data);
                binding.visionImageOption.imageCaptureDayTimeSlotLayout.setValue(cmd.Data);
                binding.visionImageOption.imageSingleTimeCaptureOptionLayout.setValue(cmd.Data);
                binding.visionImageOption.imageCaptureCountLayout.setValue(cmd.Data);
            }

            // Written to both the vision and the IceCamAON layouts whatever the device type.
            if (cmd.Title.equalsIgnoreCase("Image Capture Interval")) {
                binding.visionImageOption.imageCaptureIntervalLayout.setValue(cmd.Data);
                binding.iceoIceCamAon.iceCamAonImageCaptureIntervalLayout.setValue(cmd.Data);
            }
        }
    }

    private void parseCameraSlotConfig(ArrayList<CommandDataModel> commands) {
        for (CommandDataModel cmd : commands) {

            // Records are routed by the last "current camera" seen. That record must come before
            // its camera's values, and the choice carries over into later calls.
            if (cmd.Title.equalsIgnoreCase("current camera")) {
                currentCamera = Integer.parseInt(cmd.Data);
            }

            // Only 1 selects camera one. Every other value, including the initial 0, fills the
            // camera-two layouts.
            if (currentCamera == 1) {
                if (cmd.Title.equalsIgnoreCase("brightness")) {
                    binding.cameraConfigSlot.brightnessIceCamOneLayout.setValue(cmd.Data);

                }
                if (cmd.Title.equalsIgnoreCase("contrast")) {
                    binding.cameraConfigSlot.contrastIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("saturation")) {
                    binding.cameraConfigSlot.saturationIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("shutter_speed")) {
                    binding.cameraConfigSlot.shutterSpeedIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_quality")) {
                    binding.cameraConfigSlot.cameraQualityIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("effect")) {
                    binding.cameraConfigSlot.effectsIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("light_mode")) {
                    binding.cameraConfigSlot.lightModeIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_clock")) {
                    binding.cameraConfigSlot.cameraClockIceCamOneLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("cdly")) {
                    binding.cameraConfigSlot.cdlyIceCamOneLayout.setValue(cmd.Data);
                    // The cdly field is shown under the image-rotation-angle label.
                    binding.cameraConfigSlot.cdlyIceCamOneLayout.setLabel(language
                            .get("ImageRotationAngle", "Image rotation angle"));
                }
                if (cmd.Title.equalsIgnoreCase("Drive")) {
                    binding.cameraConfigSlot.driveIceCamOneLayout.setValue(cmd.Data);
                }
                // Runs once for every record handled while camera one is current, not once per
                // list.
                if (isNeedToFetchCamera2Config) {
                    readCameraTwoSlotConfig(slotPosition);
                }
            } else {
                if (cmd.Title.equalsIgnoreCase("brightness")) {
                    binding.cameraConfigSlot.brightnessIceCamTwoLayout.setValue(cmd.Data);

                }
                if (cmd.Title.equalsIgnoreCase("contrast")) {
                    binding.cameraConfigSlot.contrastIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("saturation")) {
                    binding.cameraConfigSlot.saturationIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("shutter_speed")) {
                    binding.cameraConfigSlot.shutterSpeedIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_quality")) {
                    binding.cameraConfigSlot.cameraQualityIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("effect")) {
                    binding.cameraConfigSlot.effectsIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("light_mode")) {
                    binding.cameraConfigSlot.lightModeIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("camera_clock")) {
                    binding.cameraConfigSlot.cameraClockIceCamTwoLayout.setValue(cmd.Data);
                }
                if (cmd.Title.equalsIgnoreCase("cdly")) {
                    binding.cameraConfigSlot.cdlyIceCamTwoLayout.setValue(cmd.Data);
                    binding.cameraConfigSlot.cdlyIceCamTwoLayout.setLabel(language
                            .get("ImageRotationAngle", "Image rotation angle"));
                }
                if (cmd.Title.equalsIgnoreCase("Drive")) {
                    binding.cameraConfigSlot.driveIceCamTwoLayout.setValue(cmd.Data);
                }
            }

            // The slot and weekday records below apply whatever camera is current.
            if(cmd.Title.equalsIgnoreCase("key_door_open_slot_one_start_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.setStartTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_two_start_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.setStartTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_three_start_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.setStartTime(cmd.Data);
            }
            if(cmd.Title.equalsIgnoreCase("key_door_open_slot_one_stop_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.setStopTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_two_stop_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.setStopTime(cmd.Data);
            }
            if (cmd.Title.equalsIgnoreCase("key_door_open_slot_three_stop_hour_minute")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.setStopTime(cmd.Data);
            }

            // Only "On", in any case, checks the switch. Every other value unchecks it, as with
            // each weekday below.
            if(cmd.Title.equalsIgnoreCase("key_open_all_day")) {
                if (cmd.Data.equalsIgnoreCase("On")) {
                    binding.iceoIceCamAon.doorOpenDayView.switchAllLayout.getSwitchView()
                            .setChecked(cmd.Data.equalsIgnoreCase("On"));
                } else {
                    binding.iceoIceCamAon.doorOpenDayView.switchAllLayout.getSwitchView()
                            .setChecked(false);
                }

            }

            if(cmd.Title.equalsIgnoreCase("key_open_monday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchMondayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_tuesday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchTuesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_wednesday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchWednesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_thursday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchThursdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_friday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchFridayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_saturday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchSaturdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_open_sunday")) {
                binding.iceoIceCamAon.doorOpenDayView.switchSundayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_image_count_slot_one")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.setImageCount(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_image_count_slot_two")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.setImageCount(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_image_count_slot_three")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.setImageCount(cmd.Data);
            }

            // Any value other than "On" unchecks the slot.
            if(cmd.Title.equalsIgnoreCase("key_door_open_slot_one_status")) {
                binding.iceoIceCamAon.doorOpenSlotOneView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                // Only an explicit "Off" hides the slot, and "On" does not show it again. Other
                // values uncheck the slot but leave its visibility as it was.
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorOpenSlotOneView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_open_slot_two_status")) {
                binding.iceoIceCamAon.doorOpenSlotTwoView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorOpenSlotTwoView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_open_slot_three_status")) {
                binding.iceoIceCamAon.doorOpenSlotThreeView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorOpenSlotThreeView.hideSlot();
                }
            }

            if(cmd.Title.equalsIgnoreCase("key_door_close_slot_one_start_hour_minute")) {
                binding.iceoIceCamAon.doorCloseSlotOneView.setStartTime(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_two_start_hour_minute")) {
                binding.iceoIceCamAon.doorCloseSlotTwoView.setStartTime(cmd.Data);
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_three_start_hour_minute")) {
                binding.iceoIceCamAon.doorCloseSlotThreeView.setStartTime(cmd.Data);
            }

            // Same rule as the open-day switch: only "On" checks it.
            if(cmd.Title.equalsIgnoreCase("key_close_all_day")) {
                if (cmd.Data.equalsIgnoreCase("On")) {
                    binding.iceoIceCamAon.doorCloseDayView.switchAllLayout.getSwitchView()
                            .setChecked(cmd.Data.equalsIgnoreCase("On"));
                } else {
                    binding.iceoIceCamAon.doorCloseDayView.switchAllLayout.getSwitchView()
                            .setChecked(false);
                }
            }

            if(cmd.Title.equalsIgnoreCase("key_close_monday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchMondayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_tuesday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchTuesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_wednesday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchWednesdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_thursday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchThursdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_friday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchFridayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_saturday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchSaturdayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            if(cmd.Title.equalsIgnoreCase("key_close_sunday")) {
                binding.iceoIceCamAon.doorCloseDayView.switchSundayLayout.getSwitchView()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
            }

            // Same status rule as the door-open slots: unchecked unless "On", hidden only on
            // "Off".
            if(cmd.Title.equalsIgnoreCase("key_door_close_slot_one_status")) {
                binding.iceoIceCamAon.doorCloseSlotOneView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorCloseSlotOneView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_two_status")) {
                binding.iceoIceCamAon.doorCloseSlotTwoView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorCloseSlotTwoView.hideSlot();
                }
            } if(cmd.Title.equalsIgnoreCase("key_door_close_slot_three_status")) {
                binding.iceoIceCamAon.doorCloseSlotThreeView.getSwitchSlot()
                        .setChecked(cmd.Data.equalsIgnoreCase("On"));
                if (cmd.Data.equalsIgnoreCase("Off")) {
                    binding.iceoIceCamAon.doorCloseSlotThreeView.hideSlot();
                }
            }
        }
    }
}
