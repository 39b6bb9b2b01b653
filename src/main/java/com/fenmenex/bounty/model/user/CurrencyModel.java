/*
 * Gson fills these currency fields by their serialized names, and the parcel wrapper reads and
 * writes the same public fields directly.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for a country's currency
 */
public class CurrencyModel {

    @SerializedName("fractional_unit")
    public String fractionalUnit;
    /**
     * This starts at -1. That value remains when the JSON omits minor_unit, because Gson builds
     * the object with the no-argument constructor, which runs this initializer.
     */
    @SerializedName("minor_unit")
    public int minorUnit = -1;
    @SerializedName("symbol")
    public String symbol;
    @SerializedName("iso_code")
    public String isoCode;
    @SerializedName("name")
    public String name;
    /**
     * This is a primitive boolean, so a missing is_symbol_prefix reads as false. isSymbolPrefix()
     * returns it.
     */
    @SerializedName("is_symbol_prefix")
    public boolean isSymbolPrefix;

    public String getFractionalUnit() {
        return fractionalUnit;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public int getMinorUnit() {
        return minorUnit;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isSymbolPrefix() {
        return isSymbolPrefix;
    }

    public void setFractionalUnit(String fractionalUnit) {
        this.fractionalUnit = fractionalUnit;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setMinorUnit(int minorUnit) {
        this.minorUnit = minorUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolPrefix(boolean symbolPrefix) {
        isSymbolPrefix = symbolPrefix;
    }
}
