/*
 * Shows image-based choices in a two-column grid through one of two adapters chosen by setType.
 * The choice list lives here and is handed to whichever adapter is current. setChoices refreshes
 * that adapter in place. setListener rebuilds the adapter, because the listener is passed in
 * through the adapter's constructor. When attached, the view sets its layout to wrap its content
 * and centre horizontally in its parent.
 */
package com.fenmenex.bounty.ui.openmic.choices;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.ui.common.ChoiceImageAdapter;
import com.fenmenex.bounty.ui.common.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Focussed representation for Image Based Choice questions. To render a question, the approriate type needs
 * to be set directly using {@link #setType(int)} or using {@link OMChoiceList} with
 * {@link OMChoiceList#setQuestionType} after which questions can be rendered using
 * {@link #setChoices(List)}.
 *
 */
public class OMImageChoices extends RecyclerView implements OMChoiceList.ChoicesView {


    /**
     * Starts as an empty list, so an adapter created before setChoices still gets a non-null list.
     */
    public List<OMChoiceModel> choices = new ArrayList<>();
    /**
     * Remembered so setListener can rebuild the same kind of adapter.
     */
    public int type = 0;
    public ChoiceImageAdapter adapter;
    public OMChoiceList.ChoiceListener listener;

    public OMImageChoices(Context context) {
        super(context);
        initLayout();
    }

    public OMImageChoices(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    @Override
    public List<OMChoiceModel> getChoices() {
        return choices;
    }

    public final void initLayout() {
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        int spacing = (int) getResources().getDimension(R.dimen.open_mic_image_choice_space);
        addItemDecoration(new GridSpacingItemDecoration(spacing, 0, spacing, spacing * 2));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // The cast requires a FrameLayout parent, such as OMChoiceList; params from another
            // parent type would throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public void setChoices(List<OMChoiceModel> choices) {
        this.choices = choices;
        // Without an adapter the list is only stored, and setType hands it over once an adapter is
        // created.
        if (adapter != null) {
            adapter.choices = choices;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener(OMChoiceList.ChoiceListener listener) {
        this.listener = listener;
        // Rebuilding lets the new listener reach an adapter. When OMChoiceList calls setListener
        // before setType(1), a grid adapter for type 0 is built first and then replaced by the
        // list adapter.
        setType(type);
    }

    /**
     * Set the type of image adapter: 0 for {@link ImageGridAdapter}, 1 for {@link ImageListAdapter}.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                adapter = new ImageGridAdapter(listener);
                break;
            case 1:
                adapter = new ImageListAdapter(listener);
                break;
            default:
                // Any other value clears the adapter, so no choices are drawn.
                adapter = null;
                break;
        }
        setAdapter(adapter);
        // The new adapter starts with the current choices rather than waiting for another
        // setChoices call.
        if (adapter != null) {
            adapter.choices = choices;
            adapter.notifyDataSetChanged();
        }
    }
}
