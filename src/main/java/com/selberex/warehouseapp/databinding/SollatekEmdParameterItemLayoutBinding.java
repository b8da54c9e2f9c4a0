/*
 * Holds the three text views of one parameter row and offers two ways to get them: the inflate
 * overloads create a new tree from sollatek_emd_parameter_item_layout, and the bind overloads wrap
 * a tree that already exists. Each overload without a component passes the default one on to its
 * deprecated counterpart, which does the work.
 */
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
 * Binding for one Sollatek EMD parameter row of the FDE parameter list: the row number, the
 * parameter name and its value. The layout declares no variables.
 */
public abstract class SollatekEmdParameterItemLayoutBinding extends ViewDataBinding {
    /**
     * Filled by the implementation from slot 1 of its bindings array.
     */
    @NonNull
    public final TextView txtSollatekEmdCount;

    @NonNull
    public final TextView txtSollatekEmdParameter;

    @NonNull
    public final TextView txtSollatekEmdParameterValue;

    /**
     * Called by the implementation once the views are found; the local field count is the number
     * of observed fields and goes straight to the base class.
     */
    protected SollatekEmdParameterItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView txtSollatekEmdCount, TextView txtSollatekEmdParameter,
            TextView txtSollatekEmdParameterValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtSollatekEmdCount = txtSollatekEmdCount;
        this.txtSollatekEmdParameter = txtSollatekEmdParameter;
        this.txtSollatekEmdParameterValue = txtSollatekEmdParameterValue;
    }

    @NonNull
    public static SollatekEmdParameterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so a component set through DataBindingUtil reaches
        // this binding too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates sollatek_emd_parameter_item_layout with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static SollatekEmdParameterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SollatekEmdParameterItemLayoutBinding>inflateInternal(inflater, R.layout.sollatek_emd_parameter_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SollatekEmdParameterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is not attached and its XML root's layout params are
        // not applied; pass the list as root with attachToRoot false to keep them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SollatekEmdParameterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SollatekEmdParameterItemLayoutBinding>inflateInternal(inflater, R.layout.sollatek_emd_parameter_item_layout, null, false, component);
    }

    public static SollatekEmdParameterItemLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view without inflating anything, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from sollatek_emd_parameter_item_layout; any other tree gives a different binding.
     */
    @Deprecated
    public static SollatekEmdParameterItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SollatekEmdParameterItemLayoutBinding)bind(component, view, R.layout.sollatek_emd_parameter_item_layout);
    }
}
