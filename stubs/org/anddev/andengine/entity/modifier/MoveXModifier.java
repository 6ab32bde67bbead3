/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveXModifier extends DurationEntityModifier {
    public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
        super(pDuration, pFromX, pToX, 0, 0);
    }

    @Override
    protected void onSetValues(final Entity pEntity, final float pX, final float pUnused) {
        pEntity.setPosition(pX, pEntity.getY());
    }
}
