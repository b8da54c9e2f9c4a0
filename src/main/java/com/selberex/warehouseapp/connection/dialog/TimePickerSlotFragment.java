/*
 * Offers the same range-limited time picker as TimePickerFragment, with two switches added. One
 * switch picks 24-hour or AM/PM display and output. The other turns the range check off. The
 * hours/minutes pair keeps the last accepted time for reverting. onTimeSet returns either a bare
 * "HH:mm" or a dated string plus a short 12-hour string. Exceptions thrown while the selection
 * changes are logged through MyBugfender rather than propagated.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TimePicker;

import com.bugfender.sdk.MyBugfender;

import java.util.Calendar;

public class TimePickerSlotFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "TimePickerFragment";

    public int minHours, maxHours, minMinute, maxMinute;
    private int hours, minutes;
    private ICustomDateTimeListener iCustomDateTimeListener = null;
    public int timeInMinute = 0;
    /**
     * Drives both the dialog mode and the output format of onTimeSet; only the seven-argument
     * constructor sets it.
     */
    public boolean is24HoursFormat = false;
    /**
     * Read on every selection change, so setIsValidationNeeded takes effect even while the dialog
     * is open.
     */
    public boolean isValidationNeeded = true;

    public TimePickerSlotFragment() {
    }

    public TimePickerSlotFragment(Context context, int minHours, int maxHours, int minMinute, int maxMinute, ICustomDateTimeListener iCustomDateTimeListener) {
        this.minHours = minHours;
        this.maxHours = maxHours;
        this.minMinute = minMinute;
        this.maxMinute = maxMinute;
        this.hours = minHours;
        this.minutes = minMinute;
        this.iCustomDateTimeListener = iCustomDateTimeListener;
    }

    public void setIsValidationNeeded(boolean isValidationNeeded) {
        this.isValidationNeeded = isValidationNeeded;
    }

    /**
     * Like the six-argument constructor, but also fixes 24-hour mode. This must be set before
     * onCreateDialog builds the dialog.
     */
    public TimePickerSlotFragment(Context context, int minHours, int maxHours, int minMinute, int maxMinute, boolean is24HoursFormat, ICustomDateTimeListener iCustomDateTimeListener) {
        this.minHours = minHours;
        this.maxHours = maxHours;
        this.minMinute = minMinute;
        this.maxMinute = maxMinute;
        this.hours = minHours;
        this.minutes = minMinute;
        this.is24HoursFormat = is24HoursFormat;
        this.iCustomDateTimeListener = iCustomDateTimeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        // is24HoursFormat decides here whether the picker shows AM/PM.
        return new TimePickerDialog(getActivity(), this, minHours, minMinute, is24HoursFormat) {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                try {
                    if (isValidationNeeded) {
                        // Snap back to the last valid time when the selection leaves the allowed range
                        if (hourOfDay < minHours || (hourOfDay == minHours ? minute < minMinute : (hourOfDay == maxHours ? minute > maxMinute : (hourOfDay > maxHours && maxHours != 0)))) {
                            // When all four bounds are zero, any time is accepted even with
                            // validation on.
                            if (minMinute != 0 || maxMinute != 0 || minHours != 0 || maxHours != 0) {
                                updateTime(hours, minutes);
                                return;
                            }
                        }
                        // Remembers the accepted time as the target for later reverts.
                        hours = hourOfDay;
                        minutes = minute;
                    } else {
                        // Without validation, the picker is set to the values it already shows,
                        // and the remembered hours/minutes stay unchanged.
                        updateTime(hourOfDay, minute);
                    }
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);

                }
            }
        };
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Same override as in TimePickerFragment: the passed hour becomes the lower bound, and
        // minMinute -1 disables the lower minute check at that hour.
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
        Log.d("TimePicker", "onTimeSet: " + view.is24HourView() + " hourOfDay => " + hourOfDay + " Minute => " + minute);

        // 24-hour branch: 9:05 becomes "09:05" and strDate is empty. No date or AM/PM is produced
        // here.
        if (is24HoursFormat) {
            String strHour;
            if (hourOfDay < 10) {
                strHour = "0" + hourOfDay;
            } else {
                strHour = String.valueOf(hourOfDay);
            }
            String strmin;
            if (minute < 10) {
                strmin = "0" + minute;
            } else {
                strmin = String.valueOf(minute);
            }
            iCustomDateTimeListener.onSet(view, "", strHour + ":" + strmin);
        } else {
            // Holds the picked hour of day, 0–23.
            timeInMinute = hourOfDay;
            final Calendar calendar = Calendar.getInstance();
            String month = "", year = "", day = "", strTime = "", strMinutes = "";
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
            // 14:05 becomes "02" with "PM". Hour 12 is kept as "12" and marked PM by the check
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

            // With month 3 and day 7, this gives "03/07/yyyy 02:05:00 PM".
            String strDate = month + "/" + day + "/" + year + " " + strTime + ":"
                    + strMinutes + ":00 " + dot;
            // Only shortTime maps hour 0 to "12". strDate keeps "00" because it is built first.
            strTime = (hourOfDay == 0) ? "12" : strTime;
            String shortTime = strTime + ":" + strMinutes + " " + dot;
            if (is24HoursFormat) {
                iCustomDateTimeListener.onSet(view, strDate, strTime + ":" + strMinutes);
            } else {
                // The listener must be non-null; the no-argument constructor leaves it unset.
                iCustomDateTimeListener.onSet(view, strDate, shortTime);
            }
        }

    }


    public interface ICustomDateTimeListener {
        void onSet(TimePicker view, String strDate, String shortTime);

        void onCancel();

    }
}
