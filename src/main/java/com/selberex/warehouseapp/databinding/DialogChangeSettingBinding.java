/*
 * Gives callers final, typed references to eight views of dialog_change_setting, plus static
 * factories that inflate that layout or attach to an existing tree. DialogChangeSettingBindingImpl
 * finds each view by id and passes it to the protected constructor, which only stores it. Each
 * inflate and bind overload without a component argument forwards to its deprecated sibling using
 * DataBindingUtil.getDefaultComponent(). That sibling calls into ViewDataBinding with
 * R.layout.dialog_change_setting.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references into dialog_change_setting: the parameter name, the value input, the minimum and
 * maximum labels and values and the cancel and set buttons.
 */
public abstract class DialogChangeSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSet;

    @NonNull
    public final AppCompatEditText etParameterValue;

    @NonNull
    public final AppCompatTextView txtMaxLabel;

    @NonNull
    public final AppCompatTextView txtMaxValue;

    @NonNull
    public final AppCompatTextView txtMinLabel;

    @NonNull
    public final AppCompatTextView txtMinValue;

    @NonNull
    public final AppCompatTextView txtParameterName;

    /**
     * The last five parameters are all AppCompatTextView, so an argument in the wrong position
     * still compiles. For example, swapping txtMaxValue and txtMinValue would show each limit in
     * the other's view, so callers must pass the views exactly in this order.
     */
    protected DialogChangeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnCancel, AppCompatButton btnSet, AppCompatEditText etParameterValue,
            AppCompatTextView txtMaxLabel, AppCompatTextView txtMaxValue,
            AppCompatTextView txtMinLabel, AppCompatTextView txtMinValue,
            AppCompatTextView txtParameterName) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSet = btnSet;
        this.etParameterValue = etParameterValue;
        this.txtMaxLabel = txtMaxLabel;
        this.txtMaxValue = txtMaxValue;
        this.txtMinLabel = txtMinLabel;
        this.txtMinValue = txtMinValue;
        this.txtParameterName = txtParameterName;
    }

    @NonNull
    public static DialogChangeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a component set globally through DataBindingUtil is
        // applied without each caller passing it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static DialogChangeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_change_setting and returns the binding made for
        // its root. The cast holds only while that layout maps to this class.
        return ViewDataBinding.<DialogChangeSettingBinding>inflateInternal(inflater, R.layout.dialog_change_setting, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChangeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the root has no layout params until it is placed in a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChangeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attach are fixed here, so the caller is responsible for adding
        // the root to a view tree.
        return ViewDataBinding.<DialogChangeSettingBinding>inflateInternal(inflater, R.layout.dialog_change_setting, null, false, component);
    }

    @NonNull
    public static DialogChangeSettingBinding bind(@NonNull View view) {
        // Forwards with the default component, in the same way as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_change_setting tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static DialogChangeSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup is keyed on the layout id, so the view must come from this layout for
        // the cast to succeed.
        return (DialogChangeSettingBinding)bind(component, view, R.layout.dialog_change_setting);
    }
}
