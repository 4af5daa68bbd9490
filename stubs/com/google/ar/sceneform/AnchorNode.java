// Stand-in for Sceneform's AnchorNode: a node placed at its anchor's pose.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {
    /**
     * Sets the position once and no rotation, unlike Sceneform's AnchorNode, which follows its
     * anchor's pose each frame.
     */
    public AnchorNode(Anchor anchor) {
        setWorldPosition(new Vector3(anchor.getPose().tx(), anchor.getPose().ty(), anchor.getPose().tz()));
    }
}
