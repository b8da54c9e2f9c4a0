/*
 * Binds the item_ibeacon_configuration layout, whose root is a ConstraintLayout. A static table
 * gives each of 13 view ids its own slot from 1 to 13, mapBindings fills a 14-element array, and
 * the private constructor casts those entries into the superclass fields. There are no variables,
 * includes or observed fields, so the one dirty bit only marks a pending invalidation, and
 * executeBindings clears it without touching any view.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemIbeaconConfigurationBindingImpl extends ItemIbeaconConfigurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the listed order, from 1 for guidelineStart to 13 for
        // iBeaconEnergySavingIntervalLayout; slot 0 is the root.
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.iBeaconView, 3);
        sViewsWithIds.put(R.id.txtIBeaconLabel, 4);
        sViewsWithIds.put(R.id.enableIBeaconLayout, 5);
        sViewsWithIds.put(R.id.iBeaconUUIDLayout, 6);
        sViewsWithIds.put(R.id.iBeaconMajorLayout, 7);
        sViewsWithIds.put(R.id.iBeaconMinorLayout, 8);
        sViewsWithIds.put(R.id.iBeaconRSSILayout, 9);
        sViewsWithIds.put(R.id.iBeaconBroadcastTxLayout, 10);
        sViewsWithIds.put(R.id.iBeaconAdvtIntervalLayout, 11);
        sViewsWithIds.put(R.id.iBeaconEnergySavingTxLayout, 12);
        sViewsWithIds.put(R.id.iBeaconEnergySavingIntervalLayout, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIbeaconConfigurationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus 13 mapped ids; the count must exceed the largest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemIbeaconConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the superclass's alphabetical parameter order,
        // not slot order: slot 5 (enableIBeaconLayout) comes first, then slot 2 (guidelineEnd)
        // before slot 1 (guidelineStart).
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[11]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[13]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[12]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[8]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[9]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so hasPendingBindings returns true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no expressions apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
