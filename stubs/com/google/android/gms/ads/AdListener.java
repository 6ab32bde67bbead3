/* Stand-in for the ads SDK (com.google.android.gms.ads), written from this project's callers: it serves no ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
