/*
 * Keeps the goods the user has opened in a SQLite table on the device, one row per goods id.
 * record writes a goods and list reads every row back as NormGoodsBean, newest first. Each call
 * opens its own helper and closes it before returning. The order rests on the autoincrement _id:
 * CONFLICT_REPLACE on the unique goods_id deletes the old row and inserts a new one, so a goods
 * opened again gets a larger _id.
 */
package com.selrirex.shoppingguide.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrirex.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The browsing footprint on the device: each opened goods once, the latest opening last.
 */
public class BrowseGoodsDb extends SQLiteOpenHelper {
    /**
     * The table that record writes and list reads; it must match the name in the CREATE TABLE
     * statement.
     */
    private static final String TABLE = "browse_goods";

    /**
     * Private, so only record and list create helpers. The application context keeps the helper
     * from holding an activity. The file is browse_goods.db at schema version 1.
     */
    private BrowseGoodsDb(Context context) {
        super(context.getApplicationContext(), "browse_goods.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // goods_id UNIQUE is what lets record replace an earlier row. AUTOINCREMENT never reuses
        // an _id, so ordering by _id still gives the latest opening after rows are replaced.
        db.execSQL("CREATE TABLE browse_goods (_id INTEGER PRIMARY KEY AUTOINCREMENT, goods_id TEXT UNIQUE, "
                + "title TEXT, image TEXT, price REAL, original_price REAL, coupon_value REAL, sell_num INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records an opened goods; opening it again moves it to the newest place.
     */
    public static void record(Context context, NormGoodsBean goods) {
        // Only these seven fields are stored; group price, group size and overdue are not, so
        // goods read back by list have them at 0.
        ContentValues values = new ContentValues();
        values.put("goods_id", goods.getId());
        values.put("title", goods.getTitle());
        values.put("image", goods.getImage());
        values.put("price", goods.getPrice());
        values.put("original_price", goods.getOriginal_price());
        values.put("coupon_value", goods.getCoupon_value());
        values.put("sell_num", goods.getSell_num());
        BrowseGoodsDb helper = new BrowseGoodsDb(context);
        // Example: A is recorded (_id 1), then B (_id 2), then A again. Row 1 is deleted and A
        // comes back as _id 3, so list returns A, B.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        helper.close();
    }

    /**
     * The opened goods, newest first.
     */
    public static List<NormGoodsBean> list(Context context) {
        List<NormGoodsBean> goodsList = new ArrayList<>();
        BrowseGoodsDb helper = new BrowseGoodsDb(context);
        // "_id DESC" puts the latest recorded goods first; there is no limit, so every stored row
        // is returned.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            NormGoodsBean goods = new NormGoodsBean();
            goods.setId(cursor.getString(cursor.getColumnIndexOrThrow("goods_id")));
            goods.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            goods.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
            goods.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("price")));
            goods.setOriginal_price(cursor.getDouble(cursor.getColumnIndexOrThrow("original_price")));
            goods.setCoupon_value(cursor.getDouble(cursor.getColumnIndexOrThrow("coupon_value")));
            goods.setSell_num(cursor.getInt(cursor.getColumnIndexOrThrow("sell_num")));
            goodsList.add(goods);
        }
        // The cursor is closed before the helper, because it reads from the helper's database.
        cursor.close();
        helper.close();
        return goodsList;
    }
}
