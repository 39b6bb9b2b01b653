/*
 * Range input that reuses all of RadioModel's single-choice handling unchanged.
 */
package com.fenmenex.bounty.model.project.taskform.input;

public class RangeModel extends RadioModel {
}
