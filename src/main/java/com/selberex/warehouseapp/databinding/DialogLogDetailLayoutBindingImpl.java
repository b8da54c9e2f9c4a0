/*
 * Binds a LogDetail model to the sixteen text views of the log detail layout: eight caption views
 * and eight value views. setLogDetail stores the model, raises dirty bit 0x1 and asks for a
 * rebind, while invalidateAll raises bit 0x2. executeBindings later takes and clears those bits
 * under the lock, reads each getter of the model once and writes the results into the views.
 * Either bit leads to the same full refresh, so every pass that runs rewrites all sixteen views.
 * Nothing here listens to the model, so edits to it after binding are not picked up until another
 * setLogDetail or invalidateAll.
 */
package com.selberex.warehouseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberex.warehouseapp.R;

public class DialogLogDetailLayoutBindingImpl extends DialogLogDetailLayoutBinding {

    /**
     * There are no included layouts to map, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the three container ids at slots 17, 18 and 19 of the bindings array, which the
        // private constructor reads back as its three LinearLayout arguments.
        sViewsWithIds.put(R.id.layoutStatus, 17);
        sViewsWithIds.put(R.id.layoutResponse, 18);
        sViewsWithIds.put(R.id.layoutUploadDateTime, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree into a 20-slot array that the private constructor
     * unpacks; the size must stay one above the highest slot used, here 19.
     */
    public DialogLogDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogLogDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the first argument is
        // slot 18 and the second slot 17. The 0 is the count of observed local fields, which
        // matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Slot 0 is the root LinearLayout; it and each bound text view have their tags cleared
        // once mapBindings has used them to locate the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLabelLogDialogCoolerSN.setTag(null);
        this.txtLabelLogDialogDownloadDateTime.setTag(null);
        this.txtLabelLogDialogDownloadStatus.setTag(null);
        this.txtLabelLogDialogMacAddress.setTag(null);
        this.txtLabelLogDialogResponse.setTag(null);
        this.txtLabelLogDialogSmartDeviceSN.setTag(null);
        this.txtLabelLogDialogTechId.setTag(null);
        this.txtLabelLogDialogUploadDateTime.setTag(null);
        this.txtLogDialogCoolerSN.setTag(null);
        this.txtLogDialogDownloadDateTime.setTag(null);
        this.txtLogDialogDownloadStatus.setTag(null);
        this.txtLogDialogMacAddress.setTag(null);
        this.txtLogDialogResponse.setTag(null);
        this.txtLogDialogSmartDeviceSN.setTag(null);
        this.txtLogDialogTechId.setTag(null);
        this.txtLogDialogUploadDateTime.setTag(null);
        // Stores this binding as the root's tag, so the binding can later be found from the view.
        setRootTag(root);
        // Raises bit 0x2, so the first pass fills every view even if setLogDetail is never called,
        // using the null-model results described in executeBindings.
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
        // True while any dirty bit is set, that is after a setter or invalidateAll and before
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 22 is accepted, and its value must be a LogDetail or null, otherwise
        // the cast throws ClassCastException; any other id returns false.
        boolean variableSet = true;
        if (22 == variableId) {
            setLogDetail((com.selberex.warehouseapp.model.LogDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogDetail(@Nullable com.selberex.warehouseapp.model.LogDetail LogDetail) {
        this.mLogDetail = LogDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setLogDetail arriving while the
        // views are being written raises a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logDetailLabelSmartDeviceSN = null;
        java.lang.Integer logDetailDownloadStatus = null;
        java.lang.String logDetailLabelUploadTime = null;
        java.lang.String logDetailLabelDownloadTime = null;
        java.lang.String logDetailLabelTechId = null;
        java.lang.String logDetailLabelDownloadStatus = null;
        java.lang.String logDetailCoolerSN = null;
        java.lang.String logDetailMacAddress = null;
        // The model is read once into a local, so a pass works on a single LogDetail even if
        // setLogDetail swaps it meanwhile.
        com.selberex.warehouseapp.model.LogDetail logDetail = mLogDetail;
        java.lang.String logDetailTechId = null;
        java.lang.String logDetailLabelCoolerSN = null;
        java.lang.String logDetailDownloadTime = null;
        java.lang.String logDetailSmartDeviceSN = null;
        java.lang.String logDetailLabelMacAddress = null;
        java.lang.String logDetailUploadTime = null;
        // Holds the unboxed status passed to BindingUtils.setText for the status view.
        int logDetailDownloadStatueJavaLangObjectNullInt = 0;
        java.lang.String logDetailLabelResponse = null;

        // Bit 0x1 (new model) and bit 0x2 (invalidateAll) both select this branch: after
        // setLogDetail alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so every value is recomputed.
        // A pass with no bit set skips both blocks and leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // If logDetail is null every value stays null. String.valueOf below then yields
                // the text "null" (a null serial is left empty instead), and safeUnbox turns a null
                // download status into 0. The same happens for any single getter that returns null.
                if (logDetail != null) {
                    // read logDetail.labelSmartDeviceSN
                    logDetailLabelSmartDeviceSN = logDetail.getLabelSmartDeviceSN();
                    // read logDetail.labelUploadTime
                    logDetailLabelUploadTime = logDetail.getLabelUploadTime();
                    // read logDetail.labelDownloadTime
                    logDetailLabelDownloadTime = logDetail.getLabelDownloadTime();
                    // read logDetail.labelDownloadStatus
                    logDetailLabelDownloadStatus = logDetail.getLabelDownloadStatus();
                    // read logDetail.labelResponse
                    logDetailLabelResponse = logDetail.getLabelResponse();
                    // read logDetail.labelCoolerSN
                    logDetailLabelCoolerSN = logDetail.getLabelCoolerSN();
                    // read logDetail.labelMacAddress
                    logDetailLabelMacAddress = logDetail.getLabelMacAddress();
                    // read logDetail.uploadTime
                    logDetailUploadTime = logDetail.getUploadTime();
                    // read logDetail.downloadStatus
                    logDetailDownloadStatus = logDetail.getDownloadStatus();
                    // read logDetail.coolerSN
                    logDetailCoolerSN = logDetail.getCoolerSN();
                    // read logDetail.techId
                    logDetailTechId = logDetail.getTechId();
                    // read logDetail.labelTechId
                    logDetailLabelTechId = logDetail.getLabelTechId();
                    // read logDetail.downloadTime
                    logDetailDownloadTime = logDetail.getDownloadTime();
                    // read logDetail.macAddress
                    logDetailMacAddress = logDetail.getMacAddress();
                    // read logDetail.smartDeviceSN
                    logDetailSmartDeviceSN = logDetail.getSmartDeviceSN();
                }


                // read String.valueOf(logDetail.labelSmartDeviceSN)
                logDetailLabelSmartDeviceSN = java.lang.String.valueOf(logDetailLabelSmartDeviceSN);
                // read String.valueOf(logDetail.labelUploadTime)
                logDetailLabelUploadTime = java.lang.String.valueOf(logDetailLabelUploadTime);
                // read String.valueOf(logDetail.labelDownloadTime)
                logDetailLabelDownloadTime = java.lang.String.valueOf(logDetailLabelDownloadTime);
                // read String.valueOf(logDetail.labelDownloadStatus)
                logDetailLabelDownloadStatus = java.lang.String.valueOf(logDetailLabelDownloadStatus);
                // read String.valueOf(logDetail.labelResponse)
                logDetailLabelResponse = java.lang.String.valueOf(logDetailLabelResponse);
                // read String.valueOf(logDetail.labelCoolerSN)
                logDetailLabelCoolerSN = java.lang.String.valueOf(logDetailLabelCoolerSN);
                // read String.valueOf(logDetail.labelMacAddress)
                logDetailLabelMacAddress = java.lang.String.valueOf(logDetailLabelMacAddress);
                // read String.valueOf(logDetail.uploadTime)
                logDetailUploadTime = java.lang.String.valueOf(logDetailUploadTime);
                // read ViewDataBinding.safeUnbox(logDetail.downloadStatus)
                logDetailDownloadStatueJavaLangObjectNullInt = androidx.databinding.ViewDataBinding.safeUnbox(logDetailDownloadStatus);
                // read String.valueOf(logDetail.coolerSN)
                logDetailCoolerSN = java.lang.String.valueOf(logDetailCoolerSN);
                // read String.valueOf(logDetail.techId)
                logDetailTechId = java.lang.String.valueOf(logDetailTechId);
                // read String.valueOf(logDetail.labelTechId)
                logDetailLabelTechId = java.lang.String.valueOf(logDetailLabelTechId);
                // read String.valueOf(logDetail.downloadTime)
                logDetailDownloadTime = java.lang.String.valueOf(logDetailDownloadTime);
                // read String.valueOf(logDetail.macAddress)
                logDetailMacAddress = java.lang.String.valueOf(logDetailMacAddress);
                // A null logDetail.smartDeviceSN, or null logDetail, leaves the field empty.
                logDetailSmartDeviceSN = logDetailSmartDeviceSN == null ? "" : logDetailSmartDeviceSN;
        }
        // Uses the same 0x3 mask as the computing block, so each view written here gets a value
        // computed in this pass rather than the initial nulls.
        if ((dirtyFlags & 0x3L) != 0) {

            // These eight calls fill the caption views from the model's label getters; the eight
            // after them fill the value views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogCoolerSN, logDetailLabelCoolerSN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogDownloadDateTime, logDetailLabelDownloadTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogDownloadStatus, logDetailLabelDownloadStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogMacAddress, logDetailLabelMacAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogResponse, logDetailLabelResponse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogSmartDeviceSN, logDetailLabelSmartDeviceSN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogTechId, logDetailLabelTechId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelLogDialogUploadDateTime, logDetailLabelUploadTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogDialogCoolerSN, logDetailCoolerSN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogDialogDownloadDateTime, logDetailDownloadTime);
            // The status view goes through BindingUtils.setText with the unboxed int, so a null
            // status arrives as 0 and cannot be told apart from a real status of 0.
            com.selberex.warehouseapp.util.BindingUtils.setText(this.txtLogDialogDownloadStatus, logDetailDownloadStatueJavaLangObjectNullInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogDialogMacAddress, logDetailMacAddress);
            // The response view is handed the whole LogDetail, which may be null, rather than one
            // getter result, so no getter is read for it here.
            com.selberex.warehouseapp.util.BindingUtils.setText(this.txtLogDialogResponse, logDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogDialogSmartDeviceSN, logDetailSmartDeviceSN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogDialogTechId, logDetailTechId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogDialogUploadDateTime, logDetailUploadTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
