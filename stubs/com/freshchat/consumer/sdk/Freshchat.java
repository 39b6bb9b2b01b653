// Stands in for the Freshchat support chat SDK (not served here): no chat opens, the request is only logged.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

public final class Freshchat {
    private Freshchat() {
    }

    public static void showConversations(Context context) {
        Log.i("Freshchat", "Support chat is not available in this build");
    }
}
