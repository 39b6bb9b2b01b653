/*
 * Shows a cancelable dialog that lists tasks through TaskListAdapter and passes the task the user
 * picks on to a TaskSelectListener. On first creation the caller must assign tasks before the
 * dialog is built; on recreation the list comes back from the saved state bundle. The fragment
 * registers itself as the adapter's item listener, so a selection flows from the adapter to
 * onItemSelected and then to listener. The one Hide button just cancels the dialog.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.adapter.TaskListAdapter;

import java.util.List;

import unnamed.Parcels;

/**
 * A dialog fragment which displays a list of tasks.
 */
public class ClusterTaskListDialogFragment extends BaseDialogFragment
    implements TaskListAdapter.ItemSelectListener {

    @BindView(R.id.cluster_task_list_fragment_list)
    public ListView taskList;
    public List<TaskModel> tasks;
    /**
     * This is held only in the field and never saved, so it must be set again after the fragment
     * is recreated; while it is null, selections are dropped.
     */
    public ClusterTaskListDialogFragment.TaskSelectListener listener;

    @Override
    public void onItemSelected(TaskModel task) {
        if (listener != null) {
            listener.onTaskSelected(task);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_cluster_task_list_dialog, null);
        ButterKnife.bind(this, view);

        if (savedInstanceState != null) {
            // The saved list replaces any value already in the field, so it wins over whatever a
            // caller assigned.
            tasks = (List<TaskModel>) Parcels.unwrap(savedInstanceState.getParcelable("cluster.dialog.task.list"));
        }

        TaskListAdapter taskListAdapter = new TaskListAdapter(tasks, getActivity());
        taskListAdapter.itemSelectListener = this;
        taskList.setAdapter(taskListAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true)
            .setView(view)
            .setPositiveButton(R.string.btn_task_list_dialog_hide,
                (
                    (dialog, which) -> dialog.cancel()));

        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialogInterface -> {
        });

        return alertDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list goes through Parcels so it can be stored as a Parcelable; onCreateDialog
        // unwraps it under the same key.
        Parcelable wrappedTasks = Parcels.wrap(tasks);
        outState.putParcelable("cluster.dialog.task.list", wrappedTasks);
        super.onSaveInstanceState(outState);
    }

    /**
     * Interface to handle when a task is selected
     */
    public interface TaskSelectListener {

        void onTaskSelected(TaskModel task);
    }
}
