/*
 * Video upload input that adds no fields or behaviour beyond ImageModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class VideoUploadModel extends ImageModel {

    public VideoUploadModel() {
        super();
    }
}
