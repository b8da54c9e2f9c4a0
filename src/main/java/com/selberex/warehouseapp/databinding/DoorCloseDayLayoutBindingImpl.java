/*
 * Concrete binding for door_close_day_layout that locates the layout's fourteen views once and
 * hands them to the superclass. It has no variables or expressions to keep current, so its dirty
 * flag only records that one empty pass is owed, and executeBindings merely clears it.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class DoorCloseDayLayoutBindingImpl extends DoorCloseDayLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.imgDay, 2);
        sViewsWithIds.put(R.id.txtDoorCloseDays, 3);
        sViewsWithIds.put(R.id.imgExpandCollapse, 4);
        sViewsWithIds.put(R.id.switchAllLayout, 5);
        sViewsWithIds.put(R.id.switchMondayLayout, 6);
        sViewsWithIds.put(R.id.switchTuesdayLayout, 7);
        sViewsWithIds.put(R.id.switchWednesdayLayout, 8);
        sViewsWithIds.put(R.id.switchThursdayLayout, 9);
        sViewsWithIds.put(R.id.switchFridayLayout, 10);
        sViewsWithIds.put(R.id.switchSaturdayLayout, 11);
        sViewsWithIds.put(R.id.switchSundayLayout, 12);
        sViewsWithIds.put(R.id.daysGroup, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DoorCloseDayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DoorCloseDayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: daysGroup comes from
        // slot 13, guidelineStart from slot 1, and so on per the table above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[5]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[10]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[6]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[11]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[12]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[9]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[7]
            , (com.selberex.warehouseapp.connection.views.DayView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root ConstraintLayout is kept in a private field rather than exposed publicly.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pass pending even though executeBindings writes nothing to any view.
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
        // Reports true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
