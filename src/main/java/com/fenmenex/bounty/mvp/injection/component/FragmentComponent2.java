package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.ui.fragment.TaskDetailFragment;
import com.fenmenex.bounty.ui.fragment.TaskFragment;

/**
 * The fragments of the task screen: the task page and the task's description.
 */
public interface FragmentComponent2 {

    void injectTaskFragment(TaskFragment fragment);

    void injectTaskDetailFragment(TaskDetailFragment fragment);
}
