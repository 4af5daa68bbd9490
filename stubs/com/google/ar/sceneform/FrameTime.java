// Stand-in for Sceneform's FrameTime, handed to Node.onUpdate each frame; it carries nothing here.
package com.google.ar.sceneform;

/**
 * Has no getDeltaSeconds or getStartSeconds, unlike Sceneform's FrameTime.
 */
public class FrameTime {
}
