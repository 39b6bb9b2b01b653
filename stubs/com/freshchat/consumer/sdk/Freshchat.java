// Stand-in for the Freshchat SDK's entry point (com.freshchat.consumer.sdk.Freshchat), which is not served here:
// there is no support chat; opening it only logs.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

public final class Freshchat {

    private Freshchat() {
    }

    public static void showConversations(Context context) {
        Log.i("Freshchat", "support chat is not available in this build");
    }
}
