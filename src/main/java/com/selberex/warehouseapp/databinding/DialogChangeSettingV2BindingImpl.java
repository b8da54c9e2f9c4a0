/*
 * Concrete binding for dialog_change_setting_v2. The constructor walks the view tree once,
 * collecting 21 views into an array by slot, and passes them to the abstract parent. Setting the
 * Parameter raises a dirty bit and requests a rebind. executeBindings later copies the Parameter's
 * value, min and max into text views and hands the whole Parameter to an app-level adapter for the
 * name. Every read and write of the dirty flags is done under synchronized(this).
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public class DialogChangeSettingV2BindingImpl extends DialogChangeSettingV2Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 5);
    sViewsWithIds.put(R.id.guidelineEnd, 6);
    sViewsWithIds.put(R.id.guidelineTop, 7);
    sViewsWithIds.put(R.id.guidelineBottom, 8);
    sViewsWithIds.put(R.id.txtMinLabel, 9);
    sViewsWithIds.put(R.id.txtMaxLabel, 10);
    sViewsWithIds.put(R.id.btnCancel, 11);
    sViewsWithIds.put(R.id.chkNA, 12);
    sViewsWithIds.put(R.id.btnSet, 13);
    sViewsWithIds.put(R.id.spData, 14);
    sViewsWithIds.put(R.id.spHours, 15);
    sViewsWithIds.put(R.id.spMinutes, 16);
    sViewsWithIds.put(R.id.rgEnableDisable, 17);
    sViewsWithIds.put(R.id.rdEnable, 18);
    sViewsWithIds.put(R.id.rdDisable, 19);
    sViewsWithIds.put(R.id.groupMinMax, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogChangeSettingV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the slot count, covering indices 0 through 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DialogChangeSettingV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 0 means nothing here registers for observable-field callbacks, so
    // onFieldChange is never needed. The casts follow the parent constructor's parameter order;
    // for example btnCancel comes from slot 11 and txtParameterName from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.RadioButton) bindings[19]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioGroup) bindings[17]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags used to locate these views during mapping, which leaves their View tags free
    // for other uses.
    this.etParameterValue.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtMaxValue.setTag(null);
    this.txtMinValue.setTag(null);
    this.txtParameterName.setTag(null);
    // Records this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Sets a dirty bit so the first rebind writes every view even before any Parameter is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone; executeBindings tests the mask 0x3, so this bit triggers the same full
        // write as a parameter change. Plain assignment also replaces the all-ones starting value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a change has not yet reached the views.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the variable id of "parameter"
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
    // The field is assigned before the flag is raised, so a rebind that sees the bit also sees the
    // new value.
    this.mParameter = Parameter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Alerts listeners registered for the parameter property, then schedules executeBindings.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the flags and clears them under the lock. A setter that runs during this
    // pass therefore raises fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lelibrary.androidlelibrary.model.Parameter parameter = mParameter;
    java.lang.Integer parameterMax = null;
    java.lang.String parameterValue = null;
    java.lang.Integer parameterMin = null;
    java.lang.Integer javaLangIntegerParameterMax = null;
    java.lang.Integer javaLangIntegerParameterMin = null;
    java.lang.String javaLangIntegerParameterMaxJavaLangString = null;
    java.lang.String javaLangIntegerParameterMinJavaLangString = null;

    // 0x3 combines the parameter bit (0x1) and the bit that invalidateAll sets (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // When the Parameter is null, value, min and max stay null, so the texts below are set to
        // null.
        if (parameter != null) {
          // read parameter.max
          parameterMax = parameter.getMax();
          // read parameter.value
          parameterValue = parameter.getValue();
          // read parameter.min
          parameterMin = parameter.getMin();
        }


        javaLangIntegerParameterMax = parameterMax;
        javaLangIntegerParameterMin = parameterMin;


        // read parameter.max.toString()
        javaLangIntegerParameterMaxJavaLangString = (javaLangIntegerParameterMax) != null ? (javaLangIntegerParameterMax).toString() : null;
        // read parameter.min.toString()
        javaLangIntegerParameterMinJavaLangString = (javaLangIntegerParameterMin) != null ? (javaLangIntegerParameterMin).toString() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etParameterValue, parameterValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMaxValue, javaLangIntegerParameterMaxJavaLangString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMinValue, javaLangIntegerParameterMinJavaLangString);
        // Receives the whole Parameter, possibly null, so the name text is decided inside that
        // adapter.
        com.selberex.warehouseapp.ffasetting.v2.BindingAdapter.setText(this.txtParameterName, parameter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): parameter
      flag 1 (0x2L): null
    flag mapping end*/
}
