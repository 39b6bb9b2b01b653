/*
 * Fills one RecyclerView row for either a task or a project. Each public bindView overload first
 * calls bindCommonView with a project, which sets the schedule text and starts a Glide load of the
 * project photo behind a progress view. It then sets the title, reward, type icon and the views
 * its own model feeds. ButterKnife fills the view fields in the constructor, so every bind assumes
 * they are set. Because holders are reused, most branches set visibility or content for both
 * outcomes, not only for the shown case.
 */
package com.fenmenex.bounty.ui.view.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.RoundedColoredCornerTransformation;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

public class TaskViewHolder extends RecyclerView.ViewHolder
{
    /**
     * create variables
     */
    public final View view;
    @BindView(R.id.tv_task_title)
    public BountyTextView bountyTextViewTaskTitle;

    @BindView(R.id.tv_task_distance)
    public BountyTextView bountyTextViewTaskDistance;

    @BindView(R.id.tv_task_reward)
    public BountyTextView bountyTextViewTaskCash;

    @BindView(R.id.tv_task_time)
    public BountyTextView bountyTextViewTaskTime;

    @BindView(R.id.iv_task_image)
    public ImageView imageViewTaskImage;

    /**
     * Progress indicator over the task image; hidden by both Glide callbacks and by the no-photo
     * branch.
     */
    @BindView(R.id.bounty_progress_view)
    public BountyProgressView bountyProgressView;

    @BindView(R.id.tv_task_in_progress)
    public BountyTextView bountyTextViewTaskInProgress;

    @BindView(R.id.tv_project_tag)
    public BountyTextView bountyTextViewProjectTag;

    @BindView(R.id.iv_project_type)
    public ImageView imageViewProjectType;
    @BindView(R.id.fl_task_image_container)
    public FrameLayout frameLayoutImageContainer;

    public TaskViewHolder(View itemView)
    {
        super(itemView);

        // Assigns all ten @BindView fields from itemView, so it must run before any bindView call.
        ButterKnife.bind(this, itemView);

        view = itemView;
    }

