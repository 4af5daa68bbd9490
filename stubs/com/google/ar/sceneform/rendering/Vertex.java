// Stand-in for Sceneform's mesh vertex: position, normal and UV coordinate, set through a builder.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public class Vertex {
    public Vector3 position;
    public Vector3 normal;
    public UvCoordinate uvCoordinate;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds no coordinates in this stub, unlike Sceneform's UvCoordinate, which takes and keeps x
     * and y.
     */
    public static class UvCoordinate {
    }

    public static class Builder {
        private final Vertex vertex = new Vertex();

        public Builder setPosition(Vector3 position) {
            vertex.position = position;
            return this;
        }

        public Builder setNormal(Vector3 normal) {
            vertex.normal = normal;
            return this;
        }

        public Builder setUvCoordinate(UvCoordinate uv) {
            vertex.uvCoordinate = uv;
            return this;
        }

        public Vertex build() {
            return vertex;
        }
    }
}
