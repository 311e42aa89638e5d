/*
 * Shows download progress in a dialog that does not close on an outside touch, pairing a circular
 * StDownloadView with a percentage label. show() resets both to 0 each time the dialog appears.
 * updateProgress then pushes values into both views and never lets the shown value go down.
 */
package org.calmebex.lib.onlinestore.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.calmebex.lib.onlinestore.R;

public class DownloadDialog extends Dialog{
    
    private StDownloadView downloadView;
    
    private TextView progressText;
    
    private View rootView;
    
    private int progress;

    public DownloadDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_dialog_download);
        
        rootView = findViewById(R.id.root_view);
        progressText = (TextView)findViewById(R.id.download_cursor);
        downloadView = (StDownloadView)findViewById(R.id.download_view);
        
        setCanceledOnTouchOutside(false);
    }
    
    /**
     * Progress only moves forward: after 40, a call with 30 keeps showing 40%. Before the dialog's
     * first show the views are still null, and the exception that follows is caught and printed.
     */
    public void updateProgress(int progress){
    	if(this.progress<progress){
    		this.progress = progress;
    	}
    	try{
	    	downloadView.setProgress(this.progress);
	    	progressText.setText(this.progress+"%");
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it runs onCreate, which looks up
        // progressText and downloadView used below.
        super.show();

    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
    	params.leftMargin = 0;
    	params.topMargin = params.topMargin;
    	progress = 0;
    	progressText.setLayoutParams(params);
    	progressText.setText(progress+"%");
    	downloadView.reset();
    	rootView.invalidate();
    }
    
    

}
