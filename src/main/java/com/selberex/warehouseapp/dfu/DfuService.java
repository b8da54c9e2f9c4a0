/*
 * Nordic DFU service whose progress notification opens NotificationActivity, which closes itself
 * as soon as it is created.
 */
package com.selberex.warehouseapp.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
