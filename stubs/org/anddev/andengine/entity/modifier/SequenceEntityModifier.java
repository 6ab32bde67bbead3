/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Runs its modifiers one after the other. */
public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        if (!isFinished()) {
            mEntityModifiers[mCurrentIndex].onUpdate(pSecondsElapsed, pEntity);
            if (mEntityModifiers[mCurrentIndex].isFinished()) {
                mCurrentIndex++;
            }
        }
    }

    @Override
    public boolean isFinished() {
        return mCurrentIndex >= mEntityModifiers.length;
    }

    @Override
    public void reset() {
        mCurrentIndex = 0;
        for (final IEntityModifier entityModifier : mEntityModifiers) {
            entityModifier.reset();
        }
    }
}
