/*
 * Yes/no question input that reuses its radio-choice behaviour unchanged.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class YesNoModel extends RadioModel {


    public YesNoModel() {

    }
}
