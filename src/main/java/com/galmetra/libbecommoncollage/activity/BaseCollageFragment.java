/*
 * Base fragment that turns view creation into three steps subclasses fill in: onCreateView stores
 * the inflater and container, then calls loadArguments and inflateContent, and returns rootView.
 * Then onViewCreated runs initViews. inflateContent is expected to call inflateLayout, which sets
 * rootView. Otherwise onCreateView returns null. onAttach casts the host context to
 * BMFragmentActivityTemplate, so the host must be that type. The dialog helpers and removeSelf all
 * go through that activity. Subclasses also supply requestBitmap, which hands a rendered bitmap
 * back through BitmapCallback.
 */
package com.galmetra.libbecommoncollage.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;

public abstract class BaseCollageFragment extends Fragment {
    private Handler handler = new Handler();
    private LayoutInflater inflater;
    private ViewGroup container;
    private BMFragmentActivityTemplate templateActivity;

    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept only so inflateLayout, called later from inflateContent, can reach them.
        this.container = container;
        this.inflater = inflater;
        loadArguments();
        inflateContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BMFragmentActivityTemplate makes this cast throw
        // ClassCastException.
        templateActivity = (BMFragmentActivityTemplate) context;
    }

    protected void inflateLayout(int layoutId) {
        // attachToRoot is false, so the container only supplies layout params, and the fragment
        // manager adds the returned rootView itself.
        rootView = this.inflater.inflate(layoutId, this.container, false);
    }

    protected  View findView(int id) {
        // Returns null until inflateLayout has set rootView.
        return rootView != null ? rootView.findViewById(id) : null;
    }

    protected void removeSelf() {
        if(handler != null) {
            // Posting defers the removal to the handler's looper, so it does not run inside the
            // current callback, such as loadArguments during onCreateView. Failures such as a
            // commit after state was saved are printed, not thrown.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try{
                        FragmentManager fragmentManager = templateActivity.getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.remove(BaseCollageFragment.this);
                        ft.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    protected void showProcessDialog() {
        templateActivity.showProcessDialog();
    }

    protected  void hideProcessDialog() {
        templateActivity.hideProcessDialog();
    }

    @Override
    public Context getContext() {
        // Falls back to the stored host activity when the framework context is null.
        return super.getContext() != null ? super.getContext() : templateActivity;
    }

    protected abstract void loadArguments();
    protected abstract void inflateContent();
    protected abstract void initViews();

    public abstract void requestBitmap(BitmapCallback callback);

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
