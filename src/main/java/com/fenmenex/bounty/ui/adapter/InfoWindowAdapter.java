/*
 * Builds custom info windows for task markers on a Google Map, looking up each marker's task in
 * tasksById by marker id. Two views are inflated once in the constructor and refilled on every
 * call: AVAILABLE tasks use windowView and all other statuses use inProgressWindowView.
 * getInfoWindow also replaces the map fragment's tapCircle with the task's submission-radius
 * circle when the status has ordinal 0.
 */
package com.fenmenex.bounty.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.ui.fragment.MapFragment;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.Map;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final MapFragment mapFragment;

    public final View windowView;

    public final View inProgressWindowView;

    /**
     * Keys are Marker.getId() values; a marker with no entry gets no custom window.
     */
    public final Map<String, TaskModel> tasksById;

    // Constructor
    public InfoWindowAdapter(Activity activity, MapFragment mapFragment, Map<String, TaskModel> tasksById) {
        this.windowView = activity.getLayoutInflater().inflate(R.layout.marker_info_window, null);
        this.inProgressWindowView = activity.getLayoutInflater().inflate(R.layout.marker_info_window_in_progress, null);
        this.mapFragment = mapFragment;
        this.tasksById = tasksById;
    }

    /**
     * Expects the marker's task to be in tasksById, which getInfoWindow checks first. Both
     * branches set the name and scheduling, and only AVAILABLE tasks also get a distance line
     * built from tv_task_distance_away and rendered as HTML. A new MarkerHolder on each call
     * rebinds the same reused view.
     */
    public final void fillMarkerWindow(Marker marker, View view) {
        String markerId = marker.getId();
        TaskModel task = tasksById.get(markerId);
        if (task.getStatus() != null && task.getStatus().equals(TaskModel.Status.AVAILABLE)) {
            MarkerHolder holder = new MarkerHolder(view);
            holder.bountyTextViewTaskName.setText(task.getName());
            String distance = String.format(holder.rootView.getResources().getString(R.string.tv_task_distance_away),
                    task.getDistance());
            holder.bountyTextViewTaskDistance.setText(FormatUtil.toSpannedHtml(distance));

            // Hiding the time view when scheduling is null keeps a previous marker's text from
            // showing in the reused view.
            if (task.getProject().getScheduling() != null) {
                holder.bountyTextViewTaskTime.setText(task.getProject().getScheduling());
                holder.bountyTextViewTaskTime.setVisibility(View.VISIBLE);
            } else {
                holder.bountyTextViewTaskTime.setVisibility(View.GONE);
            }

        } else {
            MarkerHolder holder = new MarkerHolder(view);
            holder.bountyTextViewTaskName.setText(task.getName());
            if (task.getProject().getScheduling() != null) {
                holder.bountyTextViewTaskTime.setText(task.getProject().getScheduling());
                holder.bountyTextViewTaskTime.setVisibility(View.VISIBLE);
            } else {
                holder.bountyTextViewTaskTime.setVisibility(View.GONE);
            }
        }
    }

    // ****************************
    // GoogleMap.InfoWindowAdapter method
    // ****************************

    @Override
    public View getInfoWindow(Marker marker) {
        String markerId = marker.getId();
        TaskModel task = this.tasksById.get(markerId);
        // Returning null lets the map fall back to getInfoContents and then to its default window.
        if (task == null) return null;

        // Draw the submission radius circle for tasks with the first status
        if (task.getStatus() != null && task.getStatus().ordinal() == 0) {
            // The old circle is removed first, so at most one radius circle is shown at a time.
            if (this.mapFragment.tapCircle != null) {
                this.mapFragment.tapCircle.remove();
            }

            if (task.getConstraint() != null && task.getConstraint().getSubmissionRadius() != null) {
                // The radius is taken as kilometres and converted to metres; for example, 0.5
                // becomes 500.0 m.
                this.mapFragment.tapCircle = this.mapFragment.map.addCircle(new CircleOptions()
                        .center(task.getLocation().getLatLng())
                        .radius(task.getConstraint().getSubmissionRadius() * /* km */ 1000.0 /* meter */)
                        .fillColor(Color.parseColor("#6086BD40"))
                        .strokeColor(Color.parseColor("#86BD40"))
                        .strokeWidth(2.0F));
            }
        }

        if (task.getStatus() != null && task.getStatus().equals(TaskModel.Status.AVAILABLE)){
            this.fillMarkerWindow(marker, windowView);
            return windowView;
        } else {
            this.fillMarkerWindow(marker, inProgressWindowView);
            // Any status other than AVAILABLE, including null, uses the in-progress layout.
            return inProgressWindowView;
        }
    }

    @Override
    public View getInfoContents(@NonNull Marker marker) {
        // Returns null because getInfoWindow supplies the entire window whenever the task is
        // known.
        return null;
    }

    // ****************************
    // View holder
    // ****************************

    public static class MarkerHolder {

        @BindView(R.id.tv_task_name)
        public BountyTextView bountyTextViewTaskName;

        @BindView(R.id.tv_task_distance)
        public BountyTextView bountyTextViewTaskDistance;

        @BindView(R.id.tv_task_time)
        public BountyTextView bountyTextViewTaskTime;


        @NonNull
        public final View rootView;

        /**
         * Binding fills the three text views through InfoWindowAdapter$MarkerHolder_ViewBinding
         * before rootView is stored.
         */
        public MarkerHolder(@NonNull View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
