// Stand-in for the Facebook SDK's LoginManager (replaces the library's class): the Facebook login service can't be
// had here. Login starts an activity for result like the SDK; the result (see standInResult) carries the account,
// which becomes an AccessToken for the app's FacebookCallback, and its profile is what GraphRequest "me" answers.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class LoginManager {

    public static final String ACTION_LOGIN = "standin.facebook.LOGIN";
    public static final String APPLICATION_ID = "stand-in-facebook-app";
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * The SDK's login request code: its default request code offset (0xface) plus Login's offset 0.
     */
    public static int getRequestCode() {
        return 0xface;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(getRequestCode(), (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, getRequestCode());
    }

    public void logOut() {
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("id") == null) {
            callback.onCancel();
            return true;
        }
        String userId = data.getStringExtra("id");
        AccessToken token = new AccessToken("stand-in-fb-token-" + userId, APPLICATION_ID, userId,
                Collections.singletonList("email"), null, null, null, null, null, null, null);
        try {
            GraphRequest.putStandInProfile(token.getToken(), new JSONObject()
                    .put("id", userId)
                    .put("email", data.getStringExtra("email"))
                    .put("first_name", data.getStringExtra("first_name"))
                    .put("last_name", data.getStringExtra("last_name")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onSuccess(new LoginResult(token, null, new HashSet<>(token.getPermissions()), new HashSet<>()));
        return true;
    }

    /**
     * What the Facebook login screen hands back for this account.
     */
    public static Intent standInResult(String userId, String email, String firstName, String lastName) {
        return new Intent().putExtra("id", userId).putExtra("email", email)
                .putExtra("first_name", firstName).putExtra("last_name", lastName);
    }
}
