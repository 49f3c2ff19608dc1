/* Stand-in for the AndroidImageFilter native library: SketchFilter, ImageFilters and SoftGlowFilter
 * load it by name, and the stand-in cn.Ragnarok.NativeFilterFunc does the filtering in Java, so the
 * library only has to exist and load. */
int android_image_filter_stand_in;
