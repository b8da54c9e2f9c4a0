/*
 * Gives code direct access to the expandable parameter list and to the binding of the included
 * toolbar in ffa_parameter_dialog. The static inflate and bind methods reach ViewDataBinding,
 * which builds the implementation for R.layout.ffa_parameter_dialog. That implementation passes
 * both objects in through the protected constructor.
 */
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
 * Binding for the FFA/FDE parameter dialog: the included toolbar and the expandable parameter list.
 * The layout declares no variables.
 */
public abstract class FfaParameterDialogBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView ffaParameterList;

    /**
     * This is a nested binding, not a view. The toolbar's own views are reached through it, and
     * the dialog binding keeps it updated and passes its lifecycle owner on.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    /**
     * _localFieldCount is 1 in the implementation because the toolbar binding is watched as a
     * field.
     */
    protected FfaParameterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandableListView ffaParameterList, ToolbarBinding toolBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ffaParameterList = ffaParameterList;
        this.toolBarLayout = toolBarLayout;
    }

    @NonNull
    public static FfaParameterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates ffa_parameter_dialog with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static FfaParameterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FfaParameterDialogBinding>inflateInternal(inflater, R.layout.ffa_parameter_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FfaParameterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have nothing to apply to until the
        // caller attaches the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FfaParameterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FfaParameterDialogBinding>inflateInternal(inflater, R.layout.ffa_parameter_dialog, null, false, component);
    }

    public static FfaParameterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from ffa_parameter_dialog; any other tree gives a different binding.
     */
    @Deprecated
    public static FfaParameterDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FfaParameterDialogBinding)bind(component, view, R.layout.ffa_parameter_dialog);
    }
}
