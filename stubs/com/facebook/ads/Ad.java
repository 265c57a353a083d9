// Stand-in for the Audience Network ad SDK, which is not served here: only what the app calls.
package com.facebook.ads;

/** An ad that a listener reports on. */
public interface Ad {
}
