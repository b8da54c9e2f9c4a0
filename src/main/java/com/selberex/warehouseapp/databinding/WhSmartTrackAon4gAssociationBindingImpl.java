/*
 * Creates the concrete binding for the smart-track association layout and keeps it in step with
 * the one child it observes, the included toolbar. At construction, mapBindings walks the root
 * view using sIncludes and sViewsWithIds and fills a 46-slot array. The private constructor casts
 * each slot into a superclass field, then tags the root, registers the toolbar and requests a
 * first rebind. The layout declares no variables or expressions, so each binding pass only clears
 * mDirtyFlags and forwards execution to the toolbar. Every read or write of mDirtyFlags happens
 * under synchronized(this), so invalidation, change callbacks and execution see a consistent
 * value.
 */
package com.selberex.warehouseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.BR;

public class WhSmartTrackAon4gAssociationBindingImpl extends WhSmartTrackAon4gAssociationBinding  {

  /**
   * Describes the layouts included into this one. Without it, slot 1 would hold a plain View
   * rather than a ToolbarBinding, and the cast in the private constructor would fail.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 46 slots: index 0 for the root, index 1 for the toolbar, and indices 2 to 45 for the 44
    // views with ids listed below (45 - 2 + 1 = 44).
    sIncludes = new ViewDataBinding.IncludedLayouts(46);
    // Parent slot 0 (the root) includes the layout tagged "toolbar" at binding index 1, built from
    // R.layout.toolbar.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.selberex.warehouseapp.R.layout.toolbar});
    // Maps each view id to the slot where mapBindings stores it. The indices must match the casts
    // in the private constructor; for example, edtCoolerSN goes to 3 and is passed as bindings[3].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtCoolerSNLabel, 2);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.edtCoolerSN, 3);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtBTSNLabel, 4);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.edtBTSN, 5);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMACAddressLabel, 6);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMacAddress, 7);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgBleStatus, 8);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtDeviceStatus, 9);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFirmware, 10);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.progressBar, 11);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtMessage, 12);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.firmwareUpdateLayout, 13);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgDFU, 14);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFirmwareUpdateLabel, 15);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSetRTC, 16);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSetRtcLabel, 17);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgUpdateAdvertisementFrequency, 18);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtAdvtFrequencyLabel, 19);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgUpdateGlobalTXPower, 20);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtGlobalTxLabel, 21);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgEnableIBeaconEddystoneFrame, 22);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtFrameLabel, 23);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureIBeaconUUID, 24);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtIBeaconUUIDLabel, 25);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureIBeaconMajorMinor, 26);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtIBeaconMajorMinorLabel, 27);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureIBeaconBroadcast, 28);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtIBeaconBroadcastLabel, 29);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneUID, 30);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneUIDLabel, 31);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneUIDBroadcast, 32);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneUIDBroadcastLabel, 33);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneURL, 34);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneURLLabel, 35);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneURLBroadcast, 36);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneURLBroadcastLabel, 37);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgConfigureEddystoneTLMBroadcast, 38);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtEddystoneTLMBroadcastLabel, 39);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSaveCoolerSN, 40);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSaveCoolerSNLabel, 41);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSaveAssociationStatus, 42);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtSaveAssociationStatus, 43);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.imgSetAdvertisementOn, 44);
    sViewsWithIds.put(com.selberex.warehouseapp.R.id.txtAdvtOnLabel, 45);
  }
  /**
   * The root view of the layout (slot 0), held as a LinearLayoutCompat. It is kept private and not
   * exposed like the other views.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  /**
   * The count 46 must equal the IncludedLayouts size and stay above the highest index used, 45, or
   * mapBindings has no slot for that view.
   */
  public WhSmartTrackAon4gAssociationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
  }
  /**
   * The 1 is the local field count, for toolBarLayout, which becomes local field id 0. Arguments
   * follow the superclass parameter order, not slot order, so edtBTSN receives bindings[5] and
   * edtCoolerSN receives bindings[3].
   */
  private WhSmartTrackAon4gAssociationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[3]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[38]
      , (android.widget.ImageView) bindings[30]
      , (android.widget.ImageView) bindings[32]
      , (android.widget.ImageView) bindings[34]
      , (android.widget.ImageView) bindings[36]
      , (android.widget.ImageView) bindings[28]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[42]
      , (android.widget.ImageView) bindings[40]
      , (android.widget.ImageView) bindings[44]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ProgressBar) bindings[11]
      , (com.selberex.warehouseapp.databinding.ToolbarBinding) bindings[1]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[45]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[39]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[41]
      , (android.widget.TextView) bindings[17]
      );
    // If the layout's root element stops being a LinearLayoutCompat, this cast throws
    // ClassCastException when the screen is built.
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root's plain view tag once mapBindings has read it. setRootTag below then links
    // the root view to this binding.
    this.mboundView0.setTag(null);
    // Registers the toolbar as a contained binding, so its changes reach onFieldChange as local
    // field 0 and it is rebound together with this one.
    setContainedBinding(this.toolBarLayout);
    setRootTag(root);
    // Runs last because it touches toolBarLayout and requests a rebind, and both need every field
    // already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so a pending toolbar bit 0x1L is replaced by 0x2L.
        // hasPendingBindings only checks whether the value is non-zero.
        mDirtyFlags = 0x2L;
    }
    // Marks the child dirty too, so a full invalidate also refreshes the toolbar.
    toolBarLayout.invalidateAll();
    // Schedules executeBindings instead of running it at once, so several invalidations before the
    // next pass lead to a single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if either this binding's flags or the toolbar's are set. The lock is
    // released before the toolbar is asked, so this binding's lock is not held while the child
    // runs its own check.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same lifecycle owner to the toolbar, so any lifecycle-aware observing in the
    // child follows the host's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, exists, because the private constructor passed 1 as the
    // field count. Any other id falls through to false.
    switch (localFieldId) {
        case 0 :
            return onChangeToolBarLayout((com.selberex.warehouseapp.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolBarLayout(com.selberex.warehouseapp.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
    // Only BR._all, meaning the whole child changed, marks this binding dirty. Any single-field
    // change in the toolbar returns false and does not schedule a rebind here.
    if (fieldId == BR._all) {
      synchronized(this) {
          // OR keeps any bits already set, so a pending 0x2L from invalidateAll survives a toolbar
          // change.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before any work is done, so a change that arrives during execution sets
      // a fresh bit and is picked up in a later pass instead of being lost.
      mDirtyFlags = 0;
    }
    // With no expressions of its own, this binding's only work is to run the toolbar's pending
    // bindings.
    executeBindingsOn(toolBarLayout);
  }
  /**
   * Starts with every bit set, so the binding counts as pending from the moment fields are
   * initialised. The constructor's invalidateAll then replaces this with 0x2L.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolBarLayout
      flag 1 (0x2L): null
    */
}
