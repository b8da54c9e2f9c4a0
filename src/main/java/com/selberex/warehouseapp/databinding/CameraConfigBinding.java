/*
 * Holds typed, final references to the views of the camera_config layout, and offers static
 * factories that either inflate that layout or attach to a tree that is already inflated. The
 * inflate and bind overloads that take no component fill in DataBindingUtil's default component
 * and forward to the deprecated overloads, which pass R.layout.camera_config to ViewDataBinding.
 * The concrete subclass then resolves the views and hands them to the protected constructor. The
 * setting rows come in pairs, one field ending in CamOneLayout and a twin ending in CamTwoLayout.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.connection.views.CameraHeaderView;
import com.selberex.warehouseapp.connection.views.LayoutConnectionField;

/**
 * Typed references into camera_config: a header and ten setting rows (brightness, contrast,
 * saturation, shutter speed, quality, effect, light mode, clock, cdly, gain) for each of the two
 * cameras, and the group that shows or hides camera two.
 */
public abstract class CameraConfigBinding extends ViewDataBinding {
    /**
     * Every LayoutConnectionField here has a twin for the other camera. A change to one camera's
     * rows usually needs the matching CamTwo field, constructor parameter and assignment as well.
     */
    @NonNull
    public final LayoutConnectionField brightnessCamOneLayout;

    @NonNull
    public final LayoutConnectionField brightnessCamTwoLayout;

    /**
     * As a ConstraintLayout Group, its visibility is applied to the views it references in the
     * layout, not to a view of its own.
     */
    @NonNull
    public final Group camTwoGroup;

    @NonNull
    public final LayoutConnectionField cameraClockCamOneLayout;

    @NonNull
    public final LayoutConnectionField cameraClockCamTwoLayout;

    @NonNull
    public final CameraHeaderView cameraOneHeaderView;

    @NonNull
    public final LayoutConnectionField cameraQualityCamOneLayout;

    @NonNull
    public final LayoutConnectionField cameraQualityCamTwoLayout;

    @NonNull
    public final CameraHeaderView cameraTwoHeaderView;

    @NonNull
    public final LayoutConnectionField cdlyCamOneLayout;

    @NonNull
    public final LayoutConnectionField cdlyCamTwoLayout;

    @NonNull
    public final LayoutConnectionField contrastCamOneLayout;

    @NonNull
    public final LayoutConnectionField contrastCamTwoLayout;

    @NonNull
    public final LayoutConnectionField driveCamOneLayout;

    @NonNull
    public final LayoutConnectionField driveCamTwoLayout;

    @NonNull
    public final LayoutConnectionField effectsCamOneLayout;

    @NonNull
    public final LayoutConnectionField effectsCamTwoLayout;

    @NonNull
    public final LayoutConnectionField lightModeCamOneLayout;

    @NonNull
    public final LayoutConnectionField lightModeCamTwoLayout;

    @NonNull
    public final LayoutConnectionField saturationCamOneLayout;

    @NonNull
    public final LayoutConnectionField saturationCamTwoLayout;

    @NonNull
    public final LayoutConnectionField shutterSpeedCamOneLayout;

    @NonNull
    public final LayoutConnectionField shutterSpeedCamTwoLayout;

    /**
     * Parameters follow the alphabetical field order, not the on-screen order. Twenty of them
     * share the type LayoutConnectionField, so a swapped argument still compiles and wires a row
     * to the wrong field.
     */
    protected CameraConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutConnectionField brightnessCamOneLayout,
            LayoutConnectionField brightnessCamTwoLayout, Group camTwoGroup,
            LayoutConnectionField cameraClockCamOneLayout,
            LayoutConnectionField cameraClockCamTwoLayout, CameraHeaderView cameraOneHeaderView,
            LayoutConnectionField cameraQualityCamOneLayout,
            LayoutConnectionField cameraQualityCamTwoLayout, CameraHeaderView cameraTwoHeaderView,
            LayoutConnectionField cdlyCamOneLayout, LayoutConnectionField cdlyCamTwoLayout,
            LayoutConnectionField contrastCamOneLayout, LayoutConnectionField contrastCamTwoLayout,
            LayoutConnectionField driveCamOneLayout, LayoutConnectionField driveCamTwoLayout,
            LayoutConnectionField effectsCamOneLayout, LayoutConnectionField effectsCamTwoLayout,
            LayoutConnectionField lightModeCamOneLayout,
            LayoutConnectionField lightModeCamTwoLayout,
            LayoutConnectionField saturationCamOneLayout,
            LayoutConnectionField saturationCamTwoLayout,
            LayoutConnectionField shutterSpeedCamOneLayout,
            LayoutConnectionField shutterSpeedCamTwoLayout) {
        // The superclass stores the component, the root and the observed-field count before any
        // field is set. Each field is then assigned exactly once and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessCamOneLayout = brightnessCamOneLayout;
        this.brightnessCamTwoLayout = brightnessCamTwoLayout;
        this.camTwoGroup = camTwoGroup;
        this.cameraClockCamOneLayout = cameraClockCamOneLayout;
        this.cameraClockCamTwoLayout = cameraClockCamTwoLayout;
        this.cameraOneHeaderView = cameraOneHeaderView;
        this.cameraQualityCamOneLayout = cameraQualityCamOneLayout;
        this.cameraQualityCamTwoLayout = cameraQualityCamTwoLayout;
        this.cameraTwoHeaderView = cameraTwoHeaderView;
        this.cdlyCamOneLayout = cdlyCamOneLayout;
        this.cdlyCamTwoLayout = cdlyCamTwoLayout;
        this.contrastCamOneLayout = contrastCamOneLayout;
        this.contrastCamTwoLayout = contrastCamTwoLayout;
        this.driveCamOneLayout = driveCamOneLayout;
        this.driveCamTwoLayout = driveCamTwoLayout;
        this.effectsCamOneLayout = effectsCamOneLayout;
        this.effectsCamTwoLayout = effectsCamTwoLayout;
        this.lightModeCamOneLayout = lightModeCamOneLayout;
        this.lightModeCamTwoLayout = lightModeCamTwoLayout;
        this.saturationCamOneLayout = saturationCamOneLayout;
        this.saturationCamTwoLayout = saturationCamTwoLayout;
        this.shutterSpeedCamOneLayout = shutterSpeedCamOneLayout;
        this.shutterSpeedCamTwoLayout = shutterSpeedCamTwoLayout;
    }

    @NonNull
    public static CameraConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static CameraConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.camera_config and returns the binding created for it,
        // cast to CameraConfigBinding.
        return ViewDataBinding.<CameraConfigBinding>inflateInternal(inflater, R.layout.camera_config, root, attachToRoot, component);
    }

    @NonNull
    public static CameraConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to attach the returned getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false creates the tree detached, without parent layout
        // params.
        return ViewDataBinding.<CameraConfigBinding>inflateInternal(inflater, R.layout.camera_config, null, false, component);
    }

    @NonNull
    public static CameraConfigBinding bind(@NonNull View view) {
        // Same default-component fallback as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a camera_config tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static CameraConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is done by the camera_config layout id, and the binding found is then cast to
        // this type.
        return (CameraConfigBinding)bind(component, view, R.layout.camera_config);
    }
}
