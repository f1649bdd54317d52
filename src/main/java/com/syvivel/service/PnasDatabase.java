package com.syvivel.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvivel.api.TrunkingCallLog;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.pnaslibraryapi.callback.CallLogConversationDataBaseChangedCallbackEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The trunking service's store: profile, groups and their members, call log. */
public final class PnasDatabase extends SQLiteOpenHelper {

    private static final String NAME = "pnas_trunking.db";
    private static PnasDatabase sInstance;
    private static Context sContext;

    /** The store of this application (made again if the application changed). */
    public static synchronized PnasDatabase get(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sContext != app) {
            if (sInstance != null) {
                sInstance.close();
            }
            sInstance = new PnasDatabase(app);
            sContext = app;
        }
        return sInstance;
    }

    private PnasDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE profile (udn TEXT PRIMARY KEY, display_name TEXT, server TEXT, port INTEGER)");
        db.execSQL("CREATE TABLE groups (gdn TEXT PRIMARY KEY, name TEXT, type INTEGER)");
        db.execSQL("CREATE TABLE group_member (gdn TEXT, udn TEXT, name TEXT, PRIMARY KEY (gdn, udn))");
        db.execSQL("CREATE TABLE call_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT,"
                + " call_type INTEGER, date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- profile ----

    public void saveProfile(TrunkingProfile profile) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("profile", null, null);
        ContentValues v = new ContentValues();
        v.put("udn", profile.udn);
        v.put("display_name", profile.display_name);
        v.put("server", profile.server);
        v.put("port", profile.port);
        db.insert("profile", null, v);
    }

    public void clearProfile() {
        getWritableDatabase().delete("profile", null, null);
    }

    public TrunkingProfile queryProfile() {
        try (Cursor c = getReadableDatabase().query("profile", null, null, null, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            TrunkingProfile p = new TrunkingProfile();
            p.udn = c.getString(c.getColumnIndexOrThrow("udn"));
            p.display_name = c.getString(c.getColumnIndexOrThrow("display_name"));
            p.server = c.getString(c.getColumnIndexOrThrow("server"));
            p.port = c.getInt(c.getColumnIndexOrThrow("port"));
            return p;
        }
    }

    // ---- groups ----

    public void saveGroup(TrunkingGroupContact group) {
        ContentValues v = new ContentValues();
        v.put("gdn", group.getGroupGdn());
        v.put("name", group.getGroupName());
        v.put("type", group.getGroupType());
        getWritableDatabase().insertWithOnConflict("groups", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveGroupMember(String gdn, TrunkingLocalContact member) {
        ContentValues v = new ContentValues();
        v.put("gdn", gdn);
        v.put("udn", member.getUdn());
        v.put("name", member.getName());
        getWritableDatabase().insertWithOnConflict("group_member", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<TrunkingGroupContact> queryGroups() {
        List<TrunkingGroupContact> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("groups", null, null, null, null, null, "gdn")) {
            while (c.moveToNext()) {
                list.add(new TrunkingGroupContact(c.getString(0), c.getString(1), c.getInt(2)));
            }
        }
        return list;
    }

    public TrunkingGroupContact queryGroup(String gdn) {
        try (Cursor c = getReadableDatabase().query("groups", null, "gdn = ?", new String[]{gdn}, null, null, null)) {
            return c.moveToFirst() ? new TrunkingGroupContact(c.getString(0), c.getString(1), c.getInt(2)) : null;
        }
    }

    public List<TrunkingLocalContact> queryGroupMembers(String gdn) {
        List<TrunkingLocalContact> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("group_member", new String[]{"udn", "name"}, "gdn = ?",
                new String[]{gdn}, null, null, "udn")) {
            while (c.moveToNext()) {
                list.add(new TrunkingLocalContact(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }

    /** Name of a user or group number, or null when unknown. */
    public String queryName(String number) {
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor c = db.query("groups", new String[]{"name"}, "gdn = ?", new String[]{number}, null, null, null)) {
            if (c.moveToFirst()) return c.getString(0);
        }
        try (Cursor c = db.query("group_member", new String[]{"name"}, "udn = ?", new String[]{number}, null, null, null)) {
            if (c.moveToFirst()) return c.getString(0);
        }
        return null;
    }

    // ---- call log ----

    public long insertCallLog(String number, String name, int callType, long date) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("name", name);
        v.put("call_type", callType);
        v.put("date", date);
        long id = getWritableDatabase().insert("call_log", null, v);
        // the SDK tells its listeners that the call log changed (the records list reloads)
        EventBus.getDefault().post(new CallLogConversationDataBaseChangedCallbackEvent());
        return id;
    }

    /** Calls, newest first; only those with the number when it is given. */
    public List<TrunkingCallLog> queryCallLogs(String number) {
        List<TrunkingCallLog> list = new ArrayList<>();
        String where = number == null ? null : "number = ?";
        String[] args = number == null ? null : new String[]{number};
        try (Cursor c = getReadableDatabase().query("call_log", null, where, args, null, null, "date DESC, _id DESC")) {
            while (c.moveToNext()) {
                list.add(new TrunkingCallLog(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3), c.getLong(4)));
            }
        }
        return list;
    }

    /** The newest call with each number (one conversation per number). */
    public List<TrunkingCallLog> queryCallLogConversations() {
        List<TrunkingCallLog> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT _id, number, name, call_type, MAX(date) FROM call_log"
                + " GROUP BY number ORDER BY MAX(date) DESC", null)) {
            while (c.moveToNext()) {
                list.add(new TrunkingCallLog(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3), c.getLong(4)));
            }
        }
        return list;
    }

    public void deleteAllCallLogs() {
        getWritableDatabase().delete("call_log", null, null);
    }
}
