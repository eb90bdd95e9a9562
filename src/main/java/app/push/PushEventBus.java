/*
 * Singleton that delivers push events on the main thread. Its Handler, bound to the main looper,
 * passes message code 1 to onRefresh and code 2, with its "msg" string, to onMessage of every
 * PushListener in the set. The copy-on-write set lets other threads add or remove listeners while
 * a dispatch iterates over a snapshot.
 */
package app.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import logging.Logger;

public final class PushEventBus {
    public static PushEventBus instance;
    public static final Logger logger = Logger.DEFAULT;
    public static final String tag = PushEventBus.class.getSimpleName();
    public final Handler handler;
    /**
     * Raw set whose elements are cast to PushListener on dispatch, so any other type added here
     * throws ClassCastException at delivery time.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public PushEventBus(Context context) {
        this.handler = new Handler(context.getMainLooper()) {
            @Override // android.os.Handler
            public final void handleMessage(Message message) {
                CopyOnWriteArraySet copyOnWriteArraySet = PushEventBus.this.listeners;
                int i = message.what;
                // 1 = refresh, 2 = message with a "msg" payload
                if (i != 1) {
                    if (i == 2) {
                        String string = message.getData().getString("msg");
                        Iterator it = copyOnWriteArraySet.iterator();
                        while (it.hasNext()) {
                            ((PushListener) it.next()).onMessage(string);
                        }
                        return;
                    }
                    // Any other code goes to the default Handler behaviour.
                    super.handleMessage(message);
                    return;
                }
                Iterator it2 = copyOnWriteArraySet.iterator();
                while (it2.hasNext()) {
                    ((PushListener) it2.next()).onRefresh();
                }
            }
        };
    }

    /**
     * The first caller's context supplies the main looper, and contexts passed later are ignored.
     */
    public static PushEventBus getInstance(Context context) {
        PushEventBus pushEventBus;
        synchronized (PushEventBus.class) {
            if (instance == null) {
                instance = new PushEventBus(context);
            }
            pushEventBus = instance;
        }
        return pushEventBus;
    }
}
