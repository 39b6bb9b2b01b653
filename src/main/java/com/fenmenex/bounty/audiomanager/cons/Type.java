package com.fenmenex.bounty.audiomanager.cons;

/**
 * What an audio source holds: nothing yet (a file to record into) or a recording to play.
 */
public enum Type {
    RECORD,
    PLAY
}
