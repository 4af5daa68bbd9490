// Stand-in for Sceneform's ArSceneView (the AR camera view; no camera feed or 3D renderer here). Each frame it
// calls the nodes' onUpdate and draws the floor and the nodes: spheres as discs, cubes as bars along their
// local z axis, view renderables as their views, through this pin-hole camera: the camera is at the world
// origin looking straight down (−y) at the floor plane y = −1 m, screen right is world +x, screen down is
// world +z, and the focal length f is the view's width in pixels. So a tap at pixel (x, y) of a w × h view
// hits the floor at ((x − w/2)/f, −1, (y − h/2)/f) m, and a world point p shows at
// (w/2 + f·p.x/(−p.y), h/2 + f·p.z/(−p.y)).
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.SurfaceView;
import android.view.View;

import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;

import java.util.ArrayList;
import java.util.List;

public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene();
    private final FrameTime frameTime = new FrameTime();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArSceneView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Scene getScene() {
        return scene;
    }

    /** Where a tap at pixel (x, y) meets the floor. */
    public Pose hitFloor(float x, float y) {
        float f = getWidth();
        return new Pose((x - getWidth() / 2f) / f, -1f, (y - getHeight() / 2f) / f);
    }

    private PointF project(Vector3 p) {
        float f = getWidth(), depth = Math.max(-p.y, 0.01f);
        return new PointF(getWidth() / 2f + f * p.x / depth, getHeight() / 2f + f * p.z / depth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF6B6F75);
        draw(canvas, scene.children);
    }

    private void draw(Canvas canvas, List<Node> nodes) {
        for (Node node : new ArrayList<>(nodes)) {
            // onUpdate runs only when the view redraws, unlike Sceneform, which calls it every
            // frame.
            node.onUpdate(frameTime);
            Renderable renderable = node.getRenderable();
            Vector3 at = node.getWorldPosition();
            PointF p = project(at);
            float perMetre = getWidth() / Math.max(-at.y, 0.01f);
            if (renderable instanceof ModelRenderable) {
                ModelRenderable model = (ModelRenderable) renderable;
                Color c = model.getMaterial().getColor();
                paint.setColor(android.graphics.Color.rgb(c.getR(), c.getG(), c.getB()));
                Vector3 size = model.getSize();
                if (size == null) {
                    canvas.drawCircle(p.x, p.y, model.getRadius() * perMetre, paint);
                } else {
                    Vector3 half = node.getWorldRotation().rotateVector(new Vector3(0, 0, size.z / 2));
                    PointF a = project(Vector3.add(at, half)), b = project(Vector3.subtract(at, half));
                    paint.setStrokeWidth(Math.max(2, size.x * perMetre));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            } else if (renderable instanceof ViewRenderable) {
                View view = ((ViewRenderable) renderable).getView();
                view.measure(0, 0);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                canvas.save();
                canvas.translate(p.x - view.getWidth() / 2f, p.y - view.getHeight() / 2f);
                view.draw(canvas);
                canvas.restore();
            }
            draw(canvas, node.children);
        }
    }
}
