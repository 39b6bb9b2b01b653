/*
 * Field-less ErrorModel subclass; only its type marks this error case.
 */
package com.fenmenex.bounty.model.error;

public class AuthorizationErrorModel extends ErrorModel {

    public AuthorizationErrorModel() {
    }
}
