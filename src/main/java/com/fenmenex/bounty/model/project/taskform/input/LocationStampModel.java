/*
 * Location input subtype that adds nothing to LocationMapModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class LocationStampModel extends LocationMapModel {
}
