/*
 * Holds typed views for one log entry dialog: three LinearLayout rows and sixteen text views, all
 * passed in by a concrete subclass. The constructor also stores the bound variable in mLogDetail.
 * Writing that variable is left abstract in setLogDetail, while getLogDetail only reads the field
 * back. The static inflate and bind overloads follow one pattern: the short forms add
 * DataBindingUtil's default component and delegate to deprecated forms that call ViewDataBinding
 * with R.layout.dialog_log_detail_layout.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.model.LogDetail;

/**
 * Typed references into dialog_log_detail_layout: eight label and value text pairs of one log entry
 * and the three rows that can be hidden. The texts are filled from the logDetail variable when
 * bindings run.
 */
public abstract class DialogLogDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutResponse;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final LinearLayout layoutUploadDateTime;

    /**
     * Label fields pair with value fields by suffix; for example, txtLabelLogDialogTechId goes
     * with txtLogDialogTechId.
     */
    @NonNull
    public final AppCompatTextView txtLabelLogDialogCoolerSN;

    @NonNull
    public final AppCompatTextView txtLabelLogDialogDownloadDateTime;

    @NonNull
    public final AppCompatTextView txtLabelLogDialogDownloadStatus;

    @NonNull
    public final AppCompatTextView txtLabelLogDialogMacAddress;

    @NonNull
    public final AppCompatTextView txtLabelLogDialogResponse;

    @NonNull
    public final AppCompatTextView txtLabelLogDialogSmartDeviceSN;

    @NonNull
    public final AppCompatTextView txtLabelLogDialogTechId;

    @NonNull
    public final AppCompatTextView txtLabelLogDialogUploadDateTime;

    /**
     * Value texts start here, in the same alphabetical order as the labels.
     */
    @NonNull
    public final AppCompatTextView txtLogDialogCoolerSN;

    @NonNull
    public final AppCompatTextView txtLogDialogDownloadDateTime;

    @NonNull
    public final AppCompatTextView txtLogDialogDownloadStatus;

    @NonNull
    public final AppCompatTextView txtLogDialogMacAddress;

    @NonNull
    public final AppCompatTextView txtLogDialogResponse;

    @NonNull
    public final AppCompatTextView txtLogDialogSmartDeviceSN;

    @NonNull
    public final AppCompatTextView txtLogDialogTechId;

    @NonNull
    public final AppCompatTextView txtLogDialogUploadDateTime;

    @Bindable
    protected LogDetail mLogDetail;

    /**
     * Parameters run in this order: the three layouts, then the eight labels, then the eight
     * values, each group sorted by name. All sixteen texts share one type, so swapping two
     * arguments still compiles and silently binds the wrong view.
     */
    protected DialogLogDetailLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout layoutResponse, LinearLayout layoutStatus,
            LinearLayout layoutUploadDateTime, AppCompatTextView txtLabelLogDialogCoolerSN,
            AppCompatTextView txtLabelLogDialogDownloadDateTime,
            AppCompatTextView txtLabelLogDialogDownloadStatus,
            AppCompatTextView txtLabelLogDialogMacAddress,
            AppCompatTextView txtLabelLogDialogResponse,
            AppCompatTextView txtLabelLogDialogSmartDeviceSN,
            AppCompatTextView txtLabelLogDialogTechId,
            AppCompatTextView txtLabelLogDialogUploadDateTime,
            AppCompatTextView txtLogDialogCoolerSN, AppCompatTextView txtLogDialogDownloadDateTime,
            AppCompatTextView txtLogDialogDownloadStatus, AppCompatTextView txtLogDialogMacAddress,
            AppCompatTextView txtLogDialogResponse, AppCompatTextView txtLogDialogSmartDeviceSN,
            AppCompatTextView txtLogDialogTechId, AppCompatTextView txtLogDialogUploadDateTime) {
        // The base class must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutResponse = layoutResponse;
        this.layoutStatus = layoutStatus;
        this.layoutUploadDateTime = layoutUploadDateTime;
        this.txtLabelLogDialogCoolerSN = txtLabelLogDialogCoolerSN;
        this.txtLabelLogDialogDownloadDateTime = txtLabelLogDialogDownloadDateTime;
        this.txtLabelLogDialogDownloadStatus = txtLabelLogDialogDownloadStatus;
        this.txtLabelLogDialogMacAddress = txtLabelLogDialogMacAddress;
        this.txtLabelLogDialogResponse = txtLabelLogDialogResponse;
        this.txtLabelLogDialogSmartDeviceSN = txtLabelLogDialogSmartDeviceSN;
        this.txtLabelLogDialogTechId = txtLabelLogDialogTechId;
        this.txtLabelLogDialogUploadDateTime = txtLabelLogDialogUploadDateTime;
        this.txtLogDialogCoolerSN = txtLogDialogCoolerSN;
        this.txtLogDialogDownloadDateTime = txtLogDialogDownloadDateTime;
        this.txtLogDialogDownloadStatus = txtLogDialogDownloadStatus;
        this.txtLogDialogMacAddress = txtLogDialogMacAddress;
        this.txtLogDialogResponse = txtLogDialogResponse;
        this.txtLogDialogSmartDeviceSN = txtLogDialogSmartDeviceSN;
        this.txtLogDialogTechId = txtLogDialogTechId;
        this.txtLogDialogUploadDateTime = txtLogDialogUploadDateTime;
    }

    /**
     * The concrete binding decides what storing a new LogDetail does to the views.
     */
    public abstract void setLogDetail(@Nullable LogDetail logDetail);

    @Nullable
    public LogDetail getLogDetail() {
        // Returns null until a LogDetail has been set.
        return mLogDetail;
    }

    @NonNull
    public static DialogLogDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static DialogLogDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument lets the result come back as this class without an explicit cast.
        return ViewDataBinding.<DialogLogDetailLayoutBinding>inflateInternal(inflater, R.layout.dialog_log_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLogDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a tree with no parent; the caller must add the root to a view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLogDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false means the root gets no layout params from a parent.
        return ViewDataBinding.<DialogLogDetailLayoutBinding>inflateInternal(inflater, R.layout.dialog_log_detail_layout, null, false, component);
    }

    @NonNull
    public static DialogLogDetailLayoutBinding bind(@NonNull View view) {
        // Used for a view already inflated from this layout, such as a dialog's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dialog_log_detail_layout tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static DialogLogDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, so the result is cast to this type.
        return (DialogLogDetailLayoutBinding)bind(component, view, R.layout.dialog_log_detail_layout);
    }
}
