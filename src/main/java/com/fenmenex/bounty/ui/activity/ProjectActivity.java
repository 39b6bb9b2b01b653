/*
 * Shows one project's header and a paged list of its tasks, acting as the view that a
 * ProjectPresenter drives. onCreate builds the injection component, takes the session controller
 * and presenter from it, reads the project and source from the launching intent or from saved
 * state, and passes them to presenter.initialize. The presenter then calls back into showProject,
 * appendTasks, showError and the other view methods. showProject fills the header and list and
 * requests tasks from the current count, and appendTasks grows the tasks list and notifies the
 * adapter by position. The loading and hasMore flags track paging, and sticky submission events
 * update a single task's status in the adapter.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.submission.SubmissionCreatedEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionSubmittedEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionWithdrawnEvent;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.ProjectMapComponent;
import com.fenmenex.bounty.mvp.injection.component.ProjectMapComponentImpl;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.ProjectMapModule;
import com.fenmenex.bounty.mvp.presenter.project.ProjectPresenter;
import com.fenmenex.bounty.mvp.view.project.ProjectView;
import com.fenmenex.bounty.ui.adapter.ProjectTaskAdapter;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Parcels;

/**
 * Serves as the presenter's ProjectView, the adapter's TaskListener and the holder of the
 * injection component that getComponent returns.
 */
