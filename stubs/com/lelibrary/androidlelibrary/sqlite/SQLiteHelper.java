/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): its SQLite
 * database "smartcooler.db", which holds one table per SqLite* model.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the library's database (file "smartcooler.db", the name WareHouseUtils.copyDBToLocal
 * copies) and creates the table of every model on first use. All models and the app's own SQL
 * share the one writable database object, so a transaction the app opens on it also covers the
 * models' writes made on the same thread.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "smartcooler.db";
    static final int DATABASE_VERSION = 1;

    private static SQLiteHelper instance;

    private final Context appContext;

    private SQLiteHelper(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /**
     * The shared writable database, opened (and its tables created) on the first call. A new
     * application context (as each Robolectric test has) opens the database anew.
     */
    public static synchronized SQLiteDatabase getWritableDatabaseInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = new SQLiteHelper(appContext);
        }
        return instance.getWritableDatabase();
    }

    /** One prototype of every model, which knows its table. */
    private static SqLiteRecord[] tables() {
        return new SqLiteRecord[]{
                new SqLiteAssignedDeviceModel(),
                new SqLiteDeviceCommand(),
                new SqLiteDeviceData(),
                new SqLiteFDEParameterModel(),
                new SqLiteFFAParameterModel(),
                new SqLiteFailAssignedDeviceModel(),
                new SqLiteSmartDevicePingModel(),
                new SqLiteSmartDeviceTypeConfigModel(),
                new SqLiteSmartDeviceTypeModel(),
                new SqLiteSuccessAssociatedDeviceModel(),
                new SqLiteUnassignedDeviceModel(),
                new SqLiteWarehouseDownloadLog(),
                new SqLiteWarehouseRemoveAssociationLog(),
                new SqLiteWhiteListDeviceModel()
        };
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (SqLiteRecord table : tables()) {
            db.execSQL(table.createTableSql());
        }
    }

    /** Only version 1 exists; a version change rebuilds the tables empty. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (SqLiteRecord table : tables()) {
            db.execSQL("DROP TABLE IF EXISTS " + table.tableName());
        }
        onCreate(db);
    }
}
