/*
 * Carries no data; creating an instance only signals that this event happened.
 */
package com.fenmenex.bounty.model.event.submission;

public class CloseSubmissionEvent {

    public CloseSubmissionEvent(){}

}
