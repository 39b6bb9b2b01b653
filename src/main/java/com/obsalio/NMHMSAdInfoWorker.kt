/*
 * Background job with the same flow as the GMS worker but using the Huawei Mobile Services
 * identifier client. It reads the HMS advertising id and compares it with the value in
 * StateManager. When the two differ, it stores the new value and sends it through RequestSender.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.huawei.hms.ads.identifier.AdvertisingIdClient

import java.io.IOException

internal class NMHMSAdInfoWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), ObsalioKoinComponent {

    private val stateManager: StateManager by ObsalioKoinJavaComponent.inject(StateManager::class.java)
    private val requestSender: RequestSender by ObsalioKoinJavaComponent.inject(RequestSender::class.java)
    private val logger: ObsalioLogger by ObsalioKoinJavaComponent.inject(ObsalioLogger::class.java)

    override fun doWork(): Result {
        try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            // A null info object skips the comparison and leaves the stored id untouched.
            if (advertisingIdInfo != null) {
                // With limited ad tracking the id is null.
                val puid: String? = advertisingIdInfo.takeIf {
                    !it.isLimitAdTrackingEnabled } ?.id
                // Unlike the GMS worker, null is a reportable value here. If an id is stored and
                // tracking is now limited, null is saved and sent. Two nulls count as equal in
                // TextUtils.equals, so they are skipped.
                if (!TextUtils.equals(stateManager.getAdvertisingId(), puid)) {
                    stateManager.setAdvertisingId(puid)
                    requestSender.sendAdvertisingId(puid)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught and logged. Any other exception propagates out of doWork.
            logger.i("HMS getAdvertisingIdInfo Error: $e")
        }
        // Success is returned even after a logged error, so the job is not retried.
        return Result.success()
    }

    companion object {
        fun createAndStart(context: Context): String {
            val workRequest = OneTimeWorkRequest.Builder(NMHMSAdInfoWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(workRequest)
            return workRequest.id.toString()
        }
    }

}
