/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.modifier;

/** Keeps its values; no particle is made. */
public class ExpireModifier implements IParticleModifier {
    private final float mLifeTime;

    public ExpireModifier(final float pLifeTime) {
        mLifeTime = pLifeTime;
    }
}
