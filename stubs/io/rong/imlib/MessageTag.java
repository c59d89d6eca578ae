/* Stand-in for RongCloud IMLib (io.rong.imlib): names a message type on the wire; flag 3 = stored and counted as unread. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Bit of flag: the message counts as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}
