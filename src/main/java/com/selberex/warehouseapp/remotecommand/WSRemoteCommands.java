/*
 * Exchanges smart-device commands with the server and stores them locally.
 * getRemoteCommandResponse posts a binary request to the DataUploader handler. The request holds
 * the gateway Wi-Fi MAC, a fixed byte and the highest stored SmartDeviceCommandId for the device
 * behind the selected serial. setRemoteCommandResponse takes an HttpModel such as the one that
 * call returns and parses its binary payload into SqLiteDeviceCommand records. It inserts the new
 * records in one transaction and updates the ones already stored in a second. Both methods use the
 * same Context for preferences, network checks and database access.
 */
package com.selberex.warehouseapp.remotecommand;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.networkUtil.WHApiCallbackImpl;
import com.lelibrary.androidlelibrary.config.Config;
import com.lelibrary.androidlelibrary.config.SPreferences;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.model.HttpModel;
import com.lelibrary.androidlelibrary.reader.BinaryReader;
import com.lelibrary.androidlelibrary.sqlite.SQLiteHelper;
import com.lelibrary.androidlelibrary.sqlite.SqLiteDeviceCommand;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class WSRemoteCommands {

    private final static String TAG = "WSRemoteCommands";
    private final Context context;

    public WSRemoteCommands(Context context) {
        this.context = context;
    }

    /**
     * To get Remote Command Response
     *
     * @return HttpModel
     */
    public HttpModel getRemoteCommandResponse(final String selectedBrandSerial) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body starts with the gateway Wi-Fi MAC as raw bytes, followed by the single byte
            // 11.
            body.write(Utils.hexToBytes(Utils.getWIFIMacAddress(context)));
            body.write(11);
            // The serial is parsed with Long.valueOf, turned into a MAC, stripped of colons and
            // upper-cased with an English locale so the database lookup does not depend on the
            // device locale. A non-numeric serial throws, is caught below and yields null. The
            // highest stored command id is written as an unsigned 32-bit value.
            BinaryReader.writeUInt32(body, new SqLiteDeviceCommand().getMAXSmartDeviceCommandId(context, Utils.getRemoveColonMacFormat(
                    Utils.getSerialToMac(Long.valueOf(selectedBrandSerial))).toUpperCase(Locale.ENGLISH)));

            String hostUrl = Config.getBaseURL(context, SPreferences.getPrefix_Index(context));
            String url = hostUrl + "Controllers/DataUploader.ashx?";
            Map<String, String> keyValuePairMap = new HashMap<>();
            keyValuePairMap.put("bdToken", SPreferences.getBdToken(context));
            // Only the user name is URL-encoded; the token goes into the query map as stored.
            keyValuePairMap.put("userName", Utils.getURLEncode(SPreferences.getUserName(context)));
            keyValuePairMap.put("isOptimizedRemoteCommand", "true");
            keyValuePairMap.put("serialNumber", selectedBrandSerial);

            WHApiCallbackImpl wHApiCallback = new WHApiCallbackImpl(hostUrl, context);
            RequestBody postData = RequestBody.create(MediaType.parse("application/octet-stream"), body.toByteArray());

            /*Check for Network Availability*/
            if (Utils.isNetworkAvailable(context)) {
                return wHApiCallback.dataUpload(url, keyValuePairMap, postData);
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return null;
    }

    /**
     * To set Remote Command Response
     *
     * @return boolean
     */
    public boolean setRemoteCommandResponse(HttpModel httpModel) {
        try {
            // A null model, a missing binary payload or an unsuccessful response skips parsing
            // entirely, but the method still returns true.
            if (httpModel != null && httpModel.getPostBinary() != null && httpModel.isSuccess()) {
                MyBugfender.Log.d(TAG, "Remote Command Response Data => " + Utils.bytesToHex(httpModel.getPostBinary()));
                BinaryReader binaryReader = new BinaryReader(httpModel.getPostBinary());
                Map<String, SqLiteDeviceCommand> updateDBMap = new HashMap<>();
                int length;
                // Each pass reads one tag byte. Only tag 2 carries a command group; any other
                // value consumes just that byte, and the next byte is read as a new tag.
                while (binaryReader.available() > 0) {
                    length = binaryReader.read();
                    switch (length) {
                        case 2: { //SqLiteDeviceCommand
                            // The group starts with a count of commands. Each command is then read
                            // as a big-endian 32-bit id, a 6-byte MAC in hex, a one-byte length
                            // from 0 to 255, and that many command bytes.
                            int countSqLiteDeviceCommand = binaryReader.readWord();
                            int typeId = 0;
                            int sqLiteDeviceCommandCount = 0;
                            // An exception partway through a group ends that group only; commands
                            // already parsed stay in the map, and the outer loop resumes wherever
                            // the reader stopped.
                            try {
                                while (sqLiteDeviceCommandCount < countSqLiteDeviceCommand) {
                                    SqLiteDeviceCommand sqLiteDeviceCommandLoc = new SqLiteDeviceCommand();
                                    typeId = binaryReader.readInt32BE();
                                    // Looks up any local row with the same SmartDeviceCommandId,
                                    // which decides whether this command is updated or inserted.
                                    List<SqLiteDeviceCommand> sqLiteDeviceCommands = sqLiteDeviceCommandLoc.load(context, " SmartDeviceCommandId = ?", new String[]{Integer.toString(typeId)});
                                    SqLiteDeviceCommand sqLiteDeviceCommandDB = sqLiteDeviceCommands.size() > 0 ? sqLiteDeviceCommands.get(0) : null;
                                    // With no local row, both the id and executedAt default to 0.
                                    long changesTrackerId = sqLiteDeviceCommandDB != null ? sqLiteDeviceCommandDB.getId() : 0;
                                    long executedAt = sqLiteDeviceCommandDB != null ? sqLiteDeviceCommandDB.getExecutedAt() : 0;
                                    sqLiteDeviceCommandLoc.setSmartDeviceCommandId(typeId);
                                    sqLiteDeviceCommandLoc.setMacAddress(binaryReader.readHex(6));
                                    int commandBytesLength = binaryReader.read();
                                    if (sqLiteDeviceCommandDB != null) {
                                        if (commandBytesLength > 0) {
                                            byte[] tmpBuffer = new byte[commandBytesLength];
                                            binaryReader.read(tmpBuffer);
                                            sqLiteDeviceCommandLoc.setCommandBytes(tmpBuffer);
                                        } else {
                                            sqLiteDeviceCommandLoc.setCommandBytes(new byte[0]);
                                        }
                                        sqLiteDeviceCommandLoc.setModifiedByUserId(0);// Assign default user
                                        if (executedAt == 0) {
                                            sqLiteDeviceCommandLoc.setExecutedAt(0);
                                        }
                                        // Copying the local row id onto the new object lets the
                                        // later updateRecord call target the existing record.
                                        sqLiteDeviceCommandLoc.setId(changesTrackerId);
                                        sqLiteDeviceCommandLoc.setDBRecordUpdate(true);
                                    } else {
                                        if (commandBytesLength > 0) {
                                            byte[] tmpBuffer = new byte[commandBytesLength];
                                            binaryReader.read(tmpBuffer);
                                            sqLiteDeviceCommandLoc.setCommandBytes(tmpBuffer);
                                        } else {
                                            sqLiteDeviceCommandLoc.setCommandBytes(new byte[0]);
                                        }
                                        sqLiteDeviceCommandLoc.setModifiedByUserId(0);// Assign default user
                                        if (executedAt == 0) {
                                            sqLiteDeviceCommandLoc.setExecutedAt(0);
                                        }
                                        sqLiteDeviceCommandLoc.setId(changesTrackerId);
                                        // New commands keep id 0 and are marked for insert rather
                                        // than update.
                                        sqLiteDeviceCommandLoc.setDBRecordUpdate(false);
                                    }

                                    // The key joins the MAC text and the id, for example the MAC
                                    // hex followed by 42. A repeated MAC and id pair in one reply
                                    // keeps only the last command read.
                                    updateDBMap.put(sqLiteDeviceCommandLoc.getMacAddress() + typeId, sqLiteDeviceCommandLoc);
                                    sqLiteDeviceCommandCount++;
                                }
                            } catch (Exception e) {
                                MyBugfender.Log.e(TAG, e);
                            }
                            break;
                        }
                    }
                }

                List<SqLiteDeviceCommand> deviceCommands = new ArrayList<>();
                SQLiteDatabase db = SQLiteHelper.getWritableDatabaseInstance(context);
                try {
                    db.beginTransaction();
                    // The order of the HashMap keys is unspecified, so inserts run in no
                    // particular order.
                    for (String key : updateDBMap.keySet()) {
                        SqLiteDeviceCommand sqLiteDeviceCommand = updateDBMap.get(key);
                        if (sqLiteDeviceCommand != null) {
                            if (sqLiteDeviceCommand.isDBRecordUpdate()) {
                                deviceCommands.add(sqLiteDeviceCommand);
                            } else {
                                sqLiteDeviceCommand.insert(context);
                            }
                        }
                    }
                    // If any insert throws, this line is skipped and endTransaction ends the
                    // transaction without committing it.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                } finally {
                    db.endTransaction();
                }

                // Updates run in a separate transaction after the inserts, so a failure in one
                // transaction does not stop the other from running.
                try {
                    db.beginTransaction();
                    for (SqLiteDeviceCommand deviceCommand : deviceCommands) {
                        deviceCommand.updateRecord(context, deviceCommand.getSmartDeviceCommandId());
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    MyBugfender.Log.e(TAG, e);
                } finally {
                    db.endTransaction();
                }
            }
            // True means only that no outer exception occurred; it is also returned when nothing
            // was parsed or stored.
            return true;
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return false;
    }
}
