/*
 * Pairs an input model with an item position. Both fields are public and final, so the getters
 * return exactly what the constructor received.
 */
package com.fenmenex.bounty.model.event.submission;

import com.fenmenex.bounty.model.project.taskform.input.InputModel;

public class InputLocationPickEvent {

    public final InputModel inputModel;
    public final int itemPosition;

    public InputLocationPickEvent(InputModel inputModel, int itemPosition) {
        this.inputModel = inputModel;
        this.itemPosition = itemPosition;
    }

    public InputModel getInputModel() {
        return inputModel;
    }

    public int getItemPosition() {
        return itemPosition;
    }

}
