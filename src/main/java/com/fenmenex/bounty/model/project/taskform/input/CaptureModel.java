/*
 * Declares a capture input that adds nothing to ImageModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class CaptureModel extends ImageModel {
}
