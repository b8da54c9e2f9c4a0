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
 * Typed reference into dialog_listview_header, the section title row of the event detail list.
 */
public abstract class DialogListviewHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView txtHeader;

    protected DialogListviewHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView txtHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtHeader = txtHeader;
    }

    @NonNull
    public static DialogListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static DialogListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogListviewHeaderBinding>inflateInternal(inflater, R.layout.dialog_listview_header, root, attachToRoot, component);
    }

    @NonNull
    public static DialogListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogListviewHeaderBinding>inflateInternal(inflater, R.layout.dialog_listview_header, null, false, component);
    }

    @NonNull
    public static DialogListviewHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_listview_header tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static DialogListviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogListviewHeaderBinding)bind(component, view, R.layout.dialog_listview_header);
    }
}
