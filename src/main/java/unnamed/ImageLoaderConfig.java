package unnamed;

/**
 * The image loader's settings. Built with ImageLoaderConfig.Builder.
 */
public class ImageLoaderConfig {

    final ImageDiskCache diskCache;

    ImageLoaderConfig(Builder builder) {
        this.diskCache = builder.diskCache;
    }

    public ImageDiskCache getDiskCache() {
        return diskCache;
    }

    /** A builder that starts from these settings. */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.diskCache = diskCache;
        return builder;
    }

    /**
     * Collects the settings for an ImageLoaderConfig.
     */
    public static class Builder {

        ImageDiskCache diskCache;

        public Builder() {
        }

        public Builder setDiskCache(ImageDiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
