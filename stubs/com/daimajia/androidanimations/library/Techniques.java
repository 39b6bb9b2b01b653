// Stands in for AndroidViewAnimations' Techniques (com.daimajia.androidanimations:library; the served jar holds only its
// sources): the one effect the app plays.
package com.daimajia.androidanimations.library;

public enum Techniques {
    Pulse
}
