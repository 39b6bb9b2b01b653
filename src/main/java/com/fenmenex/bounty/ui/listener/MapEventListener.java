package com.fenmenex.bounty.ui.listener;

/**
 * Told by MapFragment how many tasks of the loaded list lie in the visible part of the map. The
 * screens hosting a map leave it at this default, which ignores the count.
 */
public interface MapEventListener {

    default void onVisibleTaskCountChanged(int count) {
    }
}
