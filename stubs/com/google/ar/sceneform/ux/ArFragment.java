// Stand-in for Sceneform's ArFragment: a fragment whose view is an ArSceneView. A tap on the view (finger
// lifted) is a tap on the floor plane at the point ArSceneView.hitFloor gives, handed to the tap listener.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends Fragment {
    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private ArSceneView arSceneView;
    private OnTapArPlaneListener onTapArPlaneListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arSceneView = new ArSceneView(requireContext());
        arSceneView.setOnTouchListener((view, event) -> {
            // Every lift is a hit, while ArFragment reports a tap only where it hits a tracked
            // plane.
            if (event.getAction() == MotionEvent.ACTION_UP && onTapArPlaneListener != null) {
                onTapArPlaneListener.onTapPlane(new HitResult(arSceneView.hitFloor(event.getX(), event.getY())), new Plane(), event);
                view.invalidate();
            }
            return true;
        });
        return arSceneView;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        onTapArPlaneListener = listener;
    }
}
