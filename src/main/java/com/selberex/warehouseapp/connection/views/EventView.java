/*
 * Compound row that inflates a label, a value text and a divider, then styles them from XML
 * attributes. The attributes set colours, sizes in sp, divider visibility and the value typeface.
 * Child views are found only when attributes are passed. Without attributes, the getters return ""
 * or null and the setters do nothing. setSpannedValue is the only path that underlines text, and
 * only the value.
 */
package com.selberex.warehouseapp.connection.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selberex.warehouseapp.R;

public class EventView extends ConstraintLayout {
    private AppCompatTextView mLabelTextview, mValueTextview;

    public EventView(Context context) {
        super(context);
        init(context, null);
    }

    public EventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EventView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.event_view,
                this, true);
        if (attrs != null) {
            // Every EventView attribute below has a code default, so a partial XML declaration
            // still yields a complete style.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EventView, 0, 0);

            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_textview_selector, null));
            mLabelTextview = findViewById(R.id.text_label);
            mValueTextview = findViewById(R.id.text_value);
            View viewDivider = findViewById(R.id.view_divider);
            String label = typedArray.getString(R.styleable.EventView_label);

            mLabelTextview.setText(label);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLabelTextview.getLayoutParams();
            mLabelTextview.setLayoutParams(layoutParams);

            // Colours are read as raw integers. The label defaults to black and the value to
            // colorPrimary, both resolved from resources at init.
            int labelTextColor = typedArray.getInteger(R.styleable.EventView_labelTextColor,ContextCompat.getColor(context,R.color.black));
            int valueTextColor = typedArray.getInteger(R.styleable.EventView_valueTextColor, ContextCompat.getColor(context,R.color.colorPrimary));
            ConstraintLayout.LayoutParams layoutParamsDropdown = (ConstraintLayout.LayoutParams) mValueTextview.getLayoutParams();
            mValueTextview.setLayoutParams(layoutParamsDropdown);
            mValueTextview.setTextColor(valueTextColor);
            mLabelTextview.setTextColor(labelTextColor);

            // Both sizes default to 12 and are applied as sp, so a value of 14 becomes 14sp and
            // follows the user's font scale.
            int textSizeLabel = typedArray.getInteger(R.styleable.EventView_textSizeLabel, 12);
            int textSizeValue = typedArray.getInteger(R.styleable.EventView_textSizeValue, 12);
            mLabelTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeLabel);
            mValueTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeValue);


            // Unlike the switch and spinner in the sibling views, the divider is visible by
            // default.
            boolean showDivider = typedArray.getBoolean(R.styleable.EventView_dividerVisibility, true);
            ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) viewDivider.getLayoutParams();
            viewDivider.setLayoutParams(viewLayoutParams);
            viewDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            // Styles the value text only; the label keeps its layout typeface. 0 gives normal, 1
            // bold and 2 italic, and other values change nothing.
            int textStyle = typedArray.getInteger(R.styleable.EventView_textStyle, 0);
            if (textStyle == 0) {
                mValueTextview.setTypeface(Typeface.DEFAULT);
            } else if (textStyle == 1) {
                mValueTextview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (textStyle == 2) {
                mValueTextview.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }

            // Must come after the final attribute read.
            typedArray.recycle();
        }
    }


    public void setLabel(String text) {
        if (mLabelTextview != null)
            mLabelTextview.setText(text);
    }

    public String getLabel() {
        String name = "";
        if (mLabelTextview != null) {
            name = mLabelTextview.getText().toString();
        }
        return name;
    }


    public void setValue(String value) {
        if (mValueTextview != null) {
            mValueTextview.setText(value);
        }
    }

    /**
     * The underline spans the whole string, from index 0 to its length, with no flags.
     */
    public void setSpannedValue(String value) {
        if (mValueTextview != null) {
            SpannableString content = new SpannableString(value);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mValueTextview.setText(content);
        }
    }

    /**
     * Returns the displayed text, including a spanned value, as a plain string. Returns "" when
     * the view was not found.
     */
    public String getValue() {
        String value = "";
        if (mValueTextview != null) {
            value = mValueTextview.getText().toString();
        }
        return value;
    }

    /**
     * Lets callers adjust the value text directly. It is null when the view was built without
     * attributes.
     */
    public AppCompatTextView getValueView() {
        return mValueTextview;
    }


}
