/*
 * Abstract base: each subclass reports, through isThereChange, whether its settings differ from
 * fixed baseline values.
 */
package com.fenmenex.bounty.model.filter;

public abstract class BaseFilterData {

    public abstract boolean isThereChange();

}
