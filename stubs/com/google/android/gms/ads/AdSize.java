/* Stand-in for the ads SDK (com.google.android.gms.ads), written from this project's callers: it serves no ad. */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height, unlike the ads SDK's 468 by 60 full banner.
     */
    public static final AdSize FULL_BANNER = new AdSize();

    private AdSize() {
    }
}
