/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.emitter;

/** A point emitter with the radius of the circle that it would emit on. */
public class CircleOutlineParticleEmitter extends PointParticleEmitter {
    private final float mRadius;

    public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
        super(pCenterX, pCenterY);
        mRadius = pRadius;
    }
}
