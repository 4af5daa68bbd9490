// Stand-in for Sceneform's 3D vector (the AR stand-ins' fuller Vector3 replaces this one).
package com.google.ar.sceneform.math;

public class Vector3 {
}
