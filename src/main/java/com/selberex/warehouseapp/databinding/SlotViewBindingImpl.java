/*
 * Builds the SlotViewBinding for a slot_view tree whose root is an array of views. The constructor
 * finds thirteen views, hands them to the parent's fields, clears the layout tags it used to find
 * them and schedules one rebind. The layout has no variables, so the dirty-flag methods only track
 * whether that rebind has run: invalidateAll sets the single flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Implementation of SlotViewBinding. The five top-level views of the merge layout are tagged
 * layout/slot_view_0 to _4 and fill slots 0 to 4; the views inside them are found by their ids.
 * The layout has no variables.
 */
public class SlotViewBindingImpl extends SlotViewBinding {

    /**
     * Null because slot_view includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Ids take slots 5 to 12, after the five
        // tagged top-level views, so the array needs 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgStartTime, 5);
        sViewsWithIds.put(R.id.txtSlotStartTime, 6);
        sViewsWithIds.put(R.id.imgStartTimePicker, 7);
        sViewsWithIds.put(R.id.txtSlotStopTime, 8);
        sViewsWithIds.put(R.id.imgStopTimePicker, 9);
        sViewsWithIds.put(R.id.txtImageCountLabel, 10);
        sViewsWithIds.put(R.id.txtImageCount, 11);
        sViewsWithIds.put(R.id.imgImageCount, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SlotViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The count 13 has to cover the highest slot, 12, which is imgImageCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SlotViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes getRoot(), and the local field count is 0 because nothing in the layout
        // is observed. Each cast picks the slot for the matching parent parameter, e.g.
        // bindings[0] is imgSlot and bindings[3] is hourMinuteLayout.
        super(bindingComponent, root[0], 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the layout/slot_view_N tags on the five tagged views now that mapBindings has
        // read them; views found by id keep their tags.
        this.hourMinuteLayout.setTag(null);
        this.imgSlot.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.switchSlot.setTag(null);
        this.txtSlotLabel.setTag(null);
        // Records this binding on the root views, so a later lookup on the same tree returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is all a rebind does here, because the layout has no
        // expressions to write to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
