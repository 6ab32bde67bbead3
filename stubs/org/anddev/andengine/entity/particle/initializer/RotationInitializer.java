/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Keeps its values; no particle is made, so none is initialized. */
public class RotationInitializer implements IParticleInitializer {
    private final float mMinRotation;
    private final float mMaxRotation;

    public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
        mMinRotation = pMinRotation;
        mMaxRotation = pMaxRotation;
    }

    @Override
    public void onInitializeParticle(final Particle pParticle) {
    }
}
