/*
 * Turns an optional turbo section and a project list into one flat list of rows for a home
 * RecyclerView. When the turbo adapter has items, rows 0 and 1 are a turbo title and a single row
 * whose inner horizontal list shows that adapter. Next comes a project title, then one row per
 * project. If projects is null or empty, one placeholder row is shown instead: a loading row while
 * loading is true, otherwise a no-campaign row. getItemCount, getItemViewType and onBindViewHolder
 * all rely on these same offsets, so they must change together.
 */
package com.fenmenex.bounty.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.a_2;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.ui.common.SpaceItemDecoration;

import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_TURBO_TITLE = 0;
    private static final int ITEM_TYPE_TURBO_TASKS = 1;
    private static final int ITEM_TYPE_PROJECT = 2;
    private static final int ITEM_TYPE_PROJECT_TITLE = 3;
    private static final int ITEM_TYPE_LOADING = 4;
    private static final int ITEM_TYPE_NO_CAMPAIGN = 5;

    /**
     * May be null. Null and empty both lead to the single placeholder row, and each project's
     * index is its position minus 1, or minus 3 when turbo rows are present.
     */
    public final List<ProjectModel> projects;
    /**
     * Turbo adapter attached to this adapter's TurboTasksViewHolder. hasTurboTasks needs it
     * non-null.
     */
    public TurboTaskAdapter turboTasksAdapter;
    /**
     * Handed to every ProjectViewHolder.bind, which passes it on to that card's TaskListAdapter.
     */
    public final boolean tasksVisible;
    public final HomeActionListener listener;

    /**
     * Only read when no project row matches, to pick the loading row over the no-campaign row.
     * Changing it redraws nothing until the adapter is notified.
     */
    public boolean loading;

    public ProjectAdapter(List<ProjectModel> projects, TurboTaskAdapter turboTasksAdapter,
                          boolean loading, boolean tasksVisible,
                          HomeActionListener listener) {
        this.projects = projects;
        this.turboTasksAdapter = turboTasksAdapter;
        this.loading = loading;
        this.tasksVisible = tasksVisible;
        this.listener = listener;
    }

    public boolean hasTurboTasks() {
        return turboTasksAdapter.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        // Example: turbo items and 3 projects give 2 + (1 + 3) = 6 rows, and no turbo items with a
        // null list give 0 + 0 + 1 = 1 placeholder row.
        int itemCount = hasTurboTasks() ? 2 : 0;
        int projectItemCount = projects == null ? 0 : 1 + projects.size();
        itemCount += projectItemCount;
        // An empty list already counts 1 in projectItemCount, so no extra row is added here. That
        // one row still resolves to loading or no-campaign in getItemViewType.
        itemCount += projectItemCount > 0 ? 0 : 1;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasTurboTasks()) {
            if (position == 0) {
                return ITEM_TYPE_TURBO_TITLE;
            }
            if (position == 1) {
                return ITEM_TYPE_TURBO_TASKS;
            }
        }

        // With turbo rows, position 2 is the project title and positions from 3 are projects.
        // Without them, position 0 is the title and positions from 1 are projects.
        int delta = hasTurboTasks() ? 2 : 0;
        if(projects!=null && projects.size()>0){
            if(position == delta){
                return ITEM_TYPE_PROJECT_TITLE;
            }

            int projectIndex = position - delta - 1;
            if (projectIndex < projects.size()) {
                return ITEM_TYPE_PROJECT;
            }
        }

        // Reached when the list is null or empty, or when the position lies past the last project.
        if (loading) {
            return ITEM_TYPE_LOADING;
        }
        
        if (projects == null || projects.size() == 0) {
            return ITEM_TYPE_NO_CAMPAIGN;
        }

        // Only a position past the last project of a non-empty list, with loading false, ends
        // here.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's recorded view type instead of recomputing it from the position.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case ITEM_TYPE_PROJECT:
                // Subtracts the rows ahead of the projects: 3 with turbo rows (turbo title, turbo
                // tasks, project title), otherwise 1. For example, position 4 with turbo rows
                // binds projects.get(1).
                int projectIndex = position - (hasTurboTasks() ? 3 : 1);
                ProjectModel project = projects.get(projectIndex);
                ProjectViewHolder projectViewHolder = ((ProjectViewHolder) holder);
                projectViewHolder.bind(project, tasksVisible);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_TURBO_TASKS:
                TurboTasksViewHolder turboTasksViewHolder = new TurboTasksViewHolder(a_2.a(parent, R.layout.turbo_tasks_item, parent, false));
                // Attaches this adapter's turbo adapter only once per inner list, and only if one
                // was given.
                if(turboTasksAdapter!=null&&turboTasksViewHolder.turboTasksRecyclerView.getAdapter()==null) turboTasksViewHolder.turboTasksRecyclerView.setAdapter(turboTasksAdapter);
                return turboTasksViewHolder;
            case ITEM_TYPE_TURBO_TITLE:
                return new TurboTitleViewHolder(a_2.a(parent, R.layout.turbo_title_item, parent, false));
            case ITEM_TYPE_NO_CAMPAIGN:
                // The placeholder and project rows get the same listener, since HomeActionListener
                // extends ProjectActionListener.
                return NoCampaignViewHolder.create(parent,listener);
            case ITEM_TYPE_PROJECT:
                return ProjectViewHolder.create(parent, listener);
            case ITEM_TYPE_PROJECT_TITLE:
                return new ProjectTitleViewHolder(a_2.a(parent, R.layout.project_title_item, parent, false));
            case ITEM_TYPE_LOADING:
                return new LoadingViewHolder(a_2.a(parent, R.layout.home_loading_item, parent, false));
        }
        // Any other view type, including -1 from getItemViewType, yields null.
        return null;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public static class TurboTitleViewHolder extends RecyclerView.ViewHolder {
        public TurboTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ProjectTitleViewHolder extends RecyclerView.ViewHolder {
        public ProjectTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NoCampaignViewHolder extends RecyclerView.ViewHolder  {

        public final HomeActionListener listener;

        public NoCampaignViewHolder(View itemView, HomeActionListener listener) {
            super(itemView);
            this.listener = listener;
            // The listener is checked at click time, so with a null listener a tap does nothing
            // instead of failing.
            itemView.setOnClickListener(v -> {
                if(listener != null) listener.onNoCampaignClick();
            });
        }

        public static NoCampaignViewHolder create(@NonNull ViewGroup parent, HomeActionListener listener) {
            View view = a_2.a(parent, R.layout.home_no_campaign_item, parent, false);

            return new NoCampaignViewHolder(view, listener);
        }
    }


    public static class TurboTasksViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.turbo_tasks_recycler_view)
        public RecyclerView turboTasksRecyclerView;

        public final View rootView;

        public TurboTasksViewHolder(View itemView) {
            super(itemView);
            // Must run before the decoration below, because it fills turboTasksRecyclerView.
            ButterKnife.bind(this, itemView);

            this.rootView = itemView;

            Context context = itemView.getContext();
            // getDimension returns pixels as a float, and the cast truncates them. The decoration
            // is added once, at creation, so rebinding the row cannot stack spacing.
            int spaceBetween = (int) context.getResources().getDimension(R.dimen.turbo_task_space);
            turboTasksRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceBetween));
            // The turbo adapter is attached by ProjectAdapter.onCreateViewHolder.
        }
    }

    /**
     * One listener serves the no-campaign row and, through the inherited methods, every project
     * card.
     */
    public interface HomeActionListener extends ProjectViewHolder.ProjectActionListener {
        void onNoCampaignClick();
    }
}
