/*
 * Declares the views of the fde_parameter layout as public fields, so screen code can reach each
 * label, value and button without findViewById. The static inflate and bind methods all end in
 * ViewDataBinding, which builds the implementation for R.layout.fde_parameter. That constructor
 * fills these fields once, in the parameter order of the protected constructor. Each parameter has
 * a label, a value text and a decrease/increase button pair, eight parameters in all.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for fde_parameter, the FDE parameter block of the ChangeFDESettingV2 screen: for each
 * parameter a label, a value and the decrease and increase buttons. The layout declares no
 * variables.
 */
public abstract class FdeParameterBinding extends ViewDataBinding {
    /**
     * Buttons come in decrease/increase pairs, one pair per parameter. The fields are final and
     * set only by the constructor, so a binding keeps the views of the tree it was built from.
     */
    @NonNull
    public final AppCompatButton btnCivDecrease;

    @NonNull
    public final AppCompatButton btnCivIncrease;

    @NonNull
    public final AppCompatButton btnCiveDecrease;

    @NonNull
    public final AppCompatButton btnCiveIncrease;

    @NonNull
    public final AppCompatButton btnCovDecrease;

    @NonNull
    public final AppCompatButton btnCovIncrease;

    @NonNull
    public final AppCompatButton btnCoveDecrease;

    @NonNull
    public final AppCompatButton btnCoveIncrease;

    @NonNull
    public final AppCompatButton btnDefrostEndTimeDecrease;

    @NonNull
    public final AppCompatButton btnDefrostEndTimeIncrease;

    @NonNull
    public final AppCompatButton btnDefrostStartTimeDecrease;

    @NonNull
    public final AppCompatButton btnDefrostStartTimeIncrease;

    @NonNull
    public final AppCompatButton btnDoorCloserDecrease;

    @NonNull
    public final AppCompatButton btnDoorCloserIncrease;

    @NonNull
    public final AppCompatButton btnOffsetDecrease;

    @NonNull
    public final AppCompatButton btnOffsetIncrease;

    /**
     * Labels and values are paired by position, not by matching names. The id table in
     * FdeParameterBindingImpl groups slots 1 to 4 as txtCinLabel, btnCivDecrease, txtCivValue,
     * btnCivIncrease, and txtConLabel goes with txtCovValue the same way.
     */
    @NonNull
    public final TextView txtCinLabel;

    @NonNull
    public final TextView txtCivValue;

    @NonNull
    public final TextView txtCiveLabel;

    @NonNull
    public final TextView txtCiveValue;

    @NonNull
    public final TextView txtConLabel;

    @NonNull
    public final TextView txtCovValue;

    @NonNull
    public final TextView txtCoveLabel;

    @NonNull
    public final TextView txtCoveValue;

    @NonNull
    public final TextView txtDefrostEndTimeLabel;

    @NonNull
    public final TextView txtDefrostEndTimeValue;

    @NonNull
    public final TextView txtDefrostStartTimeLabel;

    @NonNull
    public final TextView txtDefrostStartTimeValue;

    @NonNull
    public final TextView txtDoorCloserLabel;

    @NonNull
    public final TextView txtDoorCloserValue;

    /**
     * txtOffsetValue is the value and txtOffsetValueLabel its label. In the id table the label
     * takes slot 17 and the value slot 19.
     */
    @NonNull
    public final TextView txtOffsetValue;

    @NonNull
    public final TextView txtOffsetValueLabel;

