/*
 * Static get and set access to a BaseResponse's meta field, passing the instance explicitly.
 */
package com.fenmenex.bounty.model.rest.response.core;

public class BaseResponse$$PackageHelper {
public static MetaResponse accessBaseResponse$FG$meta(BaseResponse baseResponse) {
return baseResponse.meta;
}
public static void accessBaseResponse$FS$meta(BaseResponse baseResponse, MetaResponse meta) {
baseResponse.meta = meta;
}
}
