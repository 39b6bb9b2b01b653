// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (replaces the library's class): push can't be had here,
// so the push token is a fixed stand-in value, handed over at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    public static final String STAND_IN_TOKEN = "stand-in-push-token";
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(STAND_IN_TOKEN);
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
