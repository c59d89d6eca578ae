/* Stand-in for FlexboxLayout (com.google.android.flexbox): the wrap modes. */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
