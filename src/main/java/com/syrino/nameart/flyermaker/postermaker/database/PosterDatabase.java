/*
 * Keeps a poster editor's data in an on-device SQLite database: saved posters with their image,
 * text and image stickers, liked posters, recently opened posters, and fonts. Write methods copy a
 * model object's getters into ContentValues and insert a row. Read methods run a SELECT, walk the
 * cursor row by row and fill new model objects through their setters, decoding image files with
 * BitmapFactory and JSON columns with JsonParser. insertPoster returns the new row id, and the
 * sticker tables link back to a poster through their POSTER_ID column. Several methods overwrite
 * the shared current* fields and posterList, and the like methods keep AppUtils.likedPosterIds in
 * step with the like table.
 */
package com.syrino.nameart.flyermaker.postermaker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonObject;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.model.DBImageSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.DBSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBTextSticker;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontFamily;

import java.util.ArrayList;

/**
 * Built on SQLiteOpenHelper, so Android calls onCreate when the database file does not exist yet
 * and onUpgrade when the stored schema version is lower than DB_VERSION. Every method here gets
 * its handle from getWritableDatabase.
 */
public class PosterDatabase extends SQLiteOpenHelper {

  /**
   * Raising this number makes onUpgrade run once on every existing install. insertTextSticker also
   * writes the literal 12 into each text sticker's version column, and that literal is separate
   * from this constant.
   */
  public static final int DB_VERSION = 12;
  /**
   * Name of the database file. A different name would open a separate, empty database.
   */
  public static final String DATABASE_NAME = "flyermaker";
  /**
   * Table names. Changing one without migrating the data would leave existing rows in a table this
   * class no longer reads.
   */
  public static final String TABLE_STICKER = "tbl_sticker";
  public static final String TABLE_TEXT_STICKER = "tbl_textsticker";
  public static final String TABLE_IMAGE = "tbl_image";
  public static final String TABLE_POSTER = "tbl_poster";
  public static final String TABLE_FONT = "tbl_font";
  public static final String TABLE_RECENT = "tbl_recent";
  public static final String TABLE_LIKE = "tbl_like";
  public static final String ALPHA_COLUMN = "alpha";
  public static final String IMAGE_COLUMN = "image";
  public static final String FRAME_IMAGE_COLUMN = "frame_image";
  public static final String SAMPLE_IMAGE_COLUMN = "sample_image";
  public static final String BG_IMAGE_COLUMN = "bg_image";
  public static final String WIDTH_COLUMN = "width";
  public static final String HEIGHT_COLUMN = "height";
  public static final String FONT_COLUMN = "font";
  public static final String TEXT_SIZE_COLUMN = "textsize";
  public static final String COLOR_COLUMN = "color";
  public static final String ID_COLUMN = "id";
  /**
   * The sticker and text sticker tables declare an INTEGER column under this name. The image table
   * uses ANGLE_COLUMN for its rotation.
   */
  public static final String ANGEL_COLUMN = "angel";
  public static final String BOLD_COLUMN = "bold";
  public static final String ITALIC_COLUMN = "italic";
  public static final String XPOS_COLUMN = "xpos";
  public static final String YPOS_COLUMN = "ypos";
  public static final String VERSION_COLUMN = "version";
  public static final String IS_LOCK_COLUMN = "is_lock";
  public static final String KEY_ORDER_COLUMN = "key_order";
  /**
   * The same column name holds TEXT in the poster, like and recent tables but INTEGER in the three
   * sticker tables. The sticker readers compare it against an int poster id.
   */
  public static final String POSTER_ID_COLUMN = "POSTER_ID";
  /**
   * The spelling is the stored column name. Correcting it here would make getColumnIndexOrThrow
   * fail on databases that already have the old column.
   */
  public static final String ALIGNMENT_COLUMN = "aligment";
  public static final String TEXT_COLUMN = "text";
  public static final String MATRIX_COLUMN = "matrix";
  public static final String OVERLAY_OPACITY_COLUMN = "overlay_opacity";
  public static final String OVERLAY_NO_COLUMN = "overlay_no";
  public static final String IMAGE_PATH_COLUMN = "imagepath";
  public static final String IS_OVERLAY_COLUMN = "isoverlay";
  public static final String SAVE_WIDTH_COLUMN = "savewidth";
  public static final String SAVE_HEIGHT_COLUMN = "saveheight";
  public static final String IS_DRAFT_COLUMN = "is_draft";
  public static final String LETTER_SPACING_COLUMN = "letterspacing";
  public static final String LINE_SPACING_COLUMN = "linespacing";
  public static final String UNDERLINE_COLUMN = "underline";
  public static final String IMAGE_WIDTH_MAIN_COLUMN = "image_width_main";
  public static final String IMAGE_HEIGHT_MAIN_COLUMN = "image_height_main";
  /**
   * The image table stores rotation here as TEXT. insertImageSticker writes it as a float's string
   * form, and getImageStickers parses it back.
   */
  public static final String ANGLE_COLUMN = "angle";
  public static final String IS_LIKE_COLUMN = "is_like";
  public static final String PREMIUM_COLUMN = "premium";
  public static final String COLOR_OPTION_COLUMN = "color_option";
  public static final String BG_OPTION_COLOR_COLUMN = "bg_option_color";
  public static final String BG_OPTION_SAMPLE_COLUMN = "bg_option_sample";
  public static final String POSTER_IMAGE_COLUMN = "posterImage";
  public static final String POSTER_DETAILS_COLUMN = "posterDetails";
  public static final String SHADOW_WIDTH_COLUMN = "shadow_width";
  public static final String SHADOW_COLOR_COLUMN = "shadow_color";
  public static final String BG_COLOR_COLUMN = "bg_color";
  public static final String BG_WIDTH_COLUMN = "bg_width";
  public static final String BG_HEIGHT_COLUMN = "bg_height";
  public static final String BG_OPACITY_COLUMN = "bg_opacity";
  /**
   * These column names are instance fields, not constants. They must stay declared above the
   * CREATE strings that use them, because instance field initializers run top to bottom.
   */
  public String fontListColumn = "fontlist";
  public String fontNameColumn = "fontname";
  public String configKeyListColumn = "config_key_list";
  public String bgOptionRatioColumn = "bg_option_ratio";
  public String bgOptionSizeColumn = "bg_option_size";
  /**
   * Kept as a field rather than inlined in onCreate because onUpgrade runs the same statement to
   * add the font table to older databases. fontlist holds a FontFamily as JSON, and key_order sets
   * the order in getFonts.
   */
  public String createFontTableSql =
      "CREATE TABLE "
          + TABLE_FONT
          + "("
          + ID_COLUMN
          + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
          + fontListColumn
          + " TEXT ,"
          + fontNameColumn
          + " TEXT ,"
          + KEY_ORDER_COLUMN
          + " INTEGER)";
  /**
   * Each recent row pairs a PosterImage serialized to JSON (posterImage) with its poster id and a
   * details string. getRecentPosters parses the first, and getPosterDetails returns the last.
   */
  public String createRecentTableSql = "CREATE TABLE "
      + TABLE_RECENT
      + "("
      + ID_COLUMN
      + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
      + POSTER_IMAGE_COLUMN
      + " TEXT ,"
      + POSTER_ID_COLUMN
      + " TEXT,"
      + POSTER_DETAILS_COLUMN
      + " TEXT"
      + ")";
  /**
   * Shared with onUpgrade like the other two CREATE strings. angle is TEXT, and the
   * width/height_main columns hold the sticker's main width and height alongside the current width
   * and height.
   */
  public String createImageTableSql = "CREATE TABLE " + TABLE_IMAGE + "("
      + ID_COLUMN
      + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
      + IMAGE_COLUMN
      + " TEXT ,"
      + WIDTH_COLUMN
      + " INTEGER,"
      + HEIGHT_COLUMN
      + " INTEGER,"
      + XPOS_COLUMN
      + " INTEGER,"
      + YPOS_COLUMN
      + " INTEGER,"
      + IMAGE_WIDTH_MAIN_COLUMN
      + " INTEGER,"
      + IMAGE_HEIGHT_MAIN_COLUMN
      + " INTEGER,"
      + ANGLE_COLUMN
      + " TEXT,"
      + POSTER_ID_COLUMN
      + " INTEGER,"
      + MATRIX_COLUMN
      + " TEXT,"
      + ALPHA_COLUMN
      + " INTEGER"
      + ")";
  /**
   * Used by AppUtils.getNextOrder and AppUtils.saveBitmap when fonts and sticker bitmaps are
   * stored.
   */
  public Context context;
  /**
   * getDraftPosters and getNonDraftPosters both clear and refill this one list and return it. A
   * list a caller got from an earlier call changes contents on the next call to either method.
   */
  public ArrayList<DBPosterBackgroud> posterList;
  public DBPosterBackgroud currentBackground;
  /**
   * Holds the handle from the most recent method that used these shared fields. Each of those
   * methods assigns it anew before use.
   */
  public SQLiteDatabase currentDatabase;
  public String currentQuery;
  public Cursor currentCursor;
  public PosterImage currentPosterImage;

