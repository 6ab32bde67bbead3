/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.sound.Sound;

/** Keeps its play, pause and looping state like a Sound. */
public class Music extends Sound {
    private boolean mLooping;

    /**
     * Only kept, unlike AndEngine's Music, which sets its MediaPlayer looping.
     */
    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }
}
