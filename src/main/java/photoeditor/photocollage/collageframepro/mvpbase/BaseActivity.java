/*
 * Binds a BasePresenter's life to the activity's: exactly one presenter per onCreate, attached
 * right after super.onCreate and detached in onDestroy before super.
 */
package photoeditor.photocollage.collageframepro.mvpbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen with a presenter: onCreate makes it through createPresenter and attaches the screen as
 * its view, before the subclass builds its views; onDestroy detaches it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BasePresenter presenter;

    protected abstract BasePresenter createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must return a non-null presenter, or the attachView call below throws
        // NullPointerException.
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter field is not cleared after detaching; a recreated activity builds a new
        // presenter.
        presenter.detachView();
        super.onDestroy();
    }
}
