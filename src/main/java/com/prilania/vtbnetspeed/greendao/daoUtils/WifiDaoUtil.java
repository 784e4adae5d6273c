/*
 * SQLiteOpenHelper for wifi.db at schema version 1. onCreate builds the single table the first
 * time the database file is opened, and insertWifi maps a WifiEntity's getters onto its columns,
 * adding one row per call.
 */
package com.prilania.vtbnetspeed.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilania.vtbnetspeed.entitys.WifiEntity;

/** Stores the speed test results in one SQLite table, WIFI_ENTITY of wifi.db. */
public class WifiDaoUtil extends SQLiteOpenHelper {

    public WifiDaoUtil(Context context) {
        super(context, "wifi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills _id, so insertWifi never sets it; the column names here must match the keys
        // used in insertWifi.
        db.execSQL("CREATE TABLE WIFI_ENTITY (_id INTEGER PRIMARY KEY AUTOINCREMENT, MS TEXT, NETWORK_TYPE TEXT,"
                + " TIME INTEGER, DOWNLOAD_SPEED TEXT, UPLOAD_SPEED TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertWifi(WifiEntity entity) {
        ContentValues values = new ContentValues();
        values.put("MS", entity.getMs());
        values.put("NETWORK_TYPE", entity.getNetworkType());
        values.put("TIME", entity.getTime());
        values.put("DOWNLOAD_SPEED", entity.getDownloadSpeed());
        values.put("UPLOAD_SPEED", entity.getUploadSpeed());
        // The helper caches the opened database, so repeated calls reuse one connection; a null
        // field is stored as NULL.
        getWritableDatabase().insert("WIFI_ENTITY", null, values);
    }
}
