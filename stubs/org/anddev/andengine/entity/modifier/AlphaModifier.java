/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class AlphaModifier extends DurationEntityModifier {
    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha, 0, 0);
    }

    @Override
    protected void onSetValues(final Entity pEntity, final float pAlpha, final float pUnused) {
        pEntity.setAlpha(pAlpha);
    }
}
