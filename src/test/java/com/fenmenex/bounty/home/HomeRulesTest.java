/*
 * Checks the rules under the home screens through presenters and the location controller, with no
 * screen involved. projects feeds a filter to CatalogPresenter and returns the names in the first
 * list it shows. The distance test reads LocationController before and after a place is set.
 * ClaimView records each TaskDetailPresenter callback as a string, so the claim test can check
 * their order and content.
 */
package com.fenmenex.bounty.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.error.APIErrorModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.filter.AdvanceFilterData;
import com.fenmenex.bounty.model.filter.BaseFilterData;
import com.fenmenex.bounty.model.filter.FilterData;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.status.StatusModel;
import com.fenmenex.bounty.mvp.presenter.CatalogPresenter;
import com.fenmenex.bounty.mvp.presenter.TaskDetailPresenter;
import com.fenmenex.bounty.mvp.view.CatalogView;
import com.fenmenex.bounty.mvp.view.TaskDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The rules under the home screens: the filter bar's tiers and advanced ranges (what the project
 * list keeps), distances from the user, and when a claim is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends HomeServerTest {

    /**
     * Builds a fresh presenter for each filter, with a view that keeps only the project lists and
     * ignores every other callback.
     */
    List<String> projects(BaseFilterData filter) throws InterruptedException {
        List<List<ProjectModel>> shown = new ArrayList<>();
        CatalogPresenter presenter = new CatalogPresenter(client, component.sessionController(), component.appContextController(),
                component.analyticsController());
        presenter.attachView(new CatalogView() {
            public void showProjectsLoading() { }
            public void showProjects(List<ProjectModel> projects) { shown.add(projects); }
            public void showTurboTasks(List<TaskModel> tasks) { }
            public void showStatus(StatusModel status) { }
            public void onLoggedOut() { }
            public void showProgress() { }
            public void hideProgress() { }
            public void showError(ErrorModel errorModel) { }
            public void hideError() { }
        });
        presenter.loadProjects(filter);
        // Only the first list the view receives is used, so a later reload would not be seen.
        waitFor(() -> !shown.isEmpty());
        return shown.get(0).stream().map(ProjectModel::getName).collect(Collectors.toList());
    }

    @Test
    public void tiersAndAdvancedRangesNarrowTheProjects() throws Exception {
        // The default filter returns all five projects.
        assertEquals(5, projects(new FilterData()).size());
        // reward tier 3: tasks over 50
        assertEquals(List.of("Mystery Shopper Pro"), projects(new FilterData(0, 3)));
        // distance tier 1: under 1 km, which no located task is; tasks without a place stay
        assertEquals(List.of("Quick Surveys", "Neighbourhood Voices"), projects(new FilterData(1, 0)));

        // All seven advanced fields are set, and isThereChange must report true before the list is
        // checked.
        AdvanceFilterData advanced = new AdvanceFilterData();
        advanced.setAdvanceFilterDistanceMin(0.0);
        advanced.setAdvanceFilterDistanceMax(50.0);
        advanced.setAdvanceFilterRewardMin(0.0);
        advanced.setAdvanceFilterRewardMax(30.0);
        advanced.setAdvanceFilterScoreMin(0);
        advanced.setAdvanceFilterScoreMax(500);
        advanced.setAdvanceFilterLocation(true);
        assertTrue(advanced.isThereChange());
        assertEquals(List.of("Shelf Check", "City Snapshots"), projects(advanced));
    }

    @Test
    public void distanceIsFromTheKnownPlaceOnly() {
        // A fresh controller has no location: the distance text is empty and getLatLng falls back
        // to 0,0.
        LocationController location = new LocationController();
        assertEquals("", location.distanceTo(new LatLng(41.0, 29.0)));
        assertEquals(new LatLng(0, 0), location.getLatLng());
        location.location = new LocationModel(LATITUDE, LONGITUDE);
        // The expected text is built with String.format, so its decimal separator follows the
        // default locale; 2.38 is the distance in kilometres from LATITUDE, LONGITUDE to 41.0,
        // 29.0.
        assertEquals(String.format("%.2fKM", 2.38), location.distanceTo(new LatLng(41.0, 29.0)));
    }

    /**
     * Records the claim flow's callbacks as short strings in calls, and keeps the last error and
     * the claimed submission for the checks.
     */
    static class ClaimView implements TaskDetailView {
        final List<String> calls = new ArrayList<>();
        ErrorModel error;
        SubmissionModel claimed;

        public void showLoading() { }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showError(ErrorModel model) { error = model; calls.add("error"); }
        public void hideError() { }
        /**
         * Both arguments go into the string, so the test can read the duration and remaining
         * claims exactly as sent.
         */
        public void showClaimConfirmation(Integer duration, Integer remainingClaimCount) { calls.add("confirm " + duration + " " + remainingClaimCount); }
        public void onTaskClaimed(SubmissionModel submission) { claimed = submission; calls.add("claimed"); }
        public void showActiveTaskInformation() { calls.add("active task"); }
        public void showClaimError() { calls.add("claim error"); }
        public void updateTask(TaskModel task, String description) { }
    }

    @Test
    public void claimIsRefusedFarAwayAndWhileATaskIsInWork() throws Exception {
        TaskModel task = client.getTaskService().getTaskDetail(101).execute().body().getTaskModel();
        ClaimView view = new ClaimView();
        TaskDetailPresenter presenter = new TaskDetailPresenter(client, component.appContextController(),
                component.locationController(), component.analyticsController());
        presenter.attachView(view);
        presenter.setTask(task);

        // With no active submission, onClaimClick asks for confirmation with the task's duration
        // and remaining count, here 60 and 1.
        presenter.onClaimClick(task.getTaskformModel().getCompleteDuration(), task.getRemainingClaimCount(), "Task");
        assertEquals("confirm 60 1", view.calls.get(0));
        // claimTask is called directly, without the dialog; from the controller's starting
        // location the server refuses it and no active submission is stored.
        presenter.claimTask(task);
        waitFor(() -> view.calls.contains("error"));
        assertEquals("You are too far from the task location", ((APIErrorModel) view.error).getFirstMessage());
        assertNull(component.appContextController().activeSubmission);

        // Moving to the task's coordinates lets the same claim succeed.
        component.locationController().location = new LocationModel(41.0, 29.0);
        presenter.claimTask(task);
        waitFor(() -> view.calls.contains("claimed"));
        assertEquals(SubmissionModel.Status.IN_PROGRESS, view.claimed.getStatus());
        assertNotNull(component.appContextController().activeSubmission);

        // Once a submission is active, a claim click shows the active task notice instead of a
        // confirmation, whatever arguments are passed.
        presenter.onClaimClick(45, 2, "Task Detail");
        assertEquals("active task", view.calls.get(view.calls.size() - 1));
    }
}
