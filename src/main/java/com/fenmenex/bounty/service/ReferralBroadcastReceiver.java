/*
 * Extends BroadcastReceiver, but its onReceive returns without reading the context or the intent.
 */
package com.fenmenex.bounty.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReferralBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
