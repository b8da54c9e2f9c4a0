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
 * Root-only binding of activity_change_ffa_setting_v2: the layout has no views that code looks up,
 * so only the root is held (getRoot).
 */
public abstract class ActivityChangeFfaSettingV2Binding extends ViewDataBinding {
    protected ActivityChangeFfaSettingV2Binding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityChangeFfaSettingV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeFfaSettingV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeFfaSettingV2Binding>inflateInternal(inflater, R.layout.activity_change_ffa_setting_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeFfaSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeFfaSettingV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeFfaSettingV2Binding>inflateInternal(inflater, R.layout.activity_change_ffa_setting_v2, null, false, component);
    }

    @NonNull
    public static ActivityChangeFfaSettingV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a activity_change_ffa_setting_v2 tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeFfaSettingV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeFfaSettingV2Binding)bind(component, view, R.layout.activity_change_ffa_setting_v2);
    }
}
