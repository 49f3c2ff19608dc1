/*
 * Drives the photo chooser against the media rows the base class hosts. It checks which files the
 * album, album-photo and all-photo lists show, how they are grouped and ordered, where taps and
 * long presses lead, and how the tabs and bottom sheet behave. It also checks the image loader's
 * placeholder, memory cache and disk cache. Each test writes PNG files and matching media rows
 * through photo, then opens the screen with open so its queued main-looper work has run, and reads
 * cells back through shown, list and item. All dates fall in March 2017, so the day and hour given
 * to photo fix the newest-first order the provider returns.
 */
package com.bralato.photo.pencilsketch;

import static android.support.design.widget.BottomSheetBehavior.STATE_COLLAPSED;
import static android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.ShowPhotoActivity;
import com.bralato.photo.pencilsketch.ui.fragment.AlbumFragment;
import com.bralato.photo.pencilsketch.ui.fragment.AllPhotoFragment;
import com.bralato.photo.pencilsketch.ui.fragment.PhotoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import unnamed.BitmapLruCache;
import unnamed.DiskCacheStrategy;
import unnamed.ImageCacheUtils;
import unnamed.ImageDiskCache;
import unnamed.ImageLoader;
import unnamed.ImageMemoryCache;
import unnamed.MemoryCacheManager;
import unnamed.SelectPhotoSheetCallback;

public class ChoosePhotoTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void albumsShowFoldersWithNewestCoverAndCountAndOpenIntoTheirPhotos() throws Exception {
        // Rows come back newest first: d.txt, newest.gif, s.png, new.jpg, old.png. The test
        // expects the .txt and .gif rows to be left out. That drops the Docs album, counts two Cam
        // photos, and puts Shots (newest kept photo on day 6) ahead of Cam (newest kept photo on
        // day 5).
        photo("Cam/old.png", "Cam", 4, 12);
        // Once the gif is left out, new.jpg is the newest Cam row, so it is the expected cover.
        String cover = photo("Cam/new.jpg", "Cam", 5, 12);
        photo("Cam/newest.gif", "Cam", 7, 12);
        photo("Shots/s.png", "Shots", 6, 12);
        photo("Docs/d.txt", "Docs", 8, 12);
        SelectPhotoActivity screen = open();
        RecyclerView albums = list(screen);
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("Shots (1)", text(item(albums, 0), R.id.tv_folder));
        View cam = item(albums, 1);
        assertEquals("Cam (2)", text(cam, R.id.tv_folder));
        // the loader tags a view with its request
        assertTrue(((String) cam.findViewById(R.id.iv_photo).getTag()).startsWith(cover + "@"));

