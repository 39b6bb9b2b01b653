/*
 * Data holder for a group of options, filled by Gson from the keys id, include_other_option and
 * options, with getters and setters over its public fields.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionGroupModel {

    @SerializedName("id")
    public Integer id;

    @SerializedName("include_other_option")
    public boolean isIncludeOtherOption;

    @SerializedName("options")
    public List<OptionModel> optionModelList;

    /**
     * Used by the parcel reader, which then sets all three fields directly.
     */
    public OptionGroupModel() {}

    /**
     * Leaves isIncludeOtherOption at false.
     */
    public OptionGroupModel(Integer id, List<OptionModel> optionModelList) {
        this.id = id;
        this.optionModelList = optionModelList;
    }

    public Integer getId() {
        return id;
    }

    public List<OptionModel> getOptionModelList() {
        return optionModelList;
    }

    public boolean isIncludeOtherOption() {
        return isIncludeOtherOption;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncludeOtherOption(boolean includeOtherOption) {
        isIncludeOtherOption = includeOtherOption;
    }

    public void setOptionModelList(List<OptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }
}
