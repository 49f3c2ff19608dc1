package unnamed;

/**
 * The image loader's settings. Built with ImageRequest.Builder.
 */
public class ImageRequest {

    final ImageDiskCache diskCache;

    ImageRequest(Builder builder) {
        this.diskCache = builder.diskCache;
    }

    public ImageDiskCache getDiskCache() {
        return diskCache;
    }

    /** A builder that starts from this request's settings. */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.diskCache = diskCache;
        return builder;
    }

    /**
     * Collects the settings for an ImageRequest.
     */
    public static class Builder {

        ImageDiskCache diskCache;

        public Builder() {
        }

        public Builder setDiskCache(ImageDiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
