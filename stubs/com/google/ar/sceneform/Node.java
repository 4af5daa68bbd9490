// Stand-in for Sceneform's Node: a scene-graph node with a renderable and a local position and rotation
// (no scale); its world transform is its parent node's world transform applied to the local one.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    private NodeParent parent;
    private Renderable renderable;
    private Vector3 localPosition = Vector3.zero();
    private Quaternion localRotation = new Quaternion();

    /**
     * This also gives the Scene, while Sceneform's getParent gives only a parent Node, else null.
     */
    public NodeParent getParent() {
        return parent;
    }

    /** Moves the node (with its children) under another parent, keeping its local transform; null detaches it. */
    public void setParent(NodeParent newParent) {
        if (parent != null) {
            parent.children.remove(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.children.add(this);
        }
    }

    /** The scene this node hangs in, or null while detached. */
    public Scene getScene() {
        return parent instanceof Scene ? (Scene) parent : parent instanceof Node ? ((Node) parent).getScene() : null;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    /**
     * This hands out the stored vector itself, while Sceneform returns a copy.
     */
    public Vector3 getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = position;
    }

    public Quaternion getLocalRotation() {
        return localRotation;
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
    }

    private Node parentNode() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public Vector3 getWorldPosition() {
        Node p = parentNode();
        return p == null ? localPosition : Vector3.add(p.getWorldPosition(), p.getWorldRotation().rotateVector(localPosition));
    }

    public void setWorldPosition(Vector3 position) {
        Node p = parentNode();
        localPosition = p == null ? position
                : p.getWorldRotation().inverted().rotateVector(Vector3.subtract(position, p.getWorldPosition()));
    }

    public Quaternion getWorldRotation() {
        Node p = parentNode();
        return p == null ? localRotation : Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = parentNode();
        localRotation = p == null ? rotation : Quaternion.multiply(p.getWorldRotation().inverted(), rotation);
    }

    /** Called once a frame, before the node is drawn. */
    public void onUpdate(FrameTime frameTime) {
    }
}
