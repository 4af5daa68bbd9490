package com.dalnevia.cmldy.media;

/** Size and clockwise rotation in degrees of the frames a source (the camera) delivers. */
public class VideoInfo {
    public int rotation;
    /**
     * Width and height are as delivered, not turned by the rotation.
     */
    public int width;
    public int height;
}
