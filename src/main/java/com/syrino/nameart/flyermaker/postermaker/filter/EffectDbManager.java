/*
 * Wraps LitePal queries on the EffectItem table behind a lazily created singleton whose instance
 * methods are synchronized on that one object. It also parses a JSON array into EffectItem objects
 * with Gson, ready to be stored through saveAll.
 */
package com.syrino.nameart.flyermaker.postermaker.filter;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.litepal.LitePal;

import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;

public class EffectDbManager {

    public static final String TAG = "EffectDBManager";
    public static volatile EffectDbManager instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that read it without locking.
     */
    public static EffectDbManager getInstance() {
        if (instance == null) {
            synchronized (EffectFilterMenu.class) {
                if (instance == null) {
                    instance = new EffectDbManager();
                }
            }
        }
        return instance;
    }

    public synchronized void deleteAll() {
        LitePal.deleteAll(EffectItem.class);
    }

    public synchronized int count() {
        return LitePal.count(EffectItem.class);
    }

    /**
     * Matches the visible column against the text 1 or 0, chosen from the flag.
     */
    public synchronized List<EffectItem> findVisible(boolean visible) {
        String visibleParam = visible ? "1" : "0";
        return LitePal.where("visible = ?", visibleParam).find(EffectItem.class);
    }

    /**
     * Returns as soon as LitePal's asynchronous save starts, so the lock covers only starting the
     * save. The listener, which must not be null, is called through notifySaved once the save
     * finishes.
     */
    public synchronized void saveAll(List<EffectItem> list, OnSaveListener listener) {
        LitePal.saveAllAsync(list).listen(success -> {
            notifySaved(listener, success);
        });
    }

    /**
     * Turns the effects list read by AssetUtils.readEffects into items for saveAll.
     */
    public static List<EffectItem> parseEffects(String json) {
        return new Gson().fromJson(json, new TypeToken<List<EffectItem>>() { }.getType());
    }

    public static void notifySaved(OnSaveListener listener, boolean success) {
        listener.onSaved();
    }

    public interface OnSaveListener {
        void onSaved();
    }
}
