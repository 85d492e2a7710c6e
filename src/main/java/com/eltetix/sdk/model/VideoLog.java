/*
 * Video playback figures as ints, with ended false until set.
 */
package com.eltetix.sdk.model;

public class VideoLog {
    public int coef;
    public int playTime;
    public int totalTime;
    public boolean ended = false;
}
