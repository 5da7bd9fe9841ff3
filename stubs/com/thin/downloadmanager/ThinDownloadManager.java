/*
 * Replacement for the ThinDownloadManager library, which no registry here serves: each request is
 * downloaded for real on a thread of its own and reported to its listener on the main thread.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

public class ThinDownloadManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int lastId = 0;

    /**
     * Starts each request at once, unlike the library's pooled, queued dispatchers.
     */
    public synchronized int add(final DownloadRequest request) {
        final int id = ++lastId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                request.run(id, mainHandler);
            }
        }).start();
        return id;
    }
}
