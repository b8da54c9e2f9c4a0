/*
 * Declares the binding for the dialog_alarm_status layout. It exposes the layout's list, two
 * guidelines and the binding of the included header layout, and its static inflate and bind
 * factories pass R.layout.dialog_alarm_status to ViewDataBinding. DialogAlarmStatusBindingImpl
 * fills the fields.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.R;

public abstract class DialogAlarmStatusBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView alarmStatusList;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    /**
     * A nested binding object for the included header layout, not a view. Its root view sits
     * inside this layout.
     */
    @NonNull
    public final AlarmHeaderLayoutBinding headerView;

    /**
     * The parameters arrive already cast from the subclass. _localFieldCount counts the observed
     * fields, which the subclass sets to one for the header.
     */
    protected DialogAlarmStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView alarmStatusList
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , AlarmHeaderLayoutBinding headerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmStatusList = alarmStatusList;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.headerView = headerView;
    }

    @NonNull
    public static DialogAlarmStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAlarmStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_alarm_status under root, attaching it only when attachToRoot is true,
        // and returns the binding built for that layout id.
        return ViewDataBinding.<DialogAlarmStatusBinding>inflateInternal(inflater, R.layout.dialog_alarm_status, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAlarmStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAlarmStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is not attached and its root layout parameters are not
        // resolved.
        return ViewDataBinding.<DialogAlarmStatusBinding>inflateInternal(inflater, R.layout.dialog_alarm_status, null, false, component);
    }
    public static DialogAlarmStatusBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_alarm_status layout, because the layout id chooses
        // the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAlarmStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAlarmStatusBinding)bind(component, view, R.layout.dialog_alarm_status);
    }
}
