package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into command_data_dialog: the title, the table that receives one row per command
 * value and the close text.
 */
public abstract class CommandDataDialogBinding extends ViewDataBinding {
    @NonNull
    public final TableLayout commandDataTable;

    @NonNull
    public final AppCompatTextView txtCloseDialog;

    @NonNull
    public final AppCompatTextView txtCommandTitle;

    protected CommandDataDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TableLayout commandDataTable, AppCompatTextView txtCloseDialog,
            AppCompatTextView txtCommandTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commandDataTable = commandDataTable;
        this.txtCloseDialog = txtCloseDialog;
        this.txtCommandTitle = txtCommandTitle;
    }

    @NonNull
    public static CommandDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static CommandDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommandDataDialogBinding>inflateInternal(inflater, R.layout.command_data_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CommandDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommandDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CommandDataDialogBinding>inflateInternal(inflater, R.layout.command_data_dialog, null, false, component);
    }

    @NonNull
    public static CommandDataDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a command_data_dialog tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static CommandDataDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommandDataDialogBinding)bind(component, view, R.layout.command_data_dialog);
    }
}
