// Stand-in for Sceneform's Quaternion: a rotation (unit quaternion x, y, z, w) with its real maths.
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** Rotation by the given degrees about the axis (right-handed). */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        double half = Math.toRadians(degrees) / 2;
        Vector3 v = axis.normalized().scaled((float) Math.sin(half));
        return new Quaternion(v.x, v.y, v.z, (float) Math.cos(half));
    }

    /** a·b: rotation b, then a. */
    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    public Vector3 rotateVector(Vector3 v) {
        Vector3 u = new Vector3(x, y, z);
        Vector3 t = Vector3.cross(u, v).scaled(2);
        return Vector3.add(Vector3.add(v, t.scaled(w)), Vector3.cross(u, t));
    }

    /** The rotation that turns a node's forward (−z) to the given direction, its up (+y) as near to up as it can. */
    public static Quaternion lookRotation(Vector3 forward, Vector3 up) {
        Vector3 zc = forward.normalized().scaled(-1);
        Vector3 xc = Vector3.cross(up, zc).normalized();
        Vector3 yc = Vector3.cross(zc, xc);
        float trace = xc.x + yc.y + zc.z;
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            return new Quaternion((yc.z - zc.y) / s, (zc.x - xc.z) / s, (xc.y - yc.x) / s, s / 4);
        } else if (xc.x > yc.y && xc.x > zc.z) {
            float s = (float) Math.sqrt(1 + xc.x - yc.y - zc.z) * 2;
            return new Quaternion(s / 4, (yc.x + xc.y) / s, (zc.x + xc.z) / s, (yc.z - zc.y) / s);
        } else if (yc.y > zc.z) {
            float s = (float) Math.sqrt(1 + yc.y - xc.x - zc.z) * 2;
            return new Quaternion((yc.x + xc.y) / s, s / 4, (zc.y + yc.z) / s, (zc.x - xc.z) / s);
        }
        float s = (float) Math.sqrt(1 + zc.z - xc.x - yc.y) * 2;
        return new Quaternion((zc.x + xc.z) / s, (zc.y + yc.z) / s, s / 4, (xc.y - yc.x) / s);
    }
}
