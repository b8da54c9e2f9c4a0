/*
 * Holds typed references to the five connection-field rows of the item_eddystone_tlm_configuration
 * layout, and offers static factories that either inflate that layout or wrap a tree that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those hand the layout id
 * to ViewDataBinding. The concrete binding built for that id fills the final fields once, in its
 * constructor. After that the fields never change, so callers can read them as soon as inflate or
 * bind returns.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

/**
 * Binding for the Eddystone TLM block of the iBeacon/Eddystone configuration dialog: the enable
 * switch row and the TLM broadcast, interval and energy saving fields. The layout declares no
 * variables.
 */
public abstract class ItemEddystoneTlmConfigurationBinding extends ViewDataBinding {
    /**
     * Final and non-null: it is set once by the constructor below from the view that the subclass
     * found, and is never replaced.
     */
    @NonNull
    public final LayoutConnectionField eddystoneTlmAdvtIntervalLayout;

    @NonNull
    public final LayoutConnectionField eddystoneTlmBroadcastTxLayout;

    @NonNull
    public final LayoutConnectionField eddystoneTlmEnergySavingIntervalLayout;

    @NonNull
    public final LayoutConnectionField eddystoneTlmEnergySavingTxLayout;

    @NonNull
    public final LayoutConnectionField enableEddystoneTlmLayout;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    protected ItemEddystoneTlmConfigurationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LayoutConnectionField eddystoneTlmAdvtIntervalLayout,
            LayoutConnectionField eddystoneTlmBroadcastTxLayout,
            LayoutConnectionField eddystoneTlmEnergySavingIntervalLayout,
            LayoutConnectionField eddystoneTlmEnergySavingTxLayout,
            LayoutConnectionField enableEddystoneTlmLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eddystoneTlmAdvtIntervalLayout = eddystoneTlmAdvtIntervalLayout;
        this.eddystoneTlmBroadcastTxLayout = eddystoneTlmBroadcastTxLayout;
        this.eddystoneTlmEnergySavingIntervalLayout = eddystoneTlmEnergySavingIntervalLayout;
        this.eddystoneTlmEnergySavingTxLayout = eddystoneTlmEnergySavingTxLayout;
        this.enableEddystoneTlmLayout = enableEddystoneTlmLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it; with true the inflated view is attached to root.
     */
    @NonNull
    public static ItemEddystoneTlmConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_eddystone_tlm_configuration with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static ItemEddystoneTlmConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout id and returns the binding for that id, typed
        // here through the explicit type argument.
        return ViewDataBinding.<ItemEddystoneTlmConfigurationBinding>inflateInternal(inflater, R.layout.item_eddystone_tlm_configuration, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEddystoneTlmConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root element's layout_ attributes have no parent to build
        // layout parameters for.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEddystoneTlmConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemEddystoneTlmConfigurationBinding>inflateInternal(inflater, R.layout.item_eddystone_tlm_configuration, null, false, component);
    }

    /**
     * Wraps views that already exist instead of inflating new ones, so the fields point at the
     * views in the given tree.
     */
    public static ItemEddystoneTlmConfigurationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from item_eddystone_tlm_configuration; any other tree gives a different binding.
     */
    @Deprecated
    public static ItemEddystoneTlmConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the layout id resolves to a subclass of this binding.
        return (ItemEddystoneTlmConfigurationBinding)bind(component, view, R.layout.item_eddystone_tlm_configuration);
    }
}
