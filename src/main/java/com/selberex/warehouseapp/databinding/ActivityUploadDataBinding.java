package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

/**
 * Typed references for activity_upload_data: the toolbar, the pending data count with its label,
 * the upload progress bar and the status message. Every field is set once in the constructor.
 */
public abstract class ActivityUploadDataBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarBinding toolBarLayout;

    @NonNull
    public final AppCompatTextView txtDownloadedDeviceDataCount;

    @NonNull
    public final AppCompatTextView txtLabelCurrentDataCount;

    @NonNull
    public final AppCompatTextView txtStatusMessage;

    /**
     * The arguments are already-resolved views, passed in the field order declared above.
     */
    protected ActivityUploadDataBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressBar progressBar, ToolbarBinding toolBarLayout,
            AppCompatTextView txtDownloadedDeviceDataCount,
            AppCompatTextView txtLabelCurrentDataCount, AppCompatTextView txtStatusMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolBarLayout = toolBarLayout;
        this.txtDownloadedDeviceDataCount = txtDownloadedDeviceDataCount;
        this.txtLabelCurrentDataCount = txtLabelCurrentDataCount;
        this.txtStatusMessage = txtStatusMessage;
    }

    @NonNull
    public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadDataBinding>inflateInternal(inflater, R.layout.activity_upload_data, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploadDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadDataBinding>inflateInternal(inflater, R.layout.activity_upload_data, null, false, component);
    }

    @NonNull
    public static ActivityUploadDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a activity_upload_data tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityUploadDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUploadDataBinding)bind(component, view, R.layout.activity_upload_data);
    }
}
