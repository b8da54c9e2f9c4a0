/*
 * Stand-in for the maker's BLE library (com.lelibrary.androidlelibrary, not available): the row
 * mapping shared by its SQLite models. Each model stores one table of the SQLiteHelper database;
 * the table's columns are the fields the model declares.
 */
package com.lelibrary.androidlelibrary.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the SqLite* models: one model object is one row of its table.
 * <p>
 * The columns are the instance fields the model class declares (not static, not transient), named
 * like the fields and typed from the field type: int, long and boolean as INTEGER (a boolean as
 * 0/1), float and double as REAL, byte[] as BLOB, String as TEXT. Columns whose name ends in
 * "MacAddress" compare without case. Every table also has the row id column
 * {@code Id INTEGER PRIMARY KEY AUTOINCREMENT}, held in {@link #id}.
 * <p>
 * A boxed field left null is stored as NULL and is left alone by an update. The fields of this
 * class are transient, so Gson (which fills some models from the server's JSON) sees only the
 * columns.
 */
abstract class SqLiteRecord {

    private static final Map<Class<?>, List<Field>> COLUMNS = new ConcurrentHashMap<>();

    /** The row id (column Id); 0 while the row has not been stored or loaded. */
    transient long id;

    private final transient String table;
    private final transient String tableConstraint;

    /**
     * @param table           table name
     * @param tableConstraint extra table constraint such as "UNIQUE(SmartDeviceId)", or null
     */
    SqLiteRecord(String table, String tableConstraint) {
        this.table = table;
        this.tableConstraint = tableConstraint;
    }

    /** The CREATE TABLE statement of this model's table. */
    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns()) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field));
        }
        if (tableConstraint != null) {
            sql.append(", ").append(tableConstraint);
        }
        return sql.append(')').toString();
    }

    String tableName() {
        return table;
    }

    static SQLiteDatabase db(Context context) {
        return SQLiteHelper.getWritableDatabaseInstance(context);
    }

    /**
     * Stores the row: inserts it, or replaces the row with the same Id (or the same unique key).
     * The model then holds the stored row's id.
     */
    void saveRow(Context context) {
        write(context, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Inserts the row as a new one; an Id already set is kept, and fails if taken. */
    void insertRow(Context context) {
        write(context, SQLiteDatabase.CONFLICT_ABORT);
    }

    private void write(Context context, int conflictAlgorithm) {
        ContentValues values = toValues(false);
        if (id > 0) {
            values.put("Id", id);
        }
        long rowId = db(context).insertWithOnConflict(table, null, values, conflictAlgorithm);
        if (rowId == -1) {
            throw new SQLException("Could not store the row in " + table);
        }
        id = rowId;
    }

    /** Deletes this row (by Id), or every row of the table when the model holds no stored row. */
    void deleteRow(Context context) {
        if (id > 0) {
            db(context).delete(table, "Id = ?", new String[]{Long.toString(id)});
        } else {
            db(context).delete(table, null, null);
        }
    }

    long countRows(Context context) {
        return DatabaseUtils.queryNumEntries(db(context), table);
    }

    /** Writes the model's columns, except boxed fields left null, into the matching rows. */
    int updateRows(Context context, String where, String... whereArgs) {
        return db(context).update(table, toValues(true), where, whereArgs);
    }

    /**
     * Loads the rows matching the where clause (as given, with its arguments), in the given order
     * (by Id when null), at most limit rows when limit is not null.
     */
    @SuppressWarnings("unchecked")
    <T extends SqLiteRecord> ArrayList<T> query(Context context, String where, String[] whereArgs,
                                                String orderBy, String limit) {
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = db(context).query(table, null, where, whereArgs, null, null,
                orderBy != null ? orderBy : "Id", limit)) {
            while (cursor.moveToNext()) {
                T row = (T) getClass().getDeclaredConstructor().newInstance();
                row.readRow(cursor);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Runs a query and returns its first column as text, one entry per row. */
    static ArrayList<String> firstColumn(Context context, String sql, String... args) {
        ArrayList<String> values = new ArrayList<>();
        try (Cursor cursor = db(context).rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /**
     * Binds the named columns' values, in that order, to a compiled INSERT statement of the
     * caller and runs it; the model then holds the new row's id.
     */
    void insertWith(SQLiteStatement statement, String... columnNames) {
        statement.clearBindings();
        for (int i = 0; i < columnNames.length; i++) {
            Object value = get(column(columnNames[i]));
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean b) {
                statement.bindLong(index, b ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number n) {
                statement.bindLong(index, n.longValue());
            } else if (value instanceof byte[] bytes) {
                statement.bindBlob(index, bytes);
            } else {
                statement.bindString(index, value.toString());
            }
        }
        id = statement.executeInsert();
    }

    private ContentValues toValues(boolean skipNulls) {
        ContentValues values = new ContentValues();
        for (Field field : columns()) {
            String name = field.getName();
            Object value = get(field);
            if (value == null) {
                if (!skipNulls) {
                    values.putNull(name);
                }
            } else if (value instanceof Boolean b) {
                values.put(name, b ? 1 : 0);
            } else if (value instanceof Integer i) {
                values.put(name, i);
            } else if (value instanceof Long l) {
                values.put(name, l);
            } else if (value instanceof Float f) {
                values.put(name, f);
            } else if (value instanceof Double d) {
                values.put(name, d);
            } else if (value instanceof byte[] bytes) {
                values.put(name, bytes);
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    void readRow(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        for (Field field : columns()) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0) {
                continue;
            }
            Class<?> type = field.getType();
            Object value;
            if (cursor.isNull(index)) {
                if (type.isPrimitive()) {
                    continue;
                }
                value = null;
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else {
                value = cursor.getString(index);
            }
            try {
                field.set(this, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String sqlType(Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return field.getName().endsWith("MacAddress") ? "TEXT COLLATE NOCASE" : "TEXT";
    }

    private Object get(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field column(String name) {
        for (Field field : columns()) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No column " + name + " in " + table);
    }

    /** The model class's column fields, in declaration order. */
    private List<Field> columns() {
        return COLUMNS.computeIfAbsent(getClass(), type -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }
}