        // Tapping the album cell must swap in the photo fragment, listing the two kept Cam photos
        // under the album name as title.
        cam.findViewById(R.id.view_root).performClick();
        // Lets the work the click posts to the main looper run before the fragment is read.
        idleMain();
        assertTrue(shown(screen) instanceof PhotoFragment);
        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertEquals("Cam", screen.tvTittle.getText().toString());
    }

    @Test
    public void aRecycledAlbumCellWhoseCoverIsGoneShowsThePlaceholder() throws Exception {
        // Shots sorts first (day 6 against day 5), so position 1 is the Cam cell whose cover is
        // awaited.
        String gone = photo("Shots/s.png", "Shots", 6, 12);
        photo("Cam/a.png", "Cam", 5, 12);
        SelectPhotoActivity screen = open();
        RecyclerView albums = list(screen);
        ImageView cover = item(albums, 1).findViewById(R.id.iv_photo);
        // Waiting for a real bitmap gives the later placeholder check meaning: a rebind that kept
        // the Cam image would fail it.
        await(() -> cover.getDrawable() instanceof BitmapDrawable);
        assertTrue(new File(gone).delete());
        // Binding holder 1 with the data of position 0 acts like recycling the Cam cell for Shots,
        // whose cover file was just deleted.
        albums.getAdapter().onBindViewHolder(albums.findViewHolderForAdapterPosition(1), 0);
        idleMain();
        assertEquals("Shots (1)", text(item(albums, 1), R.id.tv_folder));
        // The cell must drop the Cam bitmap and fall back to the placeholder, because the Shots
        // cover cannot load.
        assertEquals(R.drawable.ic_gallery, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withNoMediaCursorAlbumsAndAnAlbumsPhotosShowTheNoDataNotice() throws Exception {
        // With this flag the provider returns a null cursor, so neither the album list nor the
        // chosen album's photo list has rows.
        MediaRows.unavailable = true;
        SelectPhotoActivity screen = open();
        assertNoData(screen, AlbumFragment.class);
        screen.onAlbumSelected("Cam");
        idleMain();
        assertNoData(screen, PhotoFragment.class);
    }

    @Test
    public void upperCaseExtensionsAreListedInAlbumsAnAlbumAndAllPhotos() throws Exception {
        // The uppercase .JPG must pass the extension check like .png. Both photos are on day 5, so
        // all photos shows one date header plus two photos, 3 items.
        photo("Cam/IMG_1.JPG", "Cam", 5, 12);
        photo("Cam/img_2.png", "Cam", 5, 11);
        SelectPhotoActivity screen = open();
        assertEquals("Cam (2)", text(item(list(screen), 0), R.id.tv_folder));
        screen.onAlbumSelected("Cam");
        idleMain();
        assertEquals(2, list(screen).getAdapter().getItemCount());
        click(screen, R.id.view_all_picture);
        assertEquals(3, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void allPhotosListUnderOneHeaderPerDayNewestFirst() throws Exception {
        // The day-7 gif is left out, so the list is header 06, 3.png, header 05, 2.png, 1.png.
        // That is five items, with the two day-5 photos under one header though they sit in
        // different albums.
        photo("a/1.png", "A", 5, 9);
        photo("b/2.png", "B", 5, 18);
        photo("a/3.png", "A", 6, 12);
        photo("a/4.gif", "A", 7, 12);
        SelectPhotoActivity screen = open();
        click(screen, R.id.view_all_picture);
        RecyclerView all = list(screen);
        assertEquals(5, all.getAdapter().getItemCount());
        assertEquals("06 March, 2017", text(item(all, 0), R.id.tv_time));
        assertEquals("05 March, 2017", text(item(all, 2), R.id.tv_time));
    }

    @Test
    public void aTapCropsAndALongPressShowsThePhoto() throws Exception {
        // Both photos are on day 6. The album list has newer at 0; the all-photos list has header,
        // newer, older, putting older at position 2.
        String newer = photo("Cam/a.png", "Cam", 6, 12);
        String older = photo("Cam/b.png", "Cam", 6, 9);
        SelectPhotoActivity screen = open();
        screen.onAlbumSelected("Cam");
        idleMain();
        assertOpens(screen, item(list(screen), 0), newer);
        click(screen, R.id.view_all_picture);
        assertOpens(screen, item(list(screen), 2), older);
    }

    @Test
    public void tabsSwitchListsWithTheNoDataNoticeAndSheetBarsExpandCollapseAndClose() throws Exception {
        // A lone gif is left out everywhere, so every list must show its no-data notice.
        photo("Cam/a.gif", "Cam", 6, 12);
        SelectPhotoActivity screen = open();
        assertNoData(screen, AlbumFragment.class);
        click(screen, R.id.view_all_picture);
        assertNoData(screen, AllPhotoFragment.class);
        assertTrue(screen.viewAllPicture.isSelected() && !screen.viewAlbum.isSelected());
        screen.onAlbumSelected("Cam");
        idleMain();
        assertNoData(screen, PhotoFragment.class);
        // Going back to albums must reselect that tab and bring back the default title that the
        // chosen album replaced.
        click(screen, R.id.view_album);
        assertTrue(shown(screen) instanceof AlbumFragment);
        assertTrue(screen.viewAlbum.isSelected() && !screen.viewAllPicture.isSelected());
        assertEquals(screen.getString(R.string.title_select_photo), screen.tvTittle.getText().toString());

        // The sheet starts expanded with the hint hidden. The drag bar toggles between the two
        // states, the close bar collapses, and the hint shows only while collapsed.
        assertSheet(screen, STATE_EXPANDED, View.GONE);
        click(screen, R.id.view_drag);
        assertSheet(screen, STATE_COLLAPSED, View.VISIBLE);
        click(screen, R.id.view_drag);
        assertSheet(screen, STATE_EXPANDED, View.GONE);
        click(screen, R.id.view_close_bottom_bar);
        assertSheet(screen, STATE_COLLAPSED, View.VISIBLE);
        // dragging hides the hint, settling leaves it
        SelectPhotoSheetCallback hint = new SelectPhotoSheetCallback(screen);
        // A fresh callback on the same screen acts on viewSlide, which is VISIBLE after the
        // collapse; dragging hides it and settling must not bring it back.
        hint.onStateChanged(screen.viewSlide, BottomSheetBehavior.STATE_DRAGGING);
        hint.onStateChanged(screen.viewSlide, BottomSheetBehavior.STATE_SETTLING);
        assertEquals(View.GONE, screen.viewSlide.getVisibility());
        click(screen, R.id.iv_close);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLoadShowsThePlaceholderThenTheCachedBitmap() throws Exception {
        // A 40x30 photo asked for at 30x20 with centre crop must come back at exactly 30x20.
        File file = new File(photo("p/a.png", "P", 1, 1));
        ImageView view = new ImageView(app);
        request(file, 30, 20).into(view);
        // into sets the placeholder at once, before any background decode has finished.
        assertEquals(R.drawable.ic_gallery, shadowOf(view.getDrawable()).getCreatedFromResId());
        await(() -> size(view).equals("30x20"));
        Bitmap bitmap = bitmap(view);
        assertTrue(MemoryCacheManager.getCache().snapshot().containsValue(bitmap));
        // With DiskCacheStrategy.ALL, this single request leaves exactly one file in the cache_an
        // folder of the app cache.
        assertEquals(1, new File(app.getCacheDir(), "cache_an").list().length);
        ImageView again = new ImageView(app);
        // No await: the same file and size must be served from the memory cache straight away, as
        // the very same Bitmap object.
        request(file, 30, 20).into(again);
        assertSame(bitmap, bitmap(again));
    }

    @Test
    public void newerRequestWinsDiskServesAndCachesKeepBounds() throws Exception {
        File file = new File(photo("p/a.png", "P", 1, 1));
        ImageView view = new ImageView(app);
        ImageView later = new ImageView(app);
        // The 8x8 request follows the 16x16 one on the same view, so view must end at 8x8 rather
        // than at the size asked for earlier; later gets its own 12x12 load.
        request(file, 8, 8).into(view);
        await(() -> size(view).equals("8x8"));
        request(file, 16, 16).into(view);
        request(file, 8, 8).into(view);
        request(file, 12, 12).into(later);
        await(() -> size(later).equals("12x12"));
        assertEquals("8x8", size(view));
        // with the memory cleared and the photo gone, the disk copy serves the load
        MemoryCacheManager.getCache().evictAll();
        assertTrue(file.delete());
        // The only 12x12 load so far was later's, so the disk copy it wrote is what can serve this
        // request.
        request(file, 12, 12).into(view);
        await(() -> size(view).equals("12x12"));

        Bitmap bitmap = bitmap(view);
        // The helper caches are exercised directly with the loaded 12x12 bitmap; the disk result
        // is compared by width, the memory result by identity.
        ImageDiskCache<String> disk = ImageCacheUtils.createDiskCache("thumbs");
        disk.put("k", bitmap);
        assertEquals(12, disk.get("k").getWidth());
        ImageMemoryCache<String, Bitmap> memory = ImageCacheUtils.createMemoryCache("small");
        memory.put("k", bitmap);
        assertSame(bitmap, memory.get("k"));
        // Room for three bitmaps: putting a again makes it recent, so adding d evicts b, the least
        // recently used, and three entries remain.
        BitmapLruCache lru = new BitmapLruCache(3 * bitmap.getByteCount());
        for (String key : new String[]{"a", "b", "c", "a", "d"}) {
            lru.put(key, bitmap);
        }
        assertNull(lru.get("b"));
        assertEquals(3, lru.snapshot().size());
    }

    /**
     * Every load uses the same options, so only the file and the size differ between requests.
     */
    private ImageLoader request(File file, int w, int h) {
        return ImageLoader.with(app).load(file).resize(w, h).centerCrop()
                .cacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_gallery);
    }

    /**
     * Each photo is a 40x30 red PNG under the app's external files folder. GregorianCalendar
     * months count from 0, so 2 is March, as the date headers show.
     */
    private String photo(String name, String bucket, int day, int hour) throws Exception {
        File file = writePng(new File(app.getExternalFilesDir(null), name), 40, 30, 0xFFFF0000);
        addMediaRow(file.getPath(), bucket, new GregorianCalendar(2017, 2, day, hour, 0).getTimeInMillis());
        return file.getPath();
    }

    /**
     * Runs what starting the screen posted to the main looper, so lists filled by posted work are
     * ready.
     */
    private static SelectPhotoActivity open() {
        SelectPhotoActivity screen = start(SelectPhotoActivity.class, new Intent());
        idleMain();
        return screen;
    }

    private static void click(SelectPhotoActivity screen, int id) {
        screen.findViewById(id).performClick();
        // Also runs main-looper tasks due within the next second, so delayed work a click posts
        // has finished before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static Fragment shown(SelectPhotoActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static RecyclerView list(SelectPhotoActivity screen) {
        return shown(screen).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Only laid-out positions have a holder; any other position makes this throw a
     * NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static String size(ImageView view) {
        return bitmap(view).getWidth() + "x" + bitmap(view).getHeight();
    }

    /**
     * A tap and a long press on the same cell must start the crop screen, then the show screen,
     * both with photo_path set to the file's path.
     */
    private static void assertOpens(SelectPhotoActivity screen, View photo, String path) {
        photo.performClick();
        assertStarted(screen, CropPhotoActivity.class, path);
        boolean consumed = photo.performLongClick();
        assertStarted(screen, ShowPhotoActivity.class, path);
        // else lifting the finger also starts the crop
        assertTrue(consumed);
    }

    private static void assertStarted(SelectPhotoActivity screen, Class<?> type, String path) {
        // getNextStartedActivity removes the intent it returns, so consecutive checks see the
        // starts in order.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(path, intent.getStringExtra("photo_path"));
    }

    private static void assertNoData(SelectPhotoActivity screen, Class<?> type) {
        assertTrue(type.isInstance(shown(screen)));
        assertEquals(View.VISIBLE, shown(screen).getView().findViewById(R.id.view_no_data).getVisibility());
    }

    private static void assertSheet(SelectPhotoActivity screen, int state, int hint) {
        // The state comes from the behavior attached to layout_bottom_sheet; hint is the
        // visibility expected for viewSlide.
        assertEquals(state, BottomSheetBehavior.from(screen.findViewById(R.id.layout_bottom_sheet)).getState());
        assertEquals(hint, screen.viewSlide.getVisibility());
    }
}
