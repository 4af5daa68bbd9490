// Stand-ins for Sceneform's rendering classes (Color, Material, MaterialFactory, Renderable, ModelRenderable,
// ShapeFactory, ViewRenderable): no 3D renderer, only what ArSceneView needs to draw them plainly. The
// factories' futures are complete at once.
package com.google.ar.sceneform.rendering

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.ar.sceneform.math.Vector3
import java.util.concurrent.CompletableFuture

/** A colour with r, g, b from 0 to 1. */
class Color(val r: Float, val g: Float, val b: Float)

class Material(val color: Color)

object MaterialFactory {
    @JvmStatic
    fun makeOpaqueWithColor(context: Context, color: Color): CompletableFuture<Material> =
        CompletableFuture.completedFuture(Material(color))
}

open class Renderable {
    var isShadowCaster = true
}

/** A sphere of the given radius (size null) or a box of the given size, in metres. */
class ModelRenderable(val material: Material, val radius: Float, val size: Vector3?) : Renderable()

/** Shapes are centred on their node; the app always passes a zero centre. */
object ShapeFactory {
    /**
     * Both shapes ignore center, unlike Sceneform, which offsets the shape from its node by it.
     */
    @JvmStatic
    fun makeSphere(radius: Float, center: Vector3, material: Material) = ModelRenderable(material, radius, null)

    @JvmStatic
    fun makeCube(size: Vector3, center: Vector3, material: Material) = ModelRenderable(material, 0f, size)
}

class ViewRenderable(val view: View) : Renderable() {
    class Builder {
        private var view: View? = null

        fun setView(context: Context, layoutResId: Int) = apply {
            view = LayoutInflater.from(context).inflate(layoutResId, null)
        }

        fun build(): CompletableFuture<ViewRenderable> = CompletableFuture.completedFuture(ViewRenderable(view!!))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
