/*
 * Empty base class that the error models here extend; it holds no state.
 */
package com.fenmenex.bounty.model.error;

public class ErrorModel {

    public ErrorModel() {
    }
}
