/*
 * Renders a multiple-choice input whose options are image tiles in a GridLayout, with as many
 * fixed-size thumbnails per row as the grid's measured width allows. bind defers building the
 * tiles to a one-shot global layout listener, because the column count depends on the grid's
 * width, which is known only after layout. Each tile's container and checkbox share one click
 * listener: it toggles the checkbox when the container is hit, reports the touch and the new
 * checked state to the interactor, then hands the click to the base class. A long press opens a
 * photo preview for that option, and validate runs once all tiles are added.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.databinding.ImageOptionBinding;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.ui.view.button.BountyCheckbox;

import java.util.List;

public class ImageCheckboxView extends BaseMultipleSelectView implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.grid_view)
    public GridLayout gridLayout;

    /**
     * Clicks come either from the checkbox itself, which has already toggled its own state, or
     * from the tile container, which is searched for its first AppCompatCheckBox child and toggled
     * by hand. Either way isChecked ends up as that checkbox's state, or false when no checkbox
     * was found.
     */
    public final View.OnClickListener onClickListener = (view) ->
    {
        CheckBox checkbox;

        if (view instanceof AppCompatCheckBox) {
            checkbox = (BountyCheckbox) view;
        } else {
            checkbox = null;

            // A click on the option container toggles the checkbox inside it
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (((ViewGroup) view).getChildAt(i) instanceof AppCompatCheckBox) {
                        checkbox = (BountyCheckbox) ((ViewGroup) view).getChildAt(i);
                        checkbox.setChecked(!checkbox.isChecked());
                        break;
                    }
                }
            }
        }

        final boolean isChecked = checkbox != null && checkbox.isChecked();

        // The touch is reported before the check change, so the interactor sees this input as
        // touched when it handles the new state.
        if (interactor != null){
            interactor.onInputTouched(this);
            interactor.onCheckChanged(this, isChecked);
        }

        // The base class's click handling runs last, after the interactor has seen the new state.
        super.onClick(view);
    };

    /**
     * Pixel sizes are read from dimension resources once, at construction, and feed the column and
     * tile size math in bind.
     */
    public final int imageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
    public final int imageThumbSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
    public final int gridLayoutPadding = getResources().getDimensionPixelSize(R.dimen.fragment_taskform_input_padding);

    public ImageCheckboxView(FragmentManager fragmentManager, View view, InputModel inputModel) {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        // Only the first option group's options are laid out.
        List<OptionModel> optionList = getModel().getOptionGroupModel().get(0).getOptionModelList();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // The grid is filled once its width is known, then the listener removes itself
        gridLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Existing tiles are cleared first, so the grid never holds duplicates.
                gridLayout.removeAllViews();
                // Usable width is the grid width minus padding on both sides.
                float screenWidth = gridLayout.getWidth() - gridLayoutPadding * 2;

                // Example: a 1000 px grid with 20 px padding leaves 960 px. With 200 px thumbnails
                // and 16 px spacing that gives floor(960 / 216) = 4 columns, and 10 options need
                // ceil(10 / 4) = 3 rows.
                int columnCount = (int) Math.floor(screenWidth / (float) (imageThumbSize + imageThumbSpacing));
                int rowCount = (int) Math.ceil((double) optionList.size() / (double) columnCount);

                gridLayout.setColumnCount(columnCount);
                gridLayout.setRowCount(rowCount);

                // Tiles are stretched to fill their column rather than kept at thumbnail size. In
                // the example, 960 / 4 - 16 = 224 px square.
                int imageSize = (int) (screenWidth / columnCount - imageThumbSpacing);

                int columnIndex = 0;
                int rowIndex = 0;

                for (int i = 0; i < optionList.size(); i++) {
                    // Wraps to the start of the next row once a row holds columnCount tiles.
                    if (columnIndex == columnCount) {
                        columnIndex = 0;
                        rowIndex++;
                    }

                    View itemView = layoutInflater.inflate(R.layout.image_option, gridLayout, false);

                    ImageOptionBinding imageOptionBinding = ImageOptionBinding.bind(itemView);

                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                    layoutParams.height = imageSize;
                    layoutParams.width = imageSize;
                    layoutParams.columnSpec = GridLayout.spec(columnIndex);
                    layoutParams.rowSpec = GridLayout.spec(rowIndex);
                    layoutParams.setMargins(imageThumbSpacing, imageThumbSpacing, imageThumbSpacing, imageThumbSpacing);
                    itemView.setLayoutParams(layoutParams);

                    OptionModel option = optionList.get(i);
                    imageOptionBinding.setOption(option);
                    // Both the checkbox and its container get the option index as id, so the
                    // long-press handler can report which option was pressed.
                    imageOptionBinding.checkBox.setId(i);
                    itemView.setId(i);

                    // When blocked, the checkbox is disabled and no click or touch listeners are
                    // attached, but the long-press preview below is still set.
                    if (getModel().isInteractionBlocked())
                    {
                        imageOptionBinding.checkBox.setEnabled(false);
                    }
                    else
                    {
                        imageOptionBinding.checkBox.setOnCheckedChangeListener(ImageCheckboxView.this);
                        itemView.setOnClickListener(onClickListener);
                        imageOptionBinding.checkBox.setOnClickListener(onClickListener);
                        imageOptionBinding.checkBox.setOnTouchListener(ImageCheckboxView.this);
                        itemView.setOnTouchListener(ImageCheckboxView.this);
                    }

                    // The pressed view's id, which is the option index, is passed as both index
                    // arguments.
                    itemView.setOnLongClickListener(view ->
                    {
                        if (interactor != null)
                            interactor.onPhotoPreview(itemView, inputModel, view.getId(), view.getId(), false, false);

                        return true;
                    });

                    // Applies the option data to the tile immediately, before it is added to the
                    // grid.
                    imageOptionBinding.executePendingBindings();

                    gridLayout.addView(itemView);
                    columnIndex++;
                }

                // Validation runs only after every tile exists.
                validate();

                // Removing the listener makes the grid build once per bind instead of on every
                // layout pass.
                gridLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void blockInteraction(boolean isBlocked) {

    }
}
