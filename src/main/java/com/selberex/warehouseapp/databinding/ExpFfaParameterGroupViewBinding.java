/*
 * Declares the binding for the exp_ffa_parameter_group_view layout. It exposes an expand ImageView
 * and a header TextView, and offers static inflate and bind factories that each pass
 * R.layout.exp_ffa_parameter_group_view to ViewDataBinding. A subclass supplies the two views
 * through the protected constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ExpFfaParameterGroupViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgExpand;
    @NonNull
    public final TextView txtFFAParameterHeader;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields the
     * concrete subclass tracks.
     */
    protected ExpFfaParameterGroupViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, ImageView imgExpand, TextView txtFFAParameterHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgExpand = imgExpand;
        this.txtFFAParameterHeader = txtFFAParameterHeader;
    }

    @NonNull
    public static ExpFfaParameterGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpFfaParameterGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExpFfaParameterGroupViewBinding>inflateInternal(inflater, R.layout.exp_ffa_parameter_group_view, root, attachToRoot, component);
    }

    @NonNull
    public static ExpFfaParameterGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpFfaParameterGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is not attached and gets no container layout parameters.
        return ViewDataBinding.<ExpFfaParameterGroupViewBinding>inflateInternal(inflater, R.layout.exp_ffa_parameter_group_view, null, false, component);
    }

    @NonNull
    public static ExpFfaParameterGroupViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpFfaParameterGroupViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExpFfaParameterGroupViewBinding)bind(component, view, R.layout.exp_ffa_parameter_group_view);
    }

}
