/*
 * Gives typed access to the Start button, fifteen device-type RadioButtons, two TextViews and the
 * nested ToolbarBinding of wh_device_selection, plus static factories to inflate or bind that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads resolve a binding for a tree that is already inflated. The fields are final
 * and are set once by the protected constructor, which the implementation subclass calls after
 * finding each view. No field records the chosen device; the caller has to read it from the radio
 * buttons, for example with isChecked on each field.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for the device selection screen of the warehouse association: the included toolbar, the
 * upload warning, the device type radio buttons and the Start button. The layout declares no
 * variables.
 */
public abstract class WhDeviceSelectionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnStart;

    /**
     * The radio buttons are separate fields. Whether they share a RadioGroup, and so exclude one
     * another, is set by the layout, not by this class.
     */
    @NonNull
    public final RadioButton radioButtonPencilVision;

    @NonNull
    public final RadioButton radioButtonSingleCamVision;

    @NonNull
    public final RadioButton radioButtonSmartTag;

    @NonNull
    public final RadioButton radioButtonSmartTagAon;

    @NonNull
    public final RadioButton radioButtonSollatekFDEx2;

    @NonNull
    public final RadioButton radioButtonSollatekFDEx2V2;

    @NonNull
    public final RadioButton radioButtonSollatekFDEx3;

    @NonNull
    public final RadioButton radioButtonSollatekFFM2BB;

    @NonNull
    public final RadioButton radioButtonSollatekFFMB;

    @NonNull
    public final RadioButton radioButtonSollatekFFX;

    @NonNull
    public final RadioButton radioButtonSollatekFFXY;

    @NonNull
    public final RadioButton radioButtonSollatekGBR1;

    @NonNull
    public final RadioButton radioButtonSollatekGMC43;

    @NonNull
    public final RadioButton radioButtonSollatekGMC5;

    @NonNull
    public final RadioButton radioButtonTrackAON4G;

    /**
     * This is a nested binding, not a View; getRoot() on it gives the toolbar's root view.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    /**
     * The upload warning is a plain TextView; this class never sets its visibility or text.
     */
    @NonNull
    public final TextView txtAssociationUploadWarning;

    @NonNull
    public final TextView txtDeviceSelectionLabel;

    /**
     * The parameters come in alphabetical order of field name, which differs from screen order.
     * For example, radioButtonPencilVision is second here but slot 17 in the implementation's id
     * map, so a misplaced argument would wire the wrong device type to a button.
     */
    protected WhDeviceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnStart, RadioButton radioButtonPencilVision,
            RadioButton radioButtonSingleCamVision, RadioButton radioButtonSmartTag,
            RadioButton radioButtonSmartTagAon, RadioButton radioButtonSollatekFDEx2,
            RadioButton radioButtonSollatekFDEx2V2, RadioButton radioButtonSollatekFDEx3,
            RadioButton radioButtonSollatekFFM2BB, RadioButton radioButtonSollatekFFMB,
            RadioButton radioButtonSollatekFFX, RadioButton radioButtonSollatekFFXY,
            RadioButton radioButtonSollatekGBR1, RadioButton radioButtonSollatekGMC43,
            RadioButton radioButtonSollatekGMC5, RadioButton radioButtonTrackAON4G,
            ToolbarBinding toolBarLayout, TextView txtAssociationUploadWarning,
            TextView txtDeviceSelectionLabel) {
        // The implementation passes 1, reserving local field 0 for the toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.radioButtonPencilVision = radioButtonPencilVision;
        this.radioButtonSingleCamVision = radioButtonSingleCamVision;
        this.radioButtonSmartTag = radioButtonSmartTag;
        this.radioButtonSmartTagAon = radioButtonSmartTagAon;
        this.radioButtonSollatekFDEx2 = radioButtonSollatekFDEx2;
        this.radioButtonSollatekFDEx2V2 = radioButtonSollatekFDEx2V2;
        this.radioButtonSollatekFDEx3 = radioButtonSollatekFDEx3;
        this.radioButtonSollatekFFM2BB = radioButtonSollatekFFM2BB;
        this.radioButtonSollatekFFMB = radioButtonSollatekFFMB;
        this.radioButtonSollatekFFX = radioButtonSollatekFFX;
        this.radioButtonSollatekFFXY = radioButtonSollatekFFXY;
        this.radioButtonSollatekGBR1 = radioButtonSollatekGBR1;
        this.radioButtonSollatekGMC43 = radioButtonSollatekGMC43;
        this.radioButtonSollatekGMC5 = radioButtonSollatekGMC5;
        this.radioButtonTrackAON4G = radioButtonTrackAON4G;
        this.toolBarLayout = toolBarLayout;
        this.txtAssociationUploadWarning = txtAssociationUploadWarning;
        this.txtDeviceSelectionLabel = txtDeviceSelectionLabel;
    }

    @NonNull
    public static WhDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_device_selection with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params for the root, and the
        // caller is responsible for adding it.
        return ViewDataBinding.<WhDeviceSelectionBinding>inflateInternal(inflater, R.layout.wh_device_selection, root, attachToRoot, component);
    }

    @NonNull
    public static WhDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhDeviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so layout_* attributes on the root are not resolved against any
        // parent.
        return ViewDataBinding.<WhDeviceSelectionBinding>inflateInternal(inflater, R.layout.wh_device_selection, null, false, component);
    }

    public static WhDeviceSelectionBinding bind(@NonNull View view) {
        // If the view already carries a binding it is returned; otherwise the tree is mapped and a
        // new binding is created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_device_selection; any other tree gives a different binding.
     */
    @Deprecated
    public static WhDeviceSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhDeviceSelectionBinding)bind(component, view, R.layout.wh_device_selection);
    }
}
