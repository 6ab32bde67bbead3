/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
    void onUpdate(float pSecondsElapsed, Entity pEntity);

    boolean isFinished();

    void reset();

    /** Callers pass none; none is called back. */
    interface IEntityModifierListener {
    }
}
