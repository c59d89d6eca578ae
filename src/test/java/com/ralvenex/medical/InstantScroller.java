package com.ralvenex.medical;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Ends every Scroller animation at its first step. Robolectric idles the main looper with its clock
 * standing, where a scroller's frame loop (PtrFrameLayout's pull-to-refresh slide) would never end.
 */
@Implements(Scroller.class)
public class InstantScroller {

    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        if (real.isFinished()) {
            return false;
        }
        real.abortAnimation();
        return true;
    }
}
