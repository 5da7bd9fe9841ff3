/*
 * Maps playback time to seek-bar progress and back, on a 0 to 100 scale, using whole-number math
 * that truncates.
 */
package com.fendetra.englishlaboratory.utils;

/**
 * Converts between a playing position and the seek bar's percentage.
 */
public class Utilities {

    public int getProgressPercentage(long currentDuration, long totalDuration) {
        // A total of zero gives 0 instead of dividing by zero; 8300 of 16399 ms gives 50.
        return totalDuration > 0 ? (int) (currentDuration * 100 / totalDuration) : 0;
    }

    public int progressToTimer(int progress, int totalDuration) {
        // Widened to long so progress times a long duration cannot overflow int; 25 of 16399 ms
        // gives 4099.
        return (int) ((long) progress * totalDuration / 100);
    }
}
