/*
 * TextareaModel takes all of TextModel's fields and answer handling and adds nothing.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class TextareaModel extends TextModel {

}
