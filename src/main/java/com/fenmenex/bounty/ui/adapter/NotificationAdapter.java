/*
 * Feeds a RecyclerView with one row per notification, followed by exactly one footer row for
 * loading progress or an end-of-list message. getItemCount adds one slot for the footer, and
 * getItemViewType maps positions to 1001 (notification) or 1002 (footer). onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. Each notification row has an
 * overview panel and a description panel; the arrow buttons slide one out and the other in by a
 * full display width, then report the notification to listener. The footer reads hasMore and the
 * list size each time it is bound.
 */
package com.fenmenex.bounty.ui.adapter;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tools.r8.a_2;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.NotificationModel;
import com.fenmenex.bounty.ui.activity.NotificationActivity;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Stored as passed, so the caller's list is shared; after changing it, the caller must notify
     * the adapter for rows to update.
     */
    public final List<NotificationModel> items;
    /**
     * Chosen when the adapter is built and read on every footer bind. True shows the spinner;
     * false shows the empty-list message or hides the footer row.
     */
    public boolean hasMore;
    /**
     * May stay null, in which case arrow clicks only animate. A non-null value must also implement
     * NotificationActivity.Listener, because the click handlers cast it to that type.
     */
    public ActionListener listener;


    public NotificationAdapter(List<NotificationModel> items, boolean loading) {
        this.items = items;
        this.hasMore = loading;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still gives one row. With 3 notifications
        // the count is 4, and position 3 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0 to size-1 are notifications. The single position equal to size is the
        // footer.
        if (position < items.size()) {
            return 1001;
        } else {
            return 1002;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only two holder classes are ever created, so anything that is not an ItemHolder is
        // handled as the footer below.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;

            NotificationModel notificationModel = items.get(position);

            // A null type, or a type not listed below, leaves the icon untouched, so a recycled
            // row keeps the icon from its previous bind.
            if (notificationModel.getType() != null) {
                if (notificationModel.getType().equals(NotificationModel.Type.SUBMISSION_ACCEPTED))
                    itemHolder.imageViewNotificationType.setImageResource(R.drawable.icn_notification_submission_accepted);
                else if (notificationModel.getType().equals(NotificationModel.Type.SUBMISSION_REJECTED))
                    itemHolder.imageViewNotificationType.setImageResource(R.drawable.icn_notification_submission_rejected);
                else if (notificationModel.getType().equals(NotificationModel.Type.PAYMENT_REQUEST_COMPLETED))
                    itemHolder.imageViewNotificationType.setImageResource(R.drawable.icn_notification_payment_completed);
                else if (notificationModel.getType().equals(NotificationModel.Type.PAYMENT_REQUEST_REJECTED))
                    itemHolder.imageViewNotificationType.setImageResource(R.drawable.icn_notification_payment_rejected);
                else if (notificationModel.getType().equals(NotificationModel.Type.NEW_VERSION))
                    itemHolder.imageViewNotificationType.setImageResource(R.drawable.icn_notification_new_version);
                else if (notificationModel.getType().equals(NotificationModel.Type.CUSTOM))
                    itemHolder.imageViewNotificationType.setImageResource(R.drawable.icn_notification_custom);
            }


            // As with the icon, a null title leaves whatever text the recycled view already had.
            if (notificationModel.getTitle() != null) {
                itemHolder.bountyTextViewNotificationTitle.setText(notificationModel.getTitle());
            }

            if (notificationModel.getCreatedAt() != null) {
                // Uses minute resolution with abbreviated units. A notification created 90 seconds
                // ago divides down to 1 minute and shows as an abbreviated "1 minute ago".
                itemHolder.bountyTextViewNotificationTime.setText(DateUtils.getRelativeTimeSpanString(
                        notificationModel.getCreatedAt().getTime(), new Date().getTime(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
            }

            // Holders are recycled, so every bind parks the description panel one full display
            // width off-screen and returns the overview to 0.
            int descriptionWidth = -itemHolder.notificationDescription.getResources().getDisplayMetrics().widthPixels;
            int arrowRotationRight = d.h(itemHolder.rootView.getContext()) ? -1 : 1;
            // Worked example with a 1080 px wide display: descriptionWidth is -1080, and the sign
            // is 1, giving -1080. When d.h returns true the sign is -1, so the panel sits at +1080
            // instead.
            itemHolder.notificationDescription.setTranslationX(descriptionWidth * arrowRotationRight);
            itemHolder.notificationOverview.setTranslationX(0);

            // All whitespace is stripped only to test for visible text; the untouched description
            // is what gets displayed. A description of only spaces and newlines becomes empty
            // here, which hides both the right arrow and the description panel.
            String description = notificationModel.getDescription().trim().replaceAll("\\s+", "");
            if (TextUtils.isEmpty(description) || description.equals(" ")) {
                itemHolder.imageViewArrowRight.setVisibility(View.GONE);
                itemHolder.notificationDescription.setVisibility(View.GONE);
            } else {
                itemHolder.imageViewArrowRight.setVisibility(View.VISIBLE);
                itemHolder.bountyTextViewDescription.setText(notificationModel.getDescription());
                itemHolder.notificationDescription.setVisibility(View.VISIBLE);
            }

            // The click handlers are reassigned on every bind, so the lambdas capture this bind's
            // notificationModel rather than one from an earlier use of the holder.
            itemHolder.imageViewArrowRight.setOnClickListener(v -> {
                // The overview slides to +width (or -width when d.h is true), opposite to where
                // the description was parked, while the description slides to 0. Both animations
                // last 500 ms, so the panels move together.
                int arrowRotation = d.h(itemHolder.rootView.getContext()) ? -1 : 1;
                int offset = itemHolder.notificationOverview.getResources().getDisplayMetrics().widthPixels * arrowRotation;
                itemHolder.notificationOverview.animate().setDuration(500).translationX(offset);
                itemHolder.notificationDescription.animate().setDuration(500).translationX(0);
                if (listener != null) {
                    ((NotificationActivity.Listener) listener).onDetailPopupOpened(notificationModel);
                }
            });

            itemHolder.imageViewArrowLeft.setOnClickListener(v -> {
                // Reverses the right arrow. The description returns to -width (+width when d.h is
                // true), the same spot it was parked at bind time, and the overview returns to 0.
                int arrowRotation = d.h(itemHolder.rootView.getContext()) ? 1 : -1;
                int offset = itemHolder.notificationDescription.getResources().getDisplayMetrics().widthPixels * arrowRotation;
                itemHolder.notificationDescription.animate().setDuration(500).translationX(offset);
                itemHolder.notificationOverview.animate().setDuration(500).translationX(0);
                if (listener != null) {
                    ((NotificationActivity.Listener) listener).onDetailPopupClosed(notificationModel);
                }
            });

        } else {
            final ProgressHolder progressHolder = (ProgressHolder) holder;
            a_2.a(progressHolder.rootView, R.string.notification_loading, progressHolder.bountyTextViewLoadingText);
            d.a(progressHolder.bountyTextViewLoadingText, "AmsiPro-Bold.ttf", progressHolder.rootView.getContext());
            // There are three outcomes. With more to load, the footer row and spinner show and the
            // loaded image is hidden. With nothing more and an empty list, the spinner is hidden
            // and notification_no_more_notification is passed to a_2.a. With nothing more and some
            // items, the whole footer row is hidden.
            if (hasMore) {
                progressHolder.relativeLayoutLoading.setVisibility(View.VISIBLE);
                progressHolder.progressBar.setVisibility(View.VISIBLE);
                progressHolder.imageViewLoaded.setVisibility(View.GONE);
            } else {
                if (items.size() == 0) {
                    a_2.a(progressHolder.rootView, R.string.notification_no_more_notification, progressHolder.bountyTextViewLoadingText);
                    progressHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressHolder.relativeLayoutLoading.setVisibility(View.GONE);
                }
            }
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // 1001 comes from getItemViewType for notification positions. Every other value, which is
        // 1002 in practice, gets the footer layout.
        if (viewType == 1001) {
            itemView = a_2.a(parent, R.layout.row_notification_item, parent, false);
            return new ItemHolder(itemView);
        } else {
            itemView = a_2.a(parent, R.layout.item_progress, parent, false);
            return new ProgressHolder(itemView);
        }
    }


    /**
     * Fields are filled in the constructor, so every view is ready as soon as onCreateViewHolder
     * returns.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_notification_type)
        public ImageView imageViewNotificationType;
        @BindView(R.id.tv_notification_title)
        public BountyTextView bountyTextViewNotificationTitle;
        @BindView(R.id.tv_notification_time)
        public BountyTextView bountyTextViewNotificationTime;
        @BindView(R.id.iv_notification_arrow_right)
        public ImageView imageViewArrowRight;
        @BindView(R.id.iv_notification_arrow_left)
        public ImageView imageViewArrowLeft;
        @BindView(R.id.rl_notification_overview)
        public RelativeLayout notificationOverview;
        @BindView(R.id.rl_notification_description)
        public RelativeLayout notificationDescription;
        @BindView(R.id.tv_notification_description)
        public BountyTextView bountyTextViewDescription;
        public final View rootView;


        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind uses NotificationAdapter$ItemHolder_ViewBinding to fill the
            // annotated fields. rootView is kept for the Context read in the arrow click handlers.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }


    }

    /**
     * Footer holder, bound the same way. Its rootView supplies the Context passed to d.a and is
     * passed to a_2.a.
     */
    public static class ProgressHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rl_loading)
        public RelativeLayout relativeLayoutLoading;
        @BindView(R.id.progress)
        public ProgressBar progressBar;
        @BindView(R.id.iv_loaded)
        public ImageView imageViewLoaded;
        @BindView(R.id.tv_loading_text)
        public BountyTextView bountyTextViewLoadingText;
        public final View rootView;


        public ProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }


    }


    /**
     * Declares no methods of its own. Arrow clicks cast a non-null listener to
     * NotificationActivity.Listener to report opened and closed details.
     */
    public interface ActionListener {

    }


}
