/*
 * Abstract base for the technical-ID scan layout's binding. It holds final references to the
 * toolbar binding and eleven views, all supplied once by a subclass constructor, and offers static
 * inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.activity_scan_technical_id, and the overloads without a component pass
 * DataBindingUtil's default component. bind goes through the ViewDataBinding helper with that same
 * layout id and casts the result to this type.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references for activity_scan_technical_id: the toolbar, the scan button, the Cooler SN /
 * Technical ID choice, the value field and the manual-entry button. enableAutoZoom comes from the
 * id enable_auto_zoom. Every field is set once in the constructor.
 */
public abstract class ActivityScanTechnicalIdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEnterManually;

    @NonNull
    public final ImageButton btnScanTechIDOrCoolerSN;

    @NonNull
    public final EditText editText;

    @NonNull
    public final CheckBox enableAutoZoom;

    @NonNull
    public final RadioButton rdCoolerSN;

    @NonNull
    public final RadioButton rdTechnicalId;

    @NonNull
    public final RadioGroup rgCoolerOrTechnicalIdSelection;

    /**
     * A nested binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final TextView txtChooseWhatToScan;

    @NonNull
    public final TextView txtTextCoolerSNOrTechID;

    @NonNull
    public final TextView txtTextPleaseScan;

    @NonNull
    public final TextView txtTextScanBarcode;

    /**
     * The arguments are already-resolved views, passed in the field order declared above.
     */
    protected ActivityScanTechnicalIdBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnEnterManually, ImageButton btnScanTechIDOrCoolerSN,
            EditText editText, CheckBox enableAutoZoom, RadioButton rdCoolerSN,
            RadioButton rdTechnicalId, RadioGroup rgCoolerOrTechnicalIdSelection,
            ToolbarBinding toolBarLayout, TextView txtChooseWhatToScan,
            TextView txtTextCoolerSNOrTechID, TextView txtTextPleaseScan,
            TextView txtTextScanBarcode) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its table of
        // observed fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnterManually = btnEnterManually;
        this.btnScanTechIDOrCoolerSN = btnScanTechIDOrCoolerSN;
        this.editText = editText;
        this.enableAutoZoom = enableAutoZoom;
        this.rdCoolerSN = rdCoolerSN;
        this.rdTechnicalId = rdTechnicalId;
        this.rgCoolerOrTechnicalIdSelection = rgCoolerOrTechnicalIdSelection;
        this.toolBarLayout = toolBarLayout;
        this.txtChooseWhatToScan = txtChooseWhatToScan;
        this.txtTextCoolerSNOrTechID = txtTextCoolerSNOrTechID;
        this.txtTextPleaseScan = txtTextPleaseScan;
        this.txtTextScanBarcode = txtTextScanBarcode;
    }

    @NonNull
    public static ActivityScanTechnicalIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityScanTechnicalIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed by the
        // explicit type argument.
        return ViewDataBinding.<ActivityScanTechnicalIdBinding>inflateInternal(inflater, R.layout.activity_scan_technical_id, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScanTechnicalIdBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the four-argument form with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScanTechnicalIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
        return ViewDataBinding.<ActivityScanTechnicalIdBinding>inflateInternal(inflater, R.layout.activity_scan_technical_id, null, false, component);
    }

    @NonNull
    public static ActivityScanTechnicalIdBinding bind(@NonNull View view) {
        // Same lookup as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a activity_scan_technical_id tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityScanTechnicalIdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityScanTechnicalIdBinding)bind(component, view, R.layout.activity_scan_technical_id);
    }
}
