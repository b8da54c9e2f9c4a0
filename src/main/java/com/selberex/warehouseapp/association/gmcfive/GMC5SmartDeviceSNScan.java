/*
 * Links a GMC 5 smart device serial number to the cooler or technical id that arrives in the
 * launching intent. The serial comes from the camera barcode scanner or from a numeric entry
 * dialog, and both paths are gated by a Bluetooth check and end in updateSmartDeviceSN. That
 * method validates the serial and starts the association. startAssociationProcess builds the
 * request on an IO thread and passes its HttpModel to parseAssociationResponse on the main thread,
 * which stores a success or failure record locally and shows the outcome. The coolerSN, techId and
 * deviceIndex fields are set once in onCreate and are shared by the request, the stored records
 * and the return to the cooler screen.
 */
package com.selberex.warehouseapp.association.gmcfive;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.association.gmcfive.model.AssociationModel;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityGmcSdsnBinding;
import com.selberex.warehouseapp.databinding.WhDialogSerialNumberBinding;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.selberex.warehouseapp.util.WHUtils;
import com.google.gson.Gson;
import com.lelibrary.androidlelibrary.barcode.BarcodeScannerManager;
import com.lelibrary.androidlelibrary.ble.SmartDeviceType;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteFailAssignedDeviceModel;
import com.lelibrary.androidlelibrary.sqlite.SqLiteSuccessAssociatedDeviceModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GMC5SmartDeviceSNScan extends BaseActivity implements View.OnClickListener {

  /**
   * Log tag used for every MyBugfender error entry in this activity.
   */
  private static final String TAG = "FAGMC5SmartDeviceSNScan";
  private ActivityGmcSdsnBinding binding;
  private BarcodeScannerManager manager;
  private Language language = null;
  /**
   * Only one of coolerSN and techId is non-empty after onCreate reads the intent; both start
   * empty, so a launch with no extras sends two empty ids.
   */
  private String coolerSN = "";
  private String techId = "";
  /**
   * Index taken from the "Selected_Device" extra, defaulting to 0, and handed back to
   * WHUtils.startCoolerActivity when a result dialog is dismissed.
   */
  private int deviceIndex = 0;
  /**
   * Held from onSubscribe so either terminal callback can dispose the running association call.
   */
  private Disposable associationDisposable = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_gmc_sdsn);
    language = Language.getInstance();
    WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());
    // The single "extra_tech_id" extra is stored as the cooler SN when "extra_type" is true and as
    // the technical id otherwise. Either way, the value is shown in the cooler field.
    if (getIntent() != null && getIntent().getExtras() != null) {
      deviceIndex = getIntent().getExtras().getInt("Selected_Device", 0);
      if (getIntent().getBooleanExtra("extra_type", false)) {
        coolerSN = getIntent().getExtras().getString("extra_tech_id", "");
        techId = "";
        binding.edtCoolerSN.setText(coolerSN);
      } else {
        techId = getIntent().getExtras().getString("extra_tech_id", "");
        coolerSN = "";
        binding.edtCoolerSN.setText(techId);
      }
    }
    setLogoInActionBar(binding.toolBarLayout.toolbar);
    binding.toolBarLayout.title.setText(getString(R.string.application_name));
    binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, "GMC 5 SN"));
    // The scanner manager gets this activity twice, once as context and once as the host the scan
    // is launched from, and it is reused for every scan.
    manager = new BarcodeScannerManager(this, this);
    binding.txtLabelCoolerSN.setText(language.get("WarehouseCoolerSN", "Cooler SN"));
    binding.txtLabelScanBarcodeSmartDeviceSN.setText(language.get("ScanBarcodeBTSN", "PLEASE SCAN BARCODE FOR BT SN"));
    binding.txtLabelSmartDeviceSN.setText(language.get("WarehouseSmartDeviceSN","Smart Device SN"));
    binding.txtLabelScanBarcode.setText(language.get("WarehouseScanBarcode", "SCAN BARCODE"));
    binding.enableAutoZoom.setText(language.get("EnableAutoZoom", "Enable Auto Zoom"));
    binding.imgScanBarcode.setOnClickListener(this);
    binding.btnEnterManuallyBarcode.setText(language.get("WarehouseEnterManuallyBarcode", "ENTER MANUALLY BARCODE"));
    binding.btnEnterManuallyBarcode.setOnClickListener(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is swallowed by returning true, so the user leaves through the menu items or the
    // dialogs that open the cooler screen.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Toast.makeText(this, language.get("BackKeyDisabled", "Sorry, Back Key Is Disabled."), Toast.LENGTH_SHORT).show();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  private void scannerSmartDeviceSN() {
    // Manual input inside the scanner is turned off because manual entry has its own dialog. The
    // auto zoom checkbox is read at the moment each scan starts, so toggling it affects only later
    // scans.
    manager.setAllowManualInput(false)
      .setEnableAutoZoom(binding.enableAutoZoom.isChecked())
      .scan(new BarcodeScannerManager.ScanCallback() {
      @Override
      public void onSuccess(BarcodeScannerManager.ScanResult result) {
        String scanResult = result.getRawValue();
        // A scan that succeeds but yields an empty raw value is treated as an error and never
        // reaches validation.
        if (TextUtils.isEmpty(scanResult)) {
          WHUtils.errorDialog(GMC5SmartDeviceSNScan.this, 53, (dialogInterface, i) -> dialogInterface.dismiss());
        } else {
          updateSmartDeviceSN(scanResult);
        }
      }

      @Override
      public void onFailure(Exception e) {
        // The scanner maps the exception to a display message, which is shown with only an OK
        // button and leaves the screen as it was.
        String message = manager.getErrorMessage(e);
        WHUtils.errorDialog(GMC5SmartDeviceSNScan.this, message, -1, (dialogInterface, i) -> dialogInterface.dismiss(),
          language.get("OK","OK"));
      }

      @Override
      public void onCancelled() {
        barcodeNotScanned();
      }
    });
  }

  private void barcodeNotScanned() {
    WHUtils.alertDialog(this, language.get("BTSNNotScan", "Smart Device Serial Number is not scanned"), 54,
      (dialogInterface, i) -> dialogInterface.dismiss(), language.get("Continue","Continue"));
  }

  /**
   * The dialog cannot be cancelled by touch or back, so only Save with a non-empty value or Close
   * dismisses it. Any inflation or display error is logged, and no dialog is shown.
   */
  private void smartDeviceSNDialog () {
    try {
      WhDialogSerialNumberBinding serialNumberBinding =
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.wh_dialog_serial_number, null, false);
      Dialog dialog = new Dialog(this, R.style.WideDialog);
      dialog.setContentView(serialNumberBinding.getRoot());
      dialog.setCancelable(false);
      dialog.setTitle(language.get("EnterSerialNumberHint", "Enter Serial Number"));
      serialNumberBinding.edtSerialNumber.setHint(language.get("EnterSerialNumberHint", "Enter Serial Number"));
      // Numeric input with a 15-character LengthFilter, so pasted or typed text longer than 15 is
      // cut at 15 before Save reads it.
      serialNumberBinding.edtSerialNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
      serialNumberBinding.edtSerialNumber.setMaxLines(1);
      serialNumberBinding.edtSerialNumber.setSingleLine(true);
      InputFilter[] filters = new InputFilter[1];
      filters[0] = new InputFilter.LengthFilter(15);
      serialNumberBinding.edtSerialNumber.setFilters(filters);
      serialNumberBinding.btnSave.setText(language.get("SAVE", "Save"));
      serialNumberBinding.btnSave.setOnClickListener(view -> {
        // The value is trimmed before both the empty check and the update, so "  123 " is
        // submitted as "123". An all-space entry shows the error and keeps the dialog open.
        if (TextUtils.isEmpty(serialNumberBinding.edtSerialNumber.getText().toString().trim())) {
          WHUtils.errorDialog(this, 57, (dialogInterface, i) -> dialogInterface.dismiss());
        } else {
          updateSmartDeviceSN(serialNumberBinding.edtSerialNumber.getText().toString().trim());
          dialog.dismiss();
        }
      });
      serialNumberBinding.btnClose.setText(language.get("CLOSE", "Close"));
      serialNumberBinding.btnClose.setOnClickListener(view -> dialog.dismiss());
      dialog.show();
    } catch (Exception e) {
      MyBugfender.Log.e(TAG, e);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d(TAG, getClass().getSimpleName() + " onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
    // Only requestCode 2222 is handled; its resultCode picks between the feedback sent and
    // feedback cancelled toasts. Other codes only log.
    switch (requestCode) {
      case 2222:
        Toast.makeText(this, (resultCode == RESULT_OK ? language.get("WarehouseFeedbackSent", "Feedback sent") : language.get("WarehouseFeedbackCancelled", "Feedback cancelled")), Toast.LENGTH_SHORT).show();
        break;
    }
  }

  private void updateSmartDeviceSN(String smartDeviceSN) {
    // The uppercased value is written to the field first, so it shows even when validation fails.
    // The field text is what gets sent, for example "ab12" is sent as "AB12".
    binding.edtSmartDeviceSN.setText(smartDeviceSN.toUpperCase());
    Pair pair = WHUtils.isValidGMC5(smartDeviceSN.toUpperCase());
    // Only a first element equal to Boolean.FALSE rejects the serial; any other value goes on to
    // the association call.
    if (Boolean.FALSE.equals(pair.first)) {
      WHUtils.errorDialog(this, 53, (dialogInterface, i) -> dialogInterface.dismiss());
    } else {
      try {
        startAssociationProcess(binding.edtSmartDeviceSN.getText().toString());
      } catch (Exception e) {
        MyBugfender.Log.e(TAG, e);
        WHUtils.errorDialog(this, 53, (dialogInterface, i) -> dialogInterface.dismiss());
      }
    }
  }

  private void startAssociationProcess(String macAddress) {
    try {
      // The network check runs before any request is built; without a connection, only the
      // internet dialog is shown.
      if (Utils.isNetworkAvailable(this)) {
        // subscribeOn puts the blocking HTTP call on the IO scheduler, and observeOn delivers the
        // callbacks on the main thread, where the dialogs and progress UI are touched.
        Single.fromCallable(() -> createAssociationRequest(macAddress))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new SingleObserver<HttpModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
              associationDisposable = disposable;
              // The progress indicator shown here is dismissed in both onSuccess and onError, so
              // it does not outlive the request.
              showProgress(null);
            }

            @Override
            public void onSuccess(HttpModel result) {
              disposeAssociation();
              dismissProgress();
              parseAssociationResponse(macAddress, result);
            }

            @Override
            public void onError(Throwable e) {
              // createAssociationRequest returns null on failure. RxJava 2 treats a null from
              // fromCallable as an error, so that case ends here and shows the connectivity message.
              disposeAssociation();
              dismissProgress();
              parseAssociationResponse(macAddress, null);
            }
          });
      } else {
        WHUtils.errorDialog(this,
          language.get("CheckInternet", "Please check your internet connection and try again."), -1,
          (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK","OK"));
      }
    } catch (Exception e) {
      MyBugfender.Log.e(TAG, e);
    }
  }

  /**
   * Sends the stored token and user name plus both ids and the serial, so the server gets
   * whichever of CoolerId or TechnicalId was set and an empty string for the other. The base URL
   * is chosen by the stored prefix index. Any exception is logged and turned into a null return.
   */
  private HttpModel createAssociationRequest(String macAddress) {
    try {
      Map<String, String> requestParam = new HashMap<>();
      requestParam.put("bdToken", SPreferences.getBdToken(getApplicationContext()));
      requestParam.put("userName", SPreferences.getUserName(getApplicationContext()));
      requestParam.put("CoolerId", coolerSN);
      requestParam.put("TechnicalId", techId);
      requestParam.put("SerialNumber", macAddress);
      String url = Config.getBaseURL(this, SPreferences.getPrefix_Index(this));
      WHApiCallbackImpl apiCallback = new WHApiCallbackImpl(url, this);
      return apiCallback.callAddAssociationGMC5V3(url, requestParam);
    } catch (Exception e) {
      MyBugfender.Log.e(TAG, e);
    }
    return null;
  }

  /**
   * Outcomes are layered. A null model gives the connectivity dialog. A failed HTTP call gives a
   * message only for status 401 or 422, and any other status shows nothing. A successful call with
   * an empty or non-JSON body gives the invalid response dialog. A parsed body stores a record and
   * shows its result.
   */
  private void parseAssociationResponse(String macAddress, HttpModel model) {
    try {
      if (model != null) {
        if (model.isSuccess()) {
          // Empty-body and invalid-JSON cases still send the user back to the cooler screen when
          // OK is pressed, unlike the HTTP error cases, which stay on this screen.
          if (TextUtils.isEmpty(model.getResponse())) {
            WHUtils.errorDialog(this, language.get("InvalidResponseFromServer", "Invalid response from the server"), -1,
              (dialogInterface, i) -> {
                dialogInterface.dismiss();
                WHUtils.startCoolerActivity(this, deviceIndex);
              },language.get("OK","OK"));
          } else {
            if (WHUtils.isJSONValid(model.getResponse())) {
              AssociationModel associationModel = new Gson().fromJson(model.getResponse(), AssociationModel.class);
              // A null from Gson skips both the local record and the dialog, so the user stays
              // here with no message.
              if (associationModel != null) {
                // The server's own success flag, not the HTTP result, decides between the success
                // table and the failure table. Both records keep the full response text and the
                // GMC 5 device type id.
                if (associationModel.isSuccess()) {
                  SqLiteSuccessAssociatedDeviceModel successAssociatedDeviceModel = new SqLiteSuccessAssociatedDeviceModel();
                  successAssociatedDeviceModel.setCoolerId(coolerSN);
                  successAssociatedDeviceModel.setMacAddress(macAddress);
                  successAssociatedDeviceModel.setSmartDeviceId(SmartDeviceType.SollatekGMC5.getSmartDeviceTypeId());
                  // Each timestamp is formatted from its own new Date, so AssociatedOn and the
                  // success or fail time can differ by a few milliseconds.
                  successAssociatedDeviceModel.setAssociatedOn(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                  successAssociatedDeviceModel.setResponse(model.getResponse());
                  successAssociatedDeviceModel.setSuccessDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                  successAssociatedDeviceModel.save(getApplicationContext());
                } else {
                  SqLiteFailAssignedDeviceModel failAssignedDeviceModel = new SqLiteFailAssignedDeviceModel();
                  failAssignedDeviceModel.setCoolerId(coolerSN);
                  failAssignedDeviceModel.setMacAddress(macAddress);
                  failAssignedDeviceModel.setSmartDeviceId(SmartDeviceType.SollatekGMC5.getSmartDeviceTypeId());
                  failAssignedDeviceModel.setAssociatedOn(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                  failAssignedDeviceModel.setResponse(model.getResponse());
                  failAssignedDeviceModel.setFailDateTime(DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", new Date()));
                  failAssignedDeviceModel.save(this);
                }
                // %S uppercases its arguments, so a cooler SN of "c-100" appears as "C-100". On
                // failure the server's message is shown as is. In both cases OK reopens the cooler
                // screen with deviceIndex.
                WHUtils.errorDialog(this, associationModel.isSuccess() ? String.format(language.get("AssociationSuccess", "Smart Device %S is associated successfully to Cooler %S"), macAddress, coolerSN) : associationModel.getMessage(), -1,
                  (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    WHUtils.startCoolerActivity(this, deviceIndex);
                  },language.get("OK","OK"));
              }
            } else {
              WHUtils.errorDialog(this, language.get("InvalidResponseFromServer", "Invalid response from the server"), -1,
                (dialogInterface, i) -> {
                  dialogInterface.dismiss();
                  WHUtils.startCoolerActivity(this, deviceIndex);
                },language.get("OK","OK"));
            }
          }
        } else {
          // Statuses other than 401 and 422 fall through without any dialog, leaving the entered
          // serial in place for another try.
          if (model.getStatusCode() == 401) {
            WHUtils.errorDialog(this, language.get("CorrectUserNamePassword","No Valid users found that match specified information"), -1,
              (dialogInterface, i) -> dialogInterface.dismiss(),language.get("OK","OK"));
          } else if (model.getStatusCode() == 422) {
            WHUtils.errorDialog(this, language.get("AssociationError422","Invalid Tag Id or Mac Address or Serial Number"), -1, (dialogInterface, i) -> dialogInterface.dismiss(),language.get("OK","OK"));
          }
        }
      } else {
        WHUtils.errorDialog(this, language.get("ServerConnectivityIssue", "Cannot connect to server, please try again."), -1,
          (dialogInterface, i) -> dialogInterface.dismiss(), language.get("OK","OK"));
      }
    } catch (Exception e) {
      MyBugfender.Log.e(TAG, e);
    }
  }

  /**
   * Guards against a call that has not subscribed yet or was already disposed, so it can be called
   * from any terminal callback.
   */
  private void disposeAssociation() {
    if (associationDisposable != null && !associationDisposable.isDisposed()) {
      associationDisposable.dispose();
    }
  }

  @Override
  public void onClick(View view) {
    // Both the scan image and the manual button require WHUtils.checkBluetooth to pass with its
    // flag set to true; when it fails, no scanner or dialog opens.
    if (view.getId() == R.id.imgScanBarcode) {
      if (WHUtils.checkBluetooth(this, true)) {
        scannerSmartDeviceSN();
      }
    } else if (view.getId() == R.id.btnEnterManuallyBarcode) {
      if (WHUtils.checkBluetooth(this, true)) {
        smartDeviceSNDialog();
      }
    }
  }

  // Menu region

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Titles are reset from the language table every time the menu is prepared. Each findItem must
    // find its id in wh_general, or the setTitle call on the null result throws.
    super.onPrepareOptionsMenu(menu);
    menu.findItem(R.id.action_home).setTitle(language.get("MenuHome", "Home"));
    menu.findItem(R.id.action_upload_association_data).setTitle(language.get("MenuUploadAssociationData", "Upload Association Data"));
    menu.findItem(R.id.action_success_association_info).setTitle(language.get("MenuSuccessAssociationInfo", "Success Association Info"));
    menu.findItem(R.id.action_failure_association_info).setTitle(language.get("MenuFailureAssociationInfo", "Failure Association Info"));
    menu.findItem(R.id.action_user_feedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
    menu.findItem(R.id.action_logout).setTitle(language.get("MenuLogout", "Logout"));
    menu.findItem(R.id.action_association_overview).setTitle(language.get("MenuAssociationOverview", "Association Overview"));
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Uses the shared wh_general menu, whose items are relabelled in onPrepareOptionsMenu.
    getMenuInflater().inflate(R.menu.wh_general, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Each recognised item starts its navigation or action, and the superclass result is still
    // returned for every item, handled or not.
    int id = item.getItemId();
    if (id == R.id.action_home) {
      WHUtils.goToHome(this);
    } else if (id == R.id.action_upload_association_data) {
      WHUtils.goToUploadAssociationData(this);
    } else if (id == R.id.action_user_feedback) {
      UserFeedback.sendFeedback(this);
    } else if (id == R.id.action_logout) {
      WHUtils.logout(this, true);
    } else if (id == R.id.action_success_association_info) {
      WHUtils.goToSuccessAssociationInfo(this);
    } else if (id == R.id.action_failure_association_info) {
      WHUtils.goToFailAssociationInfo(this);
    } else if (id == R.id.action_association_overview) {
      WHUtils.goToAssociationOverview(this);
    }
    return super.onOptionsItemSelected(item);
  }

  // Menu region
}
