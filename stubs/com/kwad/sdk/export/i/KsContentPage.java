package com.kwad.sdk.export.i;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the ad network SDK's content page (stubs/, not the real SDK): an empty fragment.
 */
public class KsContentPage {
    public Fragment getFragment() {
        return new Fragment();
    }
}