    private void bindCommonView(ProjectModel project)
    {
        // A null schedule hides the time view with GONE, so it also takes no layout space; the
        // VISIBLE branch restores it on a reused row.
        if (project.getScheduling() != null)
        {
            bountyTextViewTaskTime.setText(project.getScheduling());
            bountyTextViewTaskTime.setVisibility(View.VISIBLE);

        }
        else
        {
            bountyTextViewTaskTime.setVisibility(View.GONE);
        }

        if (project.getPhotoURL() != null)
        {
            // Shown before the request starts so it covers the time until onResourceReady or
            // onLoadFailed hides it.
            bountyProgressView.showProgress();

            // The photo is resized to a square of row_nearby_task_height per side with rounded
            // corners and an app_black stroke, and DiskCacheStrategy.NONE keeps it out of Glide's
            // disk cache.
            Glide.with(getView().getContext()).load(project.getPhotoURL()).listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                {
                    // unbind in the binding class nulls this field, and the callback can arrive
                    // after that, so a null field simply skips hiding.
                    if (bountyProgressView == null)
                        return false;

                    bountyProgressView.hideProgress();

                    // Returning false lets Glide go on with its own handling, so the failure still
                    // reaches imageViewTaskImage.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                {
                    if (bountyProgressView == null)
                        return false;

                    bountyProgressView.hideProgress();
                    // Returning false lets Glide set the loaded drawable into imageViewTaskImage
                    // itself.
                    return false;
                }
            }).apply(new RequestOptions().transform(new RoundedColoredCornerTransformation(view.getContext(), new RoundedColoredCornerTransformation.Configuration(R.dimen.row_item_radius).setStroke(R.dimen.row_item_stroke, R.color.app_black).resize(R.dimen.row_nearby_task_height, R.dimen.row_nearby_task_height))).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageViewTaskImage);
        }
        else
        {
            // Clearing cancels any earlier request on this reused image view and removes its old
            // drawable, so a row without a photo neither shows nor later receives the previous
            // item's image.
            Glide.with(getView().getContext()).clear(imageViewTaskImage);
            bountyProgressView.hideProgress();
        }
    }

    public void bindView(TaskModel task)
    {
        // The task overload takes schedule and photo from task.getProject(), so that project must
        // be non-null.
        bindCommonView(task.getProject());

        //set the title
        bountyTextViewTaskTitle.setText(task.getName());

        //set money cash
        CashModel cashModel = task.getReward().getCash();
        // Sets minor unit -1 on the currency reached through the task's reward before the cash
        // model goes to d.a; the project overload does not do this.
        cashModel.getCurrency().setMinorUnit(-1);

        d.a(bountyTextViewTaskCash, cashModel);

        // Distance shows only for LOCATIONLY tasks: the distance is put into the
        // tv_task_distance_away format string and the result is parsed as HTML. A null type takes
        // the hidden branch.
        if (task.getType() != null && task.getType().equals(TaskType.LOCATIONLY))
        {
            //set task distance
            bountyTextViewTaskDistance.setText(FormatUtil.toSpannedHtml(String.format(getView().getResources().getString(R.string.tv_task_distance_away), task.getDistance())));
            bountyTextViewTaskDistance.setVisibility(View.VISIBLE);
        }
        else
        {
            bountyTextViewTaskDistance.setVisibility(View.GONE);
        }

        // A null status is handled like AVAILABLE and hides the in-progress label; any other
        // status shows it.
        if (task.getStatus() != null && !task.getStatus().equals(TaskModel.Status.AVAILABLE))
            bountyTextViewTaskInProgress.setVisibility(View.VISIBLE);
        else
            bountyTextViewTaskInProgress.setVisibility(View.GONE);

        // Same test as for the distance: LOCATIONLY gets the nearby icon, and any other or null
        // type gets the global one.
        if (task.getType() != null && task.getType().equals(TaskType.LOCATIONLY))
            imageViewProjectType.setImageResource(R.drawable.icn_nearby_task);
        else
            imageViewProjectType.setImageResource(R.drawable.icn_global_task);
    }

    public BountyTextView getBountyTextViewTaskTime()
    {
        return bountyTextViewTaskTime;
    }

    public FrameLayout getFrameLayoutImageContainer()
    {
        return frameLayoutImageContainer;
    }

    public View getView()
    {
        return view;
    }

    public void bindView(ProjectModel project)
    {
        // Uses the project itself for schedule and photo, where the task overload goes through
        // task.getProject().
        bindCommonView(project);

        //set the title
        bountyTextViewTaskTitle.setText(project.getName());

        //set money cash
        CashModel cashModel = project.getReward().getCash();

        // Non-null extra text replaces the formatted reward. For example, extra text 5 becomes "5"
        // with one RelativeSizeSpan over indexes 0 to 1, drawn at twice the view's text size.
        if (project.getExtraText() != null)
        {
            String str = String.valueOf(project.getExtraText());

            SpannableString ss = new SpannableString(str);
            ss.setSpan(new RelativeSizeSpan(2f), 0, str.length(), 0);
            bountyTextViewTaskCash.setText(ss);
        }
        else
        {
            d.a(bountyTextViewTaskCash, cashModel);
        }

        // An empty tag name is handled like null, so the tag view is never shown blank.
        if (project.getTagName() != null && !project.getTagName().isEmpty())
        {
            bountyTextViewProjectTag.setText(project.getTagName());
            bountyTextViewProjectTag.setVisibility(View.VISIBLE);
        }
        else
        {
            bountyTextViewProjectTag.setVisibility(View.GONE);
        }

        if (project.getType() != null && project.getType().equals(TaskType.LOCATIONLY))
            imageViewProjectType.setImageResource(R.drawable.icn_nearby_task);
        else
            imageViewProjectType.setImageResource(R.drawable.icn_global_task);
    }
}
