package com.huawei.appgallery.serviceverifykit.api;

/**
 * A condition on a matching package's meta-data; the builder's filters list holds them.
 */
public class MetaDataFilter {
}
