/*
 * Gives typed, non-null access to the views of the activity_data_download layout: buttons, text
 * views, a progress bar, guidelines, and constraint Groups that each gather several views. The
 * static inflate and bind methods all end in ViewDataBinding helpers keyed by
 * R.layout.activity_data_download, and the shorter overloads only add DataBindingUtil's default
 * component. A concrete subclass locates each view and passes it to the protected constructor,
 * which stores it in a final field. The toolbar is held as a nested binding rather than as a view.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;

public abstract class ActivityDataDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemoveAssociation;

  @NonNull
  public final Button btnScanNewCooler;

  @NonNull
  public final Group chooseActionGroup;

  @NonNull
  public final Group dataUploadGroup;

  @NonNull
  public final Group downloadDataGroup;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group scanSmartDeviceGroup;

  /**
   * A binding of the included toolbar layout, not a View; the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView txtChooseAction;

  @NonNull
  public final TextView txtCurrentProcess;

  @NonNull
  public final TextView txtDataBeingDownloaded;

  @NonNull
  public final TextView txtDataDownloadProgress;

  @NonNull
  public final TextView txtDataDownloadStatus;

  @NonNull
  public final TextView txtDataUploadInProgress;

  @NonNull
  public final TextView txtDataUploadMacAddress;

  @NonNull
  public final TextView txtDataUploadProgress;

  @NonNull
  public final TextView txtDeviceMacAddress;

  @NonNull
  public final TextView txtDeviceStatus;

  @NonNull
  public final TextView txtPleaseWait;

  /**
   * The arguments after _localFieldCount follow the alphabetical field order, and many share the
   * type TextView, so a subclass that passes two in the wrong position still compiles but binds
   * the wrong views. _localFieldCount is the number of observed local fields the superclass
   * tracks.
   */
  protected ActivityDataDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemoveAssociation, Button btnScanNewCooler, Group chooseActionGroup,
      Group dataUploadGroup, Group downloadDataGroup, Guideline guidelineEnd,
      Guideline guidelineStart, ProgressBar progressBar, Group scanSmartDeviceGroup,
      ToolbarBinding toolBarLayout, TextView txtChooseAction, TextView txtCurrentProcess,
      TextView txtDataBeingDownloaded, TextView txtDataDownloadProgress,
      TextView txtDataDownloadStatus, TextView txtDataUploadInProgress,
      TextView txtDataUploadMacAddress, TextView txtDataUploadProgress,
      TextView txtDeviceMacAddress, TextView txtDeviceStatus, TextView txtPleaseWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAssociation = btnRemoveAssociation;
    this.btnScanNewCooler = btnScanNewCooler;
    this.chooseActionGroup = chooseActionGroup;
    this.dataUploadGroup = dataUploadGroup;
    this.downloadDataGroup = downloadDataGroup;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressBar = progressBar;
    this.scanSmartDeviceGroup = scanSmartDeviceGroup;
    this.toolBarLayout = toolBarLayout;
    this.txtChooseAction = txtChooseAction;
    this.txtCurrentProcess = txtCurrentProcess;
    this.txtDataBeingDownloaded = txtDataBeingDownloaded;
    this.txtDataDownloadProgress = txtDataDownloadProgress;
    this.txtDataDownloadStatus = txtDataDownloadStatus;
    this.txtDataUploadInProgress = txtDataUploadInProgress;
    this.txtDataUploadMacAddress = txtDataUploadMacAddress;
    this.txtDataUploadProgress = txtDataUploadProgress;
    this.txtDeviceMacAddress = txtDeviceMacAddress;
    this.txtDeviceStatus = txtDeviceStatus;
    this.txtPleaseWait = txtPleaseWait;
  }

  /**
   * Inflates against root; when attachToRoot is false the root only supplies layout parameters,
   * and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityDataDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the component only changes which DataBindingComponent supplies
    // binding adapters, not the type returned.
    return ViewDataBinding.<ActivityDataDownloadBinding>inflateInternal(inflater, R.layout.activity_data_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDataDownloadBinding>inflateInternal(inflater, R.layout.activity_data_download, null, false, component);
  }

  @NonNull
  public static ActivityDataDownloadBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated activity_data_download layout, because the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the superclass helper resolving the binding class registered for
    // activity_data_download.
    return (ActivityDataDownloadBinding)bind(component, view, R.layout.activity_data_download);
  }
}
