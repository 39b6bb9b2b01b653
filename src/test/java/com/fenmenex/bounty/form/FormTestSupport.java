package com.fenmenex.bounty.form;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.request.CreateSubmissionRequest;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A signed-in demo user (Türkiye) on the stand-in server (StandInSession) for the form tests.
 */
final class FormTestSupport {

    private FormTestSupport() {
    }

    static ApplicationComponent component() {
        return ((BountyApp) RuntimeEnvironment.getApplication()).appComponent;
    }

    /** Signs the demo user in, standing at the given point, on a freshly seeded server. */
    static BountyClient signIn(double latitude, double longitude) throws IOException {
        StandInSession.resetServer();
        // JobIntentService keeps an earlier test's JobScheduler for each service; this test's jobs go to its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
        ApplicationComponent component = component();
        BountyClient client = component.bountyClient();
        component.locationController().location = new LocationModel(latitude, longitude);
        StandInSession.logIn("mehmet.kaya@example.com");
        return client;
    }

    static TaskModel task(int id) throws IOException {
        return component().bountyClient().getTaskService().getTaskDetail(id).execute().body().getTaskModel();
    }

    /** Claims the task where the user stands; the claim becomes the active submission. */
    static SubmissionModel claim(int taskId) throws IOException {
        ApplicationComponent component = component();
        SubmissionModel submission = component.bountyClient().getSubmissionService()
                .claimTask(new CreateSubmissionRequest(taskId, component.locationController().location)).execute().body().getSubmissionModel();
        component.appContextController().setActiveSubmission(submission);
        return submission;
    }

    /** Runs the main looper until the condition holds (REST answers arrive on OkHttp threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
