package unnamed;

import android.net.Uri;

/**
 * Builds a Photo from its path and uri, with an optional name, count and date.
 */
public class PhotoItemBuilder {
    private final String path;
    private final Uri uri;
    private String name;
    private int count;
    private String date;

    public PhotoItemBuilder(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public PhotoItemBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public PhotoItemBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * The date the photo is listed under; Photo.getTime reads it.
     */
    public PhotoItemBuilder setDate(String date) {
        this.date = date;
        return this;
    }

    public Photo build() {
        return new Photo(path, uri, name, count, date);
    }
}
