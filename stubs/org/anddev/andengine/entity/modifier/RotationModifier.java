/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class RotationModifier extends DurationEntityModifier {
    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
        super(pDuration, pFromRotation, pToRotation, 0, 0);
    }

    @Override
    protected void onSetValues(final Entity pEntity, final float pRotation, final float pUnused) {
        pEntity.setRotation(pRotation);
    }
}
