/*
 * Lets the user pick which device type to associate, then starts ScanCoolerSN with an integer
 * "Selected_Device" extra for that choice and finishes itself. onCreate sets every label through
 * the shared Language instance and checks whether association data still needs uploading. If it
 * does, a tappable warning is shown, and when the network is up the upload dialog is also offered
 * at once. The options menu hands off to navigation helpers in WHUtils and WareHouseUtils, and the
 * back key is swallowed so it never leaves this screen.
 */
package com.selberex.warehouseapp.association;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.WhDeviceSelectionBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.selberex.warehouseapp.util.WareHouseUtils;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;

public class WHDeviceSelection extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate before any other use; every label, menu title and toast in this class
     * reads its text through it.
     */
    private Language language = null;
    private static final String TAG = "WHDeviceSelection";
    private WhDeviceSelectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = Language.getInstance();
        // Inflates the layout and sets it as the content view; all later view access goes through
        // this binding, so it must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.wh_device_selection);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        setLogoInActionBar(binding.toolBarLayout.toolbar);

        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        // WHUtils.getTitle may throw; the exception is only logged, so onCreate goes on and the
        // subtitle keeps whatever the layout gave it.
        try {
            binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, language.get("DeviceSelection", "Device Selection")));
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }

        // Each label is fetched from Language by key, with a default text passed alongside the
        // key.
        binding.radioButtonSmartTag.setText(language.get("SmartTag", "SMART TAG"));
        binding.radioButtonSmartTagAon.setText(language.get("SmartTagAON", "SMART TAG AON"));
        binding.radioButtonSollatekFFMB.setText(language.get("SollatekFFMB", "SOLLATEK FFM-B"));
        binding.radioButtonSollatekFDEx2.setText(language.get("SollatekFDEx2", "SOLLATEK FDEx2"));
        binding.radioButtonSollatekFDEx2V2.setText(language.get("SollatekFDEx2V2", "SOLLATEK FDEx2 V2"));
        binding.radioButtonSollatekFDEx3.setText(language.get("SollatekFDEx3", "SOLLATEK FDEx3"));
        binding.radioButtonSollatekGMC43.setText(language.get("SollatekGMC43", "SOLLATEK GMC43"));
        binding.radioButtonSollatekGBR1.setText(language.get("SollatekGBR1", "SOLLATEK GBR1"));
        binding.radioButtonSollatekFFX.setText(language.get("SollatekFFX", "SOLLATEK FFX"));
        binding.radioButtonSollatekFFM2BB.setText(language.get("SollatekFFM2BB", "SOLLATEK FFM2BB"));
        binding.radioButtonSollatekFFXY.setText(language.get("SollatekFFXY", "SOLLATEK FFXY"));
        binding.radioButtonSollatekGMC5.setText(language.get("SollatekGMC5", "SOLLATEK GMC5"));
        binding.radioButtonTrackAON4G.setText(language.get("SmartTrackAon4g", "SMART TRACK AON 4G"));
        binding.radioButtonPencilVision.setText(language.get("PencilVision", "PENCIL SMART VISION"));
        binding.radioButtonSingleCamVision.setText(language.get("SingleCamVision", "SINGLE CAM"));
        // Upper-cased after lookup, so the button reads in capitals whatever case the translation
        // uses.
        binding.btnStart.setText(language.get("START", "START").toUpperCase());
        binding.btnStart.setOnClickListener(this);

        binding.txtAssociationUploadWarning.setText(language.get("AssociationUpload", "You must upload Association data"));
        binding.txtAssociationUploadWarning.setOnClickListener(this);

        // Online with pending data, the warning shows and the upload prompt opens straight away.
        // Offline, only the warning shows, and tapping it later opens the same prompt through
        // onClick.
        if (Utils.isNetworkAvailable(this)) {
            if (WHUtils.isNeedToUploadAssociation(this)) {
                binding.txtAssociationUploadWarning.setVisibility(View.VISIBLE);
                doUploadAssociation();
            }
        } else {
            if (WHUtils.isNeedToUploadAssociation(this)) {
                binding.txtAssociationUploadWarning.setVisibility(View.VISIBLE);
            }
        }

        binding.txtDeviceSelectionLabel.setText(language.get("SelectDeviceForAssociation", "PLEASE SELECT DEVICE FOR ASSOCIATION"));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2222 is handled: RESULT_OK shows a sent toast, and any other result
        // code shows a cancelled toast.
        if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, language.get("WarehouseFeedbackSent", "Feedback sent"),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, language.get("WarehouseFeedbackCancelled", "Feedback cancelled"),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The items looked up here come from the wh_general menu inflated in onCreateOptionsMenu.
        // Each id must exist there, because findItem returns null for a missing item and setTitle
        // would then throw. action_db_backup is handled on selection but is not retitled here.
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
        getMenuInflater().inflate(R.menu.wh_general, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            WareHouseUtils.goToHome(this);
        } else if (id == R.id.action_upload_association_data) {
            WHUtils.goToUploadAssociationData(this);
        } else if (id == R.id.action_db_backup) {
            Utils.copyDBToLocal(this);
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
        // The base class still receives every item, including those handled above, and its result
        // is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnStart) {
            // Built before the checks and only started once a device is known, so every branch
            // below just adds the extra.
            Intent i = new Intent(this, ScanCoolerSN.class);
            // Guard over all fifteen radio buttons; with none checked, the else branch at the end
            // shows the dialog identified by 52 instead of navigating.
            if (binding.radioButtonSmartTagAon.isChecked() || binding.radioButtonSmartTag.isChecked()
                    || binding.radioButtonSollatekFFMB.isChecked() || binding.radioButtonSollatekGBR1.isChecked()
                    || binding.radioButtonSollatekFFX.isChecked() || binding.radioButtonSollatekFFM2BB.isChecked()
                    || binding.radioButtonSollatekFFXY.isChecked() || binding.radioButtonSollatekGMC5.isChecked()
                    || binding.radioButtonSollatekFDEx2.isChecked() || binding.radioButtonTrackAON4G.isChecked()
                    || binding.radioButtonPencilVision.isChecked() || binding.radioButtonSingleCamVision.isChecked()
                    || binding.radioButtonSollatekFDEx2V2.isChecked() || binding.radioButtonSollatekGMC43.isChecked()
                    || binding.radioButtonSollatekFDEx3.isChecked()) {

                // Buttons are tested in a fixed order, so if more than one were checked the first
                // match wins. The codes sent are SmartTag 1, FFMB 2, GBR1 3, FDEx2 12, FDEx2V2 16,
                // FDEx3 18, GMC43 17, FFX 4, FFM2BB 5, FFXY 9, GMC5 11, TrackAON4G 13,
                // PencilVision 14, SingleCam 15 and SmartTagAon 10. For example, checking FFXY
                // sends 9 and closes this screen.
                if (binding.radioButtonSmartTag.isChecked()) {
                    i.putExtra("Selected_Device", 1);
                    startActivity(i);
                    finish();
                } else if (binding.radioButtonSollatekFFMB.isChecked()) {
                    i.putExtra("Selected_Device", 2);
                    startActivity(i);
                    finish();
                } else if (binding.radioButtonSollatekGBR1.isChecked()) {
                    i.putExtra("Selected_Device", 3);
                    startActivity(i);
                    finish();
                }
                else if (binding.radioButtonSollatekFDEx2.isChecked()) {
                    i.putExtra("Selected_Device", 12);
                    startActivity(i);
                    finish();
                }
                else if (binding.radioButtonSollatekFDEx2V2.isChecked()) {
                    i.putExtra("Selected_Device", 16);
                    startActivity(i);
                    finish();
                }
                else if (binding.radioButtonSollatekFDEx3.isChecked()) {
                    i.putExtra("Selected_Device", 18);
                    startActivity(i);
                    finish();
                }
                else if (binding.radioButtonSollatekGMC43.isChecked()) {
                    i.putExtra("Selected_Device", 17);
                    startActivity(i);
                    finish();
                }
                else if (binding.radioButtonSollatekFFX.isChecked()) {
                    i.putExtra("Selected_Device", 4);
                    startActivity(i);
                    finish();
                } else if (binding.radioButtonSollatekFFM2BB.isChecked()) {
                    i.putExtra("Selected_Device", 5);
                    startActivity(i);
                    finish();
                } else if (binding.radioButtonSollatekFFXY.isChecked()) {
                    i.putExtra("Selected_Device", 9);
                    startActivity(i);
                    finish();
                }
                else if (binding.radioButtonSollatekGMC5.isChecked()) {
                    i.putExtra("Selected_Device", 11);
                    startActivity(i);
                    finish();
                }else if (binding.radioButtonTrackAON4G.isChecked()) {
                    i.putExtra("Selected_Device", 13);
                    startActivity(i);
                    finish();
                }
                else if (binding.radioButtonPencilVision.isChecked()) {
                    i.putExtra("Selected_Device", 14);
                    startActivity(i);
                    finish();
                }else if (binding.radioButtonSingleCamVision.isChecked()) {
                    i.putExtra("Selected_Device", 15);
                    startActivity(i);
                    finish();
                }
                else if(binding.radioButtonSmartTagAon.isChecked()) {
                // SmartTagAon is tested last even though it is first in the guard above, so it
                // sends 10 only when no other button is checked.
                i.putExtra("Selected_Device", 10);
                startActivity(i);
                finish();
            } else {
                WHUtils.alertDialog(this, 52, (dialog, which) -> dialog.dismiss());
            }
            } else {
                WHUtils.alertDialog(this, 52, (dialog, which) -> dialog.dismiss());
            }
        } else if (view.getId() == R.id.txtAssociationUploadWarning) {
            // Tapping the warning offers the upload again, including when it was hidden from the
            // automatic prompt by being offline.
            doUploadAssociation();
        }
    }

    private void doUploadAssociation() {
        // Shows the dialog identified by 51 with localized Yes and No buttons; No only dismisses
        // it.
        WHUtils.alertDialog(this, 51,
                (dialog, which) -> {
                // Skips navigation if this activity is already finishing, for example after Start
                // was pressed while the dialog was still open.
                if (!isFinishing()) {
                    Intent i = new Intent(WHDeviceSelection.this, WHUploadAssociationData.class);
                    // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                    // the upload screen becomes the only one in the stack.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    dialog.dismiss();
                    finish();
                }
            }, (dialog, which) -> dialog.dismiss(), language.get("YES", "Yes"), language.get("NO", "No"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so it never closes this screen. A toast
        // explains this, and every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast toast = Toast.makeText(getApplicationContext(), language.get("BackKeyDisabled", "Sorry, Back Key Is Disabled."), Toast.LENGTH_SHORT);
            toast.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
