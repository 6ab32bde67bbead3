/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Keeps the camera and the touch options; sound and music need nothing set up here. */
public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE }

    private final Camera mCamera;
    private final TouchOptions mTouchOptions = new TouchOptions();

    /**
     * Only the camera is kept; AndEngine's options also hold the fullscreen flag, orientation and
     * resolution policy.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
            final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public EngineOptions setNeedsSound(final boolean pNeedsSound) {
        return this;
    }

    public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
        return this;
    }
}
