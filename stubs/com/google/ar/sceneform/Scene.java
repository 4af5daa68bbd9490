// Stand-in for Sceneform's Scene: the root of the nodes that ArSceneView draws.
package com.google.ar.sceneform;

public class Scene extends NodeParent {
    private final Node camera = new Node();

    /** The camera, at the world origin looking straight down (see ArSceneView). */
    public Node getCamera() {
        // This is a plain Node that the view never moves, unlike Sceneform's Camera, which follows
        // the device.
        return camera;
    }
}
