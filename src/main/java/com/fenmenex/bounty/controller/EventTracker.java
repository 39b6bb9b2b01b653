package com.fenmenex.bounty.controller;

import android.util.Pair;

import com.fenmenex.bounty.model.enums.EventType;

/**
 * Sends one analytics event with its properties (name and value pairs).
 */
public interface EventTracker {

    void trackEvent(EventType type, Pair<String, ?>... properties);
}
