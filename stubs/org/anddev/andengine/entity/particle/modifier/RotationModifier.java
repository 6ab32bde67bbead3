/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.modifier;

/** Keeps its values; no particle is made. */
public class RotationModifier implements IParticleModifier {
    private final float mFromRotation;
    private final float mToRotation;
    private final float mFromTime;
    private final float mToTime;

    public RotationModifier(final float pFromRotation, final float pToRotation, final float pFromTime, final float pToTime) {
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
        mFromTime = pFromTime;
        mToTime = pToTime;
    }
}
