package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A file-backed cache of Bitmaps, stored as PNG files named by the MD5 hash of the key. When the
 * files pass maxBytes, the oldest ones are deleted.
 */
public class ImageDiskCache<K> {

    final File dir;
    final long maxBytes;

    /** A named cache in a sub-folder of the shared disk cache, with an eighth of its size. */
    public ImageDiskCache(String cacheName) {
        this(new File(DiskCacheManager.getCache().dir, cacheName), DiskCacheManager.getCache().maxBytes / 8);
    }

    ImageDiskCache(File dir, long maxBytes) {
        this.dir = dir;
        this.maxBytes = maxBytes;
        dir.mkdirs();
    }

    /** The stored bitmap, or null when there is none for the key. */
    public Bitmap get(K key) {
        File file = fileFor(key);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void put(K key, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(fileFor(key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        trim();
    }

    File fileFor(K key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes());
            return new File(dir, new BigInteger(1, digest).toString(16) + ".png");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** Deletes the oldest files until the rest fit in maxBytes. Sub-folders (named caches) are skipped. */
    void trim() {
        File[] files = dir.listFiles();
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long total = 0;
        for (File file : files) {
            if (file.isFile()) {
                total += file.length();
            }
        }
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            if (files[i].isFile()) {
                total -= files[i].length();
                files[i].delete();
            }
        }
    }
}
