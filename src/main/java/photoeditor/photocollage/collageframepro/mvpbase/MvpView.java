package photoeditor.photocollage.collageframepro.mvpbase;

/**
 * Interface representing a View container.
 */
public interface MvpView {
}
