/*
 * Holds one relation of an input. Gson fills it from question_index, relation_type and
 * include_single_options, and InputRelationModel$$Parcelable copies it into parcels by reading and
 * writing the public fields directly rather than through these accessors.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.enums.InputRelationType;

public class InputRelationModel {
    /**
     * Boxed, so a missing question_index stays null; the parcel wrapper encodes that null with a
     * -1 marker.
     */
    @SerializedName("question_index")
    public Integer index;
    @SerializedName("relation_type")
    public InputRelationType type;
    @SerializedName("include_single_options")
    public boolean includeSingleOptions;

    public Integer getIndex() {
        return index;
    }

    public InputRelationType getType() {
        return type;
    }

    public boolean isIncludeSingleOptions() {
        return includeSingleOptions;
    }

    public void setIncludeSingleOptions(boolean includeSingleOptions) {
        this.includeSingleOptions = includeSingleOptions;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setType(InputRelationType type) {
        this.type = type;
    }
}
