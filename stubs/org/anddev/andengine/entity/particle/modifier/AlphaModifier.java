/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.modifier;

/** Keeps its values; no particle is made. */
public class AlphaModifier implements IParticleModifier {
    private final float mFromAlpha;
    private final float mToAlpha;
    private final float mFromTime;
    private final float mToTime;

    public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
        mFromTime = pFromTime;
        mToTime = pToTime;
    }
}
