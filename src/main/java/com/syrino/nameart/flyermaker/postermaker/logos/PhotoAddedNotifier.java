/*
 * Keeps one process-wide static list of listeners that pages add themselves to and remove
 * themselves from. notifyListeners calls each registered listener in turn on the calling thread.
 */
package com.syrino.nameart.flyermaker.postermaker.logos;

import java.util.ArrayList;

/**
 * Tells the open "My Art" pages that a photo was copied into the logo folder, so they reload.
 */
public class PhotoAddedNotifier {

    public interface Listener {
        void onPhotoAdded();
    }

    /**
     * A listener stays registered until removeListener is called with it. Adding the same one
     * twice registers it twice, and each remove call drops only one entry.
     */
    private static final ArrayList<Listener> listeners = new ArrayList<>();

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void notifyListeners() {
        // Iterates over a copy, so a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPhotoAdded();
        }
    }
}
