/*
 * Stand-in for the maker's third-party device SDK's SQLite model (com.insigmainc.thirdpartysdk,
 * not available): table BrivotecData, the data read from Brivotec devices that still waits for
 * upload. It lives in the BLE library's database (SQLiteHelper).
 */
package com.insigmainc.thirdpartysdk.brivotec.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of Brivotec device data and the MAC address of the device it came from; deleted once
 * uploaded.
 */
public class SqLiteBrivotecModel {

    private long id;
    private String macAddress;
    private byte[] data;

    /** The library's database, with this model's table created on first use. */
    private static SQLiteDatabase db(Context context) {
        SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(context);
        db.execSQL("CREATE TABLE IF NOT EXISTS BrivotecData (Id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " MacAddress TEXT COLLATE NOCASE, Data BLOB)");
        return db;
    }

    /** The stored rows, oldest first. */
    public List<SqLiteBrivotecModel> list(Context context) {
        List<SqLiteBrivotecModel> rows = new ArrayList<>();
        try (Cursor cursor = db(context).query("BrivotecData", new String[]{"Id", "MacAddress", "Data"},
                null, null, null, null, "Id")) {
            while (cursor.moveToNext()) {
                SqLiteBrivotecModel row = new SqLiteBrivotecModel();
                row.id = cursor.getLong(0);
                row.macAddress = cursor.getString(1);
                row.data = cursor.getBlob(2);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Deletes this row (one loaded by {@link #list}). */
    public void delete(Context context) {
        db(context).delete("BrivotecData", "Id = ?", new String[]{Long.toString(id)});
    }

    public String getMacAddress() {
        return macAddress;
    }

    public byte[] getData() {
        return data;
    }
}
