package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for the test screen of the FFA settings: a single expandable parameter list. The layout
 * declares no variables.
 */
public abstract class TestActivityBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView expandableListView;

    protected TestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandableListView expandableListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableListView = expandableListView;
    }

    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates test_activity with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.test_activity, root, attachToRoot, component);
    }

    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.test_activity, null, false, component);
    }

    public static TestActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from test_activity; any other tree gives a different binding.
     */
    @Deprecated
    public static TestActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (TestActivityBinding)bind(component, view, R.layout.test_activity);
    }
}
