/*
 * Binds a ConstraintLayout-rooted row to the typed view fields of ItemScanOnTimeBinding: the
 * static id table tells mapBindings which array slot each view lands in, and the private
 * constructor casts those slots into the parent's fields. Nothing is bound as a variable or
 * observed, so mDirtyFlags only records whether a first pass is pending. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the instance lock and
 * without writing to any view.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemScanOnTimeBindingImpl extends ItemScanOnTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings for this row.
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root ConstraintLayout; the highest slot used, 21,
        // must stay below the array size of 22 given in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.scanStartTimeOneView, 3);
        sViewsWithIds.put(R.id.txtScanStartTimeOneLabel, 4);
        sViewsWithIds.put(R.id.txtDisableScanStartTimeOneSaving, 5);
        sViewsWithIds.put(R.id.scanStartTimeOneLayout, 6);
        sViewsWithIds.put(R.id.scanStartTimeTwoView, 7);
        sViewsWithIds.put(R.id.txtScanStartTimeTwoLabel, 8);
        sViewsWithIds.put(R.id.txtDisableScanStartTimeTwoSaving, 9);
        sViewsWithIds.put(R.id.scanStartTimeTwoLayout, 10);
        sViewsWithIds.put(R.id.scanStartTimeThreeView, 11);
        sViewsWithIds.put(R.id.txtScanStartTimeThreeLabel, 12);
        sViewsWithIds.put(R.id.txtDisableScanStartTimeThreeSaving, 13);
        sViewsWithIds.put(R.id.scanStartTimeThreeLayout, 14);
        sViewsWithIds.put(R.id.scanStartTimeFourView, 15);
        sViewsWithIds.put(R.id.txtScanStartTimeFourLabel, 16);
        sViewsWithIds.put(R.id.txtDisableScanStartTimeFourSaving, 17);
        sViewsWithIds.put(R.id.scanStartTimeFourLayout, 18);
        sViewsWithIds.put(R.id.boxWidthOneLayout, 19);
        sViewsWithIds.put(R.id.containerLengthOneLayout, 20);
        sViewsWithIds.put(R.id.sensorReadTimeLayout, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScanOnTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root plus the 21 ids listed above, so adding a view id means
        // raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemScanOnTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each slot is cast to the type of the
        // matching parent parameter, so a view of another type in the layout fails here with
        // ClassCastException; the slot order (19, 20, 2, 1, ...) follows the parameter order, not
        // the table.
        super(bindingComponent, root, 0
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[19]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[18]
            , (android.view.View) bindings[15]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[6]
            , (android.view.View) bindings[3]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[14]
            , (android.view.View) bindings[11]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[10]
            , (android.view.View) bindings[7]
            , (com.selberex.warehouseapp.connection.views.LayoutConnectionField) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the inflated layout once the view has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules a pass rather than running
        // executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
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
            // Clearing the flags is the whole pass; with nothing bound, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
