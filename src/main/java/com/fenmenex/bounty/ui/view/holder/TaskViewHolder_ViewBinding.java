/*
 * Connects a TaskViewHolder to its row layout. The constructor finds ten views in source, namely
 * the title, distance, reward, time and in-progress texts, the task image, progress view, tag,
 * type icon and image container, and writes them into the holder's public fields. unbind releases
 * the holder and sets every one of those fields back to null, and it may run only once.
 */
package com.fenmenex.bounty.ui.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskViewHolder_ViewBinding implements Unbinder
{
    /**
     * create variables
     */
    public TaskViewHolder target;

    @UiThread
    public TaskViewHolder_ViewBinding(TaskViewHolder target, View source)
    {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if its id is missing or the view
        // has another type, so binding succeeds only when the layout holds all ten.
        target.bountyTextViewTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'bountyTextViewTaskTitle'", BountyTextView.class);
        target.bountyTextViewTaskDistance = Utils.findRequiredViewAsType(source, R.id.tv_task_distance, "field 'bountyTextViewTaskDistance'", BountyTextView.class);
        target.bountyTextViewTaskCash = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'bountyTextViewTaskCash'", BountyTextView.class);
        target.bountyTextViewTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'bountyTextViewTaskTime'", BountyTextView.class);
        target.imageViewTaskImage = Utils.findRequiredViewAsType(source, R.id.iv_task_image, "field 'imageViewTaskImage'", ImageView.class);
        target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
        target.bountyTextViewTaskInProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_in_progress, "field 'bountyTextViewTaskInProgress'", BountyTextView.class);
        target.bountyTextViewProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'bountyTextViewProjectTag'", BountyTextView.class);
        target.imageViewProjectType = Utils.findRequiredViewAsType(source, R.id.iv_project_type, "field 'imageViewProjectType'", ImageView.class);
        target.frameLayoutImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_task_image_container, "field 'frameLayoutImageContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TaskViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.bountyTextViewTaskTitle = null;
        target.bountyTextViewTaskDistance = null;
        target.bountyTextViewTaskCash = null;
        target.bountyTextViewTaskTime = null;
        target.imageViewTaskImage = null;
        // After this, the Glide callbacks in TaskViewHolder see a null progress view and skip
        // hiding it.
        target.bountyProgressView = null;
        target.bountyTextViewTaskInProgress = null;
        target.bountyTextViewProjectTag = null;
        target.imageViewProjectType = null;
        target.frameLayoutImageContainer = null;
    }
}
