/*
 * Exposes typed references to the title text and the seven connection-field rows of
 * item_eddystone_uid_configuration. The static inflate and bind factories create this binding,
 * either from a fresh inflation or from an existing tree. Each overload without a component
 * argument uses DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes
 * one. That overload passes the layout id to ViewDataBinding, which returns the binding class for
 * that layout. The subclass constructor assigns every field exactly once, and after that the
 * fields stay fixed for the life of the binding.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

/**
 * Binding for the Eddystone UID block of the iBeacon/Eddystone configuration dialog: its title, the
 * enable switch row and the namespace, instance, broadcast, interval and energy saving fields. The
 * layout declares no variables.
 */
public abstract class ItemEddystoneUidConfigurationBinding extends ViewDataBinding {
    /**
     * Final and annotated non-null: it is assigned only in the constructor, from the view that the
     * concrete subclass located.
     */
    @NonNull
    public final LayoutConnectionField eddystoneUidAdvtIntervalLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUidBroadcastTxLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUidEnergySavingIntervalLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUidEnergySavingTxLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUidInstanceLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUidNamespaceLayout;

    @NonNull
    public final LayoutConnectionField enableEddystoneUidLayout;

    /**
     * The only text view among the fields; every other field is a LayoutConnectionField row.
     */
    @NonNull
    public final AppCompatTextView txtEddystoneUidLabel;

    /**
     * The parameters follow the field declaration order here, not the slot order used by the
     * subclass, so a subclass must match each argument by name and type.
     */
    protected ItemEddystoneUidConfigurationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LayoutConnectionField eddystoneUidAdvtIntervalLayout,
            LayoutConnectionField eddystoneUidBroadcastTxLayout,
            LayoutConnectionField eddystoneUidEnergySavingIntervalLayout,
            LayoutConnectionField eddystoneUidEnergySavingTxLayout,
            LayoutConnectionField eddystoneUidInstanceLayout,
            LayoutConnectionField eddystoneUidNamespaceLayout,
            LayoutConnectionField enableEddystoneUidLayout, AppCompatTextView txtEddystoneUidLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eddystoneUidAdvtIntervalLayout = eddystoneUidAdvtIntervalLayout;
        this.eddystoneUidBroadcastTxLayout = eddystoneUidBroadcastTxLayout;
        this.eddystoneUidEnergySavingIntervalLayout = eddystoneUidEnergySavingIntervalLayout;
        this.eddystoneUidEnergySavingTxLayout = eddystoneUidEnergySavingTxLayout;
        this.eddystoneUidInstanceLayout = eddystoneUidInstanceLayout;
        this.eddystoneUidNamespaceLayout = eddystoneUidNamespaceLayout;
        this.enableEddystoneUidLayout = enableEddystoneUidLayout;
        this.txtEddystoneUidLabel = txtEddystoneUidLabel;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout parameters
     * and leaves the view detached.
     */
    @NonNull
    public static ItemEddystoneUidConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so this overload and the four-argument one
        // give the same result when no custom component has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_eddystone_uid_configuration with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static ItemEddystoneUidConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which binding class is built. Passing a different layout here would
        // make the generic return type fail at runtime.
        return ViewDataBinding.<ItemEddystoneUidConfigurationBinding>inflateInternal(inflater, R.layout.item_eddystone_uid_configuration, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEddystoneUidConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation without a parent: the view comes back detached, and its root layout_
        // attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEddystoneUidConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // root is null and attachToRoot is false, matching the one-argument inflate contract
        // above.
        return ViewDataBinding.<ItemEddystoneUidConfigurationBinding>inflateInternal(inflater, R.layout.item_eddystone_uid_configuration, null, false, component);
    }

    public static ItemEddystoneUidConfigurationBinding bind(@NonNull View view) {
        // Builds the binding on views that already exist rather than inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from item_eddystone_uid_configuration; any other tree gives a different binding.
     */
    @Deprecated
    public static ItemEddystoneUidConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only for a tree inflated from the UID layout, as the comment
        // above states.
        return (ItemEddystoneUidConfigurationBinding)bind(component, view, R.layout.item_eddystone_uid_configuration);
    }
}
