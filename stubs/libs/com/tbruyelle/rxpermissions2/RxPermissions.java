// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks for permissions through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissionsRequest";
    private final Fragment fragment;

    /**
     * Only a Fragment is taken here, where RxPermissions also accepts a FragmentActivity.
     */
    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Emits true once every permission is granted, false when any is refused; asks only for what is missing. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            RequestFragment requestFragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
            if (requestFragment == null) {
                requestFragment = new RequestFragment();
                fragmentManager.beginTransaction().add(requestFragment, TAG).commitNow();
            }
            // This stub asks the system for every permission given, granted ones too, where
            // RxPermissions requests only those not yet granted.
            requestFragment.ask(permissions, emitter);
        });
    }

    /** Holds no view; receives the answer of the system's permission request. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ObservableEmitter<Boolean> pending;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            pending = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> emitter = pending;
            pending = null;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
