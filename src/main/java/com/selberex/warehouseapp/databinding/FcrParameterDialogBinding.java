/*
 * Declares the binding for the fcr_parameter_dialog layout. It holds a LinearLayout named
 * fcrParameterLayout plus the bindings of two included layouts, a header and a toolbar. The static
 * inflate and bind factories all go through ViewDataBinding with R.layout.fcr_parameter_dialog.
 * FcrParameterDialogBindingImpl supplies the three members through the protected constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class FcrParameterDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout fcrParameterLayout;
    /**
     * These are bindings of included layouts, not views. FcrParameterDialogBindingImpl links both
     * to itself so they rebind along with it.
     */
    @NonNull
    public final FfaParameterHeaderBinding headerLayout;
    @NonNull
    public final ToolbarBinding toolBarLayout;

    /**
     * FcrParameterDialogBindingImpl passes 2 here, one observed field per included binding.
     */
    protected FcrParameterDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, LinearLayout fcrParameterLayout, FfaParameterHeaderBinding headerLayout, ToolbarBinding toolBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcrParameterLayout = fcrParameterLayout;
        this.headerLayout = headerLayout;
        this.toolBarLayout = toolBarLayout;
    }

    @NonNull
    public static FcrParameterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FcrParameterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the dialog view is not
        // added to it.
        return ViewDataBinding.<FcrParameterDialogBinding>inflateInternal(inflater, R.layout.fcr_parameter_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FcrParameterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FcrParameterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FcrParameterDialogBinding>inflateInternal(inflater, R.layout.fcr_parameter_dialog, null, false, component);
    }

    @NonNull
    public static FcrParameterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FcrParameterDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for view is cast to this type, so view must be the root of an
        // fcr_parameter_dialog layout.
        return (FcrParameterDialogBinding)bind(component, view, R.layout.fcr_parameter_dialog);
    }

}
