package com.lordator.truck.custom;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code: Robolectric's built-in shadow adds the tab indicators to the TabHost instead of
 * its TabWidget, where HomeActivity looks for them.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The tab specs' own code too, which the real TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
