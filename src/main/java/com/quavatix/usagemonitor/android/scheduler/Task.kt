/*
 * Runs scheduled jobs by passing each job's id to the task scheduler, only while the SDK is
 * activated; both callbacks return false, so the system treats each job as finished on return and
 * never reschedules a stopped one.
 */
package com.quavatix.usagemonitor.android.scheduler

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService

import com.quavatix.usagemonitor.android.UMSDK
import com.quavatix.usagemonitor.android.utils.RMLog

import unnamed.TaskScheduler

/** This service is used for executing taskS installed by the task scheduler. */
@TargetApi(21)
class Task : JobService() {
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        val activated = UMSDK.isSDKActivated()
        if (activated) {
            val jobID = jobParameters.jobId
            RMLog.logV("JobService called for task $jobID")
            // The platform job id doubles as the task identifier, so runTask receives it
            // unchanged.
            TaskScheduler.INSTANCE.runTask(jobID)
        }
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }
}
