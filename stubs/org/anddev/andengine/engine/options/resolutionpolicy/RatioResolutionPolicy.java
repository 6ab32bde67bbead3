/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** The view fills its parent; the engine scales touches from the view's size to the camera's. */
public class RatioResolutionPolicy {
    /**
     * Both ratios are ignored; AndEngine's policy sizes the view to keep them.
     */
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
