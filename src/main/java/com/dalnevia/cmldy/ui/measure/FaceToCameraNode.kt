/*
 * Sceneform node that turns itself to face the camera on every frame update.
 */
package com.dalnevia.cmldy.ui.measure

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

class FaceToCameraNode() : Node() {

    override fun onUpdate(frameTime: FrameTime) {
        // A node that is not attached to a scene has no camera to face, so the update is skipped.
        val scene = scene ?: return
        val cameraPosition: Vector3 = scene.camera.worldPosition
        val cardPosition: Vector3 = worldPosition
        val direction: Vector3 = Vector3.subtract(cameraPosition, cardPosition)
        // Points the node along the vector toward the camera, keeping world up as the up axis.
        val lookRotation: Quaternion = Quaternion.lookRotation(direction, Vector3.up())
        setWorldRotation(lookRotation)
    }
}
