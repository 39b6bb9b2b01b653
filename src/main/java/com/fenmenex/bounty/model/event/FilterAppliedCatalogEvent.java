/*
 * Holds a FilterData reference in a final field; the constructor assigns the argument directly
 * without copying it.
 */
package com.fenmenex.bounty.model.event;

import com.fenmenex.bounty.model.filter.FilterData;

public class FilterAppliedCatalogEvent {
    public final FilterData filterData;

    public FilterAppliedCatalogEvent(FilterData filterData) {
        this.filterData = filterData;
    }

    public FilterData getFilterData() {
        return filterData;
    }
}
