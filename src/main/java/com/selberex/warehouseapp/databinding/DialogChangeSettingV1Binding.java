package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Root-only binding of dialog_change_setting_v1: no code looks up its views, so only the root is
 * held (getRoot).
 */
public abstract class DialogChangeSettingV1Binding extends ViewDataBinding {
    protected DialogChangeSettingV1Binding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogChangeSettingV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static DialogChangeSettingV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogChangeSettingV1Binding>inflateInternal(inflater, R.layout.dialog_change_setting_v1, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChangeSettingV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChangeSettingV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogChangeSettingV1Binding>inflateInternal(inflater, R.layout.dialog_change_setting_v1, null, false, component);
    }

    @NonNull
    public static DialogChangeSettingV1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_change_setting_v1 tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static DialogChangeSettingV1Binding bind(@NonNull View view, @Nullable Object component) {
        return (DialogChangeSettingV1Binding)bind(component, view, R.layout.dialog_change_setting_v1);
    }
}
