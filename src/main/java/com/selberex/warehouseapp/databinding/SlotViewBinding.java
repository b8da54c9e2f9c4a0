package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for slot_view, the content of one image capture slot (SlotView): its icon, label and
 * on/off switch, the start and stop time row with their pickers, and the image count row. The
 * layout is a &lt;merge&gt; with five top-level views, so the binding is made from all of them and
 * getRoot() returns the first. The layout declares no variables.
 */
public abstract class SlotViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout hourMinuteLayout;

    @NonNull
    public final AppCompatImageView imgImageCount;

    @NonNull
    public final AppCompatImageView imgSlot;

    @NonNull
    public final AppCompatImageView imgStartTime;

    @NonNull
    public final AppCompatImageView imgStartTimePicker;

    @NonNull
    public final AppCompatImageView imgStopTimePicker;

    @NonNull
    public final SwitchCompat switchSlot;

    @NonNull
    public final AppCompatTextView txtImageCount;

    @NonNull
    public final AppCompatTextView txtImageCountLabel;

    @NonNull
    public final AppCompatTextView txtSlotLabel;

    @NonNull
    public final AppCompatTextView txtSlotStartTime;

    @NonNull
    public final AppCompatTextView txtSlotStopTime;

    protected SlotViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout hourMinuteLayout, AppCompatImageView imgImageCount,
            AppCompatImageView imgSlot, AppCompatImageView imgStartTime,
            AppCompatImageView imgStartTimePicker, AppCompatImageView imgStopTimePicker,
            SwitchCompat switchSlot, AppCompatTextView txtImageCount,
            AppCompatTextView txtImageCountLabel, AppCompatTextView txtSlotLabel,
            AppCompatTextView txtSlotStartTime, AppCompatTextView txtSlotStopTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourMinuteLayout = hourMinuteLayout;
        this.imgImageCount = imgImageCount;
        this.imgSlot = imgSlot;
        this.imgStartTime = imgStartTime;
        this.imgStartTimePicker = imgStartTimePicker;
        this.imgStopTimePicker = imgStopTimePicker;
        this.switchSlot = switchSlot;
        this.txtImageCount = txtImageCount;
        this.txtImageCountLabel = txtImageCountLabel;
        this.txtSlotLabel = txtSlotLabel;
        this.txtSlotStartTime = txtSlotStartTime;
        this.txtSlotStopTime = txtSlotStopTime;
    }

    /**
     * A &lt;merge&gt; layout needs a parent to inflate into, and attachToRoot must be true.
     */
    @NonNull
    public static SlotViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates slot_view with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static SlotViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SlotViewBinding>inflateInternal(inflater, R.layout.slot_view, root, attachToRoot, component);
    }

    @NonNull
    public static SlotViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SlotViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SlotViewBinding>inflateInternal(inflater, R.layout.slot_view, null, false, component);
    }

    public static SlotViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from slot_view; any other tree gives a different binding.
     */
    @Deprecated
    public static SlotViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SlotViewBinding)bind(component, view, R.layout.slot_view);
    }
}
