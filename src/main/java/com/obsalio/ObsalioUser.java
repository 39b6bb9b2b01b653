package com.obsalio;

/**
 * Stands in for the analytics SDK's user type, which the app extends with its own attributes.
 */
public class ObsalioUser {
    public ObsalioUser() {
    }
}
