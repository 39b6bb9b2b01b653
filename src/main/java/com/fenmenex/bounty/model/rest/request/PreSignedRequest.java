/*
 * Request body of the form scope plus resource.content_type, built from a scope string and a
 * content type in one constructor call.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

public class PreSignedRequest {

    @SerializedName("scope")
    public String scope;

    @SerializedName("resource")
    public Resource resource;

    public PreSignedRequest(String pScope, String pContentType) {
        scope = pScope;
        resource = new Resource(pContentType);
    }

    /**
     * Inner class created only by the outer constructor, to nest the content type under resource.
     */
    public class Resource {
        @SerializedName("content_type")
        public String contentType;

        public Resource(String pContentType) {
            contentType = pContentType;
        }
    }
}
