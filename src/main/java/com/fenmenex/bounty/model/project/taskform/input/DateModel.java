package com.fenmenex.bounty.model.project.taskform.input;

/**
 * Date input. The answer is TextModel's response string; it declares no members of its own.
 */
public class DateModel extends TextModel {}
