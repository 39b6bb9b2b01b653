/*
 * Dropdown input type that adds no members to RadioModel.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class DropdownModel extends RadioModel {}
