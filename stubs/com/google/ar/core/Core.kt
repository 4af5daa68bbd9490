// Stand-ins for ARCore's Pose, Anchor, HitResult and Plane (ARCore is a device-bound AR engine, not rebuilt):
// a hit on a plane gives anchors at the hit's pose (translation only).
package com.google.ar.core

class Pose(private val x: Float, private val y: Float, private val z: Float) {
    fun tx() = x
    fun ty() = y
    fun tz() = z
}

class Anchor(val pose: Pose)

class HitResult(private val pose: Pose) {
    fun createAnchor() = Anchor(pose)
}

/** A detected plane; the stand-in has one, the floor seen by ArSceneView. */
class Plane
