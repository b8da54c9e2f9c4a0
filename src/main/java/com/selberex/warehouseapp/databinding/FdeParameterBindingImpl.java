/*
 * Builds the FdeParameterBinding for one inflated fde_parameter tree. The static table maps each
 * of the 32 child ids to a slot, and mapBindings walks the tree and fills a 33-slot array with the
 * root at slot 0. The private constructor casts each slot and passes it to the parent in the
 * parent's parameter order. After that only the dirty-flag cycle runs, and it never touches the
 * views, so nothing here writes a text or sets a listener.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Implementation of FdeParameterBinding. The layout has no variables; every view is found by its
 * id.
 */
public class FdeParameterBindingImpl extends FdeParameterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered four per parameter, in label, decrease, value, increase order, so
        // parameter n (counting from 0) uses slots 4n+1 to 4n+4. For n = 2, txtCiveLabel is 9 and
        // btnCiveIncrease is 12. Adding a view needs a new slot and a matching array size below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCinLabel, 1);
        sViewsWithIds.put(R.id.btnCivDecrease, 2);
        sViewsWithIds.put(R.id.txtCivValue, 3);
        sViewsWithIds.put(R.id.btnCivIncrease, 4);
        sViewsWithIds.put(R.id.txtConLabel, 5);
        sViewsWithIds.put(R.id.btnCovDecrease, 6);
        sViewsWithIds.put(R.id.txtCovValue, 7);
        sViewsWithIds.put(R.id.btnCovIncrease, 8);
        sViewsWithIds.put(R.id.txtCiveLabel, 9);
        sViewsWithIds.put(R.id.btnCiveDecrease, 10);
        sViewsWithIds.put(R.id.txtCiveValue, 11);
        sViewsWithIds.put(R.id.btnCiveIncrease, 12);
        sViewsWithIds.put(R.id.txtCoveLabel, 13);
        sViewsWithIds.put(R.id.btnCoveDecrease, 14);
        sViewsWithIds.put(R.id.txtCoveValue, 15);
        sViewsWithIds.put(R.id.btnCoveIncrease, 16);
        sViewsWithIds.put(R.id.txtOffsetValueLabel, 17);
        sViewsWithIds.put(R.id.btnOffsetDecrease, 18);
        sViewsWithIds.put(R.id.txtOffsetValue, 19);
        sViewsWithIds.put(R.id.btnOffsetIncrease, 20);
        sViewsWithIds.put(R.id.txtDoorCloserLabel, 21);
        sViewsWithIds.put(R.id.btnDoorCloserDecrease, 22);
        sViewsWithIds.put(R.id.txtDoorCloserValue, 23);
        sViewsWithIds.put(R.id.btnDoorCloserIncrease, 24);
        sViewsWithIds.put(R.id.txtDefrostStartTimeLabel, 25);
        sViewsWithIds.put(R.id.btnDefrostStartTimeDecrease, 26);
        sViewsWithIds.put(R.id.txtDefrostStartTimeValue, 27);
        sViewsWithIds.put(R.id.btnDefrostStartTimeIncrease, 28);
        sViewsWithIds.put(R.id.txtDefrostEndTimeLabel, 29);
        sViewsWithIds.put(R.id.btnDefrostEndTimeDecrease, 30);
        sViewsWithIds.put(R.id.txtDefrostEndTimeValue, 31);
        sViewsWithIds.put(R.id.btnDefrostEndTimeIncrease, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FdeParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the 32 ids plus slot 0 for the root. An array too small for the highest slot would
        // fail when mapBindings stores into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FdeParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's parameter order, not slot order. The third is
        // btnCiveDecrease, so it takes bindings[10], while bindings[6] (btnCovDecrease) comes
        // fifth. Each slot must be cast to the type the layout declares, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root view now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and it stands for the layout as a whole. requestRebind then
                // schedules executeBindings, which has nothing to write here.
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
        // Returning true for any id means a setVariable call never reports a failure, even for a
        // variable this layout lacks. The value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps hasPendingBindings consistent with a
            // concurrent invalidateAll. Afterwards it returns false until the next invalidation.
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
