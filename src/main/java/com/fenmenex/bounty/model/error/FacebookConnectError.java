/*
 * Field-less ErrorModel subclass; only its type marks this error case.
 */
package com.fenmenex.bounty.model.error;

public class FacebookConnectError extends ErrorModel {
}
