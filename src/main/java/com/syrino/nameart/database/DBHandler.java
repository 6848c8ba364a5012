/*
 * SQLite store for categories and images kept for offline use, in two tables linked by a shared
 * cat_id text value. The insert methods write one row each from a model plus its bytes. The check
 * methods test whether an id is already stored. The get methods return cursors over all rows or
 * over one category. Every query opens the database through the helper, so callers need no setup
 * first.
 */
package com.syrino.nameart.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrino.nameart.model.BackgroundImage;
import com.syrino.nameart.model.Category;

/**
 * Categories and their images saved for offline use. The icon or image bytes are kept in the
 * photo_url column of each table.
 */
public class DBHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "nameart_offline";
    private static final String TABLE_CATEGORY = "tbl_category";
    private static final String TABLE_IMAGES = "tbl_images";

    public DBHandler(Context context) {
        // Schema version 1; raising it makes onUpgrade run on existing installs.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CATEGORY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, cat_id TEXT,"
                + " name TEXT, category_type INTEGER, photo_url BLOB)");
        db.execSQL("CREATE TABLE " + TABLE_IMAGES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, img_id TEXT,"
                + " cat_id TEXT, name TEXT, photo_url BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables, so every saved category and image is lost before the empty
        // tables are recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGES);
        onCreate(db);
    }

    /** Rows of the stored category with this id. */
    public Cursor checkCategory(String catId) {
        // The cursor is returned open and the caller must close it; the id is bound as an
        // argument, not joined into the SQL.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_CATEGORY + " WHERE cat_id = ?", new String[]{catId});
    }

    public boolean checkCategoryExist(String catId) {
        // try-with-resources closes the cursor once the count has been read.
        try (Cursor cursor = checkCategory(catId)) {
            return cursor.getCount() > 0;
        }
    }

    /** Rows of the stored image with this id. */
    public Cursor checkImages(String imgId) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_IMAGES + " WHERE img_id = ?", new String[]{imgId});
    }

    public boolean checkImagesExist(String imgId) {
        try (Cursor cursor = checkImages(imgId)) {
            return cursor.getCount() > 0;
        }
    }

    public long insertCategory(Category category, byte[] icon) {
        ContentValues values = new ContentValues();
        // cat_id has no unique constraint, so inserting the same category twice gives two rows;
        // checkCategoryExist lets a caller test first.
        values.put("cat_id", category.getId());
        values.put("name", category.getName());
        values.put("category_type", category.getCategory_type());
        values.put("photo_url", icon);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(TABLE_CATEGORY, null, values);
    }

    public long insertBackgroundImages(BackgroundImage image, byte[] photo) {
        ContentValues values = new ContentValues();
        values.put("img_id", image.getId());
        values.put("cat_id", image.getCategory_id());
        values.put("name", image.getName());
        values.put("photo_url", photo);
        // Like categories, img_id is not unique; checkImagesExist tells whether the image is
        // already stored.
        return getWritableDatabase().insert(TABLE_IMAGES, null, values);
    }

    public Cursor getCategory() {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_CATEGORY, null);
    }

    /** Stored images of one category. */
    public Cursor getBackgroundImageS(String catId) {
        // Rows whose cat_id matches the category's id, with each image's bytes in photo_url.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_IMAGES + " WHERE cat_id = ?", new String[]{catId});
    }

    /** Every stored image. */
    public Cursor getBackgroundImageS() {
        // Returns every stored image in one cursor, whatever its category.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_IMAGES, null);
    }
}
