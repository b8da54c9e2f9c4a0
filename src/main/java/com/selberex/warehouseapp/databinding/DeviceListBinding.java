/*
 * Declares the binding for the device_list layout: the layout's views as final fields, and six
 * String values with getters and abstract setters. DeviceListBindingImpl supplies the setters.
 * They store into the protected m-fields that the getters read back, then schedule a rebind that
 * copies the values into the text views. The static inflate and bind factories hand
 * R.layout.device_list to ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class DeviceListBinding extends ViewDataBinding {

    /**
     * The four guidelines only position the other views; DeviceListBindingImpl binds no value to
     * them.
     */
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    /**
     * The text views come in value and label pairs, and each view is filled from the String field
     * of the same name.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCoolerSN;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCoolerSNLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSmartDeviceSN;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSmartDeviceSNLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSmartDeviceType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSmartDeviceTypeLabel;
    /**
     * Protected so the subclass setters can write them directly. A getter returns the last value
     * set even before the views are refreshed, and returns null until a setter runs.
     */
    @Bindable
    protected String mCoolerSN;
    @Bindable
    protected String mCoolerSNLabel;
    @Bindable
    protected String mSmartDeviceSN;
    @Bindable
    protected String mSmartDeviceSNLabel;
    @Bindable
    protected String mSmartDeviceType;
    @Bindable
    protected String mSmartDeviceTypeLabel;

    /**
     * _localFieldCount is how many observable fields the subclass watches. The views arrive
     * already cast, in the order the subclass constructor passes them.
     */
    protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineCenter
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , Guideline guidelineTop
        , androidx.appcompat.widget.AppCompatTextView txtCoolerSN
        , androidx.appcompat.widget.AppCompatTextView txtCoolerSNLabel
        , androidx.appcompat.widget.AppCompatTextView txtSmartDeviceSN
        , androidx.appcompat.widget.AppCompatTextView txtSmartDeviceSNLabel
        , androidx.appcompat.widget.AppCompatTextView txtSmartDeviceType
        , androidx.appcompat.widget.AppCompatTextView txtSmartDeviceTypeLabel
    ) {
        // The superclass is set up with the component and root before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.txtCoolerSN = txtCoolerSN;
        this.txtCoolerSNLabel = txtCoolerSNLabel;
        this.txtSmartDeviceSN = txtSmartDeviceSN;
        this.txtSmartDeviceSNLabel = txtSmartDeviceSNLabel;
        this.txtSmartDeviceType = txtSmartDeviceType;
        this.txtSmartDeviceTypeLabel = txtSmartDeviceTypeLabel;
    }

    /**
     * Implemented by the subclass, which stores the value, flags it dirty and requests a rebind.
     */
    public abstract void setCoolerSN(@Nullable String coolerSN);
    @Nullable
    public String getCoolerSN() {
        return mCoolerSN;
    }
    public abstract void setCoolerSNLabel(@Nullable String coolerSNLabel);
    @Nullable
    public String getCoolerSNLabel() {
        return mCoolerSNLabel;
    }
    public abstract void setSmartDeviceSN(@Nullable String smartDeviceSN);
    @Nullable
    public String getSmartDeviceSN() {
        return mSmartDeviceSN;
    }
    public abstract void setSmartDeviceSNLabel(@Nullable String smartDeviceSNLabel);
    @Nullable
    public String getSmartDeviceSNLabel() {
        return mSmartDeviceSNLabel;
    }
    public abstract void setSmartDeviceType(@Nullable String smartDeviceType);
    @Nullable
    public String getSmartDeviceType() {
        return mSmartDeviceType;
    }
    public abstract void setSmartDeviceTypeLabel(@Nullable String smartDeviceTypeLabel);
    @Nullable
    public String getSmartDeviceTypeLabel() {
        return mSmartDeviceTypeLabel;
    }

    @NonNull
    public static DeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates device_list under root, attaching it only if attachToRoot is
        // true, and returns the binding for that layout cast to this type.
        return ViewDataBinding.<DeviceListBinding>inflateInternal(inflater, R.layout.device_list, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout parameters are not resolved against a container
        // and the view is not attached.
        return ViewDataBinding.<DeviceListBinding>inflateInternal(inflater, R.layout.device_list, null, false, component);
    }
    public static DeviceListBinding bind(@NonNull View view) {
        // Binds an already inflated device_list root. The view must come from that layout, because
        // the layout id decides which binding class is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceListBinding)bind(component, view, R.layout.device_list);
    }
}
