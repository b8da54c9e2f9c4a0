/*
 * Exposes the four views of custom_number_combo_dialog as typed final fields, so dialog code can
 * set the title, fill and read the dropdown, and wire the two buttons. Instances come from the
 * static inflate or bind methods, which reach the layout through ViewDataBinding. They return a
 * subclass that supplies the views to the protected constructor.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into custom_number_combo_dialog: a title, one value dropdown and the cancel and
 * set buttons.
 */
public abstract class CustomNumberComboDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnDialogCancel;

    @NonNull
    public final AppCompatButton btnDialogSet;

    /**
     * A spinner, so its items come from whatever adapter the caller sets, and the choice is read
     * back from it.
     */
    @NonNull
    public final AppCompatSpinner dialogComboBox;

    @NonNull
    public final AppCompatTextView dialogInputTitle;

    /**
     * Arguments follow alphabetical field order. The two buttons share a type, so swapping them
     * would still compile and would wire Cancel and Set the wrong way round.
     */
    protected CustomNumberComboDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnDialogCancel, AppCompatButton btnDialogSet,
            AppCompatSpinner dialogComboBox, AppCompatTextView dialogInputTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogSet = btnDialogSet;
        this.dialogComboBox = dialogComboBox;
        this.dialogInputTitle = dialogInputTitle;
    }

    @NonNull
    public static CustomNumberComboDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static CustomNumberComboDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it in one step, so every field is set when
        // this returns.
        return ViewDataBinding.<CustomNumberComboDialogBinding>inflateInternal(inflater, R.layout.custom_number_combo_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomNumberComboDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomNumberComboDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree has no parent and is not attached, so the caller must place getRoot() itself,
        // for instance as a dialog's content.
        return ViewDataBinding.<CustomNumberComboDialogBinding>inflateInternal(inflater, R.layout.custom_number_combo_dialog, null, false, component);
    }

    @NonNull
    public static CustomNumberComboDialogBinding bind(@NonNull View view) {
        // For a view that already exists. It uses the same default component as the inflate
        // overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a custom_number_combo_dialog tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static CustomNumberComboDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding registered for this layout id to this type. The cast holds
        // only when the view is this layout's root.
        return (CustomNumberComboDialogBinding)bind(component, view, R.layout.custom_number_combo_dialog);
    }
}
