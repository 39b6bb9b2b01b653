/*
 * Video capture input that adds no fields or behaviour beyond ImageModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class VideoCaptureModel extends ImageModel {

    public VideoCaptureModel() {
        super();
    }
}
