/*
 * Replacement for the ThinDownloadManager library's retry policy, which no registry here serves:
 * a failed download is tried once more.
 */
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    final int retries = 1;
}
