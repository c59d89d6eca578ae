/* Stand-in for RongCloud IMLib (io.rong.imlib): the body of a message, sent as the bytes encode() gives. */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    /** Subclasses decode {@code data}, the bytes another side's encode() gave. */
    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
