/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/** Runs its modifier pLoopCount times; -1 repeats it for ever. */
public class LoopEntityModifier implements IEntityModifier {
    private static final int LOOP_CONTINUOUS = -1;

    private final int mLoopCount;
    private final IEntityModifier mEntityModifier;
    private int mLoopsDone;

    public LoopEntityModifier(final IEntityModifier pEntityModifier) {
        this(null, LOOP_CONTINUOUS, null, pEntityModifier);
    }

    public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount,
            final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier) {
        mLoopCount = pLoopCount;
        mEntityModifier = pEntityModifier;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        if (!isFinished()) {
            mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
            if (mEntityModifier.isFinished()) {
                mLoopsDone++;
                if (!isFinished()) {
                    mEntityModifier.reset();
                }
            }
        }
    }

    @Override
    public boolean isFinished() {
        return mLoopCount != LOOP_CONTINUOUS && mLoopsDone >= mLoopCount;
    }

    @Override
    public void reset() {
        mLoopsDone = 0;
        mEntityModifier.reset();
    }

    /** Callers pass none; none is called back. */
    public interface ILoopEntityModifierListener {
    }
}
