/* Stand-in for MVPArms (com.jess.arms): hands each request/response to the configured
 * GlobalHttpHandler and FormatPrinter. */
package com.jess.arms.http;

import com.jess.arms.http.log.FormatPrinter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Hands requests and responses to the handler and printer without the library's print level. When
 * a printer is set, it receives every request and every response.
 */
public final class RequestInterceptor implements Interceptor {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final GlobalHttpHandler mHandler;
    private final FormatPrinter mPrinter;

    public RequestInterceptor(GlobalHttpHandler handler, FormatPrinter printer) {
        this.mHandler = handler;
        this.mPrinter = printer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mPrinter != null) {
            RequestBody body = request.body();
            if (body != null && isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                mPrinter.printJsonRequest(request, buffer.readString(charset(body.contentType())));
            } else {
                mPrinter.printFileRequest(request);
            }
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long chainMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        // The body is peeked from a copy of its buffer, so the caller still reads it in full.
        ResponseBody body = response.body();
        String result = null;
        if (body != null && isText(body.contentType())) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            // The text is read as stored, without the library's gzip decoding, so a body that
            // still carries a content encoding reaches the handler and printer undecoded.
            result = source.buffer().clone().readString(charset(body.contentType()));
        }
        if (mPrinter != null) {
            String url = request.url().toString();
            String headers = response.headers().toString();
            if (result != null) {
                mPrinter.printJsonResponse(chainMs, response.isSuccessful(), response.code(), headers,
                        body.contentType(), result, request.url().encodedPathSegments(), response.message(), url);
            } else {
                mPrinter.printFileResponse(chainMs, response.isSuccessful(), response.code(), headers,
                        request.url().encodedPathSegments(), response.message(), url);
            }
        }
        return mHandler != null ? mHandler.onHttpResultResponse(result, chain, response) : response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        return type == null ? UTF_8 : type.charset(UTF_8);
    }
}
