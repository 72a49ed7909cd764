/*
 * Tests FileDownloader, a singleton built on the system DownloadManager as shadowed by
 * Robolectric, by recording the type code each callback reports. The instance is cleared before
 * each test so getInstance builds a new one from that test's context. One test covers a failed
 * completion, cancelAll and restarting the same URL; the other covers a download started after the
 * first context may have been collected.
 */
package nordaria.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ClickCallback;

/** Downloads through the system's download manager, by the callback types they report. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private static final String URL = "http://127.0.0.1/app.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> types = new ArrayList<>();
    /**
     * Only the callback type is kept; the result string is ignored.
     */
    private final ClickCallback<String> recorder = (type, result) -> types.add(type);

    @Before
    public void setUp() {
        FileDownloader.instance = null;
    }

    /** A download that ends without its file fails; it and a canceled one can be started again. */
    @Test
    public void aFailedOrCanceledDownloadCanBeStartedAgain() {
        FileDownloader downloader = FileDownloader.getInstance(app);
        FileDownloader.DownloadTask task = new FileDownloader.DownloadTask(URL);
        // The start reports type 4, the first entry expected.
        downloader.download(task, recorder);
        // A completion broadcast for this id, with no file behind it, makes the downloader report
        // type 2.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, task.getDownloadId()));
        // Idling the main looper delivers the completion broadcast to the downloader's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        downloader.download(new FileDownloader.DownloadTask(URL), recorder);
        // The cancel adds no callback, and the next start of the same URL reports 4 again, giving
        // 4, 2, 4, 4.
        downloader.cancelAll();
        downloader.download(new FileDownloader.DownloadTask(URL), recorder);
        assertEquals(Arrays.asList(4, 2, 4, 4), types);
    }

    /** The downloader outlives the context it was first asked for with. */
    @Test
    public void downloadsStartAfterTheFirstContextIsCollected() {
        FileDownloader downloader = FileDownloader.getInstance(new ContextWrapper(app));
        // System.gc only requests a collection, so the wrapper may or may not be gone when the
        // download starts.
        System.gc();
        downloader.download(new FileDownloader.DownloadTask(URL), recorder);
        assertEquals(Arrays.asList(4), types);
    }
}
