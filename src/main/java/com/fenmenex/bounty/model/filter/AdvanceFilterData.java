/*
 * Holds the advanced filter settings: distance and reward ranges as nullable Doubles, a score
 * range as ints, and three flags. It can be filled through setters or through the nested Builder,
 * whose build copies all nine fields into a new instance. isThereChange compares every field with
 * one fixed set of values to tell whether the filter differs from them. The no-arg constructor
 * leaves the Doubles null, the ints 0 and the flags false.
 */
package com.fenmenex.bounty.model.filter;

public class AdvanceFilterData extends BaseFilterData {

    /**
     * The four range bounds are boxed, so they can be null. The separate parcel wrapper keeps that
     * null through a marker.
     */
    public Double advanceFilterDistanceMin;
    public Double advanceFilterDistanceMax;

    public Double advanceFilterRewardMin;
    public Double advanceFilterRewardMax;

    /**
     * The score bounds are primitives, so they default to 0 and can never be null.
     */
    public int advanceFilterScoreMin;
    public int advanceFilterScoreMax;

    public boolean advanceFilterLocation;
    public boolean advanceFilterGlobal;
    public boolean advanceFilterCommunity;

    /**
     * Returns false only when distance is 0.0 to 50.0, reward is 0.0 to 200.0, score is 0 to 500
     * and all three flags are true. For example, changing only distanceMax to 30.0 makes it true.
     * Each Double is unboxed for the comparison, so all four must be non-null here, or a
     * NullPointerException is thrown.
     */
    @Override
    public boolean isThereChange() {
        return !((this.advanceFilterDistanceMin == 0.0) &&
                (this.advanceFilterDistanceMax == 50.0) &&
                (this.advanceFilterRewardMin == 0.0) &&
                (this.advanceFilterRewardMax == 200.0) &&
                (this.advanceFilterScoreMin == 0) &&
                (this.advanceFilterScoreMax == 500) &&
                (this.advanceFilterLocation) &&
                (this.advanceFilterGlobal) &&
                (this.advanceFilterCommunity));
    }

    /**
     * The parcel read code uses this constructor and then assigns the fields directly.
     */
    public AdvanceFilterData() {
    }

    public Double getAdvanceFilterDistanceMax() {
        return advanceFilterDistanceMax;
    }

    public Double getAdvanceFilterDistanceMin() {
        return advanceFilterDistanceMin;
    }

    public Double getAdvanceFilterRewardMax() {
        return advanceFilterRewardMax;
    }

    public Double getAdvanceFilterRewardMin() {
        return advanceFilterRewardMin;
    }

    public int getAdvanceFilterScoreMax() {
        return advanceFilterScoreMax;
    }

    public int getAdvanceFilterScoreMin() {
        return advanceFilterScoreMin;
    }

    public boolean isAdvanceFilterCommunity() {
        return advanceFilterCommunity;
    }

    /**
     * Returns advanceFilterGlobal, while isAdvanceFilterLocationly below returns
     * advanceFilterLocation.
     */
    public boolean isAdvanceFilterLocationless() {
        return advanceFilterGlobal;
    }

    public boolean isAdvanceFilterLocationly() {
        return advanceFilterLocation;
    }

    public void setAdvanceFilterCommunity(boolean advanceFilterCommunity) {
        this.advanceFilterCommunity = advanceFilterCommunity;
    }

    public void setAdvanceFilterDistanceMax(Double advanceFilterDistanceMax) {
        this.advanceFilterDistanceMax = advanceFilterDistanceMax;
    }

    public void setAdvanceFilterDistanceMin(Double advanceFilterDistanceMin) {
        this.advanceFilterDistanceMin = advanceFilterDistanceMin;
    }

    public void setAdvanceFilterGlobal(boolean advanceFilterGlobal) {
        this.advanceFilterGlobal = advanceFilterGlobal;
    }

    public void setAdvanceFilterLocation(boolean advanceFilterLocation) {
        this.advanceFilterLocation = advanceFilterLocation;
    }

