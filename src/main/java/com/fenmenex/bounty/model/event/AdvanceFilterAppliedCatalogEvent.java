/*
 * Holds one AdvanceFilterData for an applied catalog filter; the constructor stores the reference
 * as given.
 */
package com.fenmenex.bounty.model.event;

import com.fenmenex.bounty.model.filter.AdvanceFilterData;

public class AdvanceFilterAppliedCatalogEvent {
    /**
     * Not final, so code holding the event may reassign it after construction.
     */
    public AdvanceFilterData advanceFilterData;

    public AdvanceFilterAppliedCatalogEvent(AdvanceFilterData advanceFilterData) {
        this.advanceFilterData = advanceFilterData;
    }

    public AdvanceFilterData getAdvanceFilterData() {
        return advanceFilterData;
    }
}
