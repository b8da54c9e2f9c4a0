/*
 * Gives typed access to the six action Buttons, the title TextView and the nested ToolbarBinding
 * of wh_choose_action, plus static factories to inflate or bind that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The implementation
 * subclass maps the views and calls the protected constructor. toolBarLayout is a binding rather
 * than a View, so the toolbar's views are reached through it, and the subclass keeps it in step
 * with this binding.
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
 * Binding for the home screen after login (ChooseActionActivity): the included toolbar, the title
 * label and one button per job. The layout declares no variables.
 */
public abstract class WhChooseActionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAssociation;

    @NonNull
    public final Button btnChangeFFASetting;

    @NonNull
    public final Button btnCheckCoolerStatus;

    @NonNull
    public final Button btnGatewaySettings;

    @NonNull
    public final Button btnRemoveAssociation;

    @NonNull
    public final Button btnScanNearByDevices;

    /**
     * This is a nested binding, not a View: its getRoot() returns the toolbar's root view.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final TextView txtChooseActionLabel;

    /**
     * The arguments follow alphabetical field order, so btnAssociation comes first and
     * txtChooseActionLabel last. Swapping two Button arguments would attach listeners to the wrong
     * job.
     */
    protected WhChooseActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAssociation, Button btnChangeFFASetting, Button btnCheckCoolerStatus,
            Button btnGatewaySettings, Button btnRemoveAssociation, Button btnScanNearByDevices,
            ToolbarBinding toolBarLayout, TextView txtChooseActionLabel) {
        // The implementation passes 1 here, reserving local field 0 for the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAssociation = btnAssociation;
        this.btnChangeFFASetting = btnChangeFFASetting;
        this.btnCheckCoolerStatus = btnCheckCoolerStatus;
        this.btnGatewaySettings = btnGatewaySettings;
        this.btnRemoveAssociation = btnRemoveAssociation;
        this.btnScanNearByDevices = btnScanNearByDevices;
        this.toolBarLayout = toolBarLayout;
        this.txtChooseActionLabel = txtChooseActionLabel;
    }

    @NonNull
    public static WhChooseActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set through DataBindingUtil.setDefaultComponent,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_choose_action with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhChooseActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout params; the caller adds the
        // root, for example through setContentView.
        return ViewDataBinding.<WhChooseActionBinding>inflateInternal(inflater, R.layout.wh_choose_action, root, attachToRoot, component);
    }

    @NonNull
    public static WhChooseActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhChooseActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so layout_* attributes on the root are not resolved against
        // any parent.
        return ViewDataBinding.<WhChooseActionBinding>inflateInternal(inflater, R.layout.wh_choose_action, null, false, component);
    }

    public static WhChooseActionBinding bind(@NonNull View view) {
        // Returns the binding already attached to the view when there is one; otherwise it maps
        // the tree and creates one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_choose_action; any other tree gives a different binding.
     */
    @Deprecated
    public static WhChooseActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhChooseActionBinding)bind(component, view, R.layout.wh_choose_action);
    }
}
