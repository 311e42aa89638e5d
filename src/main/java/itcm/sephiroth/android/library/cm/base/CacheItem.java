package itcm.sephiroth.android.library.cm.base;

/**
 * Marker interface for cache items.
 */
public interface CacheItem {

}
