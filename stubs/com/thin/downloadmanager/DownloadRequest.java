/*
 * Replacement for the ThinDownloadManager library's request, which no registry here serves: it
 * copies its address to a local file with its headers, trying again as its retry policy says.
 */
package com.thin.downloadmanager;

import android.net.Uri;
import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DownloadRequest {
    /**
     * Only HIGH exists here, whereas the library's Priority also has LOW and NORMAL.
     */
    public enum Priority {HIGH}

    private final Uri uri;
    private final Map<String, String> headers = new HashMap<>();
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
    private Uri destination;
    private DownloadStatusListener listener;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest addCustomHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destination) {
        this.destination = destination;
        return this;
    }

    /**
     * The priority is ignored here, whereas in the library it orders requests waiting in its
     * queue.
     */
    public DownloadRequest setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    void run(final int id, Handler mainHandler) {
        String error = null;
        for (int attempt = 0; attempt <= retryPolicy.retries; attempt++) {
            try {
                download(id, mainHandler);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadComplete(id);
                    }
                });
                return;
            } catch (IOException e) {
                error = String.valueOf(e.getMessage());
            }
        }
        final String message = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The error code is always 0 here, whereas the library passes a code that tells
                // what kind of failure occurred.
                listener.onDownloadFailed(id, 0, message);
            }
        });
    }

    private void download(final int id, Handler mainHandler) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            int status = connection.getResponseCode();
            if (status / 100 != 2) throw new IOException("HTTP " + status);
            final long total = connection.getContentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(destination.getPath())) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    final long downloaded = done;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(id, total, downloaded, total > 0 ? (int) (downloaded * 100 / total) : -1);
                        }
                    });
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
