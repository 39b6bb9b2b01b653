/*
 * Phone number input that inherits all behavior from TextModel unchanged.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class PhoneNumberModel extends TextModel {

}
