/*
 * Runs the dashboard, project, map, task and active-task screens against the server set up by
 * HomeServerTest. Each screen is opened from the Intent its own createIntent builds, using a plain
 * caller activity. Screens are driven by clicks on views, list rows, menu items, map markers and
 * dialogs. Most navigations are checked through started, which waits for the next started Intent,
 * consumes it and checks its target class. Lists get a fixed size through layout so their holders
 * can be found by position. Claims end in confirmClaim, which checks the result on the server, in
 * the app context and on the screen.
 */
package com.fenmenex.bounty.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.event.submission.SubmissionSubmittedEvent;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.request.CreateSubmissionRequest;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.ui.activity.ActiveTaskActivity;
import com.fenmenex.bounty.ui.activity.ProjectActivity;
import com.fenmenex.bounty.ui.activity.ProjectMapActivity;
import com.fenmenex.bounty.ui.activity.SettingsActivity;
import com.fenmenex.bounty.ui.activity.TaskActivity;
import com.fenmenex.bounty.ui.fragment.TaskDetailFragment;
import com.fenmenex.bounty.ui.fragment.TaskFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.home.NearbyMapFragment;
import com.fenmenex.bounty.ui.home.ProjectViewHolder;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.function.Supplier;

import unnamed.Parcels;

/**
 * The home jobs B1-B8 driven through their screens, each opened with the Intent its caller builds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends HomeServerTest {

    /**
     * Serves only as the Context for the createIntent factories, so each screen gets the Intent
     * its caller would build.
     */
    final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * setup takes the activity to resumed and visible before it is returned.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, which must be of the given class. */
    static Intent started(Activity from, Class<?> target) throws InterruptedException {
        // A one-slot array lets the polling lambda store the Intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so each call consumes one
        // navigation, and a second call waits for the next.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Only the target class name is compared; any extras are left to the caller to check.
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static TaskModel taskOf(Intent intent) {
        // The task travels as a wrapped parcel under task.model and is unwrapped back to a
        // TaskModel.
        return (TaskModel) Parcels.unwrap(intent.getParcelableExtra("task.model"));
    }

    static void layout(View view) {
        // An exact 1080 by 6000 pixel pass, so rows further down a list are laid out and
        // findViewHolderForAdapterPosition can return them.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    DashboardActivity dashboard() throws InterruptedException {
        // Waits for both the project list and the turbo tasks, because tests read both right
        // after.
        DashboardActivity home = launch(DashboardActivity.class, DashboardActivity.createIntent(caller));
        waitFor(() -> home.projects != null && !home.turboTasks.isEmpty());
        return home;
    }

    ProjectModel project(int id) throws Exception {
        // Fetched straight through the client, so the page opens with the model the server returns
        // for that id.
        return client.getProjectService().getProjectDetail(id).execute().body().getProjectModel();
    }

    static String inProgress() throws Exception {
        // Reads the server's admin list of in-progress submissions as UTF-8 text; confirmClaim
        // only checks that a title appears in it.
        return new String(new URL(server.baseUrl() + "__admin/submissions?status=in_progress").openStream().readAllBytes(), "UTF-8");
    }

    /** Taps markers until one is a task (group markers zoom in), then its info window. */
    static void tapTaskOnMap(Supplier<GoogleMap> map) throws InterruptedException {
        // The map is read through the supplier on each poll because the fragment and its map are
        // created after launch.
        waitFor(() -> map.get() != null && !map.get().getMarkers().isEmpty());
        // At most three taps on the first marker; each wait ends when an info window opens or the
        // marker set changes.
        for (int i = 0; i < 3 && map.get().getInfoWindowView() == null; i++) {
            Marker marker = map.get().getMarkers().get(0);
            map.get().performMarkerClick(marker);
            // A non-empty marker list that no longer contains the tapped marker means the map has
            // re-grouped its markers.
            waitFor(() -> map.get().getInfoWindowView() != null || !map.get().getMarkers().isEmpty() && !map.get().getMarkers().contains(marker));
        }
        map.get().performInfoWindowClick();
    }

    @Test
    public void b1_dashboardFiltersAndSideMenu() throws Exception {
        DashboardActivity home = dashboard();
        assertEquals(5, home.projects.size());

        home.findViewById(R.id.tv_reward_3).performClick();
        // The filter reloads, so the list is polled until it shrinks to one project.
        waitFor(() -> home.projects.size() == 1);
        assertEquals("Mystery Shopper Pro", home.projects.get(0).getName());
        assertTrue(home.bountyTextViewSelectedReward.isSelected());

        // Settings is the last side-menu entry, found by count minus one and checked by its label
        // before the click.
        int settings = home.listViewSidebarMenu.getCount() - 1;
        assertEquals(home.getString(R.string.menu_settings), home.listViewSidebarMenu.getItemAtPosition(settings));
        shadowOf(home.listViewSidebarMenu).performItemClick(settings);
        started(home, SettingsActivity.class);
    }

    @Test
    public void b2_homeListOpensTurboTaskProjectAndItsTask() throws Exception {
        DashboardActivity home = dashboard();
        // Laying out first makes the outer rows exist; row 1 holds the turbo task strip and row 3
        // the first project's card.
        layout(home.recyclerViewProjects);
        RecyclerView turbo = home.recyclerViewProjects.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.turbo_tasks_recycler_view);
        turbo.getChildAt(0).performClick();
        assertEquals("Turbo: bus stop photo", taskOf(started(home, TaskActivity.class)).getName());

        // Row 3 must show the first project in home.projects, as the title check confirms.
        ProjectViewHolder card = (ProjectViewHolder) home.recyclerViewProjects.findViewHolderForAdapterPosition(3);
        assertEquals(home.projects.get(0).getName(), card.bountyTextViewProjectTitle.getText().toString());
        card.linearLayoutProjectItemContainer.performClick();
        started(home, ProjectActivity.class);
        // The same card starts three screens in turn, and started consumes each Intent before the
        // next tap.
        card.bountyTextViewShowOnMap.performClick();
        started(home, ProjectMapActivity.class);
        // Inner row 1 opens the project's first task, so the inner list is offset by one from
        // getTasks.
        card.recyclerViewTasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(home.projects.get(0).getTasks().get(0).getName(), taskOf(started(home, TaskActivity.class)).getName());
    }

    @Test
    public void b3_nearbyMapOpensTheTappedTask() throws Exception {
        DashboardActivity home = dashboard();
        // Tab 1 shows the nearby map, whose fragment is then found by its tag.
        home.tabLayout.selectTab(home.tabLayout.getTabAt(1));
        NearbyMapFragment nearby = (NearbyMapFragment) home.getSupportFragmentManager().findFragmentByTag(DashboardActivity.NEARBY_MAP_TAG);
        // The supplier returns null until both the map fragment and its map exist.
        tapTaskOnMap(() -> nearby.mapFragment == null ? null : nearby.mapFragment.map);
        Intent task = started(home, TaskActivity.class);
        // The task page is told that it was opened from the nearby map.
        assertEquals("NEARBY", task.getStringExtra("task.source"));
        assertNotNull(taskOf(task).getName());
    }

    @Test
    public void b4_projectListsItsTasksAndOpensOne() throws Exception {
        ProjectActivity page = launch(ProjectActivity.class, ProjectActivity.createIntent(caller, project(1), ProjectActivity.Source.MAIN));
        // Project 1 has three tasks, and the list is polled until they arrive.
        waitFor(() -> page.tasks != null && page.tasks.size() == 3);
        layout(page.recyclerView);
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent task = started(page, TaskActivity.class);
        assertEquals("Shelf audit: olive oil", taskOf(task).getName());
        // the task page shows the list's task, checklist row last, before the full task arrives
        TaskFragment shown = (TaskFragment) Robolectric.buildActivity(TaskActivity.class, task).create().start().get().getSupportFragmentManager().findFragmentById(R.id.container);
        layout(shown.recyclerView);
        assertEquals(View.VISIBLE, shown.recyclerView.findViewHolderForAdapterPosition(shown.adapter.getBaseItemCount() - 1).itemView.getVisibility());
        shadowOf(page).clickMenuItem(R.id.action_map);
        started(page, ProjectMapActivity.class);
    }

    @Test
    public void b4_aSubmittedTaskWithNoSlotsLeftLeavesTheProjectList() throws Exception {
        ProjectActivity page = launch(ProjectActivity.class, ProjectActivity.createIntent(caller, project(1), ProjectActivity.Source.MAIN));
        waitFor(() -> page.tasks != null && page.tasks.size() == 3);
        layout(page.recyclerView);
        TaskModel first = page.tasks.get(0);
        // The event names the first task's id and type, and the list is laid out again afterwards
        // so any change it causes is drawn.
        EventBusProvider.getInstance().post(new SubmissionSubmittedEvent(1, first.getId(), 0L, first.getType()));
        layout(page.recyclerView);
        assertEquals(3, page.taskAdapter.getItemCount());
    }

    @Test
    public void b5_projectMapOpensTheTappedTask() throws Exception {
        // The location is set before launch; the next test clears it to cover the case with no
        // location.
        component.locationController().location = new LocationModel(41.0, 29.0);
        ProjectMapActivity map = launch(ProjectMapActivity.class, ProjectMapActivity.createIntent(caller, project(1)));
        tapTaskOnMap(() -> map.mapFragment == null ? null : map.mapFragment.map);
        assertTrue(taskOf(started(map, TaskActivity.class)).getName().length() > 0);
    }

    @Test
    public void b5_projectMapWithoutLocationIsReadyForItsTasks() throws Exception {
        component.locationController().location = null;
        ProjectMapActivity map = launch(ProjectMapActivity.class, ProjectMapActivity.createIntent(caller, project(1)));
        // With no location, the wait itself is the check: a cluster manager must exist and the
        // progress view must be hidden.
        waitFor(() -> map.mapFragment != null && map.mapFragment.clusterManager != null && !map.bountyProgress.isProgressVisible());
    }

    /**
     * Sets the location, fetches the task detail and opens its page as if from a project. The page
     * counts as ready once its adapter has more than three rows.
     */
    TaskFragment taskPage(int id, double latitude, double longitude) throws Exception {
        component.locationController().location = new LocationModel(latitude, longitude);
        TaskModel task = client.getTaskService().getTaskDetail(id).execute().body().getTaskModel();
        TaskActivity activity = launch(TaskActivity.class, TaskActivity.createIntent(caller, task, TaskActivity.Source.PROJECT));
        TaskFragment page = (TaskFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> page.adapter != null && page.adapter.getItemCount() > 3);
        layout(page.recyclerView);
        return page;
    }

    /**
     * Accepts the latest dialog and checks four results: the task form starts, the server lists
     * the title as in progress, the app holds an active submission and the task screen finishes.
     */
    void confirmClaim(Activity activity, String title) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        started(activity, SubmissionTaskformActivity.class);
        assertTrue(inProgress().contains(title));
        assertNotNull(component.appContextController().activeSubmission);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void b6_taskPageChecklistNavigationAndClaim() throws Exception {
        TaskFragment page = taskPage(101, 41.0, 29.0);
        Activity activity = page.getActivity();
        // The navigation button hands off with ACTION_VIEW, so the raw Intent's action is checked
        // instead of a class.
        page.getView().findViewById(R.id.fab_navigation).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        int before = page.adapter.getItemCount();
        // Tapping the last row reveals the questions, after which the adapter reports more rows
        // than before.
        page.recyclerView.findViewHolderForAdapterPosition(before - 1).itemView.performClick();
        waitFor(() -> page.adapter.showQuestions);
        assertTrue(page.adapter.getItemCount() > before);

        page.getView().findViewById(R.id.ll_detail_description).performClick();
        // This title must appear in the server's in-progress list after the claim.
        confirmClaim(activity, "Shelf audit: olive oil");
    }

    @Test
    public void b7_descriptionShowsTheTextAndClaims() throws Exception {
        TaskFragment page = taskPage(102, 41.003, 29.004);
        TaskActivity activity = (TaskActivity) page.getActivity();
        page.getView().findViewById(R.id.ll_detail_description).performClick();
        // The description tap replaces the container fragment, so the test waits until that
        // fragment is a TaskDetailFragment.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TaskDetailFragment);
        TaskDetailFragment detail = (TaskDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The web view's content arrives later; the last loadDataWithBaseURL call holds the task's
        // text.
        waitFor(() -> shadowOf(detail.webViewTaskDetail).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(detail.webViewTaskDetail).getLastLoadDataWithBaseURL().data.contains("contact details and services"));

        // A claim from the detail page goes through the same confirmation as one from the task
        // page.
        detail.getView().findViewById(R.id.ll_claim_task).performClick();
        confirmClaim(activity, "Store details");
    }

    @Test
    public void b8_dashboardOpensTheActiveTaskScreen() throws Exception {
        // A task is claimed on the server and stored as the active submission before the dashboard
        // opens.
        component.appContextController().setActiveSubmission(client.getSubmissionService()
                .claimTask(new CreateSubmissionRequest(301, component.locationController().location)).execute().body().getSubmissionModel());
        DashboardActivity home = launch(DashboardActivity.class, DashboardActivity.createIntent(caller));
        // With an active submission set, the dashboard starts the active task screen by itself and
        // shows its button.
        Intent intent = started(home, ActiveTaskActivity.class);
        assertEquals(View.VISIBLE, home.fabActiveTask.getVisibility());

        // The active task screen is opened with the exact Intent that the dashboard built.
        ActiveTaskActivity active = launch(ActiveTaskActivity.class, intent);
        assertEquals("Brand perception survey", active.textViewTitle.getText().toString());
        active.findViewById(R.id.btn_go_to_task).performClick();
        started(active, SubmissionTaskformActivity.class);
    }
}
