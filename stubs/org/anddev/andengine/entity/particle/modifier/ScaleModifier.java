/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.modifier;

/** Keeps its values; no particle is made. */
public class ScaleModifier implements IParticleModifier {
    private final float mFromScale;
    private final float mToScale;
    private final float mFromTime;
    private final float mToTime;

    public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
        mFromScale = pFromScale;
        mToScale = pToScale;
        mFromTime = pFromTime;
        mToTime = pToTime;
    }
}
