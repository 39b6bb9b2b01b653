/*
 * Defers work to the platform job scheduler, using the task id as the job id; runTask later maps
 * an id back to its work, and only TASK_REFRESH_STATE has work behind it.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.quavatix.usagemonitor.android.init.ContextProvider;
import com.quavatix.usagemonitor.android.scheduler.Task;
import com.quavatix.usagemonitor.android.utils.RMLog;

/**
 * Runs the SDK's tasks later through the job scheduler; the Task job service hands each back by
 * its job id.
 */
public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    public static final int TASK_REFRESH_STATE = 1;

    private TaskScheduler() {
    }

    public void schedule(Context context, int taskId, long delayMillis) {
        JobInfo job = new JobInfo.Builder(taskId, new ComponentName(context, Task.class))
                .setMinimumLatency(delayMillis)
                .build();
        // A second schedule with the same id replaces the pending job, so each task id has at most
        // one job waiting.
        context.getSystemService(JobScheduler.class).schedule(job);
    }

    public void runTask(int taskId) {
        if (taskId == TASK_REFRESH_STATE) {
            SdkServiceManager.refreshState(ContextProvider.getApplicationContext());
        } else {
            // Unknown ids are only logged, so the job still ends without an error.
            RMLog.logE("TaskScheduler: unknown task " + taskId);
        }
    }
}
