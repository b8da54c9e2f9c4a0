package com.selberex.warehouseapp.connection.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.localization.Language;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Dialog that picks a date and a time of day. The date is kept between the minimum and maximum
 * dates (0 = no limit) and the time of day inside the window of the hour and minute bounds (all
 * four 0 = no window; a maximum hour of 0 leaves the window open at the top, as in
 * TimePickerFragment). The chosen moment is handed to the listener in the form lelibrary
 * DateUtils.getDate writes and DateUtils.getSeconds reads ("MM/dd/yyyy hh:mm:ss a", default time
 * zone).
 */
public class CustomDateTimePicker {

    private static final int MINUTES_PER_DAY = 24 * 60;

    private final Activity activity;
    private final long minDateMillis, maxDateMillis;
    private final int minHours, maxHours, minMinute, maxMinute;
    private final ICustomDateTimeListener listener;
    private final Calendar calendar = Calendar.getInstance();
    private boolean is24HourFormat = false;

    public CustomDateTimePicker(Activity activity, long minDateMillis, long maxDateMillis, int minHours, int maxHours,
                                int minMinute, int maxMinute, ICustomDateTimeListener listener) {
        this.activity = activity;
        this.minDateMillis = minDateMillis;
        this.maxDateMillis = maxDateMillis;
        this.minHours = minHours;
        this.maxHours = maxHours;
        this.minMinute = minMinute;
        this.maxMinute = maxMinute;
        this.listener = listener;
    }

    public void set24HourFormat(boolean is24HourFormat) {
        this.is24HourFormat = is24HourFormat;
    }

    /**
     * The date and time the pickers open at.
     */
    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
    }

    /**
     * Shows the pickers. OK hands the chosen moment (seconds 0, then limited to the bounds) to
     * onSet; Cancel, Back or a tap outside calls onCancel.
     */
    public void showDialog() {
        Language language = Language.getInstance();
        long initial = clampToDateRange(calendar.getTimeInMillis());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(initial);

        DatePicker datePicker = new DatePicker(activity);
        if (minDateMillis > 0) {
            datePicker.setMinDate(minDateMillis);
        }
        if (maxDateMillis > 0 && maxDateMillis >= minDateMillis) {
            datePicker.setMaxDate(maxDateMillis);
        }
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));

        TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(is24HourFormat);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(language.get("SelectDateTime", "Select Date and Time"))
                .setView(scrollView)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, language.get("OK", "OK"), (dialogInterface, which) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            chosen.set(Calendar.MILLISECOND, 0);
            long millis = clampToDateRange(clampToTimeWindow(chosen).getTimeInMillis());
            listener.onSet((Dialog) dialogInterface, DateUtils.getDate(millis / 1000L, TimeZone.getDefault()));
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, language.get("Cancel", "Cancel"), (dialogInterface, which) -> listener.onCancel());
        dialog.setOnCancelListener(dialogInterface -> listener.onCancel());
        dialog.show();
    }

    /**
     * Moves the time of day into the hour/minute window, keeping the date.
     */
    private Calendar clampToTimeWindow(Calendar chosen) {
        if (minHours == 0 && maxHours == 0 && minMinute == 0 && maxMinute == 0) {
            return chosen;
        }
        int lower = minHours * 60 + Math.max(0, minMinute);
        int upper = maxHours == 0 ? MINUTES_PER_DAY - 1 : maxHours * 60 + maxMinute;
        int minuteOfDay = chosen.get(Calendar.HOUR_OF_DAY) * 60 + chosen.get(Calendar.MINUTE);
        int clamped = Math.min(Math.max(minuteOfDay, lower), upper);
        chosen.set(Calendar.HOUR_OF_DAY, clamped / 60);
        chosen.set(Calendar.MINUTE, clamped % 60);
        return chosen;
    }

    private long clampToDateRange(long millis) {
        if (minDateMillis > 0 && millis < minDateMillis) {
            millis = minDateMillis;
        }
        if (maxDateMillis > 0 && maxDateMillis >= minDateMillis && millis > maxDateMillis) {
            millis = maxDateMillis;
        }
        return millis;
    }

    /**
     * Receives the outcome of the dialog.
     */
    public interface ICustomDateTimeListener {
        /**
         * @param dateTime the chosen moment as "MM/dd/yyyy hh:mm:ss a"
         */
        void onSet(Dialog dialog, String dateTime);

        void onCancel();
    }
}
