/* Stand-in for Facebook Audience Network's Ad: the common type of its ads. */
package com.facebook.ads;

/**
 * An ad that listener callbacks refer to.
 */
public interface Ad {
}
