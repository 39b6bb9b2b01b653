/*
 * Number input with no fields or behaviour of its own; everything comes from TextModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class NumberModel extends TextModel {
}
