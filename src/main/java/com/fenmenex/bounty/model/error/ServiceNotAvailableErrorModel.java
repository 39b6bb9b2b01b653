/*
 * Error model carrying a message string: the no-argument constructor leaves it null and the
 * one-argument constructor sets it.
 */
package com.fenmenex.bounty.model.error;

public class ServiceNotAvailableErrorModel extends ErrorModel {

    public String message;

    public ServiceNotAvailableErrorModel() {
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message the message
     */
    public ServiceNotAvailableErrorModel(String message) {
        this.message = message;
    }
}
