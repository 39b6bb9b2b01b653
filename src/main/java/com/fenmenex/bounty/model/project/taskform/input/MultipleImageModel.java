/*
 * Image-list input that collects image answers and turns them into submission answers and into a
 * comma-joined URL string. It counts as answered when at least one image passes
 * FormatUtil.filterValidImages.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.SingleAnswerModel;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleImageModel extends InputModel {

    /**
     * Gson fills this from the JSON key response; it starts as an empty list, so buildAnswer can
     * append before any parse.
     */
    @SerializedName("response")
    public List<ImageAnswerModel> imageAnswerModelList = new ArrayList<>(0);

    @Override
    public void setDefaultAnswer() {}

    @Override
    public void buildAnswer(AnswerResponseModel answerResponseModel) {
        ImageAnswerModel imageAnswerModel = new ImageAnswerModel(answerResponseModel.getId(), answerResponseModel.getValue());
        imageAnswerModelList.add(imageAnswerModel);
    }

    @Override
    public List<BaseAnswerModel> getAnswer() {
        List<BaseAnswerModel> baseAnswerModelList = new ArrayList<>();
        for (ImageAnswerModel imageAnswerModel : imageAnswerModelList) {
            baseAnswerModelList.add(new SingleAnswerModel(getId(), imageAnswerModel.getAnswerId(), imageAnswerModel.getRemoteUrl(), imageAnswerModel.isDestroy()));
        }
        return baseAnswerModelList;
    }

    @Override
    public String getStringAnswer() {
        String STRING_GLUE = ",";
        String result = null;
        List<String> fileUrls = FormatUtil.getRemoteUrls(imageAnswerModelList);
        for (String singleString : fileUrls) {
            if (result == null) {
                result = singleString;
            } else {
                result = result + STRING_GLUE + singleString;
            }
        }
        return result;
    }

    @Override
    public boolean isAnswered() {
        List<ImageAnswerModel> imageAnswerModels = FormatUtil.filterValidImages(imageAnswerModelList);
        return !imageAnswerModels.isEmpty();
    }

    public List<ImageAnswerModel> getImageAnswerModelList() {
        return imageAnswerModelList;
    }

    public void setImageAnswerModelList(List<ImageAnswerModel> imageAnswerModelList) {
        this.imageAnswerModelList = imageAnswerModelList;
    }
}
