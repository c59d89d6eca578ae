/*
 * Unpacks the boxed isBarCode flag and the join point captured for a QR-scan call, then runs
 * RouterUtils.startQrCodeActivityBody with them.
 */
package com.ralvenex.medical.utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class QrCodeActivityClosure extends AroundClosure {
    public QrCodeActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is not read; both values come from the state array passed to the
        // constructor, in the order startQRCodeActivity builds it.
        RouterUtils.startQrCodeActivityBody(Conversions.booleanValue(state[0]), (JoinPoint) state[1]);
        return null;
    }
}
