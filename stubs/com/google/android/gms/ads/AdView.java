/*
 * Stand-in for the Google Mobile Ads banner, which no registry here serves: it shows no ad and
 * holds just the members the app calls.
 */
package com.google.android.gms.ads;

public class AdView {

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
