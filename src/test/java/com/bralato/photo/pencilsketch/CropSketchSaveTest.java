/*
 * Runs the crop, sketch and colour screens on generated photos and compares each result pixel by
 * pixel with the filters called directly. It then checks saving to the Sketchy folder, the
 * hand-off to sharing, and that failed saves and tints report cancellation. Screens get their
 * input file through the photo_path extra, hand the next file on the same way, and next reads that
 * intent back. holdTasks blocks the AsyncTask queue so a test can look at a screen while its first
 * load is still pending. The class itself is the listener that counts cancellations from tasks run
 * directly.
 */
package com.bralato.photo.pencilsketch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;
import com.bralato.photo.pencilsketch.ui.activity.SketchColorActivity;
import com.bralato.photo.pencilsketch.ui.activity.SketchPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.ColorFilterTask;
import unnamed.FilterResultListener;
import unnamed.ImageFilters;
import unnamed.SaveFilterTask;
import unnamed.SketchCancelListener;
import unnamed.SketchFilter;
import unnamed.SketchMediaScanListener;
import unnamed.SoftGlowFilter;

public class CropSketchSaveTest extends AppTestBase implements FilterResultListener, SketchCancelListener {

    /**
     * The colours the white middle of a black photo must turn into under the green, blue and red
     * buttons, in that order.
     */
    private static final int[] TINTS = {0xFF43A047, 0xFF1E88E5, 0xFFE53935};
    /**
     * Counts onProcessCancelled calls from the tasks that failedSavesAndTintsAreCancelled runs
     * directly.
     */
    private int cancelled;

