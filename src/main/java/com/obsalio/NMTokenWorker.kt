/*
 * Background job that calls NMTokenRegistrar.registerToken once, with the application context, on
 * WorkManager's worker thread.
 */
package com.obsalio

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

internal class NMTokenWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), ObsalioKoinComponent {

    private val tokenRegistrar : NMTokenRegistrar by ObsalioKoinJavaComponent.inject(NMTokenRegistrar::class.java)

    override fun doWork(): Result {
        // The registrar's outcome is not checked, and the job reports success regardless.
        tokenRegistrar.registerToken(applicationContext)
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun createAndStart(context: Context): String {
            val workRequest = OneTimeWorkRequest.Builder(NMTokenWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(workRequest)
            return workRequest.id.toString()
        }
    }

}
