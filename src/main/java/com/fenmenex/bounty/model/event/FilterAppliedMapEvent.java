/*
 * Carries a single final int price, set once by the constructor.
 */
package com.fenmenex.bounty.model.event;

public class FilterAppliedMapEvent {
    public final int price;

    public FilterAppliedMapEvent(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
