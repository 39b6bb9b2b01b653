/*
 * Declares no members; all fields and behavior come from CheckboxModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class ImageCheckboxModel extends CheckboxModel {


}