    /**
     * Each call overwrites the same 200x150 p.png; by writePng's quarter bounds its white square
     * spans x 50 to 149 and y 37 to 111.
     */
    private static String photo(int color) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        return writePng(new File(dir, "p.png"), 200, 150, color).getPath();
    }

    private static <T extends Activity> T loaded(Class<T> screen, String path) {
        T activity = start(screen, new Intent().putExtra("photo_path", path));
        // Tests read the image only once view_loading is GONE, so they start from the loaded
        // photo.
        await(() -> activity.findViewById(R.id.view_loading).getVisibility() == View.GONE);
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleMain();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int[] px(String path) {
        return px(BitmapFactory.decodeFile(path));
    }

    /** Width, then pixels (Bitmap.sameAs is unreliable here). */
    private static int[] px(Bitmap b) {
        int w = b.getWidth();
        // Offset 1 in getPixels leaves slot 0 for the width, so a 2x3 and a 3x2 bitmap with the
        // same six pixels still compare unequal.
        int[] p = new int[w * b.getHeight() + 1];
        b.getPixels(p, 1, w, 0, 0, w, b.getHeight());
        p[0] = w;
        return p;
    }

    /** Holds the AsyncTask queue until released (a minute at most). */
    private static CountDownLatch holdTasks() {
        CountDownLatch latch = new CountDownLatch(1);
        // AsyncTask.execute puts the runnable on the serial default executor, so every task queued
        // after it waits until the latch is counted down or a minute passes.
        AsyncTask.execute(new FutureTask<>(() -> latch.await(1, TimeUnit.MINUTES)));
        return latch;
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // A one-slot array lets the lambda keep the intent, because getNextStartedActivity removes
        // it from the queue as it returns it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void cropShowsThePhotoAndOkSketchesTheCrop() throws Exception {
        CropPhotoActivity crop = loaded(CropPhotoActivity.class, photo(Color.BLUE));
        // The default crop must reach the blue border at its corner and cover the white centre
        // square.
        Bitmap cropped = crop.ivCrop.getCroppedImage();
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
        assertEquals(Color.WHITE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2));

        click(crop, R.id.view_ok);
        // The sketch screen must receive a file holding exactly the cropped pixels.
        assertArrayEquals(px(next(crop, SketchPhotoActivity.class).getStringExtra("photo_path")), px(cropped));
        click(crop, R.id.iv_crop_tittle);
        // Tapping the title must open a dialog that shows the rate button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).isShown());
        click(crop, R.id.view_close);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void ratioChoicesFixTheCropShape() throws Exception {
        CropPhotoActivity crop = loaded(CropPhotoActivity.class, photo(Color.BLUE));
        String[] tags = {"1:1", "3:4", "free"};
        float[] ratios = {1f, 3f / 4, 4f / 3}; // free: the photo less 10% margins
        for (int i = 0; i < tags.length; i++) {
            crop.viewCropItems.findViewWithTag(tags[i]).performClick();
            Bitmap cropped = crop.ivCrop.getCroppedImage();
            // Width over height must match within 0.05 to allow for whole-pixel rounding; free
            // keeps the photo's 200x150 shape, 4:3 or about 1.33.
            assertEquals(tags[i], ratios[i], cropped.getWidth() / (float) cropped.getHeight(), 0.05f);
        }
    }

    @Test
    public void sketchShowsTheSketchAndOkOpensColour() throws Exception {
        String path = photo(Color.BLUE);
        SketchPhotoActivity sketch = loaded(SketchPhotoActivity.class, path);
        Bitmap result = shown(sketch.ivSketchPhoto);
        // The screen must show what SketchFilter.applySketch gives for the same decoded file.
        assertArrayEquals(px(result), px(SketchFilter.applySketch(BitmapFactory.decodeFile(path))));
        for (int x = 0; x < 200; x++) { // grey along the white square's edge
            // Row 37 is height/4 for a 150-high photo, the first row of the white square.
            int p = result.getPixel(x, 37);
            assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
        }

        click(sketch, R.id.view_ok);
        assertArrayEquals(px(next(sketch, SketchColorActivity.class).getStringExtra("photo_path")), px(result));
        click(sketch, R.id.view_close);
        assertTrue(sketch.isFinishing());
    }

    @Test
    public void tabsFilterAndMarkUnlessBusy() throws Exception {
        String path = photo(Color.BLUE);
        Bitmap input = BitmapFactory.decodeFile(path);
        CountDownLatch held = holdTasks();
        // Started while the queue is held, so the first filter has not run when the tv tab is
        // clicked.
        SketchPhotoActivity sketch = start(SketchPhotoActivity.class, new Intent().putExtra("photo_path", path));
        int[] tabs = {R.id.view_tab_sketch, R.id.view_tab_glow, R.id.view_tab_tv};
        int[] markers = {R.id.iv_selected_sketch, R.id.iv_selected_glow, R.id.iv_selected_tv};
        click(sketch, R.id.view_tab_tv);
        // Read before release and asserted after, so a failing assertion cannot leave the queue
        // held for a minute.
        int whileLoading = sketch.findViewById(R.id.iv_selected_tv).getVisibility();
        held.countDown();
        assertEquals(View.INVISIBLE, whileLoading);
        await(() -> sketch.loadingView.getVisibility() == View.GONE);

        // The glow tab is expected to use a soft glow amount of 0.6.
        Bitmap[] expected = {SketchFilter.applySketch(input), SoftGlowFilter.applySoftGlow(input, 0.6),
                ImageFilters.applyTvFilter(input)};
        // Tabs go tv, glow, sketch. Tab (tab + 1) % 3 is clicked while each filter runs and must
        // change neither the image nor the markers.
        for (int tab : new int[]{2, 1, 0}) {
            sketch.findViewById(tabs[tab]).performClick();
            // busy filtering: ignored
            sketch.findViewById(tabs[(tab + 1) % 3]).performClick();
            // The image is compared only after isProcessing reports that the filter run is over.
            await(() -> !SketchPhotoActivity.isProcessing(sketch));
            assertArrayEquals(px(shown(sketch.ivSketchPhoto)), px(expected[tab]));
            for (int i = 0; i < 3; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.INVISIBLE, sketch.findViewById(markers[i]).getVisibility());
            }
        }
    }

    @Test
    public void colourTintsSavesToSketchyAndShares() throws Exception {
        String path = photo(Color.BLACK);
        CountDownLatch held = holdTasks();
        SketchColorActivity color = start(SketchColorActivity.class, new Intent().putExtra("photo_path", path));
        // The loading view must show while the first task waits in the held queue; it is asserted
        // after release for the same reason as in the tab test.
        int whileLoading = color.loadingView.getVisibility();
        held.countDown();
        assertEquals(View.VISIBLE, whileLoading);
        await(() -> color.loadingView.getVisibility() == View.GONE);
        // Before any tint, the screen must show the photo file's pixels unchanged.
        assertArrayEquals(px(shown(color.ivSketchPhoto)), px(path));

        click(color, R.id.iv_green);
        // Pixel 100,75 lies inside the white square, so it turns TINTS[0] once the green tint is
        // shown.
        await(() -> shown(color.ivSketchPhoto).getPixel(100, 75) == TINTS[0]);
        Bitmap tinted = shown(color.ivSketchPhoto);
        click(color, R.id.view_ok);
        // Saving counts as done once a path has reached the media scanner.
        await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals(AppUtils.getSaveDirectory("Sketchy"), saved.getParentFile());
        assertEquals("Sketchy", saved.getParentFile().getName());
        assertArrayEquals(px(saved.getPath()), px(tinted));

        // The listener is invoked directly with the saved file; its completion must start the
        // share screen with path_file set.
        new SketchMediaScanListener(color, saved).onScanCompleted(saved.getPath(), null);
        assertEquals(saved.getPath(), next(color, ShareActivity.class).getStringExtra("path_file"));
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png"));
    }

    @Test
    public void tintsStartFromTheBaseAndMarkersFollow() throws Exception {
        SketchColorActivity color = loaded(SketchColorActivity.class, photo(Color.BLACK));
        Bitmap base = shown(color.ivSketchPhoto);
        int[] buttons = {R.id.iv_green, R.id.iv_blue, R.id.iv_red, R.id.iv_none};
        int[] markers = {R.id.view_green, R.id.view_blue, R.id.view_red, R.id.view_none};
        // Buttons go blue, red, green, none. Each tint must start from the base image: the black
        // corner stays black, the white centre becomes exactly that button's colour (white again
        // for none), and only its marker shows.
        for (int b : new int[]{1, 2, 0, 3}) {
            click(color, buttons[b]);
            int white = b < 3 ? TINTS[b] : Color.WHITE;
            await(() -> shown(color.ivSketchPhoto).getPixel(100, 75) == white);
            assertEquals(Color.BLACK, shown(color.ivSketchPhoto).getPixel(0, 0));
            for (int i = 0; i < 4; i++) {
                assertEquals(i == b ? View.VISIBLE : View.INVISIBLE, color.findViewById(markers[i]).getVisibility());
            }
        }
        // After none the image must equal the first one shown, so earlier tints left no trace.
        assertArrayEquals(px(shown(color.ivSketchPhoto)), px(base));
    }

    @Test
    public void failedSavesAndTintsAreCancelled() throws Exception {
        File file = new File(photo(Color.BLACK));
        // A path under a regular file, so its folder cannot be made and the save fails.
        File blocked = new File(file, "sub");
        new SaveFilterTask(blocked, this).execute(BitmapFactory.decodeFile(file.getPath()));
        // A null bitmap must make this save task, and the colour task below, cancel too, for three
        // calls in all.
        new SaveFilterTask(file.getParentFile(), this).execute((Bitmap) null);
        new ColorFilterTask(this, this, 1).execute((Bitmap) null);
        await(() -> cancelled == 3);
        // The failed save must not leave the blocked path behind.
        assertFalse(blocked.exists());
    }

    /**
     * Only cancellations are counted, so ready and saved results are ignored here.
     */
    @Override
    public void onColoredBitmapReady(Bitmap bitmap) {
    }

    @Override
    public void onImageSaved(File file) {
    }

    @Override
    public void onProcessCancelled() {
        cancelled++;
    }
}
