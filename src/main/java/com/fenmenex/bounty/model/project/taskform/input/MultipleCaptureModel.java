/*
 * Multiple-image input subtype adding no fields or behaviour of its own.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class MultipleCaptureModel extends MultipleImageModel {

}
