/*
 * Background job that reads the advertising id through the androidx ads identifier client and
 * reports it when it changes. createAndStart enqueues one run with WorkManager. doWork then
 * resolves the id, compares it with the value held by StateManager, and stores it and sends it
 * through RequestSender only when it is new.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils

import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

internal class NMGMSAdInfoWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), ObsalioKoinComponent {

    private val stateManager: StateManager by ObsalioKoinJavaComponent.inject(StateManager::class.java)
    private val requestSender: RequestSender by ObsalioKoinJavaComponent.inject(RequestSender::class.java)

    override fun doWork(): Result {
        // A missing provider, limited ad tracking and any thrown exception all give an empty
        // string, so errors never fail the job.
        val puid: String = try {
            if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(applicationContext)) {
                // get() blocks the worker thread until the future completes. An ExecutionException
                // or InterruptedException it throws goes to the catch below.
                val advertisingIdInfo: AdvertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).get()
                if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                    advertisingIdInfo.id
                } else {
                    ""
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
        // Only a non-empty id that differs from the stored one is saved and sent.
        if (puid.isNotEmpty() && !TextUtils.equals(stateManager.getAdvertisingId(), puid)) {
            stateManager.setAdvertisingId(puid)
            requestSender.sendAdvertisingId(puid)
        }
        // Success is returned on every path, so WorkManager never retries this request.
        return Result.success()
    }

    companion object {
        fun createAndStart(context: Context): String {
            val workRequest = OneTimeWorkRequest.Builder(NMGMSAdInfoWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(workRequest)
            // The returned string is the WorkRequest's UUID, which callers can use to look up or
            // cancel the job.
            return workRequest.id.toString()
        }
    }

}
