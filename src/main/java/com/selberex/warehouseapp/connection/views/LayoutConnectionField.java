package com.selberex.warehouseapp.connection.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.LayoutConnectionfield2ItemBinding;

/**
 * One row of a settings screen: a label with a value, and optionally a dropdown, an image button
 * and a switch on the right, with a divider line below. The whole row is clickable (callers set an
 * OnClickListener on it to edit the value).
 * <p>
 * The row always inflates layout_connectionfield_2_item, so every accessor has a view to return,
 * also for rows built in code. The XML attributes choose what shows at first (dropdown,
 * switchVisibility, imageButtonVisibility, dividerVisibility); asking for the switch, dropdown or
 * image button from code shows that part too, since only rows that use it ask for it.
 */
public class LayoutConnectionField extends ConstraintLayout {
    private LayoutConnectionfield2ItemBinding binding;

    public LayoutConnectionField(Context context) {
        super(context);
        init(context, null);
    }

    public LayoutConnectionField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LayoutConnectionField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LayoutConnectionField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflates the row and applies the XML attributes. Without attributes the row is a plain
     * label/value row with a divider.
     */
    private void init(Context context, AttributeSet attrs) {
        binding = LayoutConnectionfield2ItemBinding.inflate(LayoutInflater.from(context), this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutConnectionField, 0, 0);
        try {
            // backgroundChange gives the header-style background, whose text is white by default.
            boolean header = typedArray.getBoolean(R.styleable.LayoutConnectionField_backgroundChange, false);
            setBackground(ResourcesCompat.getDrawable(getResources(),
                    header ? R.drawable.bg_header_textview_selector : R.drawable.bg_textview_selector, null));

            binding.textLabel.setText(typedArray.getString(R.styleable.LayoutConnectionField_label));

            int defaultLabelColor = ContextCompat.getColor(context, header ? R.color.white : R.color.black);
            int defaultValueColor = ContextCompat.getColor(context, header ? R.color.white : R.color.colorPrimary);
            binding.textLabel.setTextColor(typedArray.getInteger(R.styleable.LayoutConnectionField_labelTextColor, defaultLabelColor));
            binding.textValue.setTextColor(typedArray.getInteger(R.styleable.LayoutConnectionField_valueTextColor, defaultValueColor));

            // Both sizes are in sp.
            binding.textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    typedArray.getInteger(R.styleable.LayoutConnectionField_textSizeLabel, 14));
            binding.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    typedArray.getInteger(R.styleable.LayoutConnectionField_textSizeValue, 14));

            // textStyle applies to the label: 0 normal, 1 bold, 2 italic.
            int textStyle = typedArray.getInteger(R.styleable.LayoutConnectionField_textStyle, 0);
            if (textStyle == 1) {
                binding.textLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (textStyle == 2) {
                binding.textLabel.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }

            if (typedArray.getBoolean(R.styleable.LayoutConnectionField_dropdown, false)) {
                showDropdown();
            }
            if (typedArray.getBoolean(R.styleable.LayoutConnectionField_switchVisibility, false)) {
                binding.switchStandby.setVisibility(View.VISIBLE);
            }
            int imageSrc = typedArray.getResourceId(R.styleable.LayoutConnectionField_imageSrc, 0);
            binding.imgButton.setImageResource(imageSrc != 0 ? imageSrc : android.R.drawable.ic_menu_rotate);
            if (typedArray.getBoolean(R.styleable.LayoutConnectionField_imageButtonVisibility, false)) {
                binding.imgButton.setVisibility(View.VISIBLE);
            }
            boolean showDivider = typedArray.getBoolean(R.styleable.LayoutConnectionField_dividerVisibility, true);
            binding.viewDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * The dropdown takes the place of the value text.
     */
    private void showDropdown() {
        binding.dropdownView.setVisibility(View.VISIBLE);
        binding.textValue.setVisibility(View.GONE);
    }

    public void setLabel(String text) {
        binding.textLabel.setText(text);
    }

    public String getLabel() {
        return binding.textLabel.getText().toString();
    }

    public void setValue(String value) {
        binding.textValue.setText(value);
    }

    /**
     * Returns "" rather than null when no value was set.
     */
    public String getValue() {
        return binding.textValue.getText().toString();
    }

    /**
     * The value as a number, for example 30 for "30". Returns 0 when the value is empty or not a
     * whole number.
     */
    public int getIntegerValue() {
        try {
            return Integer.parseInt(getValue().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Checks or unchecks the switch (its OnCheckedChangeListener runs as usual).
     */
    public void setChecked(boolean isChecked) {
        binding.switchStandby.setChecked(isChecked);
    }

    /**
     * The row's switch, made visible.
     */
    public SwitchCompat getSwitchView() {
        binding.switchStandby.setVisibility(View.VISIBLE);
        return binding.switchStandby;
    }

    /**
     * The row's dropdown, made visible in place of the value text.
     */
    public AppCompatSpinner getDropdownView() {
        showDropdown();
        return binding.dropdownView;
    }

    /**
     * The image button at the right of the row, made visible. Its image is the imageSrc
     * attribute, or a framework refresh icon when none is given.
     */
    public AppCompatImageButton getImageButton() {
        binding.imgButton.setVisibility(View.VISIBLE);
        return binding.imgButton;
    }
}
