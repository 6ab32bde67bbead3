/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.initializer;

import org.anddev.andengine.entity.particle.Particle;

/** Keeps its values; no particle is made, so none is initialized. */
public class VelocityInitializer implements IParticleInitializer {
    private float mMinVelocityX;
    private float mMaxVelocityX;
    private float mMinVelocityY;
    private float mMaxVelocityY;

    public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
        mMinVelocityX = pMinVelocityX;
        mMaxVelocityX = pMaxVelocityX;
        mMinVelocityY = pMinVelocityY;
        mMaxVelocityY = pMaxVelocityY;
    }

    public void setVelocityX(final float pMinVelocityX, final float pMaxVelocityX) {
        mMinVelocityX = pMinVelocityX;
        mMaxVelocityX = pMaxVelocityX;
    }

    public void setVelocityY(final float pMinVelocityY, final float pMaxVelocityY) {
        mMinVelocityY = pMinVelocityY;
        mMaxVelocityY = pMaxVelocityY;
    }

    @Override
    public void onInitializeParticle(final Particle pParticle) {
    }
}
