/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Takes one or two values linearly from their first to their last over its duration. */
public abstract class DurationEntityModifier implements IEntityModifier {
    private final float mDuration;
    private final float mFromA;
    private final float mToA;
    private final float mFromB;
    private final float mToB;
    private float mSecondsElapsed;

    protected DurationEntityModifier(final float pDuration, final float pFromA, final float pToA, final float pFromB, final float pToB) {
        mDuration = pDuration;
        mFromA = pFromA;
        mToA = pToA;
        mFromB = pFromB;
        mToB = pToB;
    }

    protected abstract void onSetValues(Entity pEntity, float pValueA, float pValueB);

    @Override
    public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        if (!isFinished()) {
            mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
            final float percentage = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
            onSetValues(pEntity, mFromA + (mToA - mFromA) * percentage, mFromB + (mToB - mFromB) * percentage);
        }
    }

    @Override
    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
    }
}
