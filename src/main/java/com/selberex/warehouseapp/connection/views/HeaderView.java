/*
 * A header row: all four constructors pass to init, which inflates the header layout into this
 * view and applies the header background, white text for both label and value, and a 16 sp label.
 * It then reads the label and value XML attributes. After construction, code can change only the
 * label, through setLabel; the value keeps its attribute text.
 */
package com.selberex.warehouseapp.connection.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.databinding.HeaderViewBinding;

/**
 * Section header: a label, and an optional value on the right, in white on the header
 * background. The label and value come from the label and value attributes; code may replace the
 * label.
 */
public class HeaderView extends ConstraintLayout {
    /**
     * Set by init, which every constructor calls, so it is never null once the view exists.
     */
    private HeaderViewBinding binding;

    /**
     * Built in code, attrs is null, so the label and value start without text.
     */
    public HeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = HeaderViewBinding.inflate(LayoutInflater.from(context), this);
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_header_textview_selector, null));
        int white = ContextCompat.getColor(context, R.color.white);
        binding.textLabel.setTextColor(white);
        binding.textValue.setTextColor(white);
        // Only the label size is set here; the value keeps the size from the layout.
        binding.textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // With null attrs, both getString calls return null and the texts stay empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, 0, 0);
        try {
            binding.textLabel.setText(typedArray.getString(R.styleable.HeaderView_label));
            binding.textValue.setText(typedArray.getString(R.styleable.HeaderView_value));
        } finally {
            // Recycled in finally so the TypedArray is released even if setting the text throws.
            typedArray.recycle();
        }
    }

    /**
     * There is no matching setter for the value, which comes only from the value attribute.
     */
    public void setLabel(String text) {
        binding.textLabel.setText(text);
    }
}
