/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.Entity;

public class Particle extends Entity {
    private final PhysicsHandler mPhysicsHandler = new PhysicsHandler();

    public Particle(final float pX, final float pY) {
        super(pX, pY);
    }

    public PhysicsHandler getPhysicsHandler() {
        return mPhysicsHandler;
    }
}
