/*
 * Holds typed references to the id-bearing views of the activity_change_fde_setting layout and to
 * the bindings of its two included layouts, so callers reach them as fields instead of by
 * findViewById. The static inflate methods build a new view tree from the layout, while the bind
 * methods attach to a tree that is already inflated. Both paths go through ViewDataBinding, which
 * returns the concrete subclass that fills these fields. Every field is final and set once in the
 * constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into activity_change_fde_setting: the device summary texts, the communication
 * and parameter groups, the progress bar, the included toolbar and the included fde_parameter
 * binding with the parameter buttons and values.
 */
public abstract class ActivityChangeFdeSettingBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * at once.
     */
    @NonNull
    public final Group communicationStatusGroup;

    /**
     * Also a Group; hiding it hides all parameter views together, whichever of them it lists.
     */
    @NonNull
    public final Group fdeParameterGroup;

    /**
     * The binding of the included fde_parameter layout, not a view; the parameter buttons and
     * values are reached through its own fields.
     */
    @NonNull
    public final FdeParameterBinding parameterGroup;

    /**
     * The shared progress indicator; callers toggle its visibility around device operations.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The binding of the included toolbar layout; its views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * The label and value texts below come in pairs: a Label field holds the caption and the
     * matching Value field, or the unsuffixed one, holds the device data.
     */
    @NonNull
    public final AppCompatTextView txtChangeParameterLabel;

    @NonNull
    public final AppCompatTextView txtCommStatus;

    @NonNull
    public final AppCompatTextView txtCommStatusLabel;

    @NonNull
    public final AppCompatTextView txtCoolerSNLabel;

    @NonNull
    public final AppCompatTextView txtCoolerSNValue;

    @NonNull
    public final AppCompatTextView txtCurrentStatus;

    @NonNull
    public final AppCompatTextView txtDeviceSerialLabel;

    @NonNull
    public final AppCompatTextView txtDeviceSerialValue;

    @NonNull
    public final AppCompatTextView txtDeviceStatus;

    @NonNull
    public final AppCompatTextView txtDeviceStatusLabel;

    @NonNull
    public final AppCompatTextView txtFWVersion;

    @NonNull
    public final AppCompatTextView txtFWVersionLabel;

    @NonNull
    public final AppCompatTextView txtMacAddressLabel;

    @NonNull
    public final AppCompatTextView txtMacAddressValue;

    @NonNull
    public final AppCompatTextView txtSmartDeviceType;

    @NonNull
    public final AppCompatTextView txtSmartDeviceTypeLabel;

    @NonNull
    public final AppCompatTextView txtTechnicalIDLabel;

    @NonNull
    public final AppCompatTextView txtTechnicalIDValue;

    /**
     * Protected, so only a subclass builds this; _localFieldCount tells ViewDataBinding how many
     * observed fields the subclass tracks. The views arrive in parameter order and are stored
     * without checks.
     */
    protected ActivityChangeFdeSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Group communicationStatusGroup, Group fdeParameterGroup,
            FdeParameterBinding parameterGroup, ProgressBar progressBar,
            ToolbarBinding toolbarLayout, AppCompatTextView txtChangeParameterLabel,
            AppCompatTextView txtCommStatus, AppCompatTextView txtCommStatusLabel,
            AppCompatTextView txtCoolerSNLabel, AppCompatTextView txtCoolerSNValue,
            AppCompatTextView txtCurrentStatus, AppCompatTextView txtDeviceSerialLabel,
            AppCompatTextView txtDeviceSerialValue, AppCompatTextView txtDeviceStatus,
            AppCompatTextView txtDeviceStatusLabel, AppCompatTextView txtFWVersion,
            AppCompatTextView txtFWVersionLabel, AppCompatTextView txtMacAddressLabel,
            AppCompatTextView txtMacAddressValue, AppCompatTextView txtSmartDeviceType,
            AppCompatTextView txtSmartDeviceTypeLabel, AppCompatTextView txtTechnicalIDLabel,
            AppCompatTextView txtTechnicalIDValue) {
        // ViewDataBinding keeps the root view and component; the field assignments below must
        // follow it.
        super(_bindingComponent, _root, _localFieldCount);
        this.communicationStatusGroup = communicationStatusGroup;
        this.fdeParameterGroup = fdeParameterGroup;
        this.parameterGroup = parameterGroup;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.txtChangeParameterLabel = txtChangeParameterLabel;
        this.txtCommStatus = txtCommStatus;
        this.txtCommStatusLabel = txtCommStatusLabel;
        this.txtCoolerSNLabel = txtCoolerSNLabel;
        this.txtCoolerSNValue = txtCoolerSNValue;
        this.txtCurrentStatus = txtCurrentStatus;
        this.txtDeviceSerialLabel = txtDeviceSerialLabel;
        this.txtDeviceSerialValue = txtDeviceSerialValue;
        this.txtDeviceStatus = txtDeviceStatus;
        this.txtDeviceStatusLabel = txtDeviceStatusLabel;
        this.txtFWVersion = txtFWVersion;
        this.txtFWVersionLabel = txtFWVersionLabel;
        this.txtMacAddressLabel = txtMacAddressLabel;
        this.txtMacAddressValue = txtMacAddressValue;
        this.txtSmartDeviceType = txtSmartDeviceType;
        this.txtSmartDeviceTypeLabel = txtSmartDeviceTypeLabel;
        this.txtTechnicalIDLabel = txtTechnicalIDLabel;
        this.txtTechnicalIDValue = txtTechnicalIDValue;
    }

    @NonNull
    public static ActivityChangeFdeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeFdeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which tree is built; the result is cast to this type through the
        // type argument.
        return ViewDataBinding.<ActivityChangeFdeSettingBinding>inflateInternal(inflater, R.layout.activity_change_fde_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeFdeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeFdeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the layout's root gets no LayoutParams from a
        // parent; the caller must supply them when adding the view.
        return ViewDataBinding.<ActivityChangeFdeSettingBinding>inflateInternal(inflater, R.layout.activity_change_fde_setting, null, false, component);
    }

    @NonNull
    public static ActivityChangeFdeSettingBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a activity_change_fde_setting tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeFdeSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the lookup for this layout id returns a binding of this
        // type.
        return (ActivityChangeFdeSettingBinding)bind(component, view, R.layout.activity_change_fde_setting);
    }
}
