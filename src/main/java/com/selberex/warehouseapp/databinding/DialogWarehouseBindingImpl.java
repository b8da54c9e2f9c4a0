/*
 * Binds four nullable strings (message, title, OK text and cancel text) onto a dialog's two text
 * views and two buttons. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears the flags under the object's lock, then pushes
 * only the texts whose bits are set. invalidateAll sets the 0x10 bit, which every mask in
 * executeBindings includes, so the next pass applies all four texts.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogWarehouseBindingImpl extends DialogWarehouseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty flag bits: 0x1 message, 0x2 title, 0x4 OKText, 0x8 cancelText, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public DialogWarehouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array, with the root LinearLayout in slot 0 and the other
        // four views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWarehouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings read to locate each view; setRootTag then links the
        // root view back to this binding.
        this.btnDialogCancel.setTag(null);
        this.btnDialogOkay.setTag(null);
        this.rootDialogLayout.setTag(null);
        this.txtDialogMessage.setTag(null);
        this.txtDialogTitle.setTag(null);
        setRootTag(root);
        // Marks every text pending, so the first pass writes all four values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each accepted id is the same one its setter passes to notifyPropertyChanged. A
        // non-String value for a known id throws ClassCastException, and an unknown id returns
        // false with nothing stored.
        if (5 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setOKText((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setCancelText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        // The field is written before the flag, so a pass that sees bit 0x1 also sees the new
        // message; the other setters use the same order with their own bit and id.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOKText(@Nullable java.lang.String OKText) {
        this.mOKText = OKText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCancelText(@Nullable java.lang.String CancelText) {
        this.mCancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step, so a setter that runs afterwards sets its
        // bit again and gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        java.lang.String title = mTitle;
        java.lang.String OKText = mOKText;
        java.lang.String cancelText = mCancelText;

        // Each mask pairs one text's bit with 0x10. After only setTitle, dirtyFlags is 0x2: 0x2 &
        // 0x12 is nonzero, so the title is written, while 0x2 & 0x14 is 0, so the OK button is
        // left as is.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogOkay, OKText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogCancel, cancelText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogMessage, message);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogTitle, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never triggers a
        // rebind.
        return false;
    }
}
