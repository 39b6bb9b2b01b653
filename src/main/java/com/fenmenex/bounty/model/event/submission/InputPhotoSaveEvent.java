/*
 * Identifies one photo by three values: an input model, an item position and a photo position
 * within that item. All three are final and set only by the constructor.
 */
package com.fenmenex.bounty.model.event.submission;

import com.fenmenex.bounty.model.project.taskform.input.InputModel;

public class InputPhotoSaveEvent {

    public final InputModel inputModel;
    public final int itemPosition;
    public final int photoPosition;

    /**
     * Both positions are plain ints taken in the order item, then photo, so swapping the arguments
     * silently swaps their meaning.
     */
    public InputPhotoSaveEvent(InputModel inputModel, int itemPosition, int photoPosition) {
        this.inputModel = inputModel;
        this.itemPosition = itemPosition;
        this.photoPosition = photoPosition;
    }

    public InputModel getInputModel() {
        return inputModel;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getPhotoPosition() {
        return photoPosition;
    }

}
