/*
 * Exposes the three text views of ffa_parameter_child as public final fields and offers static
 * inflate and bind entry points. All of them go through ViewDataBinding to build the
 * implementation for R.layout.ffa_parameter_child. The fields are assigned once by the protected
 * constructor, in the order its parameters give.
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
 * Binding for one child row of the FFA parameter list: the parameter number, its name and its
 * value. The layout declares no variables.
 */
public abstract class FfaParameterChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtNumber;

    @NonNull
    public final TextView txtParameterName;

    @NonNull
    public final TextView txtParameterValue;

    /**
     * FfaParameterChildBindingImpl passes its slots 1, 2 and 3 in this order. All three are
     * TextViews, so a swap would compile but put the name in the number field.
     */
    protected FfaParameterChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtNumber, TextView txtParameterName, TextView txtParameterValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtNumber = txtNumber;
        this.txtParameterName = txtParameterName;
        this.txtParameterValue = txtParameterValue;
    }

    /**
     * With attachToRoot true the row is added to root. With false, root only lends layout
     * parameters and the caller attaches the view itself.
     */
    @NonNull
    public static FfaParameterChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates ffa_parameter_child with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static FfaParameterChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FfaParameterChildBinding>inflateInternal(inflater, R.layout.ffa_parameter_child, root, attachToRoot, component);
    }

    @NonNull
    public static FfaParameterChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FfaParameterChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FfaParameterChildBinding>inflateInternal(inflater, R.layout.ffa_parameter_child, null, false, component);
    }

    /**
     * If the view already has a binding, that one is returned, so repeated calls on the same view
     * do not create new bindings.
     */
    public static FfaParameterChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from ffa_parameter_child; any other tree gives a different binding.
     */
    @Deprecated
    public static FfaParameterChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (FfaParameterChildBinding)bind(component, view, R.layout.ffa_parameter_child);
    }
}
