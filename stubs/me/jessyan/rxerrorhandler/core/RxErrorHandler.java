/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): a context and the listener that
 * ErrorHandleSubscriber hands errors to. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Hands the error to the listener with this handler's context. */
    public void handleError(Throwable t) {
        // The error goes straight to the listener. The library passes it through its
        // ErrorHandlerFactory, which then calls the same listener.
        mListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null || listener == null) {
                throw new IllegalStateException("context and responseErrorListener are required");
            }
            return new RxErrorHandler(context, listener);
        }
    }
}
