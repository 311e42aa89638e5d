// Stand-in for the native-ad manager library's ad cache (ads are not rebuilt): it holds no ads.
package org.calmebex.libnativemanager.cache;

public class AdCache {
}
