/*
 * Shows a 12-hour time picker that opens at the lower bound and pulls the selection back whenever
 * it leaves the allowed window. The hours/minutes pair holds the last accepted time, and
 * onTimeChanged reverts to it. setArguments replaces the lower bound with the passed hour and
 * disables the minute check. On confirmation, onTimeSet pads the chosen time and today's date into
 * two strings and hands them to the listener.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Bounds are in 24-hour hours and minutes. When all four are zero, no range is enforced. A
     * maxHours of 0 turns off the above-max-hour check.
     */
    public int minHours, maxHours, minMinute, maxMinute;
    /**
     * Last time that passed the range check; an out-of-range move is reverted to this.
     */
    private int hours, minutes;
    private ICustomDateTimeListener iCustomDateTimeListener = null;
    public int timeInMinute = 0;

    public TimePickerFragment() {
    }

    /**
     * The context is not stored. The accepted time starts at the lower bound so the first revert
     * has a valid target.
     */
    public TimePickerFragment(Context context, int minHours, int maxHours, int minMinute, int maxMinute, ICustomDateTimeListener iCustomDateTimeListener) {
        this.minHours = minHours;
        this.maxHours = maxHours;
        this.minMinute = minMinute;
        this.maxMinute = maxMinute;
        this.hours = minHours;
        this.minutes = minMinute;
        this.iCustomDateTimeListener = iCustomDateTimeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();

        // The picker opens at minHours:minMinute, not at the current clock, and the false argument
        // selects AM/PM mode.
        return new TimePickerDialog(getActivity(), this, minHours, minMinute, false) {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                try {
                    // Snap back to the last valid time when the selection leaves the allowed range
                    if (hourOfDay < minHours || (hourOfDay == minHours ? minute < minMinute : (hourOfDay == maxHours ? minute > maxMinute : (hourOfDay > maxHours && maxHours != 0)))) {
                        // With min 9:30 and max 17:00, a move to 9:15 fails the minute check and a
                        // move to 18:00 fails the hour check. Both revert, unless every bound is
                        // zero.
                        if (minMinute != 0 || maxMinute != 0 || minHours != 0 || maxHours != 0) {
                            updateTime(hours, minutes);
                            return;
                        }
                    }
                    // Only accepted moves are recorded, so a revert always lands on the last
                    // in-range time.
                    hours = hourOfDay;
                    minutes = minute;
                } catch (Exception e) {

                }
            }
        };
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // getInt yields 0 for an absent key, and args must be non-null here. Setting minMinute to
        // -1 means no minute at the starting hour fails the lower check.
        hours = args.getInt("hours");
        minHours = hours;
        minutes = args.getInt("minute");
        minMinute = -1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Stores the picked hour of day, 0–23, not a count of minutes.
        timeInMinute = hourOfDay;
        final Calendar calendar = Calendar.getInstance();
        String month = "", year = "", day = "", strTime = "", strMinutes = "";
        // Calendar months are 0-based, hence +1; month 3 becomes "03". The day is padded the same
        // way.
        month = (String.valueOf(calendar.get(Calendar.MONTH) + 1).length() == 1 ? "0"
                + String.valueOf(calendar.get(Calendar.MONTH) + 1) : String
                .valueOf(calendar.get(Calendar.MONTH) + 1));
        year = String.valueOf(calendar.get(Calendar.YEAR));
        day = (String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)).length() == 1 ?
                "0"
                        + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) : String
                .valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        String dot = "AM";
        if (hourOfDay >= 12)
            dot = "PM";
        // 14:05 gives strTime "02" with "PM". Hour 12 stays "12" and is already PM from the check
        // above.
        if (hourOfDay > 12) {
            hourOfDay = hourOfDay - 12;
            strTime = String.valueOf(hourOfDay).length() == 1 ? "0"
                    + String.valueOf(hourOfDay) : String.valueOf(hourOfDay);
        } else
            strTime = String.valueOf(hourOfDay).length() == 1 ? "0"
                    + String.valueOf(hourOfDay) : String.valueOf(hourOfDay);

        strMinutes = String.valueOf(minute).length() == 1 ? "0"
                + String.valueOf(minute) : String.valueOf(minute);

        String strDate = month + "/" + day + "/" + year + " " + strTime + ":"
                + strMinutes + ":00 " + dot;
        // Only shortTime maps hour 0 to "12", because strDate is built before this line. At 0:30,
        // strDate shows "00:30:00 AM" and shortTime shows "12:30 AM".
        strTime = (hourOfDay == 0) ? "12" : strTime;
        String shortTime = strTime + ":" + strMinutes + " " + dot;
        // A listener is required; the no-argument constructor leaves it null, so only the
        // six-argument constructor makes this call work.
        iCustomDateTimeListener.onSet(view, strDate, shortTime);

    }


    /**
     * onSet gets the dated string "MM/dd/yyyy hh:mm:00 AM/PM" and the short "hh:mm AM/PM" form.
     */
    public interface ICustomDateTimeListener {
        void onSet(TimePicker view, String strDate, String shortTime);

        void onCancel();

    }
}
