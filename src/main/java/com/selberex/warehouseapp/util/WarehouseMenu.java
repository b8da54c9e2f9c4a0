package com.selberex.warehouseapp.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.bugfender.sdk.UserFeedback;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.UploadDataActivity;
import com.selberex.warehouseapp.logs.DownloadLogActivity;
import com.selberex.warehouseapp.logs.RemoveAssociationLogActivity;
import com.lelibrary.androidlelibrary.localization.Language;

/**
 * The warehouse menu (menu_warehouse) of home, the cooler lookup screens, the log screens and
 * Upload Data: its localized titles, and what each item opens.
 */
public final class WarehouseMenu {

    private WarehouseMenu() {
    }

    public static void setTitles(Menu menu, Language language) {
        menu.findItem(R.id.menuDownloadLog).setTitle(language.get("WarehouseMenuDownloadLogs", "Download Logs"));
        menu.findItem(R.id.menuUploadOfflineData).setTitle(language.get("WarehouseMenuUploadData", "Upload Data"));
        menu.findItem(R.id.menuRemoveAssociationLog).setTitle(language.get("WarehouseMenuRemoveAssociationLogs", "Remove Association Logs"));
        menu.findItem(R.id.menuUserFeedback).setTitle(language.get("MenuUserFeedback", "User Feedback"));
        menu.findItem(R.id.menuLogout).setTitle(language.get("WarehouseMenuLogout", "Logout"));
        menu.findItem(R.id.menuHome).setTitle(language.get("MenuHome", "Home"));
    }

    /**
     * Runs the item's action. With replaceScreen (the log screens) a log screen that is opened
     * replaces the current one; Upload Data always opens on top.
     */
    public static void onItemSelected(Activity activity, MenuItem item, boolean replaceScreen) {
        int id = item.getItemId();
        if (id == R.id.menuHome) {
            WareHouseUtils.goToHome(activity);
        } else if (id == R.id.menuUserFeedback) {
            UserFeedback.sendFeedback(activity);
        } else if (id == R.id.menuLogout) {
            WHUtils.logout(activity, true);
        } else if (id == R.id.menuDownloadLog || id == R.id.menuRemoveAssociationLog) {
            activity.startActivity(new Intent(activity, id == R.id.menuDownloadLog
                    ? DownloadLogActivity.class : RemoveAssociationLogActivity.class));
            if (replaceScreen) activity.finish();
        } else if (id == R.id.menuDBBackUp) {
            WareHouseUtils.copyDBToLocal(activity);
        } else if (id == R.id.menuUploadOfflineData) {
            activity.startActivity(new Intent(activity, UploadDataActivity.class));
        }
    }
}
