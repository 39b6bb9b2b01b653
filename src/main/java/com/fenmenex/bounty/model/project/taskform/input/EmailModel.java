package com.fenmenex.bounty.model.project.taskform.input;

/**
 * Declares no members of its own; all state comes from TextModel.
 */
public class EmailModel extends TextModel {}
