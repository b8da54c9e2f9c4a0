/*
 * Holds typed references to the id-bearing views of the activity_change_fde_setting_v3 layout,
 * including six constraint guidelines, and to the bindings of its toolbar and new_fde_parameter
 * includes. The inflate methods build a new tree from the layout and the bind methods attach to
 * one already inflated. Both go through ViewDataBinding, which returns the concrete subclass that
 * supplies these fields. The fields match ActivityChangeFdeSettingBinding except for the
 * guidelines and the type of parameterGroup, so code written for one of these types does not
 * accept the other.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into activity_change_fde_setting_v3: the device summary texts, the communication
 * and parameter groups, the progress bar, the included toolbar and the included new_fde_parameter
 * binding that holds the parameter fields. All are set once at construction.
 */
public abstract class ActivityChangeFdeSettingV3Binding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so one visibility change applies to every view it references.
     */
    @NonNull
    public final Group communicationStatusGroup;

    /**
     * Hides or shows the parameter views as one unit.
     */
    @NonNull
    public final Group fdeParameterGroup;

    /**
     * The guidelines are invisible position markers; moving one moves every view constrained to
     * it.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    /**
     * Named guidelineFFAEnd in the layout; like the others, it only affects the views constrained
     * to it.
     */
    @NonNull
    public final Guideline guidelineFFAEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Views constrained to this guideline are split by it, so changing its position moves both
     * sides.
     */
    @NonNull
    public final Guideline guidelineVertical;

    /**
     * The binding of the included new_fde_parameter layout, a different type from the
     * fde_parameter binding of the older layout; the parameter fields are reached through it.
     */
    @NonNull
    public final NewFdeParameterBinding parameterGroup;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The included toolbar binding; its views are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * The texts below come in caption and value pairs, where the Label field holds the caption.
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

    /**
     * Pairs with progressBar to show what the device is currently doing.
     */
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
     * Protected, so only a subclass builds this; _localFieldCount is the number of observed fields
     * that subclass tracks. The arguments are stored in parameter order without checks.
     */
    protected ActivityChangeFdeSettingV3Binding(Object _bindingComponent, View _root,
            int _localFieldCount, Group communicationStatusGroup, Group fdeParameterGroup,
            Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineFFAEnd,
            Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineVertical,
            NewFdeParameterBinding parameterGroup, ProgressBar progressBar,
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
        // ViewDataBinding keeps the root and component before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.communicationStatusGroup = communicationStatusGroup;
        this.fdeParameterGroup = fdeParameterGroup;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineFFAEnd = guidelineFFAEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.guidelineVertical = guidelineVertical;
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
    public static ActivityChangeFdeSettingV3Binding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityChangeFdeSettingV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which tree is built, and the type argument casts the result to this
        // type.
        return ViewDataBinding.<ActivityChangeFdeSettingV3Binding>inflateInternal(inflater, R.layout.activity_change_fde_setting_v3, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeFdeSettingV3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller adds the returned root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeFdeSettingV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false the layout root gets no parent LayoutParams; the
        // caller must supply them when adding it.
        return ViewDataBinding.<ActivityChangeFdeSettingV3Binding>inflateInternal(inflater, R.layout.activity_change_fde_setting_v3, null, false, component);
    }

    @NonNull
    public static ActivityChangeFdeSettingV3Binding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a activity_change_fde_setting_v3 tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeFdeSettingV3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the lookup for this layout id yields a binding of this type; a
        // view from another layout cannot be bound this way.
        return (ActivityChangeFdeSettingV3Binding)bind(component, view, R.layout.activity_change_fde_setting_v3);
    }
}
