/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.audio.sound;

public class Sound {
    private boolean mPlaying;

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
