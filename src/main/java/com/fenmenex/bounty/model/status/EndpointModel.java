package com.fenmenex.bounty.model.status;

/**
 * One entry of the status "endpoints" object. The app reads none of its keys.
 */
public class EndpointModel {
    public EndpointModel() {
    }
}
