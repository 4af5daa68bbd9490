/*
 * Saves what a test screen shows, for a look after the run. shoot renders the window's decor view
 * into a bitmap and stores it as a PNG. dump walks the same view tree depth-first into an indented
 * outline, one line per view and two spaces per level.
 */
package com.dalnevia.cmldy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/**
 * Writes what an activity shows: target/screens/<name>.png and a dump of its views (class, id,
 * bounds, text) in target/screens/<name>.txt.
 */
object Screens {
    /**
     * The output folder can be changed with the system property screens.dir.
     */
    private val dir = File(System.getProperty("screens.dir", "target/screens"))

    fun shoot(activity: Activity, name: String) {
        dir.mkdirs()
        val root = activity.window.decorView
        // The decor view must already be laid out. A width or height of 0 makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(StringBuilder().also { dump(root, 0, it) }.toString())
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // An invisible or gone view is left out together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        // Views without an id (id ≤ 0) get no name. runCatching turns an id with no resource
        // entry, such as a generated one, into an empty name.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id.isNotEmpty()) out.append(" #").append(id)
        // Gives the screen position and size, for example "[0,48 360x72]".
        out.append(" [").append(location[0]).append(',').append(location[1]).append(' ')
            .append(view.width).append('x').append(view.height).append(']')
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        if (view.isSelected) out.append(" selected")
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