@Instrumented
public class ProjectActivity extends AppCompatActivity implements ProjectView, HasComponent, ProjectTaskAdapter.TaskListener, TraceFieldInterface {

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.iv_project_wallpaper)
    public ImageView imageViewProjectWallpaper;

    @BindView(R.id.tv_project_content)
    public BountyTextView textViewProjectContent;

    @BindView(R.id.tv_task_time)
    public BountyTextView textViewProjectTime;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @BindView(R.id.v_wallpaper_mask)
    public View viewWallpaperMask;

    @BindView(R.id.bounty_progress_view)
    public BountyProgressView bountyProgressView;

    /**
     * Where the screen was opened from; onBackPressed reads it, and it is saved as its enum name.
     */
    public Source source;

    /**
     * Tasks loaded so far. showProject creates the list only when it is still null, so a list
     * restored from saved state is kept. Refresh and empty-list clicks clear it, and appendTasks
     * adds to its end.
     */
    public List<TaskModel> tasks;

    public ProjectModel project;

    public ProjectPresenter presenter;

    public SessionController sessionController;

    /**
     * Paging flags: hasMore starts true so that the first page is requested. showError sets both
     * flags false, and appendTasks clears loading and stores the presenter's hasMore.
     */
    public boolean loading = false, hasMore = true;

    /**
     * Created once, in showProject, and only for a project whose type is non-null; later
     * showProject calls reuse it.
     */
    public ProjectTaskAdapter taskAdapter;
    public ProjectMapComponent component;

    /**
     * Travels through extras and the bundle as its name string and is rebuilt with valueOf, so the
     * stored text must match a constant exactly.
     */
    public enum Source {
        MAIN, DEEPLINK
    }

    /**
     * Puts the project, wrapped with Parcels, under "project.detail" and the source name under
     * "project.source"; onCreate and onNewIntent read the same keys.
     */
    public static Intent createIntent(Activity activity, ProjectModel project, Source source) {
        Intent intent = new Intent(activity, ProjectActivity.class);
        intent.putExtra("project.detail", Parcels.wrap(project));
        intent.putExtra("project.source", source.toString());
        return intent;
    }

    /**
     * Required by the trace interface; the injected trace is ignored.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreate enters its trace without an injected one
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Resets paging and reloads from offset 0: hasMore goes back to true, the list is emptied, the
     * adapter is told to show loading, and then the first page is requested.
     */
    @Override
    public void onEmptyListClicked() {
        hasMore = true;
        tasks.clear();
        taskAdapter.loading = hasMore;
        taskAdapter.notifyDataSetChanged();
        presenter.loadTasks(project, 0);
    }

    /**
     * Stops paging so no further page is treated as pending. The adapter check is needed because
     * an error can arrive before showProject has created it. Its last row is redrawn so that it
     * picks up loading=false.
     */
    @Override
    public void showError(ErrorModel errorModel) {
        loading = false;
        hasMore = false;
        if (taskAdapter != null) {
            taskAdapter.loading = false;
            taskAdapter.notifyItemChanged(taskAdapter.getItemCount() - 1);
        }
        bountyProgress.showError(getSupportFragmentManager(), errorModel);
    }

    /**
     * Fills the header from the project, rebuilds the list's layout manager and the refresh
     * handling, attaches the adapter, then asks the presenter for tasks after those already held.
     */
    @Override
    public void showProject(final ProjectModel project) {
        this.project = project;
        if (tasks == null) tasks = new ArrayList<>();
        try {
        bountyProgressView.showProgress();
           // The progress view is shown before the wallpaper request, and the request listener
           // receives this activity.
           Glide.with(getApplicationContext())
                   .load(project.getWallpaperURL())
                   .apply(new RequestOptions().dontAnimate().dontTransform())
                   .listener(new WallpaperRequestListener(this))
                   .into(imageViewProjectWallpaper);
        } catch (NullPointerException e) {

        }

        // A null name becomes an empty title, while a null description leaves the text view
        // unchanged.
        collapsingToolbarLayout.setTitle(project.getName() == null ? "" : project.getName());
        if (project.getShortDescription() != null) {
            textViewProjectContent.setText(project.getShortDescription());
        }
        if (project.getScheduling() != null) {
            textViewProjectTime.setText(project.getScheduling());
            textViewProjectTime.setVisibility(View.VISIBLE);
        } else {
            textViewProjectTime.setVisibility(View.GONE);
        }

        // Keeps the scroll position across a repeated showProject. The first fully visible
        // position is read from the old manager before it is replaced, and on the first call there
        // is no manager, so the index stays 0.
        int index = 0;
        if (recyclerView.getLayoutManager() != null) {
            index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.scrollToPosition(index);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new ProjectScrollListener(this));

        // Pull-to-refresh does the same reset as onEmptyListClicked: clear the list, set the
        // adapter's loading flag, and request from offset 0.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            hasMore = true;
            tasks.clear();
            taskAdapter.loading = hasMore;
            taskAdapter.notifyDataSetChanged();
            presenter.loadTasks(project, 0);
        });

        if (project.getType() != null) {
            if (taskAdapter == null) {
                project.getType();
                taskAdapter = new ProjectTaskAdapter(tasks, hasMore, this);
            }
            recyclerView.setAdapter(taskAdapter);
        }

        // The offset is the number of tasks already held. With 20 tasks restored from saved state
        // it requests from 20, and on a fresh screen from 0.
        presenter.loadTasks(project, tasks.size());
    }

    /**
     * Returns the application context, not this activity.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * When the screen was opened from a deep link, back opens the dashboard and finishes this
     * screen instead of returning to whatever was below it.
     */
    @Override
    public void onBackPressed() {
        if (source != null && source.equals(Source.DEEPLINK)) {
            startActivity(DashboardActivity.createIntent(this));
            finish();
        } else {
          super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("ProjectActivity");
        while (true) {
            try {
                TraceMachine.enterMethod(null, "ProjectActivity#onCreate", null);
                break;
            } catch (NoSuchFieldError e) {
                // retried until the trace is entered
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        // Must follow setContentView so the bound ids exist in the inflated layout; the fields
        // used below depend on it.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.action_bar_toolbar);

        toolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        collapsingToolbarLayout.setContentScrimColor(Color.TRANSPARENT);
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses, so negating it gives the pixels scrolled. appbarHeight is the header result
        // minus the toolbar result from d.a.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            float scrolledPercentage = (float) verticalOffset * -1;
            int appbarHeight = d.a(getApplicationContext(), getResources().getDimension(R.dimen.project_header_height)) -
                    d.a(getApplicationContext(), getResources().getDimension(R.dimen.toolbar_height));

            // The cast truncates densityDpi/160, so 480 dpi gives 3 and 420 dpi gives 2.
            float scrollUnit = (int) (getResources().getDisplayMetrics().densityDpi / 160f);
            // For example, with appbarHeight 600 and scrollUnit 3 the divisor is 200, so 100
            // pixels scrolled gives a mask alpha of 0.5.
            float alpha = scrolledPercentage / ((float) appbarHeight / scrollUnit);
            viewWallpaperMask.setAlpha(alpha);
        });
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
        // Stored so that getComponent can return it; the session controller and presenter are
        // taken from the same instance.
        ProjectMapComponentImpl componentImpl = buildComponent();
        component = componentImpl;
        SessionController controller = componentImpl.applicationComponent.sessionController();
        d.a(controller);
        sessionController = controller;
        presenter = componentImpl.projectPresenterProvider.get();
        // The view must be attached before initialize, because the presenter calls back into this
        // activity.
        presenter.attachView(this);

        if (getIntent() != null && getIntent().getParcelableExtra("project.detail") != null) {
            project = Parcels.unwrap(getIntent().getParcelableExtra("project.detail"));
            source = Source.valueOf(getIntent().getStringExtra("project.source"));
        }

        // Runs after the intent is read, so on recreation the saved project, tasks and source take
        // precedence over the intent's.
        if (savedInstanceState != null) {
            project = Parcels.unwrap(savedInstanceState.getParcelable("project.detail"));
            tasks = Parcels.unwrap(savedInstanceState.getParcelable("project.tasks"));
            source = Source.valueOf(savedInstanceState.getString("project.source"));
        }

        presenter.initialize(project, source);
        TraceMachine.exitMethod();
        }

    /**
     * The map item is made visible only for projects of type LOCATIONLY.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project, menu);
        if (project.getType() != null) {
            if (project.getType().equals(TaskType.LOCATIONLY)) {
                menu.findItem(R.id.action_map).setVisible(true);
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own destroy.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Replaces only the project and source fields, which later menu, back and save handling use;
     * nothing here redraws the screen.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getParcelableExtra("project.detail") != null) {
            project = Parcels.unwrap(intent.getParcelableExtra("project.detail"));
            source = Source.valueOf(intent.getStringExtra("project.source"));
        }
    }

    /**
     * Home behaves like back, so the deep-link rule still applies; map opens the map screen for
     * the current project.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_map) {
            startActivity(ProjectMapActivity.createIntent(this, project));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
       presenter.pause();
       super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks for identity verification when the profile shows the verification option, the user
        // is not verified, and the project's flag is set. The check runs on every resume, so the
        // dialog returns after visiting the profile if the state has not changed.
        if (sessionController.profile.getPersonal().isIdentityVerificationVisible() && !sessionController.profile.getPersonal().isIdentityVerified() && project.isAccept_identity_verified_users()) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            startActivity(ProfileActivity.createIntent(ProjectActivity.this, ProfileActivity.OpeningPage.PROFILE));
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            finish();
                            break;
                    }
                }
            };

            // The dialog cannot be dismissed by back or by touching outside it, so the user must
            // pick a button: positive opens the profile page, and negative finishes this screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Bu görev için profilinizi doğrulamanız gerekiyor.").setPositiveButton("Doğrula", dialogClickListener)
                    .setCancelable(false).setNegativeButton("Vazgeç", dialogClickListener);
            AlertDialog alert = builder.show();
            alert.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Uses the same keys that onCreate reads back, so the project, loaded tasks and source
        // survive recreation.
        bundle.putParcelable("project.detail", Parcels.wrap(project));
        bundle.putParcelable("project.tasks", Parcels.wrap(tasks));
        bundle.putString("project.source", source.toString());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        // The app state monitor is told before super.onStart, and the presenter starts only after
        // the activity has started.
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        presenter.start();
    }

    /**
     * Sticky, so the last such event posted before this subscriber registers is still delivered,
     * on the main thread. The event's task is marked IN_PROGRESS, and its max submission count is
     * passed along.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubmissionCreated(SubmissionCreatedEvent event) {
        if (event == null) return;
        bountyProgress.showProgress();
        taskAdapter.updateSubmissionStatus(event.getTaskId(), event.getMaxSubmissionCount(), SubmissionModel.Status.IN_PROGRESS);
        bountyProgress.hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubmissionSubmitted(SubmissionSubmittedEvent event) {
        if (event == null) return;
        bountyProgress.showProgress();
        // Marks the event's task SUBMITTED.
        taskAdapter.updateSubmissionStatus(event.getTaskId(), event.getMaxSubmissionCount(), SubmissionModel.Status.SUBMITTED);
        bountyProgress.hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubmissionWithdrawn(SubmissionWithdrawnEvent event) {
        if (event == null) return;
        bountyProgress.showProgress();
        // Marks the event's task WITHDRAWN.
        taskAdapter.updateSubmissionStatus(event.getTaskId(), event.getMaxSubmissionCount(), SubmissionModel.Status.WITHDRAWN);
        bountyProgress.hideProgress();
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * Builds the component from the application's component plus new activity and map modules; an
     * application without a component makes this throw.
     */
    private ProjectMapComponentImpl buildComponent() {
        ApplicationComponent applicationComponent = ((BountyApp) getApplication()).appComponent;
        if (applicationComponent == null) {
            throw new NullPointerException();
        }
        ActivityModule activityModule = new ActivityModule(this);
        ProjectMapModule projectMapModule = new ProjectMapModule();
        d.a(activityModule, ActivityModule.class);
        d.a(applicationComponent, ApplicationComponent.class);
        return new ProjectMapComponentImpl(activityModule, projectMapModule, applicationComponent, null);
    }

    @Override
    public void openTask(TaskModel task) {
        startActivity(TaskActivity.createIntent(this, task, TaskActivity.Source.PROJECT));
    }

    /**
     * Adds a page to the end of the list. With 10 tasks held and 5 arriving, start is 10 and rows
     * 10 to 14 are inserted. An empty page changes only the flags. Either way the adapter's
     * loading flag follows hasMore and the last row is redrawn.
     */
    @Override
    public void appendTasks(List<TaskModel> tasks, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (tasks.size() > 0) {
            this.tasks.addAll(tasks);
            int start = this.tasks.size() - tasks.size();
            taskAdapter.notifyItemRangeInserted(start, tasks.size());
            int index = 0;
            if (recyclerView.getLayoutManager() != null) {
                index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
            recyclerView.scrollToPosition(index);
        }
        taskAdapter.loading = hasMore;
        taskAdapter.notifyItemChanged(taskAdapter.getItemCount() - 1);
    }

    /**
     * Task clicks are handed to the presenter, which decides the action.
     */
    @Override
    public void onTaskClicked(TaskModel task, int position) {
      presenter.handleTaskClick(task, position);
    }

    @Override
    public void onNoMoreTasks() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // The state monitor is told after super.onStop, mirroring the order in onStart.
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
