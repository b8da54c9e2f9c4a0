/*
 * Locates the views of the new_fde_parameter layout, passes them to the base class and then keeps
 * only a dirty flag. The layout has no variables or expressions: setVariable stores nothing,
 * onFieldChange ignores changes and executeBindings only clears the flag. The static table maps
 * each of forty view IDs to a slot in the array that mapBindings fills, and the private
 * constructor reads those slots in the order the base constructor takes them. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class NewFdeParameterBindingImpl extends NewFdeParameterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the bindings array, from 1 to 40. Slot 0 is not in the table
        // and holds the root ScrollView. For example, layoutCIN maps to 4, and the constructor
        // passes bindings[4] as its layoutCIN argument.
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.layoutCIN, 4);
        sViewsWithIds.put(R.id.layoutCON, 5);
        sViewsWithIds.put(R.id.layoutOffset, 6);
        sViewsWithIds.put(R.id.layoutDRC, 7);
        sViewsWithIds.put(R.id.layoutCIE, 8);
        sViewsWithIds.put(R.id.layoutCOE, 9);
        sViewsWithIds.put(R.id.layoutDST, 10);
        sViewsWithIds.put(R.id.layoutDET, 11);
        sViewsWithIds.put(R.id.layoutRL2OpCmpOn, 12);
        sViewsWithIds.put(R.id.layoutRL2OnTmCmpOn, 13);
        sViewsWithIds.put(R.id.layoutRL2OfTmCmpOn, 14);
        sViewsWithIds.put(R.id.layoutRL2OpCmpOf, 15);
        sViewsWithIds.put(R.id.layoutRL2OnTmCmpOf, 16);
        sViewsWithIds.put(R.id.layoutRL2OfTmCmpOf, 17);
        sViewsWithIds.put(R.id.layoutRL2OpDef, 18);
        sViewsWithIds.put(R.id.layoutRL2OnTmDef, 19);
        sViewsWithIds.put(R.id.layoutRL2OfTmDef, 20);
        sViewsWithIds.put(R.id.layoutRL3OpCmpOn, 21);
        sViewsWithIds.put(R.id.layoutRL3OnTmCmpOn, 22);
        sViewsWithIds.put(R.id.layoutRL3OfTmCmpOn, 23);
        sViewsWithIds.put(R.id.layoutRL3OpCmpOf, 24);
        sViewsWithIds.put(R.id.layoutRL3OnTmCmpOf, 25);
        sViewsWithIds.put(R.id.layoutRL3OfTmCmpOf, 26);
        sViewsWithIds.put(R.id.layoutRL3OpDef, 27);
        sViewsWithIds.put(R.id.layoutRL3OnTmDef, 28);
        sViewsWithIds.put(R.id.layoutRL3OfTmDef, 29);
        sViewsWithIds.put(R.id.layoutDTT, 30);
        sViewsWithIds.put(R.id.layoutMDD, 31);
        sViewsWithIds.put(R.id.layoutDBC, 32);
        sViewsWithIds.put(R.id.layoutDSP, 33);
        sViewsWithIds.put(R.id.layoutDEP, 34);
        sViewsWithIds.put(R.id.layoutEPD, 35);
        sViewsWithIds.put(R.id.layoutDRO, 36);
        sViewsWithIds.put(R.id.layoutESA, 37);
        sViewsWithIds.put(R.id.layoutESN, 38);
        sViewsWithIds.put(R.id.layoutNRN, 39);
        sViewsWithIds.put(R.id.newParameterGroup, 40);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NewFdeParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty-one slots cover 0 for the root plus 1 to 40 from the table. An added ID with a
        // higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private NewFdeParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slot numbers jump:
        // guidelineEnd is bindings[2] although it is listed first, and layoutCIE is bindings[8].
        // Each slot here must match the number given to the same ID in the table above. Otherwise
        // a view lands in the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[8]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[4]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[9]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[5]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[32]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[34]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[11]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[7]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[36]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[33]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[10]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[30]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[35]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[37]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[38]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[31]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[39]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[6]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[17]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[14]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[20]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[16]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[13]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[19]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[15]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[12]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[18]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[26]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[23]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[29]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[25]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[22]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[28]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[24]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[21]
            , (com.selberex.warehouseapp.ffasetting.ParameterField) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            );
        // The root ScrollView is kept only here, and the base class does not receive it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only one this class uses, and it drives nothing but
                // hasPendingBindings.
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
        // Stores nothing and returns true for any variableId, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, because the constructor passes 0, so changes are
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view has a binding expression, so the only work is clearing the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
