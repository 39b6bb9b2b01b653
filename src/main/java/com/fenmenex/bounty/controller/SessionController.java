package com.fenmenex.bounty.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.model.status.StatusModel;
import com.fenmenex.bounty.model.user.DeviceModel;
import com.fenmenex.bounty.model.user.UserModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in user's session: access token, user, backend status and device, kept in the app's
 * SharedPreferences so the session survives a restart.
 *
 * The screens read the same values under several names: currentUser, sessionModel, userData,
 * config and controller are the user; profile and h are the status; sessionReady is loggedIn. They are
 * all set together here.
 */
@Singleton
public class SessionController {

    public static final String PREFERENCES = "com.fenmenex.bounty";
    public static final String KEY_ACCESS_TOKEN = "USER_ACCESS_TOKEN";
    /**
     * Token of an older app version; SplashActivity exchanges it for a new one.
     */
    public static final String KEY_ACCESS_TOKEN_V3 = "USER_ACCESS_TOKEN_V3";
    public static final String KEY_USER = "USER_DATA";
    /**
     * Written by BountyClient.syncDeviceInformation.
     */
    public static final String KEY_DEVICE = "USER_DEVICE_DATA_V3";

    public final JsonConfig storage;

    /**
     * Sent as the Authorization header of every request while not null.
     */
    public String token;
    public UserModel user;
    public UserModel currentUser;
    public UserModel sessionModel;
    public UserModel userData;
    public UserModel config;
    public UserModel controller;
    public StatusModel status;
    public StatusModel profile;
    public StatusModel h;
    public DeviceModel device;
    /**
     * True while both a token and a user are present.
     */
    public boolean loggedIn;
    public boolean sessionReady;

    @Inject
    public SessionController(JsonConfig storage) {
        this.storage = storage;
        d.b_3 = this;
        SharedPreferences preferences = getPreferences();
        token = preferences.getString(KEY_ACCESS_TOKEN, null);
        setUserFields(read(preferences, KEY_USER, UserModel.class));
        device = read(preferences, KEY_DEVICE, DeviceModel.class);
    }

    /**
     * Stores the token and drops the older version's token, so it is not exchanged again.
     */
    public void setAccessToken(String accessToken) {
        token = accessToken;
        getPreferences().edit().putString(KEY_ACCESS_TOKEN, accessToken).remove(KEY_ACCESS_TOKEN_V3).apply();
        updateLoggedIn();
    }

    public void setUser(UserModel userModel) {
        setUserFields(userModel);
        getPreferences().edit().putString(KEY_USER, userModel == null ? null : JsonConfig.gson.toJson(userModel)).apply();
    }

    public void setStatus(StatusModel statusModel) {
        status = statusModel;
        profile = statusModel;
        h = statusModel;
    }

    /**
     * Forgets the user, token and status, here and in storage. The device data is kept.
     */
    public void clearSession() {
        token = null;
        setUserFields(null);
        setStatus(null);
        getPreferences().edit().remove(KEY_ACCESS_TOKEN).remove(KEY_ACCESS_TOKEN_V3).remove(KEY_USER).apply();
    }

    public void logout() {
        clearSession();
    }

    private void setUserFields(UserModel userModel) {
        user = userModel;
        currentUser = userModel;
        sessionModel = userModel;
        userData = userModel;
        config = userModel;
        controller = userModel;
        updateLoggedIn();
    }

    private void updateLoggedIn() {
        loggedIn = token != null && user != null;
        sessionReady = loggedIn;
    }

    private SharedPreferences getPreferences() {
        return storage.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static <T> T read(SharedPreferences preferences, String key, Class<T> type) {
        String json = preferences.getString(key, null);
        try {
            return json == null ? null : JsonConfig.gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
