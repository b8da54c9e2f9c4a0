/*
 * Gives code typed access to one row of the list: two text views that a concrete subclass passes
 * to the constructor. The static factories either inflate dialog_listview_item or attach to a view
 * that is already inflated. Each short overload supplies DataBindingUtil's default component and
 * delegates to a deprecated overload, which calls inflateInternal or bind on ViewDataBinding.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into dialog_listview_item, a label and value row of the event detail list.
 */
public abstract class DialogListviewItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final AppCompatTextView txtItemName;

    @NonNull
    public final AppCompatTextView txtItemValue;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, passed through to
     * ViewDataBinding.
     */
    protected DialogListviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView txtItemName, AppCompatTextView txtItemValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtItemName = txtItemName;
        this.txtItemValue = txtItemValue;
    }

    @NonNull
    public static DialogListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static DialogListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogListviewItemBinding>inflateInternal(inflater, R.layout.dialog_listview_item, root, attachToRoot, component);
    }

    @NonNull
    public static DialogListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root receives no layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogListviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogListviewItemBinding>inflateInternal(inflater, R.layout.dialog_listview_item, null, false, component);
    }

    @NonNull
    public static DialogListviewItemBinding bind(@NonNull View view) {
        // Looks up the binding for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_listview_item tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static DialogListviewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (DialogListviewItemBinding)bind(component, view, R.layout.dialog_listview_item);
    }
}
