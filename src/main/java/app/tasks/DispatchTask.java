/*
 * Runnable holding a handler, a code and a payload fixed at construction; run casts the handler's
 * g field to DispatchTarget and passes the code and payload to dispatch.
 */
package app.tasks;

import com.google.android.gms.internal.ads.wn;

import java.io.Serializable;

public final class DispatchTask implements Runnable {
    public final wn handler;
    public final int code;
    public final Serializable payload;

    public DispatchTask(wn handler, int code, Serializable payload) {
        this.handler = handler;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ((DispatchTarget) handler.g).dispatch(code, payload);
    }
}
