package itcm.sephiroth.android.library.cm.base;

/**
 * Default base implementation of CacheItem interface.
 */
public class DefaultCacheItem implements CacheItem {

}
