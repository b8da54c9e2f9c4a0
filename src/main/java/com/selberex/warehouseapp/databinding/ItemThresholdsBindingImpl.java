/*
 * Concrete ItemThresholdsBinding for a ConstraintLayout root: a static id table assigns slots 1 to
 * 9 to the named views, mapBindings walks the inflated tree into a 10-slot array, and the private
 * constructor hands the cast slots to the parent in its parameter order. Nothing is observed and
 * no variable is bound, so the dirty flag only marks that a pass is due and executeBindings just
 * clears it.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemThresholdsBindingImpl extends ItemThresholdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means the layout holds no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.thresholdView, 3);
        sViewsWithIds.put(R.id.txtThresholdLabel, 4);
        sViewsWithIds.put(R.id.movementGLayout, 5);
        sViewsWithIds.put(R.id.movementTimeLayout, 6);
        sViewsWithIds.put(R.id.temperatureLayout, 7);
        sViewsWithIds.put(R.id.ambientLightLayout, 8);
        sViewsWithIds.put(R.id.humidityLayout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemThresholdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids above; any new id needs a larger count and a
        // matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemThresholdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; bindings[8], the ambientLightLayout view, goes first because it
        // fills the first parent parameter.
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a lookup from the root view return this binding instead of building a new one.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so scheduling does not hold this monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only a state reset; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
