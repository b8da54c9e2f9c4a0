/*
 * Exposes the eight views of custom_number_combo_dialog_mutiple as typed final fields. Dialog code
 * uses them to fill two groups of dropdowns under two titles and to hook up the cancel and set
 * buttons. The static inflate methods create a new tree, while the bind methods wrap an existing
 * one. Either way a subclass hands the views to the protected constructor, and the fields then
 * stay fixed for the binding's life.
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
 * Typed references into custom_number_combo_dialog_mutiple: two titled pairs of dropdowns (value
 * and time unit) and the cancel and set buttons.
 */
public abstract class CustomNumberComboDialogMutipleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnDialogCancel;

    @NonNull
    public final AppCompatButton btnDialogSet;

    /**
     * Fields are declared in alphabetical order (Four, One, Three, Two), which says nothing about
     * where each dropdown sits in the layout.
     */
    @NonNull
    public final AppCompatSpinner dialogComboBoxFour;

    @NonNull
    public final AppCompatSpinner dialogComboBoxOne;

    @NonNull
    public final AppCompatSpinner dialogComboBoxThree;

    @NonNull
    public final AppCompatSpinner dialogComboBoxTwo;

    @NonNull
    public final AppCompatTextView dialogInputTitleOne;

    @NonNull
    public final AppCompatTextView dialogInputTitleTwo;

    /**
     * Four spinner arguments of one type sit side by side in alphabetical order. A caller that
     * swaps two of them still compiles but binds the wrong dropdown, so match each argument to its
     * field name.
     */
    protected CustomNumberComboDialogMutipleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnDialogCancel, AppCompatButton btnDialogSet,
            AppCompatSpinner dialogComboBoxFour, AppCompatSpinner dialogComboBoxOne,
            AppCompatSpinner dialogComboBoxThree, AppCompatSpinner dialogComboBoxTwo,
            AppCompatTextView dialogInputTitleOne, AppCompatTextView dialogInputTitleTwo) {
        // ViewDataBinding keeps _root as the view that getRoot returns, before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogSet = btnDialogSet;
        this.dialogComboBoxFour = dialogComboBoxFour;
        this.dialogComboBoxOne = dialogComboBoxOne;
        this.dialogComboBoxThree = dialogComboBoxThree;
        this.dialogComboBoxTwo = dialogComboBoxTwo;
        this.dialogInputTitleOne = dialogInputTitleOne;
        this.dialogInputTitleTwo = dialogInputTitleTwo;
    }

    @NonNull
    public static CustomNumberComboDialogMutipleBinding inflate(@NonNull LayoutInflater inflater,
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
    public static CustomNumberComboDialogMutipleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it at once, so all eight fields point into
        // the new tree on return.
        return ViewDataBinding.<CustomNumberComboDialogMutipleBinding>inflateInternal(inflater, R.layout.custom_number_combo_dialog_mutiple, root, attachToRoot, component);
    }

    @NonNull
    public static CustomNumberComboDialogMutipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomNumberComboDialogMutipleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and false, the returned tree has no parent, and the layout_ attributes
        // on its root have no parent to build layout params from.
        return ViewDataBinding.<CustomNumberComboDialogMutipleBinding>inflateInternal(inflater, R.layout.custom_number_combo_dialog_mutiple, null, false, component);
    }

    @NonNull
    public static CustomNumberComboDialogMutipleBinding bind(@NonNull View view) {
        // For a tree built elsewhere, such as a view already placed in a dialog. It uses the same
        // default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a custom_number_combo_dialog_mutiple tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static CustomNumberComboDialogMutipleBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup returns the binding class registered for this layout id, so the cast holds
        // only when the view is this layout's root.
        return (CustomNumberComboDialogMutipleBinding)bind(component, view, R.layout.custom_number_combo_dialog_mutiple);
    }
}
