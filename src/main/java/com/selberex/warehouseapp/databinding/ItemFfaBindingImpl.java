/*
 * Binds a Parameter to the three text views of item_ffa. setParameter, reached directly or through
 * setVariable with id 24, stores the value, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings later snapshots and clears the flags. It then writes the parameter's key to one
 * view and hands the whole Parameter to two adapters for the name and value views. Bit 0x2 stands
 * for full invalidation, so the first pass after construction writes all three views even if no
 * Parameter was set.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFfaBindingImpl extends ItemFfaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: every bound view is found through its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFfaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root in slot 0 and the three text views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFfaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags served only to let mapBindings find the views, so they are cleared once the
        // views are held in fields.
        this.txtParameterKey.setTag(null);
        this.txtParameterName.setTag(null);
        this.txtParameterValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 24 is the binding id of the "parameter" variable
        if (24 == variableId) {
            setParameter((com.lelibrary.androidlelibrary.model.Parameter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParameter(@Nullable com.lelibrary.androidlelibrary.model.Parameter Parameter) {
        this.mParameter = Parameter;
        synchronized(this) {
            // If the 0x2 from construction is still pending, this makes 0x3, and a single pass
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // 24 is the same id setVariable accepts, so observers of the parameter property are told
        // before the rebind runs.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setParameter that arrives during
            // the pass sets a new bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. A value set after the snapshot is picked up by the pass
        // its own setter schedules.
        com.lelibrary.androidlelibrary.model.Parameter parameter = mParameter;
        java.lang.String parameterKey = null;

        // Mask 0x3 covers both a new parameter (0x1) and full invalidation (0x2). For example,
        // flags 0x1 give 0x1 & 0x3 = 0x1, so the views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null parameter leaves parameterKey null, and the key view is then set to null
                // text rather than skipped.
                if (parameter != null) {
                    // read parameter.key
                    parameterKey = parameter.getKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtParameterKey, parameterKey);
            // Both adapters receive the whole Parameter, possibly null, rather than a derived
            // string.
            com.selberex.warehouseapp.ffasetting.v2.BindingAdapter.setText(this.txtParameterName, parameter);
            com.selberex.warehouseapp.ffasetting.v2.BindingAdapter.setCustomValue(this.txtParameterValue, parameter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parameter
        flag 1 (0x2L): null
    flag mapping end*/
}
