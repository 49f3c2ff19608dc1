package com.bralato.photo.pencilsketch;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.drasano.helper.SharedPreferenceHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.SettingsPreferences;

/**
 * What the tests share: the app's process-wide singletons are dropped after each test (Robolectric
 * gives every test a fresh Application and data folders, but keeps static fields), waiting for
 * the app's background tasks, image files, and the media store, which the tests host and fill.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void hostMediaStore() {
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    @After
    public void dropSingletons() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SharedPreferenceHelper.class, "instances")).clear();
        ReflectionHelpers.setStaticField(SettingsPreferences.class, "instance", null);
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null);
        FirebaseRemoteConfig.publish(null);
        MediaRows.rows.clear();
        MediaRows.unavailable = false;
        // Butter Knife's click debounce is re-enabled by a post that a test may leave unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; background tasks run on their own threads.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idleMain();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A PNG of one colour, with a white square in its middle.
     */
    public static File writePng(File file, int width, int height, int color) throws IOException {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean middle = x >= width / 4 && x < width * 3 / 4 && y >= height / 4 && y < height * 3 / 4;
                pixels[y * width + x] = middle ? 0xFFFFFFFF : color;
            }
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Adds an image row to the media store that the tests host.
     */
    public static void addMediaRow(String path, String bucket, long dateTaken) {
        MediaRows.rows.add(new Object[]{path, bucket, dateTaken});
    }

    /**
     * The media store's image table as the app queries it: DATA, BUCKET_DISPLAY_NAME and
     * DATE_TAKEN, newest first, filtered by bucket name when the selection names one. While
     * unavailable it gives no cursor, as a resolver does without storage access.
     */
    public static class MediaRows extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static boolean unavailable;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (unavailable) {
                return null;
            }
            String bucket = null;
            if (selection != null) {
                bucket = selectionArgs != null ? selectionArgs[0] : selection.replaceAll(".*\"(.*)\".*", "$1");
            }
            List<Object[]> matching = new ArrayList<>();
            for (Object[] row : rows) {
                if (bucket == null || bucket.equals(row[1])) {
                    matching.add(row);
                }
            }
            matching.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : matching) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Images.Media.DATA:
                            values[i] = row[0];
                            break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                        case MediaStore.Images.Media.BUCKET_ID:
                            values[i] = row[1];
                            break;
                        default:
                            values[i] = row[2];
                            break;
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
