/* Stand-in for RongCloud IMLib (io.rong.imlib): conversation kinds; the lower-case name is the uri path segment. */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, CUSTOMER_SERVICE
    }
}
