/* Stand-in for the ads SDK (com.google.android.gms.ads), written from this project's callers: it serves no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner's place on screen; its visibility and background are the View's own. */
public class AdView extends View {
    public AdView(final Context pContext) {
        super(pContext);
    }

    /**
     * Ignored here, though the ads SDK's loadAd throws unless the ad size and unit id are set
     * first.
     */
    public void setAdSize(final AdSize pAdSize) {
    }

    public void setAdUnitId(final String pAdUnitId) {
    }

    /** Loads nothing: no ad is served. */
    public void loadAd(final AdRequest pAdRequest) {
    }

    /** Holds no ad, so there is nothing to release. */
    public void destroy() {
    }
}
