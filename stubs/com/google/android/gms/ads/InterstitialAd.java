/* Stand-in for the ads SDK (com.google.android.gms.ads), written from this project's callers: it serves no ad. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener;
    private int mLoadedChecks;

    public InterstitialAd(final Context pContext) {
        mContext = pContext;
    }

    public void setAdUnitId(final String pAdUnitId) {
        mAdUnitId = pAdUnitId;
    }

    public void setAdListener(final AdListener pAdListener) {
        mAdListener = pAdListener;
    }

    /** Loads nothing: no ad is served. */
    public void loadAd(final AdRequest pAdRequest) {
    }

    /** Counts the question; nothing has loaded. */
    public boolean isLoaded() {
        mLoadedChecks++;
        return false;
    }

    public int getLoadedCheckCount() {
        return mLoadedChecks;
    }

    /** Nothing has loaded, so there is nothing to show. */
    public void show() {
    }
}