    public void setAdvanceFilterRewardMax(Double advanceFilterRewardMax) {
        this.advanceFilterRewardMax = advanceFilterRewardMax;
    }

    public void setAdvanceFilterRewardMin(Double advanceFilterRewardMin) {
        this.advanceFilterRewardMin = advanceFilterRewardMin;
    }

    public void setAdvanceFilterScoreMax(int advanceFilterScoreMax) {
        this.advanceFilterScoreMax = advanceFilterScoreMax;
    }

    public void setAdvanceFilterScoreMin(int advanceFilterScoreMin) {
        this.advanceFilterScoreMin = advanceFilterScoreMin;
    }

    /**
     * Copies the builder's current values, so later changes to the builder do not affect this
     * instance.
     */
    public AdvanceFilterData(Builder builder) {
        this.advanceFilterDistanceMin = builder.advanceFilterDistanceMin;
        this.advanceFilterDistanceMax = builder.advanceFilterDistanceMax;

        this.advanceFilterRewardMin = builder.advanceFilterRewardMin;
        this.advanceFilterRewardMax = builder.advanceFilterRewardMax;

        this.advanceFilterScoreMin = builder.advanceFilterScoreMin;
        this.advanceFilterScoreMax = builder.advanceFilterScoreMax;

        this.advanceFilterLocation = builder.advanceFilterLocation;
        this.advanceFilterGlobal = builder.advanceFilterGlobal;
        this.advanceFilterCommunity = builder.advanceFilterCommunity;
    }

    /**
     * Mirrors the nine filter fields with the same defaults: unset Doubles stay null, the ints
     * stay 0 and the flags stay false. A builder with no Double set therefore yields an object
     * whose isThereChange would throw.
     */
    public static class Builder {
        public Double advanceFilterDistanceMin;
        public Double advanceFilterDistanceMax;

        public Double advanceFilterRewardMin;
        public Double advanceFilterRewardMax;

        public int advanceFilterScoreMin;
        public int advanceFilterScoreMax;

        public boolean advanceFilterLocation;
        public boolean advanceFilterGlobal;
        public boolean advanceFilterCommunity;

        /**
         * Each call creates a new instance from the current values, so one builder can produce
         * several filters.
         */
        public AdvanceFilterData build() {
            return new AdvanceFilterData(this);
        }

        /**
         * Each setter returns this, so the calls can be chained before build.
         */
        public Builder setAdvanceFilterCommunity(boolean advanceFilterCommunity) {
            this.advanceFilterCommunity = advanceFilterCommunity;
            return this;
        }

        public Builder setAdvanceFilterDistanceMax(Double advanceFilterDistanceMax) {
            this.advanceFilterDistanceMax = advanceFilterDistanceMax;
            return this;
        }

        public Builder setAdvanceFilterDistanceMin(Double advanceFilterDistanceMin) {
            this.advanceFilterDistanceMin = advanceFilterDistanceMin;
            return this;
        }

        public Builder setAdvanceFilterGlobal(boolean advanceFilterGlobal) {
            this.advanceFilterGlobal = advanceFilterGlobal;
            return this;
        }

        public Builder setAdvanceFilterLocation(boolean advanceFilterLocation) {
            this.advanceFilterLocation = advanceFilterLocation;
            return this;
        }

        public Builder setAdvanceFilterRewardMax(Double advanceFilterRewardMax) {
            this.advanceFilterRewardMax = advanceFilterRewardMax;
            return this;
        }

        public Builder setAdvanceFilterRewardMin(Double advanceFilterRewardMin) {
            this.advanceFilterRewardMin = advanceFilterRewardMin;
            return this;
        }

        public Builder setAdvanceFilterScoreMax(int advanceFilterScoreMax) {
            this.advanceFilterScoreMax = advanceFilterScoreMax;
            return this;
        }

        public Builder setAdvanceFilterScoreMin(int advanceFilterScoreMin) {
            this.advanceFilterScoreMin = advanceFilterScoreMin;
            return this;
        }
    }

}
