/*
 * Gives typed access to the two identified parts of wh_association_overview: the included toolbar,
 * held as its own ToolbarBinding, and one ExpandableListView. The class only stores what its
 * protected constructor receives; a concrete subclass picked by the data binding library resolves
 * both from the inflated tree. Every static inflate and bind method ends in ViewDataBinding with
 * the fixed layout id, and the short forms supply DataBindingUtil's default component.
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
 * Binding for wh_association_overview, the association overview (WHAssociationOverview): the toolbar and the per-day list of successful and failed association counts. It declares no variables.
 */
public abstract class WhAssociationOverviewBinding extends ViewDataBinding {
    /**
     * A nested binding, not a View; the toolbar's title, subtitle and buttons are reached through
     * its own fields.
     */
    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final ExpandableListView whAssociationOverViewList;

    /**
     * Only a subclass can call this; _localFieldCount tells ViewDataBinding how many observable
     * fields to track. Both references must exist before it runs, since the fields are final.
     */
    protected WhAssociationOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolBarLayout, ExpandableListView whAssociationOverViewList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBarLayout = toolBarLayout;
        this.whAssociationOverViewList = whAssociationOverViewList;
    }

    /**
     * Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
     * called before.
     */
    @NonNull
    public static WhAssociationOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates wh_association_overview with the given binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static WhAssociationOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WhAssociationOverviewBinding>inflateInternal(inflater, R.layout.wh_association_overview, root, attachToRoot, component);
    }

    /**
     * Passes a null parent with attachToRoot false, so the returned root gets no layout params
     * from a parent and the caller must attach it, for example through setContentView.
     */
    @NonNull
    public static WhAssociationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhAssociationOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WhAssociationOverviewBinding>inflateInternal(inflater, R.layout.wh_association_overview, null, false, component);
    }

    /**
     * Same default component as the inflate forms; the view should be the root of a tree inflated
     * from wh_association_overview.
     */
    public static WhAssociationOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that was inflated from wh_association_overview; any other tree gives a different binding.
     */
    @Deprecated
    public static WhAssociationOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (WhAssociationOverviewBinding)bind(component, view, R.layout.wh_association_overview);
    }
}
