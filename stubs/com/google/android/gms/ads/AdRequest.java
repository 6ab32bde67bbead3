/* Stand-in for the ads SDK (com.google.android.gms.ads), written from this project's callers: it serves no ad. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
