package com.huawei.appgallery.serviceverifykit.api;

/**
 * A condition on a matching package's meta-data: the value under key must read as value. The
 * builder's filters list holds them.
 */
public class MetaDataFilter {
    public String key;

    public String value;
}
