/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }
}
