/*
 * Holds typed references to the six TextViews of one association overview child row and offers the
 * static factories that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the wh_association_overview_child_item layout id, and the
 * bind overloads resolve the binding for a tree that is already inflated. The implementation
 * subclass finds the views by id and passes them into the protected constructor. The fields are
 * final, so a row keeps the same six views for the binding's lifetime.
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
 * Binding for one child row of the association overview list: the OK, error and total count labels
 * with their values. The layout declares no variables.
 */
public abstract class WhAssociationOverviewChildItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtErrorValue;

    @NonNull
    public final TextView txtLabelError;

    @NonNull
    public final TextView txtLabelOK;

    @NonNull
    public final TextView txtLabelTotalCount;

    @NonNull
    public final TextView txtOKValue;

    @NonNull
    public final TextView txtTotalCountValue;

    /**
     * The implementation class calls this after mapping the views. The arguments come in
     * alphabetical order of field name, not screen order, so swapping two TextView arguments would
     * cross-wire labels and values without any error.
     */
    protected WhAssociationOverviewChildItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView txtErrorValue, TextView txtLabelError,
            TextView txtLabelOK, TextView txtLabelTotalCount, TextView txtOKValue,
            TextView txtTotalCountValue) {
        // The count tells ViewDataBinding how many observable local fields to track; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtErrorValue = txtErrorValue;
        this.txtLabelError = txtLabelError;
        this.txtLabelOK = txtLabelOK;
        this.txtLabelTotalCount = txtLabelTotalCount;
        this.txtOKValue = txtOKValue;
        this.txtTotalCountValue = txtTotalCountValue;
    }

    @NonNull
    public static WhAssociationOverviewChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which stays null unless one was set
        // through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_association_overview_child_item with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhAssociationOverviewChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent still supplies layout params for the row's root,
        // which list parents rely on before they add the row themselves.
        return ViewDataBinding.<WhAssociationOverviewChildItemBinding>inflateInternal(inflater, R.layout.wh_association_overview_child_item, root, attachToRoot, component);
    }

    @NonNull
    public static WhAssociationOverviewChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhAssociationOverviewChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so layout_* attributes on the root are not resolved against any
        // parent.
        return ViewDataBinding.<WhAssociationOverviewChildItemBinding>inflateInternal(inflater, R.layout.wh_association_overview_child_item, null, false, component);
    }

    public static WhAssociationOverviewChildItemBinding bind(@NonNull View view) {
        // If the view already carries a binding it is returned; otherwise the tree is mapped and a
        // new binding is made.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_association_overview_child_item; any other tree gives a different binding.
     */
    @Deprecated
    public static WhAssociationOverviewChildItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhAssociationOverviewChildItemBinding)bind(component, view, R.layout.wh_association_overview_child_item);
    }
}
