/*
 * Shows numbered captured photos named camera_<n>.jpg from the app's storage path one at a time,
 * starting at index 1, and lets the user step back and forth through them. picIndex is the shared
 * cursor: showNextImage and showPrevImage change it and then call showImage. showImage decodes the
 * matching file if it exists and enables the previous and next buttons only when the neighbouring
 * file exists. The options menu has one item, which opens a dialog showing the raw text of
 * camera.json from the same directory.
 */
package com.selberex.warehouseapp.connection;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ActivityMainImageBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;

import java.io.File;

public class MainImageActivity extends BaseActivity {
    private static final String TAG = "MainImageActivity";
    private ActivityMainImageBinding binding;

    /**
     * Index of the image on screen. It starts at 1, so camera_1.jpg is shown first, and
     * showPrevImage never takes it below 0.
     */
    int picIndex = 1;
    /**
     * File name prefix; getFile appends the index and ".jpg", so index 3 gives camera_3.jpg.
     */
    String fileName = "camera_";

    private Language language = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainImageActivity.this, R.layout.activity_main_image);
        WHUtils.setOnApplyWindowInsetsListener(binding.getRoot());

        setLogoInActionBar(binding.toolBarLayout.toolbar);
        language = Language.getInstance();
        binding.toolBarLayout.title.setText(getString(R.string.application_name));
        binding.toolBarLayout.subTitle.setText(WHUtils.getTitle(this, "View Captured Image"));
        showImage();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.image_settings);
        // language is set in onCreate, so the menu label is localized with "Image Setting" as the
        // fallback text.
        item.setTitle(language.get("ImageSetting", "Image Setting"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_image, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.image_settings) {
            showImageSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showImageSettings() {
        StringBuilder sSettingsData = Utils.getText(new File(SPreferences.getStoragePath(getApplicationContext()), "camera.json"));
        // A null result from Utils.getText is replaced with a placeholder, so the dialog always
        // has text to show.
        if (sSettingsData == null) {
            sSettingsData = new StringBuilder("File not found");
        }
        LayoutInflater factory = LayoutInflater.from(this);
        final View viewInflater = factory.inflate(R.layout.popup_text, null);

        TextView txtData = viewInflater.findViewById(R.id.textmsg);
        txtData.setText(sSettingsData);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Camera Settings");
        alertDialog.setView(viewInflater);

        alertDialog.setPositiveButton("OK", null);
        alertDialog.create().show();
    }

    private File getFile(int index) {
        // Example: index 2 resolves to <storage path>/camera_2.jpg.
        return new File(SPreferences.getStoragePath(getApplicationContext()), fileName + index + ".jpg");
    }

    //Displays Images Files from Storage Directory.
    public void showImage() {
        try {
            File path = getFile(picIndex);
            // When the file is missing, the image view keeps whatever it showed before.
            if (path.exists()) {
                Bitmap bmp = BitmapFactory.decodeFile(path.getAbsolutePath());
                binding.mainImg.setImageBitmap(bmp);
            }
            // Example: at picIndex 1, previous is enabled only if camera_0.jpg exists and next
            // only if camera_2.jpg exists.
            binding.btnPrevious.setEnabled(getFile(picIndex - 1).exists());
            binding.btnNext.setEnabled(getFile(picIndex + 1).exists());
        } catch (OutOfMemoryError error) {
            MyBugfender.Log.e(TAG, error);
        } catch (Exception ex) {
            MyBugfender.Log.e(TAG, ex);
        }

    }

    public void showNextImage(View view) {
        // The index goes up without a check. If camera_<n+1>.jpg is absent, showImage keeps the
        // old picture and disables next.
        picIndex++;
        showImage();
    }

    public void showPrevImage(View view) {
        // Stops at 0: from 1 the index becomes 0 and camera_0.jpg is tried.
        if (picIndex > 0) {
            picIndex = picIndex - 1;
            showImage();
        }
    }
}
