/*
 * Callback contract with two methods, each handed one stored log record: a warehouse download log
 * or a remove-association log.
 */
package com.selberex.warehouseapp.interfaces;

import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseDownloadLog;
import com.lelibrary.androidlelibrary.sqlite.SqLiteWarehouseRemoveAssociationLog;

public interface Callback {
    void onViewDownloadLogClicked(SqLiteWarehouseDownloadLog sqLiteWarehouseDownloadLog);
    void onViewRemoveAssociationLogClicked(SqLiteWarehouseRemoveAssociationLog sqLiteWarehouseRemoveAssociationLog);
}
