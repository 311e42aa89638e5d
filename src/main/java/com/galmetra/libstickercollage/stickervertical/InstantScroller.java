/*
 * Scroller whose startScroll passes a duration of zero instead of the requested one while instant
 * is true; it defaults to a quintic ease-out interpolator.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 可配置是否平滑滚动效果的Scroller
 */
public class InstantScroller extends Scroller {
	
	public boolean instant;
	
	public void setInstant(boolean instant){
		this.instant = instant ; 
	}

	private static final Interpolator QUINT_OUT = new Interpolator() {
		@Override
		public float getInterpolation(float t) {
			// Ease-out curve 1 + (t-1)^5: at t = 0.5 it gives 1 - 0.03125 = 0.96875, so most of
			// the distance is covered early.
			return ((t -= 1.0f) * t * t * t * t + 1);
		}
	};

	public InstantScroller(Context context) {
		this(context, QUINT_OUT);
	}

	public InstantScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		if (instant){
			super.startScroll(startX, startY, dx, dy, 0);
		}else{
			super.startScroll(startX, startY, dx, dy, duration);
		}
	}

}
