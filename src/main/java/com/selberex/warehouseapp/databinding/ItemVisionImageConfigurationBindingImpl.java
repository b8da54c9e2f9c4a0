/*
 * Concrete binding for item_vision_image_configuration that only collects views and holds no
 * variables or observed fields. The public constructor walks the inflated tree once with
 * mapBindings, which puts each view listed in sViewsWithIds into its fixed slot of a 13-element
 * array, with the root ScrollView in slot 0. The private constructor passes those slots to the
 * base class. One dirty-flag long, read and written while synchronized on this, records whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class ItemVisionImageConfigurationBindingImpl extends ItemVisionImageConfigurationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot, using slots 1 to 12 and leaving slot 0 for the
        // root. For example, R.id.imageTableLayout goes to slot 12, which the private constructor
        // casts to TableLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.imageFileTableView, 3);
        sViewsWithIds.put(R.id.txtImageFileTableLabel, 4);
        sViewsWithIds.put(R.id.txtDeleteAllImagesLabel, 5);
        sViewsWithIds.put(R.id.imageFileTableStatusView, 6);
        sViewsWithIds.put(R.id.txtImageStatusLabel, 7);
        sViewsWithIds.put(R.id.txtImageSizeLabel, 8);
        sViewsWithIds.put(R.id.txtImageSequenceLabel, 9);
        sViewsWithIds.put(R.id.txtImageDownloadLabel, 10);
        sViewsWithIds.put(R.id.txtImageDeleteLabel, 11);
        sViewsWithIds.put(R.id.imageTableLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ItemVisionImageConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: twelve views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemVisionImageConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot map: guidelineEnd is bindings[2] because
        // R.id.guidelineEnd maps to 2. A wrong index hands over the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TableLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used. With no variables, one bit stands for
                // everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist. The method returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so there are no observed fields whose change could need
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
