package com.fenmenex.bounty.ui.listener;

import com.fenmenex.bounty.model.project.TaskModel;

/**
 * The activity hosting TaskFragment: opens the task's description page.
 */
public interface TaskFragmentListener {

    void showTaskDetail(TaskModel taskModel);
}
