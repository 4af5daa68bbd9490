// Stand-in for Sceneform's NodeParent: something nodes hang from (the Scene or another Node).
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    final List<Node> children = new ArrayList<>();

    public void removeChild(Node child) {
        if (child != null && child.getParent() == this) {
            child.setParent(null);
        }
    }
}
