package unnamed;

import android.net.Uri;

/**
 * One image or album of the lists: its file path, and where it applies the album name, the number
 * of images and the date header it falls under. Built by PhotoItemBuilder.
 */
public class Photo {
    final String path;
    final Uri uri;
    final String name;
    final int count;
    final String time;

    Photo(String path, Uri uri, String name, int count, String time) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.count = count;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getTime() {
        return time;
    }
}
