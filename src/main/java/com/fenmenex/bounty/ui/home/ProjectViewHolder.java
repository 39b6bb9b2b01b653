/*
 * Renders one project card: a header (title, schedule, tag, kind icon, verification badge, total
 * reward or extra text) and a horizontal list of the project's tasks through a TaskListAdapter
 * that reports clicks back here. ProjectAdapter builds the holder with create and calls bind per
 * position. bind stores the project that the click handlers, the identity check and scrollListener
 * all read, so none may run before the first bind. Title, icon and map clicks pass through
 * checkIdentityVerification, which can show a dialog instead of calling the listener. Scrolling
 * the task list recolors the divider and footer and moves, scales and fades the icon.
 */
package com.fenmenex.bounty.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.a_2;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.fragment.dialog.VerificationDialogFragment;
import com.fenmenex.bounty.ui.helper.snap.SnapListener;
import com.fenmenex.bounty.ui.view.DividerItemDecoration;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ProjectViewHolder extends RecyclerView.ViewHolder implements TaskListAdapter.ClickHandler, SnapListener {

    @BindView(R.id.iv_project_icon)
    public ImageView imageViewProjectIcon;
    @BindView(R.id.iv_verify)
    public ImageView imageViewVerify;

    @BindView(R.id.tv_project_title)
    public BountyTextView bountyTextViewProjectTitle;
    @BindView(R.id.tv_project_time)
    public BountyTextView bountyTextViewProjectTime;

    @BindView(R.id.tv_project_total_reward_label)
    public BountyTextView bountyTextViewProjectTotalRewardLabel;
    @BindView(R.id.tv_project_total_reward)
    public BountyTextView bountyTextViewProjectTotalReward;
    @BindView(R.id.tv_show_on_map)
    public BountyTextView bountyTextViewShowOnMap;
    @BindView(R.id.tv_project_tag)
    public BountyTextView bountyTextViewProjectTag;

    @BindView(R.id.ll_project_item_container)
    public LinearLayout linearLayoutProjectItemContainer;
    @BindView(R.id.fl_project_footer_divider)
    public FrameLayout frameLayoutProjectFooterContainer;
    @BindView(R.id.rv_tasks)
    public RecyclerView recyclerViewTasks;

    @BindView(R.id.view_project_footer_divider)
    public View viewProjectDivider;

    public final View rootView;
    public final Context context;
    public final ProjectActionListener listener;

    /**
     * Null until the first bind. Afterwards it holds the last bound project, which the next bind
     * compares against to decide whether to keep the scroll position.
     */
    public ProjectModel project;
    public TaskListAdapter taskAdapter;
    public boolean showTasks;

    /**
     * Created on the first bind only, so a reused holder carries this divider once instead of once
     * per bind.
     */
    public DividerItemDecoration divider;

    public ProjectViewHolder(View itemView, ProjectActionListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        rootView = itemView;
        this.listener = listener;
        context = itemView.getContext();
    }

    /**
     * Used by ProjectAdapter.onCreateViewHolder. The listener given here receives every forwarded
     * click.
     */
    public static ProjectViewHolder create(ViewGroup parent, ProjectActionListener listener) {
        View view = a_2.a(parent, R.layout.home_project_item, parent, false);

        return new ProjectViewHolder(view, listener);
    }

    /**
     * The title row and the icon open the same project. The verification check runs first, and if
     * it shows the dialog the listener is not called.
     */
    public void onTitleClick(ProjectModel project, View v) {
        if (checkIdentityVerification() && listener != null) listener.onProjectClick(project);
    }

    public void onIconClick(ProjectModel project, View v) {
        if (checkIdentityVerification() && listener != null) listener.onProjectClick(project);
    }

    public void onMapClick(ProjectModel project, View v) {
        if (checkIdentityVerification() && listener != null) listener.onMapRequested(project);
    }

    /**
     * Returns false and shows the dialog only when isIdentityVerificationVisible is true,
     * isIdentityVerified is false and the bound project's isAccept_identity_verified_users is
     * true. Any other combination returns true, and the click proceeds.
     */
    public final boolean checkIdentityVerification() {
        if (d.b_3.h.getPersonal().isIdentityVerificationVisible() &&
                !d.b_3.h.getPersonal().isIdentityVerified() &&
                project.isAccept_identity_verified_users()) {
            // The cast requires the item view's context to be a FragmentActivity; any other
            // context throws ClassCastException.
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            String message = context.getString(R.string.tv_verify_message);
            HomeFragmentHost homeFragmentHost = new HomeFragmentHost(this);
            VerificationDialogFragment confirmationDialogFragment = new VerificationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("confirmation.content", message);
            // Null button labels are passed as they are; what the dialog shows for them is decided
            // by VerificationDialogFragment.
            bundle.putString("confirmation.button.positive", null);
            bundle.putString("confirmation.button.negative", null);
            bundle.putBoolean("confirmation.is.cancelable", true);
            confirmationDialogFragment.setArguments(bundle);
            // The dialog reports back through a HomeFragmentHost built around this holder.
            confirmationDialogFragment.listener = homeFragmentHost;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(confirmationDialogFragment, "ConfirmationDialogFragment");
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of the dialog possibly not being restored.
            transaction.commitAllowingStateLoss();
            return false;
        }
        return true;
    }

    void bind(ProjectModel project, boolean tasksVisible) {
        // Uses ProjectModel.equals, so a holder rebound to an equal project counts as the same
        // card.
        boolean sameProject = project.equals(this.project);
        this.project = project;
        this.showTasks = tasksVisible;

        // Read from the old layout manager before it is replaced, so a rebound card keeps its
        // scroll position; 0 on first bind or when the holder is reused for another project.
        int lastOffset = sameProject && recyclerViewTasks.getLayoutManager() != null ? ((LinearLayoutManager) recyclerViewTasks.getLayoutManager()).findFirstCompletelyVisibleItemPosition() : 0;
        // A fresh horizontal layout manager is set on every bind. lastOffset was read from the old
        // one above, so this order matters.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTasks.setLayoutManager(linearLayoutManager);

        if (divider == null) {
            divider = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.list_project_task_divider);
            recyclerViewTasks.addItemDecoration(divider);
        }

        recyclerViewTasks.setHasFixedSize(true);

        // Removes every scroll listener on this list, then adds scrollListener, so repeated binds
        // leave exactly one.
        recyclerViewTasks.clearOnScrollListeners();
        recyclerViewTasks.addOnScrollListener(scrollListener);

        // Scrolls the new layout manager back to the remembered first fully visible task, or to 0.
        recyclerViewTasks.scrollToPosition(lastOffset);
        // Clears any fling listener set on this list, so flings use the list's default handling.
        recyclerViewTasks.setOnFlingListener(null);

        // A new adapter on each bind picks up the project's current tasks and the showTasks flag,
        // with this holder as its click handler.
        taskAdapter = new TaskListAdapter(project, project.getTasks(), showTasks, this);
        recyclerViewTasks.setAdapter(taskAdapter);

        /*header*/
        bountyTextViewProjectTitle.setText(project.getName());

        // Only null hides the schedule, and GONE frees its space. An empty schedule string is
        // still made visible.
        if (project.getScheduling() != null) {
            bountyTextViewProjectTime.setText(project.getScheduling());
            bountyTextViewProjectTime.setVisibility(View.VISIBLE);
        } else {
            bountyTextViewProjectTime.setVisibility(View.GONE);
        }

        // Unlike the schedule, an empty tag also hides the view.
        if (project.getTagName() != null && !project.getTagName().isEmpty()) {
            bountyTextViewProjectTag.setText(project.getTagName());
            bountyTextViewProjectTag.setVisibility(View.VISIBLE);
        } else {
            bountyTextViewProjectTag.setVisibility(View.GONE);
        }

        // Community takes precedence over the type. scrollListener picks its colors in the same
        // order.
        if (project.isCommunity()) {
            imageViewProjectIcon.setImageResource(R.drawable.icn_project_community);
        } else if (project.getType() != null && project.getType().equals(TaskType.LOCATIONLY)) {
            imageViewProjectIcon.setImageResource(R.drawable.icn_project_locationly);
        } else {
            imageViewProjectIcon.setImageResource(R.drawable.icn_project_locationless);
        }

        // Extra text replaces the reward: it is drawn at twice the text size, and the label turns
        // INVISIBLE so it keeps its space.
        if (!TextUtils.isEmpty(project.getExtraText())) {
            String res = String.valueOf(project.getExtraText());
            SpannableString extraText = new SpannableString(res);
            extraText.setSpan(new RelativeSizeSpan(2f), 0, res.length(), 0);
            bountyTextViewProjectTotalReward.setText(extraText);
            bountyTextViewProjectTotalRewardLabel.setVisibility(View.INVISIBLE);
        } else {
            bountyTextViewProjectTotalRewardLabel.setVisibility(View.VISIBLE);
            // Sets the minor unit on the project's own reward currency object. That same object is
            // handed to totalReward below, so the change also stays on the project.
            project.getReward().getCash().getCurrency().setMinorUnit(-1);

            // calculate total reward
            Double cashAmount = 0D;
            // Adds every task's cash amount as it is. For example, tasks of 2.5 and 1.5 give 4.0,
            // and an empty task list gives 0.
            for (TaskModel taskModel : project.getTasks())
                cashAmount += taskModel.getReward().getCash().getAmount();

            // display total reward
            CashModel totalReward = new CashModel(cashAmount, project.getReward().getCash().getCurrency());
            // The total carries the project reward's currency and is passed, together with the
            // reward text view, to d.a.
            d.a(bountyTextViewProjectTotalReward, totalReward);
        }

        // Only LOCATIONLY projects get the map link. Otherwise the link is INVISIBLE, so the
        // header keeps its shape.
        if (project.getType() != null && project.getType().equals(TaskType.LOCATIONLY)) {
            bountyTextViewShowOnMap.setVisibility(View.VISIBLE);
            bountyTextViewShowOnMap.setOnClickListener(v -> onMapClick(project, v));
        } else {
            bountyTextViewShowOnMap.setVisibility(View.INVISIBLE);
        }
        // These listeners are set again on every bind so they capture the currently bound project.
        linearLayoutProjectItemContainer.setOnClickListener(v -> onTitleClick(project, v));
        imageViewProjectIcon.setOnClickListener(v -> onIconClick(project, v));

        if (d.b_3.h.getPersonal().isIdentityVerificationVisible()
                && !d.b_3.h.getPersonal().isIdentityVerified()) {
            if (project.isAccept_identity_verified_users())
                imageViewVerify.setVisibility(View.VISIBLE);
            else
                imageViewVerify.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When d.h(context) is true, the offset is measured from the far end. For example, range 1000,
     * width 400, no padding and offset 100 give 1000 - 400 - 100 = 500. Otherwise the result is
     * the plain offset, 100.
     */
    public final int getHorizontalOffset(RecyclerView recyclerView) {
        return d.h(recyclerView.getContext()) ?
                recyclerView.computeHorizontalScrollRange() - recyclerView.getWidth()
                        - recyclerView.getLayoutManager().getPaddingStart() - recyclerView.getLayoutManager().getPaddingEnd()
                        - recyclerView.computeHorizontalScrollOffset()
                : recyclerView.computeHorizontalScrollOffset();
    }

    /**
     * Attached to the task list by bind. Each callback recomputes everything from the current
     * offset, so the look depends only on the scroll position, not on how it was reached.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int color;
            // Same choice as the icon in bind: community first, then LOCATIONLY, else
            // locationless.
            if (project.isCommunity()) {
                color = ContextCompat.getColor(context, R.color.bg_project_type_community);
            } else if (project.getType() != null && project.getType().equals(TaskType.LOCATIONLY)) {
                color = ContextCompat.getColor(context, R.color.bg_project_type_locationly);
            } else {
                color = ContextCompat.getColor(context, R.color.bg_project_type_locationless);
            }
            int iconSize = context
                    .getResources()
                    .getDimensionPixelSize(R.dimen.project_type_icon_size);

            // fraction of the task list scrolled so far
            float dividerPadding = getHorizontalOffset(recyclerView) / ((recyclerView.computeHorizontalScrollRange() * 1.0f));

            int x = context.getResources().getDimensionPixelSize(R.dimen.project_type_icon_floating_offset_x);
            int y = context.getResources().getDimensionPixelSize(R.dimen.project_type_icon_floating_offset_y);

            // Example: offset 300 of range 1000 gives f = 0.3, a start-color alpha of (int)(255 *
            // 0.3) = 76 and a drawable alpha of (int)(0.4 * 255) = 102. f is capped at 0.9, where
            // these reach 229 and 255.
            float f = Math.min(dividerPadding, 0.90f);
            int lc = Color.argb((int) (255 * f), Color.red(color), Color.green(color), Color.blue(color));
            GradientDrawable gradient = new GradientDrawable(d.h(context) ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{lc, color});
            gradient.setAlpha((int) ((1 +  f - 0.90f) * 255));
            ViewCompat.setBackground(viewProjectDivider, gradient);

            // The footer fades from fully transparent to the project color and does not depend on
            // the offset.
            GradientDrawable gradientFooter = new GradientDrawable(d.h(context) ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{0x00000000, color});
            ViewCompat.setBackground(frameLayoutProjectFooterContainer, gradientFooter);

            // Example with a 48 px icon: offset 24 gives progress 0.5, scale 1.2, alpha 0.6 and 1
            // - 0.25 = 0.75 of the full move. From offset 48 on, progress stays 1, so scale is 1.5
            // and alpha is 0.1.
            float groundScrollDelta = getHorizontalOffset(recyclerView) / ((iconSize * 1.0f));

            float progress = Math.min(groundScrollDelta, 1f);

            float scale = 0.9f + 0.6f * progress;
            imageViewProjectIcon.setScaleX(scale);
            imageViewProjectIcon.setScaleY(scale);

            imageViewProjectIcon.setAlpha(0.1f + (1 - progress));
            // The full move is (int)(x * 2.5) sideways, rightward when d.h(context) is true and
            // leftward otherwise, plus y upward. The factor 1 - (1 - progress)^2 makes the motion
            // fast at first and slow near the end.
            imageViewProjectIcon.setTranslationX((d.h(context) ? 1 : -1) * (int) (x * 2.5) * (1 - (1 - progress) * (1 - progress)));
            imageViewProjectIcon.setTranslationY(-y * (1 - (1 - progress) * (1 - progress)));
        }
    };

    /**
     * TaskListAdapter.ClickHandler callbacks are forwarded without the verification check that
     * title, icon and map clicks pass through.
     */
    public void onProjectAction(ProjectModel project) {
        if (listener != null) {
            listener.onProjectAction(project);
        }
    }

    public void onTaskClick(TaskModel taskModel, int position) {
        if (listener != null) {
            listener.onTaskClick(taskModel, position);
        }
    }

    /**
     * Implemented through ProjectAdapter.HomeActionListener, which adds the no-campaign click.
     */
    public interface ProjectActionListener {
        void onTaskClick(TaskModel taskModel, int position);

        void onMapRequested(ProjectModel project);

        void onProjectClick(ProjectModel project);

        void onProjectAction(ProjectModel project);
    }
}
