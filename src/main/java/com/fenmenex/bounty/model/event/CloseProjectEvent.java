/*
 * Has no fields or methods, so only its type conveys meaning.
 */
package com.fenmenex.bounty.model.event;

public class CloseProjectEvent {
}
