// Stand-in for CameraX's ProcessCameraProvider, the device's camera, written for this project (not
// Google's code): Robolectric has no camera (its CameraManager lists none, so the real provider
// binds nothing). This one's back camera "sees" the picture named by the system property
// dkro.camera.image (a PNG or JPEG path): while use cases are bound and their lifecycle is started,
// it hands a bound ImageAnalysis's analyzer, on the analyzer's executor, a frame every 100 ms made
// from that picture as a YUV_420_888 luminance (Y) plane. No property, no picture, no frames.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

public final class ProcessCameraProvider {

    private static final long FRAME_INTERVAL_MS = 100;
    private static ProcessCameraProvider instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private LifecycleOwner owner;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (owner == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                unbindAll();
                return;
            }
            String path = System.getProperty("dkro.camera.image");
            if (path != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                for (ImageAnalysis analysis : analyses) {
                    deliver(analysis, path);
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        // The context is ignored and the future is already complete, with no CameraX
        // initialization behind it.
        return Futures.immediateFuture(instance);
    }

    /**
     * The camera selector is ignored and nothing is returned, unlike CameraX, which returns the
     * bound Camera. Use cases other than ImageAnalysis, such as a Preview, are dropped and get no
     * frames.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        owner = lifecycleOwner;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_INTERVAL_MS);
    }

    public void unbindAll() {
        handler.removeCallbacks(frame);
        analyses.clear();
        owner = null;
    }

    /** The analyzer and its executor as ImageAnalysis.setAnalyzer keeps them (CameraX has no getter). */
    private static void deliver(ImageAnalysis analysis, String path) {
        try {
            ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field("mSubscribedAnalyzer").get(analysis);
            Executor executor = (Executor) field("mSubscribedAnalyzerExecutor").get(analysis);
            if (analyzer != null) {
                ImageProxy image = frameOf(path);
                executor.execute(() -> analyzer.analyze(image));
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = ImageAnalysis.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The picture's luminance, Y = 0.299 R + 0.587 G + 0.114 B, one byte a pixel, row by row. */
    private static ImageProxy frameOf(String path) throws IOException {
        BufferedImage picture = ImageIO.read(new File(path));
        int width = picture.getWidth();
        int height = picture.getHeight();
        ByteBuffer luminance = ByteBuffer.allocate(width * height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                int value = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                luminance.put((byte) value);
            }
        }
        luminance.rewind();
        return new Frame(width, height, luminance);
    }

    private static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;
        private Rect cropRect;

        Frame(int width, int height, ByteBuffer luminance) {
            this.width = width;
            this.height = height;
            this.cropRect = new Rect(0, 0, width, height);
            // This frame has a single plane, unlike a CameraX YUV_420_888 image, which has three
            // (Y, U, V). Reading getPlanes()[1] or [2] therefore fails here.
            this.planes = new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return luminance;
                }
            }};
        }

        /**
         * close does nothing. A new frame is delivered every 100 ms whether or not the last one
         * was closed, unlike CameraX, where the next frame waits for close.
         */
        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            // This returns null, unlike CameraX, where ImageInfo gives the frame's timestamp and
            // rotation.
            return null;
        }

        @Override
        public Image getImage() {
            return null;
        }
    }
}
