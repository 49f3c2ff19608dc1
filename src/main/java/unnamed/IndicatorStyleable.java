package unnamed;

import com.bralato.photo.pencilsketch.R;

/**
 * The attributes FragmentIndicator reads: 0 dot spacing, 1 dot radius, 2 inactive colour, 3 active
 * colour.
 */
public final class IndicatorStyleable {
    public static final int[] FragmentIndicator = R.styleable.FragmentIndicator;
}
