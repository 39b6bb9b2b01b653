/*
 * Field-less ErrorModel subclass; only its type marks this error case.
 */
package com.fenmenex.bounty.model.error;

public class NetworkErrorModel extends ErrorModel {

    public NetworkErrorModel() {
    }
}
