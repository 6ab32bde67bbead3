/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.particle.modifier;

/** What a particle system would apply to its particles over their lives. */
public interface IParticleModifier {
}
