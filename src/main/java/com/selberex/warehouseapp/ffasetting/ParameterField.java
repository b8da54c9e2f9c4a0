/*
 * Compound view that shows a key, a parameter name and a value, with decrease and increase
 * buttons. Each constructor inflates one layout into this view, looks up the child views and, when
 * XML attributes are given, applies the key and name texts, three text colours and the key's
 * typeface. Callers then read and write the texts and attach click handlers and enabled state to
 * the buttons, each call checking its view for null first.
 */
package com.selberex.warehouseapp.ffasetting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.selberex.warehouseapp.R;

public class ParameterField extends ConstraintLayout {

    /**
     * Set once in init by findViewById, which yields null when the inflated layout lacks that id;
     * this is why every accessor checks for null.
     */
    private AppCompatTextView txtParameterName, txtValue, txtKey;
    private AppCompatButton btnDecrease, btnIncrease;

    public ParameterField(Context context) {
        super(context);
        init(context, null);
    }

    public ParameterField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ParameterField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ParameterField(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

        // With attachToRoot true, the layout's views become children of this ConstraintLayout, so
        // the lookups below must run after this call to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_parameter_field, this, true);

        txtKey = findViewById(R.id.key);
        txtParameterName = findViewById(R.id.parameterName);
        txtValue = findViewById(R.id.value);

        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        // XML attributes, when given, set the key, name, colours and key style.
        if (attrs != null) {
            // The two zeros mean no default style is applied, so values come only from the XML
            // attributes and the theme.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParameterField, 0, 0);


            // for key
            String key = typedArray.getString(R.styleable.ParameterField_key);
            // An absent key attribute yields null, which setText shows as empty text.
            txtKey.setText(key);
            LayoutParams keyLayout = (LayoutParams) txtKey.getLayoutParams();
            txtKey.setLayoutParams(keyLayout);

            // for paramterName
            String paramterName = typedArray.getString(R.styleable.ParameterField_name);
            txtParameterName.setText(paramterName);
            LayoutParams paramterNameLayout = (LayoutParams) txtParameterName.getLayoutParams();
            txtParameterName.setLayoutParams(paramterNameLayout);

            // for color
            int keyColor = typedArray.getInteger(R.styleable.ParameterField_keyColor, ContextCompat.getColor(context, R.color.colorPrimary));
            // Each colour falls back to colorPrimary when its attribute is missing.
            int nameColor = typedArray.getInteger(R.styleable.ParameterField_nameColor, ContextCompat.getColor(context, R.color.colorPrimary));
            int valueColor = typedArray.getInteger(R.styleable.ParameterField_valueColor, ContextCompat.getColor(context, R.color.colorPrimary));
            LayoutParams layoutParams = (LayoutParams) txtValue.getLayoutParams();

            txtValue.setLayoutParams(layoutParams);
            txtValue.setTextColor(valueColor);
            txtKey.setTextColor(keyColor);
            txtParameterName.setTextColor(nameColor);

            // The default 0 equals Typeface.NORMAL, so without a textStyle the key gets the
            // default typeface. Only the key is styled, and a value such as BOLD_ITALIC (3)
            // matches no branch and leaves it unchanged.
            int textStyle = typedArray.getInteger(R.styleable.ParameterField_textStyle, 0);

            if (textStyle == Typeface.NORMAL) {
                txtKey.setTypeface(Typeface.DEFAULT);
            } else if (textStyle == Typeface.BOLD) {
                txtKey.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (textStyle == Typeface.ITALIC) {
                txtKey.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }

            // All reads from the TypedArray must come before it is recycled.
            typedArray.recycle();

        }
    }

    public void setKey(String key) {
        if (txtKey != null)
            txtKey.setText(key);
    }

    /**
     * Returns an empty string rather than null when the layout has no key view.
     */
    public String getKey() {
        if (txtKey != null)
            return txtKey.getText().toString();
        else
            return "";
    }

    /**
     * The text is shown as given and is not parsed or checked. The buttons never change it on
     * their own, so the value only changes through this method.
     */
    public void setValue(String value) {
        if (txtValue != null)
            txtValue.setText(value);
    }

    public String getValue() {
        if (txtValue != null)
            return txtValue.getText().toString();
        else
            return "";
    }

    public void setParameterName(String parameterName) {
        if (txtParameterName != null)
            txtParameterName.setText(parameterName);
    }

    public String getParameterName() {
        if (txtParameterName != null)
            return txtParameterName.getText().toString();
        else
            return "";
    }

    /**
     * Passing null clears the handler, and nothing happens if the layout has no such button.
     */
    public void setOnDecreaseClicked(final OnClickListener onClickListener) {

        if (btnDecrease != null) {
            btnDecrease.setOnClickListener(onClickListener);
        }
    }

    /**
     * The handler receives the clicked button, not this field, so it has to call setValue itself
     * to change the shown value.
     */
    public void setOnIncreaseClicked(final OnClickListener onClickListener) {
        if (btnIncrease != null) {
            btnIncrease.setOnClickListener(onClickListener);
        }

    }

    /**
     * Only the button's enabled state changes. Its handler and the value text stay as they are,
     * and a disabled button delivers no clicks.
     */
    public void setIncreaseEnabled(boolean enabled) {

        if (btnIncrease != null) {
            btnIncrease.setEnabled(enabled);
        }
    }

    public void setDecreaseEnabled(boolean enabled) {

        if (btnDecrease != null)
            btnDecrease.setEnabled(enabled);
    }
}
