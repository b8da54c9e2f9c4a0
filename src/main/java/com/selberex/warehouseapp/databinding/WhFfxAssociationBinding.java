package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for the Sollatek FFX association screen: the included toolbar, the cooler and Bluetooth
 * serials, the MAC address, the connection status and firmware, the progress bar and the message
 * text. The layout declares no variables.
 */
public abstract class WhFfxAssociationBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtBTSN;

    @NonNull
    public final EditText edtCoolerSN;

    @NonNull
    public final ImageView imgBleStatus;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final TextView txtBTSNLabel;

    @NonNull
    public final TextView txtCoolerSNLabel;

    @NonNull
    public final TextView txtDeviceStatus;

    @NonNull
    public final TextView txtFirmware;

    @NonNull
    public final TextView txtMACAddressLabel;

    @NonNull
    public final TextView txtMacAddress;

    @NonNull
    public final TextView txtMessage;

    protected WhFfxAssociationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtBTSN, EditText edtCoolerSN, ImageView imgBleStatus, ProgressBar progressBar,
            ToolbarBinding toolBarLayout, TextView txtBTSNLabel, TextView txtCoolerSNLabel,
            TextView txtDeviceStatus, TextView txtFirmware, TextView txtMACAddressLabel,
            TextView txtMacAddress, TextView txtMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtBTSN = edtBTSN;
        this.edtCoolerSN = edtCoolerSN;
        this.imgBleStatus = imgBleStatus;
        this.progressBar = progressBar;
        this.toolBarLayout = toolBarLayout;
        this.txtBTSNLabel = txtBTSNLabel;
        this.txtCoolerSNLabel = txtCoolerSNLabel;
        this.txtDeviceStatus = txtDeviceStatus;
        this.txtFirmware = txtFirmware;
        this.txtMACAddressLabel = txtMACAddressLabel;
        this.txtMacAddress = txtMacAddress;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_ffx_association with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WhFfxAssociationBinding>inflateInternal(inflater, R.layout.wh_ffx_association, root, attachToRoot, component);
    }

    @NonNull
    public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhFfxAssociationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WhFfxAssociationBinding>inflateInternal(inflater, R.layout.wh_ffx_association, null, false, component);
    }

    public static WhFfxAssociationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_ffx_association; any other tree gives a different binding.
     */
    @Deprecated
    public static WhFfxAssociationBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhFfxAssociationBinding)bind(component, view, R.layout.wh_ffx_association);
    }
}
