/*
 * Stand-in for the maker's BLE library's SQLite model (not available): table DeviceCommand, the
 * remote commands the server queues for a device and the commands the app ran, with their results,
 * until they are uploaded.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.Context;
import android.database.DatabaseUtils;

import java.util.List;

/**
 * A device command. A row with ExecutedAt 0 is still to run; a run command gets its result,
 * success flag and ExecutedAt (Unix seconds) and is uploaded, then deleted.
 * <p>
 * The columns are boxed: a column left unset is NULL in a new row and is left unchanged by
 * {@link #updateRecord(Context, int)}.
 */
public class SqLiteDeviceCommand extends SqLiteRecord {

    private Integer SmartDeviceCommandId;
    private Long SmartDeviceTypeCommandId;
    private String MacAddress;
    private byte[] CommandBytes;
    private Boolean IsSuccess;
    private String Result;
    private String Value;
    private Long ExecutedAt;
    private Long ModifiedByUserId;

    /** Set by the caller when the command already has a row to update (not a column). */
    private transient boolean dbRecordUpdate;

    public SqLiteDeviceCommand() {
        super("DeviceCommand", null);
    }

    public void save(Context context) {
        saveRow(context);
    }

    /** Inserts this command as a new row. */
    public void insert(Context context) {
        insertRow(context);
    }

    /**
     * Writes the columns set on this model into its stored row: the row with this model's Id, or,
     * when no Id is set, the rows with the given SmartDeviceCommandId.
     */
    public void updateRecord(Context context, int smartDeviceCommandId) {
        if (id > 0) {
            updateRows(context, "Id = ?", Long.toString(id));
        } else {
            updateRows(context, "SmartDeviceCommandId = ?", Integer.toString(smartDeviceCommandId));
        }
    }

    /** Deletes this row, or every row when this model was not stored or loaded. */
    public void delete(Context context) {
        deleteRow(context);
    }

    public long count(Context context) {
        return countRows(context);
    }

    public List<SqLiteDeviceCommand> load(Context context, String where, String[] whereArgs) {
        return query(context, where, whereArgs, null, null);
    }

    public List<SqLiteDeviceCommand> load(Context context, String where) {
        return query(context, where, null, null, null);
    }

    /** The highest SmartDeviceCommandId stored for the device (MAC without colons), 0 if none. */
    public long getMAXSmartDeviceCommandId(Context context, String macAddress) {
        return DatabaseUtils.longForQuery(db(context),
                "SELECT IFNULL(MAX(SmartDeviceCommandId), 0) FROM DeviceCommand WHERE MacAddress = ?",
                new String[]{macAddress});
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDBRecordUpdate() {
        return dbRecordUpdate;
    }

    public void setDBRecordUpdate(boolean dbRecordUpdate) {
        this.dbRecordUpdate = dbRecordUpdate;
    }

    public int getSmartDeviceCommandId() {
        return SmartDeviceCommandId == null ? 0 : SmartDeviceCommandId;
    }

    public void setSmartDeviceCommandId(int smartDeviceCommandId) {
        SmartDeviceCommandId = smartDeviceCommandId;
    }

    public long getSmartDeviceTypeCommandId() {
        return SmartDeviceTypeCommandId == null ? 0 : SmartDeviceTypeCommandId;
    }

    public void setSmartDeviceTypeCommandId(long smartDeviceTypeCommandId) {
        SmartDeviceTypeCommandId = smartDeviceTypeCommandId;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public byte[] getCommandBytes() {
        return CommandBytes;
    }

    public void setCommandBytes(byte[] commandBytes) {
        CommandBytes = commandBytes;
    }

    public boolean getIsSuccess() {
        return IsSuccess != null && IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public long getExecutedAt() {
        return ExecutedAt == null ? 0 : ExecutedAt;
    }

    public void setExecutedAt(long executedAt) {
        ExecutedAt = executedAt;
    }

    public long getModifiedByUserId() {
        return ModifiedByUserId == null ? 0 : ModifiedByUserId;
    }

    public void setModifiedByUserId(long modifiedByUserId) {
        ModifiedByUserId = modifiedByUserId;
    }
}
