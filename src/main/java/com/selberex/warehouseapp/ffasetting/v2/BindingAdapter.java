/*
 * Data-binding adapters that turn a Parameter into text on an AppCompatTextView. A layout that
 * binds a Parameter to "android:setText" or to "android:setCustomValue" calls the matching method.
 */
package com.selberex.warehouseapp.ffasetting.v2;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.selberex.warehouseapp.R;
import com.lelibrary.androidlelibrary.model.Parameter;

public class BindingAdapter {
    @androidx.databinding.BindingAdapter("android:setText")
    public static void setText(AppCompatTextView txtView, Parameter data) {
        // A null view or a null Parameter leaves the text unchanged.
        if (txtView != null && data != null) {
            // Any case of "C" is swapped for the celsius string resource. For example, name "Temp"
            // with unit "c" shows "Temp (" plus that resource plus ")". A null or empty unit shows
            // the name alone.
            if ("C".equalsIgnoreCase(data.getUnit())) {
                txtView.setText(String.format("%s (%s)", data.getName(), txtView.getContext().getResources().getString(R.string.celsius)));
            } else if (TextUtils.isEmpty(data.getUnit())) {
                txtView.setText(String.format("%s", data.getName()));
            } else {
                txtView.setText(String.format("%s (%s)", data.getName(), data.getUnit()));
            }
        }
    }

    @androidx.databinding.BindingAdapter("android:setCustomValue")
    public static void setCustomValue(AppCompatTextView txtView, Parameter data) {
        if (txtView != null && data != null) {
            // A null or empty value shows "-" so the row never looks blank.
            if (!TextUtils.isEmpty(data.getValue())) {
                txtView.setText(data.getValue());
            } else {
                txtView.setText("-");
            }
        }
    }
}
