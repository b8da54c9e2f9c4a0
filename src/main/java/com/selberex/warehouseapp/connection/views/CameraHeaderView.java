/*
 * Compound header that inflates a label and a spinner, then styles them from XML attributes. It
 * applies a background selector and white label text at 16 sp, tints the spinner white, and shows
 * the spinner only when spinnerVisibility is set. Child views are looked up only when attributes
 * are supplied. When the view is built in code, the setters do nothing, getLabel returns "" and
 * getDropDown returns null.
 */
package com.selberex.warehouseapp.connection.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selberex.warehouseapp.R;

public class CameraHeaderView extends ConstraintLayout {
    private AppCompatTextView mLabelTextview;
    private AppCompatSpinner mSpinner;
    /**
     * Kept so it can be applied to the spinner; nothing in this class applies it again later.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public CameraHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public CameraHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CameraHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.camera_header_view,
                this, true);
        // Without attributes, the children are never looked up and the fields stay null, which is
        // why the public methods check for null.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraHeaderView, 0, 0);

            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_header_textview_selector, null));
            mLabelTextview = findViewById(R.id.text_label);
            mSpinner = findViewById(R.id.spinner);
            String label = typedArray.getString(R.styleable.CameraHeaderView_label);

            mLabelTextview.setText(label);


            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLabelTextview.getLayoutParams();
            mLabelTextview.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParamsDropdown = (ConstraintLayout.LayoutParams) mSpinner.getLayoutParams();
            mSpinner.setLayoutParams(layoutParamsDropdown);
            // SRC_ATOP paints the spinner background white wherever it is drawn, which recolours
            // its arrow.
            mSpinner.getBackground().setColorFilter(this.getResources().getColor(R.color.white, null), PorterDuff.Mode.SRC_ATOP);

            mLabelTextview.setTextColor(ContextCompat.getColor(context,R.color.white));
            mLabelTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            // The spinner is hidden unless spinnerVisibility is true, and GONE frees its layout
            // space.
            boolean showSpinner = typedArray.getBoolean(R.styleable.CameraHeaderView_spinnerVisibility, false);
            mSpinner.setVisibility(showSpinner ? View.VISIBLE : View.GONE);
            // The TypedArray must not be read after recycle, so this stays last.
            typedArray.recycle();

        }
    }


    public void setLabel(String text) {
        if (mLabelTextview != null) {
            mLabelTextview.setText(text);
        }
    }

    public String getLabel() {
        String name = "";
        if (mLabelTextview != null) {
            name = mLabelTextview.getText().toString();
        }
        return name;
    }

    /**
     * Returns null when the view was created without attributes.
     */
    public Spinner getDropDown() {
        return mSpinner;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
        // If the spinner was never found, the listener is only stored.
        if (mSpinner != null) {
            mSpinner.setOnItemSelectedListener(this.onItemSelectedListener);

        }

    }

}
