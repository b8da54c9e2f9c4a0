package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into alarm_header_layout, the header of the alarm status dialog: its title and
 * the cancel text.
 */
public abstract class AlarmHeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView txtCancel;

    @NonNull
    public final AppCompatTextView txtTitle;

    protected AlarmHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView txtCancel, AppCompatTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtCancel = txtCancel;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AlarmHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static AlarmHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlarmHeaderLayoutBinding>inflateInternal(inflater, R.layout.alarm_header_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AlarmHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlarmHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AlarmHeaderLayoutBinding>inflateInternal(inflater, R.layout.alarm_header_layout, null, false, component);
    }

    @NonNull
    public static AlarmHeaderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a alarm_header_layout tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static AlarmHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmHeaderLayoutBinding)bind(component, view, R.layout.alarm_header_layout);
    }
}
