/*
 * Gives typed handles on the camera_config_slot layout, so callers reach the header and the twenty
 * setting rows without looking views up by id. The static inflate methods build a new view tree
 * from the layout, and the bind methods wrap a tree that already exists. Both routes return an
 * instance whose fields the subclass fills once, through the protected constructor. Each setting
 * has a field for camera one and one for camera two, so a change to one setting usually touches
 * two fields. The fields are final and assigned only in the constructor, so they point at the same
 * views for the binding's whole life.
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
import com.selberex.warehouseapp.connection.views.CameraHeaderView;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

/**
 * Typed references into camera_config_slot: the slot header with its slot dropdown and ten setting
 * rows for each of the two ICE cameras.
 */
public abstract class CameraConfigSlotBinding extends ViewDataBinding {
    /**
     * Row for the first camera's brightness. Every setting in this class has such a One field
     * paired with a Two field.
     */
    @NonNull
    public final LayoutConnectionField brightnessIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField brightnessIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField cameraClockIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField cameraClockIceCamTwoLayout;

    /**
     * Header of the slot. It is the only field here that is not a LayoutConnectionField.
     */
    @NonNull
    public final CameraHeaderView cameraHeaderView;

    @NonNull
    public final LayoutConnectionField cameraQualityIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField cameraQualityIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField cdlyIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField cdlyIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField contrastIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField contrastIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField driveIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField driveIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField effectsIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField effectsIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField lightModeIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField lightModeIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField saturationIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField saturationIceCamTwoLayout;

    @NonNull
    public final LayoutConnectionField shutterSpeedIceCamOneLayout;

    @NonNull
    public final LayoutConnectionField shutterSpeedIceCamTwoLayout;

    /**
     * Takes the views in alphabetical field order, not in layout order, so each argument must sit
     * in the position of its matching field. Two rows of the same type swapped here would still
     * compile and would bind the wrong row. _localFieldCount is how many observable fields the
     * binding tracks, and it goes straight to ViewDataBinding.
     */
    protected CameraConfigSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutConnectionField brightnessIceCamOneLayout,
            LayoutConnectionField brightnessIceCamTwoLayout,
            LayoutConnectionField cameraClockIceCamOneLayout,
            LayoutConnectionField cameraClockIceCamTwoLayout, CameraHeaderView cameraHeaderView,
            LayoutConnectionField cameraQualityIceCamOneLayout,
            LayoutConnectionField cameraQualityIceCamTwoLayout,
            LayoutConnectionField cdlyIceCamOneLayout, LayoutConnectionField cdlyIceCamTwoLayout,
            LayoutConnectionField contrastIceCamOneLayout,
            LayoutConnectionField contrastIceCamTwoLayout,
            LayoutConnectionField driveIceCamOneLayout, LayoutConnectionField driveIceCamTwoLayout,
            LayoutConnectionField effectsIceCamOneLayout,
            LayoutConnectionField effectsIceCamTwoLayout,
            LayoutConnectionField lightModeIceCamOneLayout,
            LayoutConnectionField lightModeIceCamTwoLayout,
            LayoutConnectionField saturationIceCamOneLayout,
            LayoutConnectionField saturationIceCamTwoLayout,
            LayoutConnectionField shutterSpeedIceCamOneLayout,
            LayoutConnectionField shutterSpeedIceCamTwoLayout) {
        // ViewDataBinding stores _root here, and getRoot later returns that view.
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessIceCamOneLayout = brightnessIceCamOneLayout;
        this.brightnessIceCamTwoLayout = brightnessIceCamTwoLayout;
        this.cameraClockIceCamOneLayout = cameraClockIceCamOneLayout;
        this.cameraClockIceCamTwoLayout = cameraClockIceCamTwoLayout;
        this.cameraHeaderView = cameraHeaderView;
        this.cameraQualityIceCamOneLayout = cameraQualityIceCamOneLayout;
        this.cameraQualityIceCamTwoLayout = cameraQualityIceCamTwoLayout;
        this.cdlyIceCamOneLayout = cdlyIceCamOneLayout;
        this.cdlyIceCamTwoLayout = cdlyIceCamTwoLayout;
        this.contrastIceCamOneLayout = contrastIceCamOneLayout;
        this.contrastIceCamTwoLayout = contrastIceCamTwoLayout;
        this.driveIceCamOneLayout = driveIceCamOneLayout;
        this.driveIceCamTwoLayout = driveIceCamTwoLayout;
        this.effectsIceCamOneLayout = effectsIceCamOneLayout;
        this.effectsIceCamTwoLayout = effectsIceCamTwoLayout;
        this.lightModeIceCamOneLayout = lightModeIceCamOneLayout;
        this.lightModeIceCamTwoLayout = lightModeIceCamTwoLayout;
        this.saturationIceCamOneLayout = saturationIceCamOneLayout;
        this.saturationIceCamTwoLayout = saturationIceCamTwoLayout;
        this.shutterSpeedIceCamOneLayout = shutterSpeedIceCamOneLayout;
        this.shutterSpeedIceCamTwoLayout = shutterSpeedIceCamTwoLayout;
    }

    /**
     * Takes the component last stored with DataBindingUtil.setDefaultComponent and passes it to
     * the four-argument form.
     */
    @NonNull
    public static CameraConfigSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static CameraConfigSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.camera_config_slot and binds the result in one step,
        // so every field already points into the new tree when this returns.
        return ViewDataBinding.<CameraConfigSlotBinding>inflateInternal(inflater, R.layout.camera_config_slot, root, attachToRoot, component);
    }

    /**
     * Uses no parent, so the layout_ attributes on the XML root have nothing to build layout
     * params from.
     */
    @NonNull
    public static CameraConfigSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraConfigSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // null and false mean the tree comes back unattached, and the caller must add getRoot() to
        // a parent itself.
        return ViewDataBinding.<CameraConfigSlotBinding>inflateInternal(inflater, R.layout.camera_config_slot, null, false, component);
    }

    /**
     * For a view inflated without this class. It uses the same default component as the inflate
     * overloads.
     */
    @NonNull
    public static CameraConfigSlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a camera_config_slot tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static CameraConfigSlotBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup returns the binding class registered for this layout id, so the cast holds
        // only when the view really is this layout's root.
        return (CameraConfigSlotBinding)bind(component, view, R.layout.camera_config_slot);
    }
}
