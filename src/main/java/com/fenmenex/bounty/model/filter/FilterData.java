/*
 * Keeps a distance and a price as ints and reports a change whenever either one is non-zero.
 */
package com.fenmenex.bounty.model.filter;

// model class to save filter configuration

public class FilterData extends BaseFilterData{

    public int distance;
    public int price;

    /**
     * Returns false only when both values are 0. For example, distance 5 and price 0 gives true.
     */
    @Override
    public boolean isThereChange() {
        return !((this.distance == 0) && (this.price == 0));
    }

    /**
     * Leaves both ints at 0, so isThereChange returns false until a value is set.
     */
    public FilterData(){
    }

    public int getDistance() {
        return distance;
    }

    public int getPrice() {
        return price;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public FilterData(int distance, int price){
        this.distance = distance;
        this.price = price;
    }

}
