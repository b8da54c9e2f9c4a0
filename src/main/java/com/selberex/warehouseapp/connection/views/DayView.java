/*
 * Compound row that inflates a label and a switch, then configures them from XML attributes. The
 * background selector is chosen by backgroundChange. The switch appears only when switchVisibility
 * is true, and textStyle sets the label typeface. As with the other views, the children are found
 * only when attributes exist. Built in code, setLabel and setChecked do nothing, getLabel returns
 * "" and getSwitchView returns null.
 */
package com.selberex.warehouseapp.connection.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.selberex.warehouseapp.R;

public class DayView extends ConstraintLayout {
    private AppCompatTextView mLabelTextview;
    private SwitchCompat mSwitchCompat;

    public DayView(Context context) {
        super(context);
        init(context, null);
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.day_view,
                this, true);
        if (attrs != null) {
            // The styleable must match the DayView attributes declared in resources, or the reads
            // below fall back to their defaults.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayView, 0, 0);

            mLabelTextview = findViewById(R.id.text_label);
            mSwitchCompat = findViewById(R.id.switchStandby);


            // The default false gives the plain selector; true gives the header selector.
            boolean bgColorChange = typedArray.getBoolean(R.styleable.DayView_backgroundChange, false);
            if (bgColorChange) {
                setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_header_textview_selector, null));
            } else {
                setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_textview_selector, null));
            }
            String label = typedArray.getString(R.styleable.DayView_label);


            mLabelTextview.setText(label);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLabelTextview.getLayoutParams();
            mLabelTextview.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParamsDropdown = (ConstraintLayout.LayoutParams) mSwitchCompat.getLayoutParams();
            mSwitchCompat.setLayoutParams(layoutParamsDropdown);

            // The switch is hidden by default and takes no space when GONE.
            boolean showSwitch = typedArray.getBoolean(R.styleable.DayView_switchVisibility, false);
            mSwitchCompat.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
            // 0 gives normal, 1 bold and 2 italic. Any other value leaves the typeface the layout
            // set.
            int textStyle = typedArray.getInteger(R.styleable.DayView_textStyle, 0);
            if (textStyle == 0) {
                mLabelTextview.setTypeface(Typeface.DEFAULT);
            } else if (textStyle == 1) {
                mLabelTextview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (textStyle == 2) {
                mLabelTextview.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }
            // Recycled after the last attribute read; reading after this is not allowed.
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


    /**
     * Does nothing if the switch was not found during init.
     */
    public void setChecked(boolean isChecked) {
        if (this.mSwitchCompat != null) {
            this.mSwitchCompat.setChecked(isChecked);
        }
    }

    public void getChecked() {
        if (this.mSwitchCompat != null) {
            this.mSwitchCompat.isChecked();
        }
    }


    /**
     * Same value as the field: either the inflated switch or null without attributes.
     */
    public SwitchCompat getSwitchView() {
        if (this.mSwitchCompat != null) {
            return this.mSwitchCompat;
        }
        return null;
    }


}
