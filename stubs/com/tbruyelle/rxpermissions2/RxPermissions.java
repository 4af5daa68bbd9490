// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by a registry), on the
// framework's permission calls: request emits true at once when every permission is already
// granted, else asks the system through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull Fragment fragment) {
        this(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this(activity, activity.getSupportFragmentManager());
    }

    private RxPermissions(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * An empty permission list emits true in this stub, unlike RxPermissions, which throws
     * IllegalArgumentException when no permission is given.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                // A new headless fragment is added for each request, unlike RxPermissions, which
                // keeps one shared fragment for all requests.
                fragmentManager.beginTransaction().add(new RequestFragment(permissions, emitter), null).commitNow();
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks for the permissions once it is created and hands the answer to the emitter. */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private ObservableEmitter<Boolean> emitter;

        public RequestFragment() {
        }

        RequestFragment(String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (emitter == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(granted);
            emitter.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
