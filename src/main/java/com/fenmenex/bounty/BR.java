package com.fenmenex.bounty;

/**
 * Data-binding variable ids (generated alongside the bindings).
 */
public class BR {
    public static final int index = 1;
    public static final int url = 6;
}
