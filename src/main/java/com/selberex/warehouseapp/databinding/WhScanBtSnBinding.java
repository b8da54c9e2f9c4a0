/*
 * Holds a typed final reference to each view of the wh_scan_bt_sn layout and the binding of its
 * included toolbar. The static inflate and bind methods pass that layout id to ViewDataBinding,
 * which builds the concrete subclass; that subclass calls the protected constructor to store the
 * references. Overloads without a component supply DataBindingUtil's default one and forward to
 * the deprecated overloads.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for the Bluetooth serial scan screen: the included toolbar, the cooler serial, the
 * scanned Bluetooth serial, the scan button and auto zoom option, and the manual entry button. The
 * layout declares no variables.
 */
public abstract class WhScanBtSnBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEnterManuallyBarcode;

    @NonNull
    public final EditText edtBtSn;

    @NonNull
    public final EditText edtCoolerSN;

    /**
     * The only CheckBox in the layout; its view id is enable_auto_zoom, unlike the field name.
     */
    @NonNull
    public final CheckBox enableAutoZoom;

    @NonNull
    public final ImageButton imgScanBarcode;

    /**
     * A binding of the included toolbar layout rather than a view; its views are reached through
     * its own fields.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final TextView txtBtSnLabel;

    /**
     * A TextView, not an input; the editable cooler serial is edtCoolerSN.
     */
    @NonNull
    public final TextView txtCoolerSN;

    @NonNull
    public final TextView txtScanBarcodeLabel;

    @NonNull
    public final TextView txtScanBtSnLabel;

    /**
     * Parameters run in alphabetical order of field name, and a subclass must pass views in
     * exactly this order; _localFieldCount is the number of observed fields, 1 in the subclass for
     * the toolbar.
     */
    protected WhScanBtSnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnEnterManuallyBarcode, EditText edtBtSn, EditText edtCoolerSN,
            CheckBox enableAutoZoom, ImageButton imgScanBarcode, ToolbarBinding toolBarLayout,
            TextView txtBtSnLabel, TextView txtCoolerSN, TextView txtScanBarcodeLabel,
            TextView txtScanBtSnLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnterManuallyBarcode = btnEnterManuallyBarcode;
        this.edtBtSn = edtBtSn;
        this.edtCoolerSN = edtCoolerSN;
        this.enableAutoZoom = enableAutoZoom;
        this.imgScanBarcode = imgScanBarcode;
        this.toolBarLayout = toolBarLayout;
        this.txtBtSnLabel = txtBtSnLabel;
        this.txtCoolerSN = txtCoolerSN;
        this.txtScanBarcodeLabel = txtScanBarcodeLabel;
        this.txtScanBtSnLabel = txtScanBtSnLabel;
    }

    @NonNull
    public static WhScanBtSnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards; with attachToRoot true the tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_scan_bt_sn with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhScanBtSnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given parent and component and returns its
        // binding.
        return ViewDataBinding.<WhScanBtSnBinding>inflateInternal(inflater, R.layout.wh_scan_bt_sn, root, attachToRoot, component);
    }

    @NonNull
    public static WhScanBtSnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhScanBtSnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WhScanBtSnBinding>inflateInternal(inflater, R.layout.wh_scan_bt_sn, null, false, component);
    }

    public static WhScanBtSnBinding bind(@NonNull View view) {
        // Binds an existing tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_scan_bt_sn; any other tree gives a different binding.
     */
    @Deprecated
    public static WhScanBtSnBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, which is cast to this type.
        return (WhScanBtSnBinding)bind(component, view, R.layout.wh_scan_bt_sn);
    }
}
