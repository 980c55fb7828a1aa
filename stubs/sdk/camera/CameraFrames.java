// Stand-in for the device's camera (there is none under the host): whoever holds the preview opens it with a
// listener, and frames handed in (e.g. by a test, as a Bitmap of a QR code) reach that listener on the main thread.
package camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class CameraFrames {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static FrameListener listener;

    private CameraFrames() {
    }

    public static synchronized void open(FrameListener frameListener) {
        listener = frameListener;
    }

    public static synchronized void close(FrameListener frameListener) {
        if (listener == frameListener) {
            listener = null;
        }
    }

    /** Hands one frame to the open preview; false when no preview is open. */
    public static synchronized boolean deliver(final Bitmap frame) {
        final FrameListener target = listener;
        if (target == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraFrames.class) {
                    if (listener != target) {
                        return;
                    }
                }
                target.onFrame(frame);
            }
        });
        return true;
    }
}
