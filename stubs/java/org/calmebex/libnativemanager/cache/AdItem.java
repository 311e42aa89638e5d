// Stand-in for the native-ad manager library's cached ad (ads are not rebuilt): it holds nothing.
package org.calmebex.libnativemanager.cache;

public class AdItem {
}
