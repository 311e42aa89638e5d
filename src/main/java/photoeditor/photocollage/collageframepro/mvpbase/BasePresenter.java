/*
 * Presenter base that holds its view through a weak reference, so the view can be collected while
 * attached and getView then returns null.
 */
package photoeditor.photocollage.collageframepro.mvpbase;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    private Reference<V> viewRef;

    public void attachView(V view) {
        // A view that has been collected counts as detached, so a new one may be attached without
        // calling detachView first.
        if (isViewAttached()) {
            throw new IllegalStateException("The 'View' has already been attached.");
        }

        viewRef = new WeakReference<V>(view);
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public V getView() {
        if (!isViewAttached()) {
            return null;
        }

        return viewRef.get();
    }

    public void detachView() {
        if (getView() != null) {
            viewRef.clear();
        }
        // Nulling the reference lets detachView be called twice and lets attachView follow.
        viewRef = null;
    }

    public abstract void onDestroy();
}
