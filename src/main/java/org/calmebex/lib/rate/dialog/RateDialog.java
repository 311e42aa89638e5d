/*
 * Shows a two-button rating dialog that moves through three states: Like asks whether the user
 * likes the app, Rate asks for a store rating, Suggest asks for feedback. It starts in Like; the
 * buttons either switch state and redraw the same views through refreshView, or hand off to
 * RateManager, which records the choice and opens the store, starts feedback or closes the dialog.
 * rateFirst decides whether a liked answer leads on to the Rate step or ends the dialog at once.
 * Each redraw recycles the previous header bitmap before decoding the one for the new state.
 */
package org.calmebex.lib.rate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.feedback.Feedback;
import org.calmebex.lib.rate.RateManager;
import org.calmebex.lib.sysoperation.R;

public class RateDialog extends AlertDialog {

	private ImageView iconImage;
	private ImageView leftButtonIcon;
	private ImageView rightButtonIcon;
	private TextView tipsText;
	private TextView leftButtonText;
	private TextView rightButtonText;

	/**
	 * Context from the constructor, used for resources, sizing and every RateManager call.
	 */
	private Context context;

	private Feedback feedback;

	public static enum State {
		Like, Rate, Suggest
	}

	private State state;
	private boolean rateFirst;
	/**
	 * Header image owned by this dialog; each refreshView recycles it and decodes a new one.
	 */
	private Bitmap titleBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.st_dialog_rate);

		// screen width
		int screenWidth = DisplayUtils.screenWidthPixels(context);
		// On screens wider than 500 pixels, the content panel gets a fixed width of 400 dp in
		// place of its layout width.
		if (screenWidth > 500) {
			View dialogView = (View) this.findViewById(R.id.rateContent);
			dialogView.getLayoutParams().width = DisplayUtils.dip2px(context, 400.0f);
		}// end if screen too wide

		tipsText = (TextView) this.findViewById(R.id.tips);
		leftButtonText = (TextView) this.findViewById(R.id.leftbuttonText);
		rightButtonText = (TextView) this.findViewById(R.id.rightbuttonText);
		leftButtonIcon = (ImageView) this.findViewById(R.id.leftbuttonImage);
		rightButtonIcon = (ImageView) this.findViewById(R.id.rightbuttonImage);
		iconImage = (ImageView) this.findViewById(R.id.imageIcon);

		// On those wide screens the header image is sized 400 by 88 dp, matching the panel width.
		if (screenWidth > 500) {
			iconImage.getLayoutParams().width = DisplayUtils.dip2px(context, 400.0f);
			iconImage.getLayoutParams().height = DisplayUtils.dip2px(context, 88.0f);
		}

		// The listener fields are set by field initializers before the constructor body runs, so
		// they already exist when onCreate attaches them.
		this.findViewById(R.id.leftbutton).setOnClickListener(leftClickListener);
		this.findViewById(R.id.rightbutton).setOnClickListener(rightClickListener);

		// Must run after the view lookups above, since refreshView writes to those views; this
		// draws the initial Like state.
		refreshView();
		// Back key and outside taps cannot cancel, so the user can leave only through the two
		// buttons.
		this.setCancelable(false);
	}

	/**
	 * Sets the prompt text, button style and header for the current state: Like shows icon
	 * buttons, Rate and Suggest show text buttons. The three checks are independent, but state
	 * holds one value, so only one branch runs.
	 */
	private void refreshView() {
		if (state == State.Like) {
			tipsText.setText(R.string.rate_like);
			this.leftButtonIcon.setVisibility(View.VISIBLE);
			this.leftButtonText.setVisibility(View.INVISIBLE);
			this.rightButtonIcon.setVisibility(View.VISIBLE);
			this.rightButtonText.setVisibility(View.INVISIBLE);
			// The ImageView is cleared before the old bitmap is recycled, so it never draws a
			// recycled bitmap.
			iconImage.setImageBitmap(null);
			if ((titleBitmap != null)) {
				if (!titleBitmap.isRecycled()) {
					titleBitmap.recycle();
				}
			}
			titleBitmap = null;
			titleBitmap = BitmapLoader.decodeResource(context.getResources(),
					R.drawable.st_v_title_like);
			iconImage.setImageBitmap(titleBitmap);
		}// end if like

		// rateFirst picks between two prompt texts for the same Rate step.
		if (state == State.Rate) {
			if (rateFirst) {
				tipsText.setText(R.string.rate_5stars);
			} else {
				tipsText.setText(R.string.rate_5stars_2);
			}
			this.leftButtonIcon.setVisibility(View.INVISIBLE);
			this.rightButtonIcon.setVisibility(View.INVISIBLE);
			this.leftButtonText.setText(R.string.rate_5stars_left);
			this.rightButtonText.setText(R.string.rate_5stars_right);
			this.leftButtonText.setVisibility(View.VISIBLE);
			this.rightButtonText.setVisibility(View.VISIBLE);
			iconImage.setImageBitmap(null);
			if ((titleBitmap != null)) {
				if (!titleBitmap.isRecycled()) {
					titleBitmap.recycle();
				}
			}
			titleBitmap = null;
			titleBitmap = BitmapLoader.decodeResource(context.getResources(),
					R.drawable.st_v_title_go);
			iconImage.setImageBitmap(titleBitmap);
		}// end if rate

		if (state == State.Suggest) {
			tipsText.setText(R.string.rate_suggest);
			this.leftButtonIcon.setVisibility(View.INVISIBLE);
			this.rightButtonIcon.setVisibility(View.INVISIBLE);
			this.leftButtonText.setText(R.string.rate_suggest_left);
			this.rightButtonText.setText(R.string.rate_suggest_right);
			this.leftButtonText.setVisibility(View.VISIBLE);
			this.rightButtonText.setVisibility(View.VISIBLE);
			iconImage.setImageBitmap(null);
			if ((titleBitmap != null)) {
				if (!titleBitmap.isRecycled()) {
					titleBitmap.recycle();
				}
			}
			titleBitmap = null;
			titleBitmap = BitmapLoader.decodeResource(context.getResources(),
					R.drawable.st_v_title_suggest);
			iconImage.setImageBitmap(titleBitmap);
		}// end if suggest
	}

	/**
	 * Left is the negative answer: in Like it moves to Suggest and records not-liked; in Rate it
	 * records later and closes; in Suggest it closes without recording anything.
	 */
	private class LeftButtonListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (state == State.Like) {
				state = State.Suggest;
				refreshView();
				RateManager.markNotLiked(context);
			} else {
				if (state == State.Rate) {
					RateManager.markLater(context);
				}

				if (state == State.Suggest) {
					RateManager.dismiss();
				}
			}

		}
	}

	/**
	 * Created before the constructor body runs, so onCreate can attach it.
	 */
	private LeftButtonListener leftClickListener = new LeftButtonListener();

	/**
	 * Right is the positive answer: in Like with rateFirst it moves to Rate and records liked, and
	 * without rateFirst it records liked and closes. In Rate it records rated and opens the store
	 * listing; in Suggest it records feedback and starts the feedback flow.
	 */
	private class RightButtonListener implements
			android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (state == State.Like) {
				if (rateFirst) {
					state = State.Rate;
					refreshView();
					RateManager.markLiked(context);
				} else {
					RateManager.markLiked(context);
					RateManager.dismiss();
				}
			} else {
				if (state == State.Rate) {
					RateManager.markRated(context);
				}

				if (state == State.Suggest) {
					RateManager.markFeedbacked(context, feedback);
				}
			}

		}
	}

	private RightButtonListener rightClickListener = new RightButtonListener();

	public RateDialog(Context context, Feedback feedback, boolean rateFirst) {
		super(context);
		this.context = context;
		this.feedback = feedback;
		this.rateFirst = rateFirst;
		// Every dialog starts at the Like question, whatever rateFirst is.
		this.state = State.Like;
	}

}
