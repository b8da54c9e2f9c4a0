/*
 * Gives typed access to the Reset button text view and the six connection-field rows of
 * item_eddystone_url_configuration. It also provides the static inflate and bind entry points that
 * create this binding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding, which builds the concrete binding for that layout. That
 * binding's constructor sets every final field once, so each reference is ready as soon as a
 * factory returns.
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
 * Binding for the Eddystone URL block of the iBeacon/Eddystone configuration dialog: the Reset
 * button, the enable switch row and the URL, broadcast, interval and energy saving fields. The
 * layout declares no variables.
 */
public abstract class ItemEddystoneUrlConfigurationBinding extends ViewDataBinding {
    /**
     * A text view used as the Reset button. It is the only field that is not a
     * LayoutConnectionField.
     */
    @NonNull
    public final AppCompatTextView btnResetEddystoneUrl;

    @NonNull
    public final LayoutConnectionField eddystoneUrlAdvtIntervalLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUrlBroadcastTxLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUrlEnergySavingIntervalLayout;

    @NonNull
    public final LayoutConnectionField eddystoneUrlEnergySavingTxLayout;

    /**
     * The row for the URL itself, kept apart from the broadcast, interval and energy saving rows.
     */
    @NonNull
    public final LayoutConnectionField eddystoneUrlLayout;

    @NonNull
    public final LayoutConnectionField enableEddystoneUrlLayout;

    /**
     * The parameters follow the field declaration order. The concrete subclass supplies them from
     * its own slots, which are numbered differently.
     */
    protected ItemEddystoneUrlConfigurationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView btnResetEddystoneUrl,
            LayoutConnectionField eddystoneUrlAdvtIntervalLayout,
            LayoutConnectionField eddystoneUrlBroadcastTxLayout,
            LayoutConnectionField eddystoneUrlEnergySavingIntervalLayout,
            LayoutConnectionField eddystoneUrlEnergySavingTxLayout,
            LayoutConnectionField eddystoneUrlLayout, LayoutConnectionField enableEddystoneUrlLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetEddystoneUrl = btnResetEddystoneUrl;
        this.eddystoneUrlAdvtIntervalLayout = eddystoneUrlAdvtIntervalLayout;
        this.eddystoneUrlBroadcastTxLayout = eddystoneUrlBroadcastTxLayout;
        this.eddystoneUrlEnergySavingIntervalLayout = eddystoneUrlEnergySavingIntervalLayout;
        this.eddystoneUrlEnergySavingTxLayout = eddystoneUrlEnergySavingTxLayout;
        this.eddystoneUrlLayout = eddystoneUrlLayout;
        this.enableEddystoneUrlLayout = enableEddystoneUrlLayout;
    }

    @NonNull
    public static ItemEddystoneUrlConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot decides whether the inflated view is
        // added to root or only gets layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_eddystone_url_configuration with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static ItemEddystoneUrlConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the URL layout and returns the binding created for that layout
        // id.
        return ViewDataBinding.<ItemEddystoneUrlConfigurationBinding>inflateInternal(inflater, R.layout.item_eddystone_url_configuration, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEddystoneUrlConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned view is detached and its root layout_ attributes are
        // ignored.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEddystoneUrlConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always passes a null root and attachToRoot false, so the result stays unattached.
        return ViewDataBinding.<ItemEddystoneUrlConfigurationBinding>inflateInternal(inflater, R.layout.item_eddystone_url_configuration, null, false, component);
    }

    public static ItemEddystoneUrlConfigurationBinding bind(@NonNull View view) {
        // Creates the binding over an existing view tree instead of inflating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from item_eddystone_url_configuration; any other tree gives a different binding.
     */
    @Deprecated
    public static ItemEddystoneUrlConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a tree inflated from the URL layout.
        return (ItemEddystoneUrlConfigurationBinding)bind(component, view, R.layout.item_eddystone_url_configuration);
    }
}
