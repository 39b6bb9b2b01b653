/*
 * Hosts one task screen. The task and its source arrive as intent extras, are saved to and
 * restored from instance state, and are passed to a TaskFragment placed in the container. A task
 * detail fragment can be shown in the same container, a new intent replaces the TaskFragment with
 * one for the new task, and a back press after a deep link opens the dashboard. onCreate also
 * builds the Dagger component that getComponent exposes.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerTaskActivityComponent;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent2;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SubmissionPresenterModule;
import com.fenmenex.bounty.mvp.injection.module.TaskScreenModule;
import com.fenmenex.bounty.ui.fragment.TaskDetailFragment;
import com.fenmenex.bounty.ui.fragment.TaskFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.listener.TaskFragmentListener;

import unnamed.Parcels;

/**
 * An {@code Activity} that shows a task in a {@link TaskFragment}. The details of a task are shown in a
 * {@link TaskDetailFragment} within this Activity.
 *
 * @see TaskModel
 */
public class TaskActivity extends BaseActivity implements TaskFragmentListener, HasComponent
{
    // Key of the task model in intents and saved state
    private static final String TASK_ARG = "task.model";
    // Key of the source in intents and saved state
    private static final String SOURCE_ARG = "task.source";

    /**
     * Current task; null when the screen starts with neither a task extra nor saved state.
     */
    public TaskModel task;

    /**
     * Where the screen was opened from; stored by enum name, and in this class only DEEPLINK is
     * checked, for back navigation.
     */
    public enum Source {
        PROJECT,
        NEARBY,
        GLOBAL,
        DEEPLINK,
        MAIN;
    }
    public Source source;
    /**
     * Set in onCreate and reused by showTaskDetail and onNewIntent.
     */
    public FragmentManager fragmentManager;

    public FragmentComponent2 component;

    @Override
    public void configureToolbar(final Toolbar toolbar) {
        toolbar.setLogo(android.R.color.transparent);
        // Empty placeholder title; onCreate sets the task name when there is one.
        toolbar.setTitle("");
    }

    @Override
    public void showTaskDetail(TaskModel taskModel)
    {
        FragmentManager fragmentManager = this.fragmentManager;
        TaskDetailFragment fragment = new TaskDetailFragment();
        Bundle bundle = new Bundle();
        // Uses the same key as the activity's own task extra.
        bundle.putParcelable(TASK_ARG, Parcels.wrap(taskModel));
        fragment.setArguments(bundle);
        showFragment(fragmentManager, R.id.container, true, fragment, TaskDetailFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // After a deep link, back starts the dashboard and finishes this screen instead of the
        // default back behaviour.
        if (source != null && source.equals(Source.DEEPLINK)) {
            startActivity(DashboardActivity.createIntent((Activity) this));
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ApplicationComponent appComponent = getAppComponent();
        if (appComponent == null)
        {
            throw new NullPointerException();
        }
        ActivityModule activityModule = new ActivityModule(this);
        TaskScreenModule taskScreenModule = new TaskScreenModule();
        SubmissionPresenterModule submissionPresenterModule = new SubmissionPresenterModule();
        d.a(activityModule, ActivityModule.class);
        d.a(appComponent, ApplicationComponent.class);
        // Built before anything else so it is ready for getComponent.
        component = new DaggerTaskActivityComponent(activityModule, taskScreenModule, submissionPresenterModule,
                appComponent, null);

        setBackIcon();

        if (getIntent() != null)
        {
            // Both extras are expected together: Source.valueOf throws if the source extra is
            // missing or is not an enum name.
            if (getIntent().getParcelableExtra(TASK_ARG) != null) {
                task = (TaskModel) Parcels.unwrap(getIntent().getParcelableExtra(TASK_ARG));
                source = Source.valueOf(getIntent().getStringExtra(SOURCE_ARG));
            }
        }

        // Saved state overrides the intent, so a recreated screen keeps the task it last showed,
        // including one delivered through onNewIntent.
        if (savedInstanceState != null)
        {
            task = (TaskModel) Parcels.unwrap(savedInstanceState.getParcelable(TASK_ARG));
            source = Source.valueOf(savedInstanceState.getString(SOURCE_ARG));
        }

        fragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager restores the existing TaskFragment; adding one
        // here would create a second copy.
        if (savedInstanceState == null)
        {
            showFragment(fragmentManager, R.id.container, false, TaskFragment.newInstance(task, source), TaskFragment.class.getSimpleName());
        }

        // toolbar is inherited from the base activity; the title is set before
        // setSupportActionBar.
        if (task != null && task.getName() != null) {
            toolbar.setTitle(task.getName());
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if (intent != null)
        {
            // Without a task extra the current task and source are kept, and the fragment is still
            // rebuilt from them.
            if (intent.getParcelableExtra(TASK_ARG) != null) {
                task = (TaskModel) Parcels.unwrap(intent.getParcelableExtra(TASK_ARG));
                source = Source.valueOf(intent.getStringExtra(SOURCE_ARG));
            }
        }

        // replace drops the old task fragment, and with no back stack entry a back press does not
        // return to it.
        fragmentManager.beginTransaction()
                .replace(R.id.container, TaskFragment.newInstance(task, source), TaskFragment.class.getSimpleName())
                .disallowAddToBackStack()
                .commitAllowingStateLoss();
    }



    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stored under the same keys that onCreate reads back.
        outState.putParcelable(TASK_ARG, Parcels.wrap(task));
        outState.putString(SOURCE_ARG, source.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object getComponent()
    {
        return component;
    }

    /**
     * Creates and returns an {@code Intent} that can be used to navigate to this {@code Activity}.
     * <p>
     * This is a convenience method for creating intents in a consistent way.
     */
    public static Intent createIntent(Activity startingActivity, TaskModel task, Source source)
    {
        Intent intent = new Intent(startingActivity, TaskActivity.class);
        intent.putExtra(TASK_ARG, Parcels.wrap(task));
        // The enum name is stored, so NEARBY becomes "NEARBY", which Source.valueOf turns back
        // into Source.NEARBY.
        intent.putExtra(SOURCE_ARG, source.toString());
        return intent;
    }
}
