package com.selberex.warehouseapp.connection.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.bugfender.sdk.MyBugfender;
import com.lelibrary.androidlelibrary.localization.Language;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.dialog.TimePickerSlotFragment;

import java.util.Locale;

/**
 * One image capture time slot of the camera settings: a row with the slot's label and its on/off
 * switch, then rows for the start time, the stop time and the image count. Times are "HH:mm".
 * A tap on a time opens a 24-hour {@link TimePickerSlotFragment}; the picked time is shown and
 * reported through {@link OnSlotValueChange}. The image count row calls the listener given to
 * {@link #setOnImageCountClicked}.
 * <p>
 * Attributes: label, startTime, stopTime (initial texts), stopTimeVisibility and
 * imageCountVisibility (default true), and startTimeValidation (default true: the stop time cannot
 * be set before the start time).
 */
public class SlotView extends LinearLayout {
    private static final String TAG = "SlotView";

    private LayoutConnectionField slotRow, startTimeRow, stopTimeRow, imageCountRow;
    private boolean startTimeValidation = true;
    private OnSlotValueChange onSlotValueChange;

    /**
     * Told when the user picks a new start or stop time.
     */
    public interface OnSlotValueChange {
        void onSlotValueChanged();
    }

    public SlotView(Context context) {
        super(context);
        init(context, null);
    }

    public SlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SlotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Builds the four rows and applies the XML attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        Language language = Language.getInstance();

        slotRow = addRow(context, "");
        startTimeRow = addRow(context, language.get("StartTime", "Start Time"));
        stopTimeRow = addRow(context, language.get("StopTime", "Stop Time"));
        imageCountRow = addRow(context, language.get("ImageCount", "Image Count"));
        slotRow.getSwitchView();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlotView, 0, 0);
        try {
            String label = typedArray.getString(R.styleable.SlotView_label);
            slotRow.setLabel(label != null ? label : language.get("TimeSlot", "Time Slot"));
            setStartTime(typedArray.getString(R.styleable.SlotView_startTime));
            setStopTime(typedArray.getString(R.styleable.SlotView_stopTime));
            startTimeValidation = typedArray.getBoolean(R.styleable.SlotView_startTimeValidation, true);
            showHideStopTime(typedArray.getBoolean(R.styleable.SlotView_stopTimeVisibility, true));
            showHideImageCount(typedArray.getBoolean(R.styleable.SlotView_imageCountVisibility, true));
        } finally {
            typedArray.recycle();
        }

        startTimeRow.setOnClickListener(v -> pickTime(true));
        stopTimeRow.setOnClickListener(v -> pickTime(false));
    }

    private LayoutConnectionField addRow(Context context, String label) {
        LayoutConnectionField row = new LayoutConnectionField(context);
        row.setLabel(label);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setOnSlotValueChange(OnSlotValueChange onSlotValueChange) {
        this.onSlotValueChange = onSlotValueChange;
    }

    public void setOnImageCountClicked(View.OnClickListener onClickListener) {
        imageCountRow.setOnClickListener(onClickListener);
    }

    /**
     * The slot's on/off switch.
     */
    public SwitchCompat getSwitchSlot() {
        return slotRow.getSwitchView();
    }

    public void showHideStartTime(boolean show) {
        startTimeRow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideStopTime(boolean show) {
        stopTimeRow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideImageCount(boolean show) {
        imageCountRow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the start time, stop time and image count rows; the label and switch stay.
     */
    public void hideSlot() {
        showHideStartTime(false);
        showHideStopTime(false);
        showHideImageCount(false);
    }

    /**
     * Shows a time such as "8:05" or "08:05:00" as "08:05". Text that is not a time is shown as
     * it is (and reads back as 00:00).
     */
    public void setStartTime(String time) {
        startTimeRow.setValue(formatTime(time));
    }

    public void setStopTime(String time) {
        stopTimeRow.setValue(formatTime(time));
    }

    public int getStartHours() {
        return timePart(startTimeRow.getValue(), 0);
    }

    public int getStartMinutes() {
        return timePart(startTimeRow.getValue(), 1);
    }

    public int getStopHours() {
        return timePart(stopTimeRow.getValue(), 0);
    }

    public int getStopMinutes() {
        return timePart(stopTimeRow.getValue(), 1);
    }

    public void setImageCount(String imageCount) {
        imageCountRow.setValue(imageCount);
    }

    /**
     * Returns "" rather than null when no count was set.
     */
    public String getImageCount() {
        return imageCountRow.getValue();
    }

    /**
     * The image count as a number, 0 when it is empty or not a whole number.
     */
    public int getImageCountIntValue() {
        return imageCountRow.getIntegerValue();
    }

    /**
     * Opens the 24-hour picker for the start or the stop time. The start time picker opens at the
     * current start time and takes any time. The stop time picker, with startTimeValidation,
     * opens at the start time and refuses earlier times; without it, it opens at the current stop
     * time and takes any time.
     */
    private void pickTime(boolean isStart) {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        final LayoutConnectionField row = isStart ? startTimeRow : stopTimeRow;
        TimePickerSlotFragment.ICustomDateTimeListener listener = new TimePickerSlotFragment.ICustomDateTimeListener() {
            @Override
            public void onSet(TimePicker view, String strDate, String strTime) {
                row.setValue(formatTime(strTime));
                if (onSlotValueChange != null) {
                    onSlotValueChange.onSlotValueChanged();
                }
            }

            @Override
            public void onCancel() {
            }
        };
        boolean bounded = !isStart && startTimeValidation;
        int fromHours = bounded ? getStartHours() : timePart(row.getValue(), 0);
        int fromMinutes = bounded ? getStartMinutes() : timePart(row.getValue(), 1);
        // The picker opens at its lower bound; 23:59 is the upper one.
        TimePickerSlotFragment picker = new TimePickerSlotFragment(activity, fromHours, 23, fromMinutes, 59, true, listener);
        picker.setIsValidationNeeded(bounded);
        try {
            picker.show(activity.getFragmentManager(), TAG);
        } catch (IllegalStateException e) {
            // The activity is saving its state or going away; nothing to pick then.
            MyBugfender.Log.e(TAG, e);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * "H:m[:s]" becomes "HH:mm"; null becomes ""; other text is returned as it is.
     */
    private static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return time;
        }
        try {
            int hours = Integer.parseInt(parts[0].trim());
            int minutes = Integer.parseInt(parts[1].trim());
            return String.format(Locale.US, "%02d:%02d", hours, minutes);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * Part 0 (hours) or 1 (minutes) of an "HH:mm" text, 0 when the text is no time.
     */
    private static int timePart(String time, int index) {
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
