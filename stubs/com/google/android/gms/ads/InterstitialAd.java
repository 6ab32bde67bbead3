/* Stand-in for the ads SDK (com.google.android.gms.ads), written from this project's callers: it serves no ad. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private int mLoadedChecks;

    public InterstitialAd(final Context pContext) {
    }

    public void setAdUnitId(final String pAdUnitId) {
    }

    public void setAdListener(final AdListener pAdListener) {
    }

    /** Loads nothing: no ad is served. */
    public void loadAd(final AdRequest pAdRequest) {
    }

    /** Counts the question; nothing has loaded. */
    public boolean isLoaded() {
        mLoadedChecks++;
        return false;
    }

    /**
     * Not part of the ads SDK: the number of isLoaded calls so far.
     */
    public int getLoadedCheckCount() {
        return mLoadedChecks;
    }

    /** Nothing has loaded, so there is nothing to show. */
    public void show() {
    }
}
