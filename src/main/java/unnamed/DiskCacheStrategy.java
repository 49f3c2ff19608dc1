package unnamed;

/**
 * How a load uses the caches. ALL goes through both the memory and the disk cache; a load with no
 * strategy decodes the file directly.
 */
public enum DiskCacheStrategy {
    ALL
}
