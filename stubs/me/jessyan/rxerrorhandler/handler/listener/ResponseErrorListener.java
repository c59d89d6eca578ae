/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): receives the errors of subscriptions
 * made with an ErrorHandleSubscriber. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
