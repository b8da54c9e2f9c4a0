/*
 * Gives typed access to the two identified parts of wh_fail_association_log: the included toolbar
 * as a nested ToolbarBinding and one ExpandableListView. The abstract class just keeps the
 * references its protected constructor receives; a concrete subclass chosen by the data binding
 * library finds them in the inflated tree. All static inflate and bind overloads route to
 * ViewDataBinding with this one layout id, the shorter ones adding DataBindingUtil's default
 * component.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Binding for wh_fail_association_log, the failure association log (WHFailAssociationInfo): the toolbar and the list of failed associations grouped by day. It declares no variables.
 */
public abstract class WhFailAssociationLogBinding extends ViewDataBinding {
    /**
     * Holds the toolbar's binding rather than a View, so its title and buttons are reached as
     * fields of that binding.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final ExpandableListView failLogList;

    /**
     * Called only by a subclass after the views are resolved; both fields are final, so they
     * cannot be filled later.
     */
    protected WhFailAssociationLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolBarLayout, ExpandableListView failLogList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBarLayout = toolBarLayout;
        this.failLogList = failLogList;
    }

    /**
     * The default component is null unless DataBindingUtil.setDefaultComponent has been called.
     */
    @NonNull
    public static WhFailAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_fail_association_log with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhFailAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WhFailAssociationLogBinding>inflateInternal(inflater, R.layout.wh_fail_association_log, root, attachToRoot, component);
    }

    /**
     * With no parent and attachToRoot false, the root is returned detached and without parent
     * layout params; the caller must add it to a view tree.
     */
    @NonNull
    public static WhFailAssociationLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhFailAssociationLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WhFailAssociationLogBinding>inflateInternal(inflater, R.layout.wh_fail_association_log, null, false, component);
    }

    /**
     * Uses the same default component as inflate; the view must be the root of a tree inflated
     * from wh_fail_association_log.
     */
    public static WhFailAssociationLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_fail_association_log; any other tree gives a different binding.
     */
    @Deprecated
    public static WhFailAssociationLogBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhFailAssociationLogBinding)bind(component, view, R.layout.wh_fail_association_log);
    }
}
