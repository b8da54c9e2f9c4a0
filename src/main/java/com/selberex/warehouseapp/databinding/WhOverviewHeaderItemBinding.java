package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for a group header of the association overview and success/failure association lists: a
 * single text view, which is also the root. The layout declares no variables.
 */
public abstract class WhOverviewHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtQcOverviewHeader;

    protected WhOverviewHeaderItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView txtQcOverviewHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtQcOverviewHeader = txtQcOverviewHeader;
    }

    @NonNull
    public static WhOverviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_overview_header_item with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhOverviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WhOverviewHeaderItemBinding>inflateInternal(inflater, R.layout.wh_overview_header_item, root, attachToRoot, component);
    }

    @NonNull
    public static WhOverviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhOverviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WhOverviewHeaderItemBinding>inflateInternal(inflater, R.layout.wh_overview_header_item, null, false, component);
    }

    public static WhOverviewHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_overview_header_item; any other tree gives a different binding.
     */
    @Deprecated
    public static WhOverviewHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhOverviewHeaderItemBinding)bind(component, view, R.layout.wh_overview_header_item);
    }
}
