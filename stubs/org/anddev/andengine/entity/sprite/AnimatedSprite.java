/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite of one tile of its region, stepping through the tiles while it is animated. */
public class AnimatedSprite extends Sprite {
    private final int mTileCount;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private long[] mFrameDurations;
    private int mFirstTileIndex;
    private boolean mLoop;
    private int mCurrentFrame;
    private float mFrameMillisElapsed;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
        mTileCount = pTiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(final int pTileIndex) {
        mCurrentTileIndex = pTileIndex;
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        final long[] frameDurations = new long[mTileCount];
        java.util.Arrays.fill(frameDurations, pFrameDurationEach);
        animate(frameDurations, 0, mTileCount - 1, pLoop);
    }

    /**
     * pLastTileIndex is ignored here and the frame count comes from the durations array, with no
     * check that it spans first to last tile, a mismatch AndEngine rejects with an
     * IllegalArgumentException.
     */
    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
        mFrameDurations = pFrameDurations;
        mFirstTileIndex = pFirstTileIndex;
        mLoop = pLoop;
        mCurrentFrame = 0;
        mFrameMillisElapsed = 0;
        mCurrentTileIndex = pFirstTileIndex;
        mAnimationRunning = true;
    }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    public void stopAnimation(final int pTileIndex) {
        mAnimationRunning = false;
        mCurrentTileIndex = pTileIndex;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mAnimationRunning) {
            mFrameMillisElapsed += pSecondsElapsed * 1000;
            while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mCurrentFrame]) {
                mFrameMillisElapsed -= mFrameDurations[mCurrentFrame];
                if (mCurrentFrame + 1 < mFrameDurations.length) {
                    mCurrentFrame++;
                } else if (mLoop) {
                    mCurrentFrame = 0;
                } else {
                    mAnimationRunning = false;
                }
                mCurrentTileIndex = mFirstTileIndex + mCurrentFrame;
            }
        }
    }
}