    /**
     * Parameter order is a contract with FdeParameterBindingImpl, which passes views by position.
     * Most parameters share a type, so swapping two of them in either place still compiles but
     * wires a field to the wrong view. _localFieldCount is the number of observable fields the
     * subclass tracks, 0 for this layout.
     */
    protected FdeParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnCivDecrease, AppCompatButton btnCivIncrease,
            AppCompatButton btnCiveDecrease, AppCompatButton btnCiveIncrease,
            AppCompatButton btnCovDecrease, AppCompatButton btnCovIncrease,
            AppCompatButton btnCoveDecrease, AppCompatButton btnCoveIncrease,
            AppCompatButton btnDefrostEndTimeDecrease, AppCompatButton btnDefrostEndTimeIncrease,
            AppCompatButton btnDefrostStartTimeDecrease,
            AppCompatButton btnDefrostStartTimeIncrease, AppCompatButton btnDoorCloserDecrease,
            AppCompatButton btnDoorCloserIncrease, AppCompatButton btnOffsetDecrease,
            AppCompatButton btnOffsetIncrease, TextView txtCinLabel, TextView txtCivValue,
            TextView txtCiveLabel, TextView txtCiveValue, TextView txtConLabel,
            TextView txtCovValue, TextView txtCoveLabel, TextView txtCoveValue,
            TextView txtDefrostEndTimeLabel, TextView txtDefrostEndTimeValue,
            TextView txtDefrostStartTimeLabel, TextView txtDefrostStartTimeValue,
            TextView txtDoorCloserLabel, TextView txtDoorCloserValue, TextView txtOffsetValue,
            TextView txtOffsetValueLabel) {
        // The base constructor keeps the root and component and sizes its field-observer table by
        // _localFieldCount before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCivDecrease = btnCivDecrease;
        this.btnCivIncrease = btnCivIncrease;
        this.btnCiveDecrease = btnCiveDecrease;
        this.btnCiveIncrease = btnCiveIncrease;
        this.btnCovDecrease = btnCovDecrease;
        this.btnCovIncrease = btnCovIncrease;
        this.btnCoveDecrease = btnCoveDecrease;
        this.btnCoveIncrease = btnCoveIncrease;
        this.btnDefrostEndTimeDecrease = btnDefrostEndTimeDecrease;
        this.btnDefrostEndTimeIncrease = btnDefrostEndTimeIncrease;
        this.btnDefrostStartTimeDecrease = btnDefrostStartTimeDecrease;
        this.btnDefrostStartTimeIncrease = btnDefrostStartTimeIncrease;
        this.btnDoorCloserDecrease = btnDoorCloserDecrease;
        this.btnDoorCloserIncrease = btnDoorCloserIncrease;
        this.btnOffsetDecrease = btnOffsetDecrease;
        this.btnOffsetIncrease = btnOffsetIncrease;
        this.txtCinLabel = txtCinLabel;
        this.txtCivValue = txtCivValue;
        this.txtCiveLabel = txtCiveLabel;
        this.txtCiveValue = txtCiveValue;
        this.txtConLabel = txtConLabel;
        this.txtCovValue = txtCovValue;
        this.txtCoveLabel = txtCoveLabel;
        this.txtCoveValue = txtCoveValue;
        this.txtDefrostEndTimeLabel = txtDefrostEndTimeLabel;
        this.txtDefrostEndTimeValue = txtDefrostEndTimeValue;
        this.txtDefrostStartTimeLabel = txtDefrostStartTimeLabel;
        this.txtDefrostStartTimeValue = txtDefrostStartTimeValue;
        this.txtDoorCloserLabel = txtDoorCloserLabel;
        this.txtDoorCloserValue = txtDoorCloserValue;
        this.txtOffsetValue = txtOffsetValue;
        this.txtOffsetValueLabel = txtOffsetValueLabel;
    }

    /**
     * With attachToRoot true, the inflated root is added to root. With false, root only supplies
     * layout parameters. The component comes from DataBindingUtil's default, which may be null.
     */
    @NonNull
    public static FdeParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fde_parameter with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static FdeParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, which reads the layout tags and builds
        // the implementation for this layout. The cast through the type parameter is unchecked.
        return ViewDataBinding.<FdeParameterBinding>inflateInternal(inflater, R.layout.fde_parameter, root, attachToRoot, component);
    }

    @NonNull
    public static FdeParameterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root of fde_parameter have no container
        // to apply to until the caller attaches the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FdeParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FdeParameterBinding>inflateInternal(inflater, R.layout.fde_parameter, null, false, component);
    }

    /**
     * Meant for a view tree already inflated from fde_parameter. If the view already carries a
     * binding, the library returns that one instead of making a second.
     */
    public static FdeParameterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from fde_parameter; any other tree gives a different binding.
     */
    @Deprecated
    public static FdeParameterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FdeParameterBinding)bind(component, view, R.layout.fde_parameter);
    }
}
