/*
 * When the retry alarm set by BountySubmissionService fires, enqueues that service's work under
 * job id 1, which starts a new pass over the pending submission list.
 */
package com.fenmenex.bounty.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class BountySubmissionTimerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, BountySubmissionService.class, 1, BountySubmissionService.newIntent(context));
    }
}
