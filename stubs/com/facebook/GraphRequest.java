// Stand-in for the Facebook SDK's GraphRequest (replaces the library's class): the Graph API can't be had here.
// Only the "me" request is offered; it answers, on the main thread, with the profile the stand-in LoginManager
// keeps for the token (null for an unknown token, as for a failed request).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public static synchronized void putStandInProfile(String token, JSONObject profile) {
        PROFILES.put(token, profile);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject profile;
        synchronized (GraphRequest.class) {
            profile = accessToken == null ? null : PROFILES.get(accessToken.getToken());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(profile, null));
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
