/*
 * Declares the base binding for the event_data_item layout. It holds thirteen EventView rows and
 * two guidelines as public final fields, and offers static inflate and bind factories that all
 * reach ViewDataBinding with R.layout.event_data_item. Callers get an instance from a factory and
 * then read the fields. EventDataItemBindingImpl is a subclass that supplies the views through the
 * protected constructor.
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

public abstract class EventDataItemBinding extends ViewDataBinding {

    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView activePowerLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView ambientLightLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView apparentEnergyLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView apparentPowerLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView batteryLevelLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView doorLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView eventIdLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView eventTimeLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView eventTypeLayout;
    /**
     * These are layout guides rather than content rows; EventDataItemBindingImpl fills
     * guidelineEnd from slot 2 and guidelineStart from slot 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView humidityLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView reactiveEnergyLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView reactivePowerLayout;
    @NonNull
    public final com.selberex.warehouseapp.connection.views.EventView temperatureLayout;

    /**
     * Parameters come in alphabetical order of field name, and EventDataItemBindingImpl casts its
     * slots in exactly this order. Adding a view therefore means changing both lists together.
     * _localFieldCount is the number of observable fields the subclass tracks, and
     * EventDataItemBindingImpl passes 0.
     */
    protected EventDataItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.selberex.warehouseapp.connection.views.EventView activePowerLayout, com.selberex.warehouseapp.connection.views.EventView ambientLightLayout, com.selberex.warehouseapp.connection.views.EventView apparentEnergyLayout, com.selberex.warehouseapp.connection.views.EventView apparentPowerLayout, com.selberex.warehouseapp.connection.views.EventView batteryLevelLayout, com.selberex.warehouseapp.connection.views.EventView doorLayout, com.selberex.warehouseapp.connection.views.EventView eventIdLayout, com.selberex.warehouseapp.connection.views.EventView eventTimeLayout, com.selberex.warehouseapp.connection.views.EventView eventTypeLayout, androidx.constraintlayout.widget.Guideline guidelineEnd, androidx.constraintlayout.widget.Guideline guidelineStart, com.selberex.warehouseapp.connection.views.EventView humidityLayout, com.selberex.warehouseapp.connection.views.EventView reactiveEnergyLayout, com.selberex.warehouseapp.connection.views.EventView reactivePowerLayout, com.selberex.warehouseapp.connection.views.EventView temperatureLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activePowerLayout = activePowerLayout;
        this.ambientLightLayout = ambientLightLayout;
        this.apparentEnergyLayout = apparentEnergyLayout;
        this.apparentPowerLayout = apparentPowerLayout;
        this.batteryLevelLayout = batteryLevelLayout;
        this.doorLayout = doorLayout;
        this.eventIdLayout = eventIdLayout;
        this.eventTimeLayout = eventTimeLayout;
        this.eventTypeLayout = eventTypeLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.humidityLayout = humidityLayout;
        this.reactiveEnergyLayout = reactiveEnergyLayout;
        this.reactivePowerLayout = reactivePowerLayout;
        this.temperatureLayout = temperatureLayout;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
     * layout parameters and the new view is not added to it.
     */
    @NonNull
    public static EventDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.event_data_item and returns the binding tied to its
        // root view.
        return ViewDataBinding.<EventDataItemBinding>inflateInternal(inflater, R.layout.event_data_item, root, attachToRoot, component);
    }

    @NonNull
    public static EventDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout attributes on the root are not turned into
        // LayoutParams until the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EventDataItemBinding>inflateInternal(inflater, R.layout.event_data_item, null, false, component);
    }

    @NonNull
    public static EventDataItemBinding bind(@NonNull View view) {
        // view must be the root of an inflated event_data_item layout, because the binding found
        // for it is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EventDataItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed unchanged to ViewDataBinding.bind along with the layout id.
        return (EventDataItemBinding)bind(component, view, R.layout.event_data_item);
    }

}