  /**
   * The superclass constructor only records name and version. No database file is opened or
   * created until the first getWritableDatabase call.
   */
  public PosterDatabase(Context context) {
    super(context, DATABASE_NAME, null, DB_VERSION);
    this.context = context;
    posterList = new ArrayList<>();
  }

  /**
   * Deletes by primary key id, not by poster id. Any exception is printed and logged but not
   * rethrown, so the caller cannot tell whether a row was removed. The image file whose path the
   * row stored is not touched here.
   */
  public void deleteSticker(int id) {
    try {
      SQLiteDatabase db = this.getWritableDatabase();
      db.delete(TABLE_STICKER, "id=" + id, null);
    } catch (Exception e) {
      e.printStackTrace();
      ErrorLogger.logException(e);
    }
  }

  /**
   * Returns every sticker row whose POSTER_ID matches, in the order SQLite returns them. An empty
   * list comes back when there are none.
   */
  public ArrayList<DBSticker> getStickers(int posterId) {
    ArrayList<DBSticker> stickers = new ArrayList<>();
    // The id is quoted, so SQLite compares text '7' with an INTEGER column. SQLite's type affinity
    // converts the text to the number 7 before comparing, so matching rows are still found.
    String query = "SELECT  * FROM " + TABLE_STICKER + " where " + "POSTER_ID = '" + posterId + "'";
    SQLiteDatabase db = getWritableDatabase();
    Cursor cursor = db.rawQuery(query, null);
    // getCount guards the loop, and moveToFirst also returns false on an empty cursor, so an empty
    // result skips straight to close.
    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
      do {
        DBSticker dbSticker = new DBSticker();
        String path = cursor.getString(cursor.getColumnIndexOrThrow("image"));
        // The image column holds a file path (written by insertSticker). decodeFile returns null
        // when the file is missing or cannot be decoded, so a sticker's bitmap can be null while
        // its path is still set.
        Bitmap bmp = BitmapFactory.decodeFile(path);
        dbSticker.setFilepath(path);
        dbSticker.setAlpha(cursor.getInt(cursor.getColumnIndexOrThrow(ALPHA_COLUMN)));
        dbSticker.setPosterId(cursor.getInt(cursor.getColumnIndexOrThrow(POSTER_ID_COLUMN)));
        dbSticker.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        dbSticker.setSticker(bmp);
        dbSticker.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(WIDTH_COLUMN)));
        dbSticker.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(HEIGHT_COLUMN)));
        dbSticker.setMatrix(cursor.getString(cursor.getColumnIndexOrThrow(MATRIX_COLUMN)));
        dbSticker.setIsLock(cursor.getInt(cursor.getColumnIndexOrThrow(IS_LOCK_COLUMN)));
        stickers.add(dbSticker);
      } while (cursor.moveToNext());
    }

    // Closing here is possible because every value, including the decoded bitmap, has already been
    // copied out of the cursor into the model objects.
    cursor.close();
    db.close();
    return stickers;
  }

  /**
   * Fills one DBTextSticker per row with every stored style field, for the given poster id. The
   * same quoted-id comparison as getStickers applies.
   */
  public ArrayList<DBTextSticker> getTextStickers(int posterId) {
    ArrayList<DBTextSticker> textStickers = new ArrayList<>();
    String query =
        "SELECT  * FROM " + TABLE_TEXT_STICKER + " where " + POSTER_ID_COLUMN + " = '" + posterId + "'";
    SQLiteDatabase db = getWritableDatabase();
    Cursor cursor = db.rawQuery(query, null);
    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
      do {
        DBTextSticker dbTextSticker = new DBTextSticker();
        dbTextSticker.setAlpha(cursor.getInt(cursor.getColumnIndexOrThrow(ALPHA_COLUMN)));
        dbTextSticker.setKEY_POSTER_ID(cursor.getInt(cursor.getColumnIndexOrThrow(POSTER_ID_COLUMN)));
        dbTextSticker.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID_COLUMN)));
        dbTextSticker.setAligment(cursor.getInt(cursor.getColumnIndexOrThrow(ALIGNMENT_COLUMN)));
        dbTextSticker.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(WIDTH_COLUMN)));
        dbTextSticker.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(HEIGHT_COLUMN)));
        dbTextSticker.setColor(cursor.getInt(cursor.getColumnIndexOrThrow(COLOR_COLUMN)));
        dbTextSticker.setTextsize(cursor.getInt(cursor.getColumnIndexOrThrow(TEXT_SIZE_COLUMN)));
        dbTextSticker.setText(cursor.getString(cursor.getColumnIndexOrThrow(TEXT_COLUMN)));
        dbTextSticker.setFont(cursor.getString(cursor.getColumnIndexOrThrow(FONT_COLUMN)));
        // letterspacing and linespacing are TEXT columns. getFloat makes SQLite convert the stored
        // text, so "1.5" is read back as 1.5f.
        dbTextSticker.setLetterspacing(cursor.getFloat(cursor.getColumnIndexOrThrow(LETTER_SPACING_COLUMN)));
        dbTextSticker.setLinespacing(cursor.getFloat(cursor.getColumnIndexOrThrow(LINE_SPACING_COLUMN)));
        dbTextSticker.setMatrix(cursor.getString(cursor.getColumnIndexOrThrow(MATRIX_COLUMN)));
        dbTextSticker.setUnderline(cursor.getInt(cursor.getColumnIndexOrThrow(UNDERLINE_COLUMN)));
        dbTextSticker.setBold(cursor.getInt(cursor.getColumnIndexOrThrow(BOLD_COLUMN)));
        dbTextSticker.setItalic(cursor.getInt(cursor.getColumnIndexOrThrow(ITALIC_COLUMN)));
        // Returns whatever number insertTextSticker wrote when the row was created, which is
        // currently the literal 12.
        dbTextSticker.setVersion(cursor.getInt(cursor.getColumnIndexOrThrow(VERSION_COLUMN)));
        dbTextSticker.setIsLock(cursor.getInt(cursor.getColumnIndexOrThrow(IS_LOCK_COLUMN)));
        // A NULL read through getInt comes back as 0. Rows that were created before these shadow
        // and background columns existed therefore load with zero values.
        dbTextSticker.setShadow(cursor.getInt(cursor.getColumnIndexOrThrow(SHADOW_WIDTH_COLUMN)));
        dbTextSticker.setShadowColor(cursor.getInt(cursor.getColumnIndexOrThrow(SHADOW_COLOR_COLUMN)));
        dbTextSticker.setBgWidth(cursor.getInt(cursor.getColumnIndexOrThrow(BG_WIDTH_COLUMN)));
        dbTextSticker.setBgHeight(cursor.getInt(cursor.getColumnIndexOrThrow(BG_HEIGHT_COLUMN)));
        dbTextSticker.setBgOpacity(cursor.getInt(cursor.getColumnIndexOrThrow(BG_OPACITY_COLUMN)));
        dbTextSticker.setBgColor(cursor.getInt(cursor.getColumnIndexOrThrow(BG_COLOR_COLUMN)));
        textStickers.add(dbTextSticker);
      } while (cursor.moveToNext());
    }

    cursor.close();
    db.close();
    return textStickers;
  }

  /**
   * Deletes one text sticker by primary key. Errors are printed and logged, not rethrown.
   */
  public void deleteTextSticker(int id) {
    try {
      SQLiteDatabase db = this.getWritableDatabase();
      db.delete(TABLE_TEXT_STICKER, "id=" + id, null);
    } catch (Exception e) {
      e.printStackTrace();
      ErrorLogger.logException(e);
    }
  }

  /**
   * Uses a bound parameter, so the poster id is passed as text. With no matching recent row the
   * empty string is returned. If insertRecent was called without replaceExisting, several rows may
   * match and only the first row returned is read.
   */
  public String getPosterDetails(String posterId) {
    String details = "";
    String query =
        "SELECT  * FROM " + TABLE_RECENT + " where " + POSTER_ID_COLUMN + " = ?";
    SQLiteDatabase db = this.getWritableDatabase();
    Cursor cursor = db.rawQuery(query, new String[] {String.valueOf(posterId)});
    if (cursor.moveToFirst()) {
      details = cursor.getString(cursor.getColumnIndexOrThrow(POSTER_DETAILS_COLUMN));
    }

    cursor.close();
    db.close();
    return details;
  }

  /**
   * Reads every poster row, newest key_order first, builds a DBPosterBackgroud for each, and keeps
   * only rows whose is_draft is exactly 1. For rows 1 (order 3, draft), 2 (order 5, not draft) and
   * 3 (order 4, draft), it returns rows 2's neighbours 3 then 1.
   */
  public ArrayList<DBPosterBackgroud> getDraftPosters() {
    currentQuery = "SELECT * FROM " + TABLE_POSTER + " ORDER BY key_order DESC";
    posterList.clear();
    currentDatabase = this.getWritableDatabase();
    currentCursor = currentDatabase.rawQuery(currentQuery, null);
    if (currentCursor.getCount() > 0) {
      if (currentCursor.moveToFirst()) {
        do {
          currentBackground = new DBPosterBackgroud();
          currentBackground.setOverlayopacity(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(OVERLAY_OPACITY_COLUMN)));
          currentBackground.setOverlayNo(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(OVERLAY_NO_COLUMN)));
          currentBackground.setIsOverlay(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(IS_OVERLAY_COLUMN)));
          currentBackground.setPosterId(currentCursor.getString(
              currentCursor.getColumnIndexOrThrow(POSTER_ID_COLUMN)));
          currentBackground.setId(currentCursor.getInt(currentCursor.getColumnIndexOrThrow(ID_COLUMN)));
          currentBackground.setOrder(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(KEY_ORDER_COLUMN)));
          currentBackground.setWidth(currentCursor.getInt(currentCursor.getColumnIndexOrThrow(WIDTH_COLUMN)));
          currentBackground.setHeight(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(HEIGHT_COLUMN)));
          currentBackground.setDraft(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(IS_DRAFT_COLUMN)));
          currentBackground.setImagepath(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(IMAGE_PATH_COLUMN)));
          currentBackground.setSampleiImage(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(SAMPLE_IMAGE_COLUMN)));
          currentBackground.setBgImage(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(BG_IMAGE_COLUMN)));
          // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent. The
          // catch leaves the frame image unset and lets the rest of the row load.
          try {
            currentBackground.setFrameImage(
                currentCursor.getString(currentCursor.getColumnIndexOrThrow(FRAME_IMAGE_COLUMN)));
          } catch (Exception e) {
            e.printStackTrace();
          }

          currentBackground.setSavewidth(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(SAVE_WIDTH_COLUMN)));
          currentBackground.setSaveheight(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(SAVE_HEIGHT_COLUMN)));
          // A NULL is_draft reads as 0 through getInt, so such rows land in getNonDraftPosters,
          // not here.
          if (currentCursor.getInt(currentCursor.getColumnIndexOrThrow(IS_DRAFT_COLUMN)) == 1) {
            posterList.add(currentBackground);
          }
        } while (currentCursor.moveToNext());
      }
    }

    // Only the cursor is closed. The handle stays in currentDatabase for the helper to reuse.
    currentCursor.close();
    return posterList;
  }

  /**
   * Each font row's fontlist column is JSON turned back into a FontFamily. Rows come newest
   * key_order first, so the font inserted or replaced with the highest order value heads the list.
   */
  public ArrayList<FontFamily> getFonts() {
    ArrayList<FontFamily> fontFamilies = new ArrayList<>();
    currentQuery = "SELECT * FROM " + TABLE_FONT + " ORDER BY key_order DESC";
    currentDatabase = getWritableDatabase();
    currentCursor = currentDatabase.rawQuery(currentQuery, null);
    if (currentCursor.getCount() > 0) {
      if (currentCursor.moveToFirst()) {
        do {
          String list = currentCursor.getString(currentCursor.getColumnIndexOrThrow(fontListColumn));
          JsonParser json = new JsonParser();
          fontFamilies.add(json.fromJson(list, FontFamily.class));
        } while (currentCursor.moveToNext());
      }
    }

    currentCursor.close();
    return fontFamilies;
  }

  /**
   * Removes the id from the in-memory set first, then deletes every like row with that POSTER_ID,
   * so removing one id clears all duplicate likes for it.
   */
  public void deleteLike(String posterId) {
    currentDatabase = getWritableDatabase();
    AppUtils.likedPosterIds.remove(posterId);
    currentDatabase.delete(
        TABLE_LIKE, POSTER_ID_COLUMN + "= ?", new String[] {String.valueOf(posterId)});
  }

  /**
   * Same row mapping as getDraftPosters but keeps rows whose is_draft is 0. It returns the same
   * posterList object, emptied and refilled.
   */
  public ArrayList<DBPosterBackgroud> getNonDraftPosters() {
    currentQuery = "SELECT * FROM " + TABLE_POSTER + " ORDER BY key_order DESC";
    posterList.clear();
    currentDatabase = getWritableDatabase();
    currentCursor = currentDatabase.rawQuery(currentQuery, null);
    if (currentCursor.getCount() > 0) {
      if (currentCursor.moveToFirst()) {
        do {
          currentBackground = new DBPosterBackgroud();
          currentBackground.setOverlayopacity(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(OVERLAY_OPACITY_COLUMN)));
          currentBackground.setOverlayNo(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(OVERLAY_NO_COLUMN)));
          currentBackground.setIsOverlay(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(IS_OVERLAY_COLUMN)));
          currentBackground.setPosterId(currentCursor.getString(
              currentCursor.getColumnIndexOrThrow(POSTER_ID_COLUMN)));
          currentBackground.setId(currentCursor.getInt(currentCursor.getColumnIndexOrThrow(ID_COLUMN)));
          currentBackground.setOrder(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(KEY_ORDER_COLUMN)));
          currentBackground.setWidth(currentCursor.getInt(currentCursor.getColumnIndexOrThrow(WIDTH_COLUMN)));
          currentBackground.setHeight(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(HEIGHT_COLUMN)));
          currentBackground.setDraft(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(IS_DRAFT_COLUMN)));
          currentBackground.setImagepath(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(IMAGE_PATH_COLUMN)));
          currentBackground.setSampleiImage(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(SAMPLE_IMAGE_COLUMN)));
          currentBackground.setBgImage(
              currentCursor.getString(currentCursor.getColumnIndexOrThrow(BG_IMAGE_COLUMN)));
          try {
            currentBackground.setFrameImage(
                currentCursor.getString(currentCursor.getColumnIndexOrThrow(FRAME_IMAGE_COLUMN)));
          } catch (Exception e) {
            e.printStackTrace();
          }

          currentBackground.setSavewidth(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(SAVE_WIDTH_COLUMN)));
          currentBackground.setSaveheight(
              currentCursor.getInt(currentCursor.getColumnIndexOrThrow(SAVE_HEIGHT_COLUMN)));
          if (currentCursor.getInt(currentCursor.getColumnIndexOrThrow(IS_DRAFT_COLUMN)) == 0) {
            posterList.add(currentBackground);
          }
        } while (currentCursor.moveToNext());
      }
    }

    currentCursor.close();
    return posterList;
  }

  /**
   * Looks the poster up by its primary key id (the value insertPoster returned), not by the
   * POSTER_ID column. Returns null when no row matches. Unlike the list readers, it does not set
   * the order field.
   */
  public DBPosterBackgroud getPoster(int posterPositonId) {
    String query =
        "SELECT  * FROM " + TABLE_POSTER + " where " + ID_COLUMN + " = '" + posterPositonId + "'";
    SQLiteDatabase db = getWritableDatabase();
    Cursor cursor = db.rawQuery(query, null);
    DBPosterBackgroud dbPosterBackgroud = null;
    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
      dbPosterBackgroud = new DBPosterBackgroud();
      dbPosterBackgroud.setOverlayopacity(
          cursor.getInt(cursor.getColumnIndexOrThrow(OVERLAY_OPACITY_COLUMN)));
      dbPosterBackgroud.setOverlayNo(
          cursor.getString(cursor.getColumnIndexOrThrow(OVERLAY_NO_COLUMN)));
      dbPosterBackgroud.setIsOverlay(
          cursor.getInt(cursor.getColumnIndexOrThrow(IS_OVERLAY_COLUMN)));
      dbPosterBackgroud.setPosterId(
          cursor.getString(cursor.getColumnIndexOrThrow(POSTER_ID_COLUMN)));
      dbPosterBackgroud.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID_COLUMN)));
      dbPosterBackgroud.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(WIDTH_COLUMN)));
      dbPosterBackgroud.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(HEIGHT_COLUMN)));
      dbPosterBackgroud.setDraft(cursor.getInt(cursor.getColumnIndexOrThrow(IS_DRAFT_COLUMN)));
      dbPosterBackgroud.setImagepath(cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PATH_COLUMN)));
      dbPosterBackgroud.setSavewidth(cursor.getInt(cursor.getColumnIndexOrThrow(SAVE_WIDTH_COLUMN)));
      dbPosterBackgroud.setSaveheight(cursor.getInt(cursor.getColumnIndexOrThrow(SAVE_HEIGHT_COLUMN)));
      dbPosterBackgroud.setSampleiImage(
          cursor.getString(cursor.getColumnIndexOrThrow(SAMPLE_IMAGE_COLUMN)));
      dbPosterBackgroud.setBgImage(cursor.getString(cursor.getColumnIndexOrThrow(BG_IMAGE_COLUMN)));
      // Read without a surrounding try, so a database lacking frame_image makes this method throw
      // where the list readers would carry on.
      dbPosterBackgroud.setFrameImage(cursor.getString(cursor.getColumnIndexOrThrow(FRAME_IMAGE_COLUMN)));
    }

    cursor.close();
    db.close();
    return dbPosterBackgroud;
  }

  // Adds the font only when no row with this font name exists yet
  public void insertFont(String fontList, String fontName) {
    // Bound parameter, so the font name is matched exactly as text. The cursor stays in
    // currentCursor after this method returns.
    currentQuery =
        "SELECT * FROM " + TABLE_FONT + " where " + fontNameColumn + " = ?";
    currentDatabase = this.getWritableDatabase();
    currentCursor = currentDatabase.rawQuery(currentQuery, new String[] {String.valueOf(fontName)});
    // A new font gets its order from AppUtils.getNextOrder, and getFonts sorts on that value
    // descending. A second call with the same name changes nothing, even if fontList differs.
    if (currentCursor == null || currentCursor.getCount() == 0) {
      ContentValues values = new ContentValues();
      values.put(fontListColumn, fontList);
      values.put(fontNameColumn, fontName);
      values.put(KEY_ORDER_COLUMN, AppUtils.getNextOrder(context));
      currentDatabase.insert(TABLE_FONT, null, values);
    }
  }

  // Removes any existing row with this font name, then inserts it again with a new order
  public void replaceFont(String fontList, String fontName) {
    // Unlike insertFont, this always writes. The stored JSON is updated, and the row gets a fresh
    // id and key_order value.
    currentQuery =
        "SELECT * FROM " + TABLE_FONT + " where " + fontNameColumn + " = ?";
    currentDatabase = this.getWritableDatabase();
    currentCursor = currentDatabase.rawQuery(currentQuery, new String[] {String.valueOf(fontName)});
    // delete removes every row with this name, so duplicate rows collapse into the single row
    // inserted below.
    if (currentCursor != null && currentCursor.getCount() > 0) {
      currentDatabase.delete(
          TABLE_FONT, fontNameColumn + " = ?", new String[] {String.valueOf(fontName)});
    }

    // While the helper's database is still open, getWritableDatabase hands back the same open
    // instance, so this call reuses the handle.
    currentDatabase = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(fontListColumn, fontList);
    values.put(fontNameColumn, fontName);
    values.put(KEY_ORDER_COLUMN, AppUtils.getNextOrder(context));
    currentDatabase.insert(TABLE_FONT, null, values);
  }

  /**
   * Like getStickers, but also restores the main size, the x/y position and the rotation. Bitmaps
   * are decoded from the stored path and can be null if the file is gone.
   */
  public ArrayList<DBImageSticker> getImageStickers(int posterId) {
    ArrayList<DBImageSticker> dbImageStickers = new ArrayList<>();
    String query =
        "SELECT  * FROM " + TABLE_IMAGE + " where " + POSTER_ID_COLUMN + " = '" + posterId + "'";
    SQLiteDatabase db = getWritableDatabase();
    Cursor cursor = db.rawQuery(query, null);
    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
      do {
        DBImageSticker dbImageSticker = new DBImageSticker();
        String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_COLUMN));
        Bitmap bmp = BitmapFactory.decodeFile(path);
        dbImageSticker.setFilepath(path);
        dbImageSticker.setAlpha(cursor.getInt(cursor.getColumnIndexOrThrow(ALPHA_COLUMN)));
        dbImageSticker.setPosterId(cursor.getInt(cursor.getColumnIndexOrThrow(POSTER_ID_COLUMN)));
        dbImageSticker.setId(cursor.getInt(cursor.getColumnIndexOrThrow(ID_COLUMN)));
        dbImageSticker.setSticker(bmp);
        dbImageSticker.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(WIDTH_COLUMN)));
        dbImageSticker.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(HEIGHT_COLUMN)));
        dbImageSticker.setMainwidth(cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_WIDTH_MAIN_COLUMN)));
        dbImageSticker.setMainheight(
            cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_HEIGHT_MAIN_COLUMN)));
        dbImageSticker.setImageX(cursor.getInt(cursor.getColumnIndexOrThrow(XPOS_COLUMN)));
        dbImageSticker.setImageY(cursor.getInt(cursor.getColumnIndexOrThrow(YPOS_COLUMN)));
        dbImageSticker.setMatrix(cursor.getString(cursor.getColumnIndexOrThrow(MATRIX_COLUMN)));
        // angle is stored as text. "12.5" parses to 12.5f, while a NULL (NullPointerException) or
        // non-numeric value (NumberFormatException) falls back to 0.
        try {
          dbImageSticker.setAngle(
              Float.parseFloat(cursor.getString(cursor.getColumnIndexOrThrow(ANGLE_COLUMN))));
        } catch (Exception e) {
          dbImageSticker.setAngle(0.0F);
        }

        dbImageStickers.add(dbImageSticker);
      } while (cursor.moveToNext());
    }

    cursor.close();
    db.close();
    return dbImageStickers;
  }

  /**
   * Writes a poster row from the model and returns the new primary key, or -1 if SQLite rejected
   * the insert. This id is what getPoster and deletePoster take. The long row id is narrowed to
   * int before being widened back to long.
   */
  public long insertPoster(DBPosterBackgroud posterBackgroud) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(SAMPLE_IMAGE_COLUMN, posterBackgroud.getSampleiImage());
    values.put(POSTER_ID_COLUMN, posterBackgroud.getPosterId());
    values.put(WIDTH_COLUMN, posterBackgroud.getWidth());
    values.put(HEIGHT_COLUMN, posterBackgroud.getHeight());
    values.put(OVERLAY_NO_COLUMN, posterBackgroud.getOverlayNo());
    values.put(OVERLAY_OPACITY_COLUMN, posterBackgroud.getOverlayopacity());
    values.put(IS_OVERLAY_COLUMN, posterBackgroud.getIsOverlay());
    values.put(BG_IMAGE_COLUMN, posterBackgroud.getBgImage());
    values.put(IS_DRAFT_COLUMN, posterBackgroud.getDraft());
    values.put(IMAGE_PATH_COLUMN, posterBackgroud.getImagepath());
    // Supplied by the caller, not generated here. getDraftPosters and getNonDraftPosters sort on
    // it descending.
    values.put(KEY_ORDER_COLUMN, posterBackgroud.getOrder());
    values.put(SAVE_HEIGHT_COLUMN, posterBackgroud.getSaveheight());
    values.put(SAVE_WIDTH_COLUMN, posterBackgroud.getSavewidth());
    values.put(FRAME_IMAGE_COLUMN, posterBackgroud.getFrameImage());
    int posterId = (int) db.insert(TABLE_POSTER, null, values);
    return posterId;
  }

  /**
   * Saves the bitmap through AppUtils.saveBitmap and stores its return value in the image column,
   * which getImageStickers later decodes as a file path. Closes the database after the insert.
   */
  public void insertImageSticker(DBImageSticker dbImageSticker) {
    currentDatabase = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(IMAGE_COLUMN, AppUtils.saveBitmap(context, dbImageSticker.getSticker()));
    values.put(POSTER_ID_COLUMN, dbImageSticker.getPosterId());
    values.put(WIDTH_COLUMN, dbImageSticker.getWidth());
    values.put(HEIGHT_COLUMN, dbImageSticker.getHeight());
    values.put(ALPHA_COLUMN, dbImageSticker.getAlpha());
    // Appending "" turns the matrix into its string form; a null matrix is stored as the text
    // "null".
    values.put(MATRIX_COLUMN, dbImageSticker.getMatrix() + "");
    values.put(XPOS_COLUMN, dbImageSticker.getImageX());
    values.put(YPOS_COLUMN, dbImageSticker.getImageY());
    values.put(IMAGE_WIDTH_MAIN_COLUMN, dbImageSticker.getMainwidth());
    values.put(IMAGE_HEIGHT_MAIN_COLUMN, dbImageSticker.getMainheight());
    // A float such as 12.5f is stored as "12.5", which getImageStickers parses back with
    // Float.parseFloat.
    values.put(ANGLE_COLUMN, dbImageSticker.getAngle() + "");
    currentDatabase.insert(TABLE_IMAGE, null, values);
    currentDatabase.close();
  }

  /**
   * Adds the id to AppUtils.likedPosterIds before inserting. loadLikeIds later rebuilds that set
   * from the rows written here. is_like is always written as 1.
   */
  public void insertLike(PosterImage posterImage) {
    currentDatabase = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(SAMPLE_IMAGE_COLUMN, posterImage.getSample_image());
    values.put(POSTER_ID_COLUMN, posterImage.getId());
    values.put(IS_LIKE_COLUMN, 1);
    values.put(WIDTH_COLUMN, posterImage.getWidth());
    values.put(HEIGHT_COLUMN, posterImage.getHeight());
    values.put(PREMIUM_COLUMN, posterImage.getIs_premium());
    values.put(bgOptionRatioColumn, posterImage.getBgOptionRatio());
    values.put(COLOR_OPTION_COLUMN, posterImage.getColor_option());
    values.put(BG_OPTION_COLOR_COLUMN, posterImage.getBg_option_color());
    values.put(BG_OPTION_SAMPLE_COLUMN, posterImage.getBg_option_sample());
    AppUtils.likedPosterIds.add(posterImage.getId());
    values.put(configKeyListColumn, posterImage.getConfig_key_list());
    values.put(bgOptionSizeColumn, posterImage.getBgOptionSize());
    values.put(bgOptionRatioColumn, posterImage.getBgOptionRatio());
    currentDatabase.insert(TABLE_LIKE, null, values);
  }

  /**
   * Pages through likes ten at a time, newest row id first. An offset of 0 returns the ten newest
   * and 10 the next ten; past the end, an empty list comes back.
   */
  public ArrayList<PosterImage> getLikes(int offset) {
    ArrayList<PosterImage> posterImages = new ArrayList<>();
    String query =
        "SELECT  * FROM " + TABLE_LIKE + " ORDER BY id DESC LIMIT 10 OFFSET  " + offset + " ;";
    SQLiteDatabase db = getWritableDatabase();
    Cursor cursor = db.rawQuery(query, null);
    if (cursor != null && cursor.getCount() > 0) {
      if (cursor.moveToFirst()) {
        do {
          currentPosterImage = new PosterImage();
          currentPosterImage.setId(cursor.getString(cursor.getColumnIndexOrThrow(POSTER_ID_COLUMN)));
          currentPosterImage.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(WIDTH_COLUMN)));
          currentPosterImage.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(HEIGHT_COLUMN)));
          currentPosterImage.setSample_image(
              cursor.getString(cursor.getColumnIndexOrThrow(SAMPLE_IMAGE_COLUMN)));
          currentPosterImage.setRatio(currentPosterImage.getHeight() / currentPosterImage.getWidth());
          currentPosterImage.setIs_premium(cursor.getInt(cursor.getColumnIndexOrThrow(PREMIUM_COLUMN)));
          // bg_option_color, bg_option_sample, bg_option_size and bg_option_ratio are stored as
          // JSON text and rebuilt as JsonObject instances for the PosterImage.
          JsonObject bgOptionColor = new JsonParser().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(
              BG_OPTION_COLOR_COLUMN)), JsonObject.class);
          currentPosterImage.setBg_option_color(bgOptionColor);
          currentPosterImage.setColor_option(cursor.getInt(cursor.getColumnIndexOrThrow(
              COLOR_OPTION_COLUMN)));
          currentPosterImage.setColor_option(cursor.getInt(cursor.getColumnIndexOrThrow(
              COLOR_OPTION_COLUMN)));
          currentPosterImage.setBg_option_sample(
              new JsonParser().fromJson(cursor.getString(cursor.getColumnIndexOrThrow(BG_OPTION_SAMPLE_COLUMN)),
                  JsonObject.class));
          currentPosterImage.setConfig_key_list(cursor.getString(cursor.getColumnIndexOrThrow(
              configKeyListColumn)));
          JsonParser json = new JsonParser();
          currentPosterImage.setBg_option_size(
              json.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(bgOptionSizeColumn)),
                  JsonObject.class));
          currentPosterImage.setBg_option_ratio(
              json.fromJson(cursor.getString(cursor.getColumnIndexOrThrow(bgOptionRatioColumn)),
                  JsonObject.class));
          posterImages.add(currentPosterImage);
        } while (cursor.moveToNext());
        cursor.close();
      }
    }
    db.close();
    return posterImages;
  }

  /**
   * With replaceExisting set, every earlier recent row for this poster id is removed first, so
   * only the new row remains. Without it, a duplicate row is added. Either way the new row gets
   * the highest id, so getRecentPosters lists it first.
   */
  public void insertRecent(String posterImage, String posterDetails, String posterId, boolean replaceExisting) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues values;
    if (replaceExisting) {
      db.delete(
          TABLE_RECENT, POSTER_ID_COLUMN + "=?", new String[] {String.valueOf(posterId)});
    }

    values = new ContentValues();
    values.put(POSTER_IMAGE_COLUMN, posterImage);
    values.put(POSTER_ID_COLUMN, posterId);
    values.put(POSTER_DETAILS_COLUMN, posterDetails);
    db.insert(TABLE_RECENT, null, values);
    db.close();
  }

  /**
   * Rebuilds the in-memory liked-id set from the like table. Clearing first means likes deleted
   * from the table disappear from the set too, and an empty table leaves the set empty.
   */
  public void loadLikeIds() {
    AppUtils.likedPosterIds.clear();
    currentQuery = "SELECT * FROM " + TABLE_LIKE;
    currentDatabase = getWritableDatabase();
    currentCursor = currentDatabase.rawQuery(currentQuery, null);
    if (currentCursor != null && currentCursor.getCount() > 0) {
      if (currentCursor.moveToFirst()) {
        do {
          AppUtils.likedPosterIds.add(currentCursor.getString(currentCursor.getColumnIndexOrThrow(
              POSTER_ID_COLUMN)));
        } while (currentCursor.moveToNext());

        currentCursor.close();
      }
    }

    currentDatabase.close();
  }

  /**
   * Stores the bitmap through AppUtils.saveBitmap and keeps its return value in the image column;
   * getStickers decodes that value as a file path. Unlike insertImageSticker, it also saves the
   * lock flag and does not close the database.
   */
  public void insertSticker(DBSticker dbSticker) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(IMAGE_COLUMN, AppUtils.saveBitmap(context, dbSticker.getSticker()));
    values.put(POSTER_ID_COLUMN, dbSticker.getPosterId());
    values.put(WIDTH_COLUMN, dbSticker.getWidth());
    values.put(HEIGHT_COLUMN, dbSticker.getHeight());
    values.put(ALPHA_COLUMN, dbSticker.getAlpha());
    values.put(MATRIX_COLUMN, dbSticker.getMatrix() + "");
    values.put(IS_LOCK_COLUMN, dbSticker.getIsLock());
    db.insert(TABLE_STICKER, null, values);
  }

  /**
   * Copies every style field of a text sticker into one row under its poster id. Text sticker rows
   * reference no files, so nothing is written to disk.
   */
  public void insertTextSticker(DBTextSticker dbTextSticker) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(POSTER_ID_COLUMN, dbTextSticker.getKEY_POSTER_ID());
    values.put(WIDTH_COLUMN, dbTextSticker.getWidth());
    values.put(HEIGHT_COLUMN, dbTextSticker.getHeight());
    values.put(ALPHA_COLUMN, dbTextSticker.getAlpha());
    values.put(TEXT_COLUMN, dbTextSticker.getText());
    values.put(TEXT_SIZE_COLUMN, dbTextSticker.getTextsize());
    values.put(ALIGNMENT_COLUMN, dbTextSticker.getAligment());
    values.put(FONT_COLUMN, dbTextSticker.getFont());
    values.put(COLOR_COLUMN, dbTextSticker.getColor());
    // Letter spacing goes in as its string form, for example 0.1f as "0.1". Line spacing is passed
    // as a number. Both columns are TEXT and getTextStickers reads them back with getFloat.
    values.put(LETTER_SPACING_COLUMN, dbTextSticker.getLetterspacing() + "");
    values.put(MATRIX_COLUMN, dbTextSticker.getMatrix() + "");
    values.put(LINE_SPACING_COLUMN, dbTextSticker.getLinespacing());
    values.put(UNDERLINE_COLUMN, dbTextSticker.getUnderline());
    values.put(BOLD_COLUMN, dbTextSticker.getBold());
    values.put(ITALIC_COLUMN, dbTextSticker.getItalic());
    // Not taken from the sticker or from DB_VERSION, so each new row gets 12 regardless of what
    // the model carries.
    values.put(VERSION_COLUMN, 12);
    values.put(IS_LOCK_COLUMN, dbTextSticker.getIsLock());
    values.put(BG_OPACITY_COLUMN, dbTextSticker.getBgOpacity());
    values.put(BG_COLOR_COLUMN, dbTextSticker.getBgColor());
    values.put(BG_WIDTH_COLUMN, dbTextSticker.getBgWidth());
    values.put(BG_HEIGHT_COLUMN, dbTextSticker.getBgHeight());
    values.put(SHADOW_WIDTH_COLUMN, dbTextSticker.getShadow());
    values.put(SHADOW_COLOR_COLUMN, dbTextSticker.getShadowColor());
    db.insert(TABLE_TEXT_STICKER, null, values);
  }

  /**
   * Deletes by primary key id. Only the poster row is removed; sticker rows carrying this id stay
   * until deleted through their own methods.
   */
  public void deletePoster(int posterPositinId) {
    SQLiteDatabase db = getWritableDatabase();
    db.delete(
        TABLE_POSTER, ID_COLUMN + "=" + posterPositinId, null);
  }

  /**
   * Returns at most the 20 newest recent entries by row id. Each posterImage column is JSON turned
   * back into a PosterImage, and the details column is not read here.
   */
  public ArrayList<PosterImage> getRecentPosters() {
    ArrayList<PosterImage> images = new ArrayList<>();
    SQLiteDatabase db = this.getWritableDatabase();
    String query =
        "SELECT * FROM " + TABLE_RECENT + " ORDER BY " + ID_COLUMN + " DESC LIMIT 20;";
    Cursor cursor = db.rawQuery(query, null);
    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
      do {
        String poster = cursor.getString(cursor.getColumnIndexOrThrow(POSTER_IMAGE_COLUMN));
        JsonParser json = new JsonParser();
        PosterImage item = json.fromJson(poster, PosterImage.class);
        images.add(item);
      } while (cursor.moveToNext());
    }

    cursor.close();
    db.close();
    return images;
  }

  @Override
  public void onCreate(SQLiteDatabase database) {
    // Built locally because only onCreate creates the like table. onUpgrade adds columns to it but
    // never creates it.
    String createLikeTableSql =
        "CREATE TABLE "
            + TABLE_LIKE
            + "("
            + ID_COLUMN
            + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + SAMPLE_IMAGE_COLUMN
            + " TEXT,"
            + POSTER_ID_COLUMN
            + " TEXT,"
            + COLOR_OPTION_COLUMN
            + " INTEGER,"
            + BG_OPTION_COLOR_COLUMN
            + " TEXT,"
            + BG_OPTION_SAMPLE_COLUMN
            + " TEXT,"
            + PREMIUM_COLUMN
            + " INTEGER,"
            + bgOptionRatioColumn
            + " TEXT,"
            + bgOptionSizeColumn
            + " TEXT,"
            + configKeyListColumn
            + " TEXT,"
            + WIDTH_COLUMN
            + " INTEGER,"
            + HEIGHT_COLUMN
            + " INTEGER,"
            + IS_LIKE_COLUMN
            + " INTEGER"
            + ")";
    // overlay_opacity is declared TEXT but read with getInt. SQLite stores numbers by value and
    // converts numeric text on read, so the readers get an int.
    database.execSQL(
        "CREATE TABLE "
            + TABLE_POSTER
            + "("
            + ID_COLUMN
            + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + SAMPLE_IMAGE_COLUMN
            + " TEXT ,"
            + WIDTH_COLUMN
            + " INTEGER,"
            + HEIGHT_COLUMN
            + " INTEGER,"
            + SAVE_WIDTH_COLUMN
            + " INTEGER,"
            + SAVE_HEIGHT_COLUMN
            + " INTEGER,"
            + OVERLAY_NO_COLUMN
            + " TEXT,"
            + IS_OVERLAY_COLUMN
            + " INTEGER,"
            + IS_DRAFT_COLUMN
            + " INTEGER,"
            + KEY_ORDER_COLUMN
            + " INTEGER,"
            + IMAGE_PATH_COLUMN
            + " TEXT,"
            + FRAME_IMAGE_COLUMN
            + " TEXT,"
            + POSTER_ID_COLUMN
            + " TEXT,"
            + OVERLAY_OPACITY_COLUMN
            + " TEXT,"
            + BG_IMAGE_COLUMN
            + " TEXT)");
    // image is declared BLOB, yet insertSticker stores the saveBitmap result and getStickers reads
    // it as a string path. SQLite's dynamic typing keeps each value's own type, whatever the
    // declared column type.
    database.execSQL(
        "CREATE TABLE "
            + TABLE_STICKER
            + "("
            + ID_COLUMN
            + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + IMAGE_COLUMN
            + " BLOB ,"
            + WIDTH_COLUMN
            + " INTEGER,"
            + HEIGHT_COLUMN
            + " INTEGER,"
            + ANGEL_COLUMN
            + " INTEGER,"
            + XPOS_COLUMN
            + " INTEGER,"
            + YPOS_COLUMN
            + " INTEGER,"
            + POSTER_ID_COLUMN
            + " INTEGER,"
            + IMAGE_PATH_COLUMN
            + " TEXT,"
            + MATRIX_COLUMN
            + " TEXT,"
            + IS_LOCK_COLUMN
            + " INTEGER,"
            + ALPHA_COLUMN
            + " INTEGER)");
    database.execSQL(
        "CREATE TABLE "
            + TABLE_TEXT_STICKER
            + "("
            + ID_COLUMN
            + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
            + WIDTH_COLUMN
            + " INTEGER,"
            + HEIGHT_COLUMN
            + " INTEGER,"
            + ANGEL_COLUMN
            + " INTEGER,"
            + XPOS_COLUMN
            + " INTEGER,"
            + YPOS_COLUMN
            + " INTEGER,"
            + POSTER_ID_COLUMN
            + " INTEGER,"
            + TEXT_COLUMN
            + " TEXT,"
            + TEXT_SIZE_COLUMN
            + " INTEGER,"
            + ALIGNMENT_COLUMN
            + " INTEGER,"
            + COLOR_COLUMN
            + " INTEGER,"
            + UNDERLINE_COLUMN
            + " INTEGER,"
            + SHADOW_WIDTH_COLUMN
            + " INTEGER,"
            + SHADOW_COLOR_COLUMN
            + " INTEGER,"
            + BG_COLOR_COLUMN
            + " INTEGER,"
            + BG_HEIGHT_COLUMN
            + " INTEGER,"
            + BG_WIDTH_COLUMN
            + " INTEGER,"
            + BG_OPACITY_COLUMN
            + " INTEGER,"
            + BOLD_COLUMN
            + " INTEGER,"
            + ITALIC_COLUMN
            + " INTEGER,"
            + VERSION_COLUMN
            + " INTEGER,"
            + FONT_COLUMN
            + " TEXT,"
            + IS_LOCK_COLUMN
            + " INTEGER,"
            + MATRIX_COLUMN
            + " TEXT,"
            + LETTER_SPACING_COLUMN
            + " TEXT,"
            + LINE_SPACING_COLUMN
            + " TEXT,"
            + ALPHA_COLUMN
            + " INTEGER)");
    // The tables have no foreign keys, so the order of these statements does not matter.
    database.execSQL(createLikeTableSql);
    database.execSQL(createImageTableSql);
    database.execSQL(createRecentTableSql);
    database.execSQL(createFontTableSql);
  }

  // Each schema change is attempted independently; failures (e.g. column already present) are ignored
  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    try {
      // Runs for every upgrade regardless of oldVersion. On a database that already has the
      // column, ALTER TABLE throws and the catch moves on. A new column must be added both to
      // onCreate and as a step here.
      database.execSQL(
          "ALTER TABLE " + TABLE_LIKE + " ADD " + COLOR_OPTION_COLUMN + " INTEGER");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_POSTER + " ADD " + FRAME_IMAGE_COLUMN + " INTEGER");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_LIKE + " ADD " + BG_OPTION_COLOR_COLUMN + " TEXT");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_LIKE + " ADD " + BG_OPTION_SAMPLE_COLUMN + " TEXT");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_LIKE + " ADD " + PREMIUM_COLUMN + " TEXT");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // CREATE TABLE without IF NOT EXISTS throws when the table exists, so this only takes effect
      // on databases that lack the image table.
      database.execSQL(createImageTableSql);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      database.execSQL(createRecentTableSql);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // The text sticker steps also report failures through ErrorLogger, so a routine "column
      // already exists" error is logged as well as printed.
      database.execSQL(
          "ALTER TABLE " + TABLE_TEXT_STICKER + " ADD " + SHADOW_WIDTH_COLUMN + " INTEGER");
    } catch (Exception e) {
      ErrorLogger.logException(e);
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_TEXT_STICKER + " ADD " + SHADOW_COLOR_COLUMN + " TEXT");
    } catch (Exception e) {
      ErrorLogger.logException(e);
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_TEXT_STICKER + " ADD " + BG_COLOR_COLUMN + " TEXT");
    } catch (Exception e) {
      ErrorLogger.logException(e);
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_TEXT_STICKER + " ADD " + BG_WIDTH_COLUMN + " INTEGER");
    } catch (Exception e) {
      ErrorLogger.logException(e);
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_TEXT_STICKER + " ADD " + BG_HEIGHT_COLUMN + " TEXT");
    } catch (Exception e) {
      ErrorLogger.logException(e);
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_TEXT_STICKER + " ADD " + BG_OPACITY_COLUMN + " TEXT");
    } catch (Exception e) {
      ErrorLogger.logException(e);
      e.printStackTrace();
    }

    try {
      database.execSQL(createFontTableSql);
    } catch (Exception e) {
      ErrorLogger.logException(e);
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_LIKE + " ADD " + configKeyListColumn + " TEXT");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_LIKE + " ADD " + bgOptionSizeColumn + " TEXT");
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      database.execSQL(
          "ALTER TABLE " + TABLE_LIKE + " ADD " + bgOptionRatioColumn + " TEXT");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes one image sticker row by primary key and closes the database. Errors are only printed,
   * so a failed delete is silent to the caller.
   */
  public void deleteImageSticker(int id) {
    try {
      currentDatabase = getWritableDatabase();
      currentDatabase.delete(
          TABLE_IMAGE, ID_COLUMN + "=" + id, null);
      currentDatabase.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the recent table's own row id (as returned by getRecentIds), not the poster id that
   * insertRecent matches on.
   */
  public void deleteRecent(int recentId) {
    try {
      SQLiteDatabase db = this.getWritableDatabase();
      db.delete(
          TABLE_RECENT, ID_COLUMN + "=" + recentId, null);
      db.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Collects the row id of every recent entry. There is no ORDER BY, so the list comes in whatever
   * order SQLite returns the rows. An empty table gives an empty list.
   */
  public ArrayList<Integer> getRecentIds() {
    ArrayList<Integer> ids = new ArrayList<>();
    SQLiteDatabase db = getWritableDatabase();
    String query = "SELECT  * FROM " + TABLE_RECENT + ";";
    Cursor cursor = db.rawQuery(query, null);
    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
      do {
        ids.add(cursor.getInt(cursor.getColumnIndexOrThrow(ID_COLUMN)));
      } while (cursor.moveToNext());
    }

    cursor.close();
    db.close();
    return ids;
  }
}
