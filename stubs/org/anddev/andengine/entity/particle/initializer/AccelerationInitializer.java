/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Keeps its values; no particle is made, so none is initialized. */
public class AccelerationInitializer implements IParticleInitializer {
    private final float mAccelerationX;
    private final float mAccelerationY;

    public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
        mAccelerationX = pAccelerationX;
        mAccelerationY = pAccelerationY;
    }

    @Override
    public void onInitializeParticle(final Particle pParticle) {
    }
}
