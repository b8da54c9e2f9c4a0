package com.selberex.warehouseapp.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a signed decimal number with at most the given digits before and after the point and
 * at most the given value; an edit that would break this is refused.
 */
public class DigitsInputFilter implements InputFilter {

    private final int maxDigitsBeforeDecimal;
    private final int maxDigitsAfterDecimal;
    private final double maxValue;

    public DigitsInputFilter(int maxDigitsBeforeDecimal, int maxDigitsAfterDecimal, double maxValue) {
        this.maxDigitsBeforeDecimal = maxDigitsBeforeDecimal;
        this.maxDigitsAfterDecimal = maxDigitsAfterDecimal;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        String pattern = "-?\\d{0," + maxDigitsBeforeDecimal + "}(\\.\\d{0," + maxDigitsAfterDecimal + "})?";
        if (!result.matches(pattern)) return "";
        String number = result.replace("-", "");
        if (!number.isEmpty() && !number.equals(".") && Double.parseDouble(number) > maxValue) return "";
        return null;
    }
}
