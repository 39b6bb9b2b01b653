package com.huawei.appgallery.serviceverifykit.model;

/**
 * One package that passed the checks, with the values the final choice ranks it by.
 */
public class MatchResult {
    public final String packageName;
    public final int priority;
    public final int legacy;
    public final int propertyMatch;
    public final int preferred;
    public final int filterMatch;

    public MatchResult(String packageName, int priority, int legacy, int propertyMatch, int preferred, int filterMatch) {
        this.packageName = packageName;
        this.priority = priority;
        this.legacy = legacy;
        this.propertyMatch = propertyMatch;
        this.preferred = preferred;
        this.filterMatch = filterMatch;
    }
}
