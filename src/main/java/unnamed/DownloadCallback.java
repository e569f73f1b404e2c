/*
 * Reports a download's start, its resulting File, or its failure.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable error);
}
