/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.engine.handler.physics;

/** Keeps a particle's velocity; no particle is made by the stand-in. */
public class PhysicsHandler {
    /**
     * Velocities are only kept, unlike AndEngine's PhysicsHandler, which moves its entity by them
     * each update.
     */
    private float mVelocityX;
    private float mVelocityY;

    public void setVelocityX(final float pVelocityX) {
        mVelocityX = pVelocityX;
    }

    public void setVelocityY(final float pVelocityY) {
        mVelocityY = pVelocityY;
    }
}
