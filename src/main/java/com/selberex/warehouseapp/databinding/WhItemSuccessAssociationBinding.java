/*
 * Holds final references to the two serial text views and the View Details button of one
 * association list row. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.wh_item_success_association, and every bind overload ends in the base bind with that
 * id. The variants without a component argument pass DataBindingUtil.getDefaultComponent().
 * WhItemSuccessAssociationBindingImpl supplies the views through the protected constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for one row of the success/failure association lists: cooler serial, Bluetooth serial and
 * the View Details button. The layout declares no variables.
 */
public abstract class WhItemSuccessAssociationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnViewDetails;

    @NonNull
    public final TextView txtBTSN;

    @NonNull
    public final TextView txtCoolerSN;

    /**
     * The two TextView parameters are next to each other, so swapping txtBTSN and txtCoolerSN
     * would compile but show the serials in the wrong views. The Impl passes bindings[2] and
     * bindings[1] for them, in that order.
     */
    protected WhItemSuccessAssociationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnViewDetails, TextView txtBTSN, TextView txtCoolerSN) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewDetails = btnViewDetails;
        this.txtBTSN = txtBTSN;
        this.txtCoolerSN = txtCoolerSN;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the row is returned
     * unattached.
     */
    @NonNull
    public static WhItemSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_item_success_association with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhItemSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WhItemSuccessAssociationBinding>inflateInternal(inflater, R.layout.wh_item_success_association, root, attachToRoot, component);
    }

    @NonNull
    public static WhItemSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhItemSuccessAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the row gets no container layout parameters.
        return ViewDataBinding.<WhItemSuccessAssociationBinding>inflateInternal(inflater, R.layout.wh_item_success_association, null, false, component);
    }

    public static WhItemSuccessAssociationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_item_success_association; any other tree gives a different binding.
     */
    @Deprecated
    public static WhItemSuccessAssociationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding for this layout id, and the cast narrows it to
        // the row type.
        return (WhItemSuccessAssociationBinding)bind(component, view, R.layout.wh_item_success_association);
    }
}
