package com.dorvalor.plugin.a.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's database, one per process: the recorded install states and the pending records,
 * each a table of records (a key, b package, c time).
 */
public class d extends SQLiteOpenHelper {
    static final String STATES = "install_state";
    static final String PENDING = "pending_record";

    private static d instance;

    private d(Context context) {
        super(context, "dorvalor_plugin.db", null, 1);
    }

    public static synchronized d a(Context context) {
        if (null == instance) {
            instance = new d(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{STATES, PENDING}) {
            db.execSQL("CREATE TABLE " + table + " (a TEXT PRIMARY KEY, b TEXT, c INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    final void a(String table, com.dorvalor.plugin.a.c.d record) {
        ContentValues values = new ContentValues();
        values.put("a", record.a);
        values.put("b", record.b);
        values.put("c", record.c);
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    final List<com.dorvalor.plugin.a.c.d> a(String table) {
        List<com.dorvalor.plugin.a.c.d> records = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{"a", "b", "c"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                com.dorvalor.plugin.a.c.d record = new com.dorvalor.plugin.a.c.d(cursor.getString(0), cursor.getString(1));
                record.c = cursor.getLong(2);
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
