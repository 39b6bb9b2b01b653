/*
 * TagModel adds no members and takes all behaviour from CheckboxModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class TagModel extends CheckboxModel {

}
