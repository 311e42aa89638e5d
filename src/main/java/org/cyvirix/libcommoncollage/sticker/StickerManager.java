/*
 * Keeps one lazily built StickerListProvider per sticker category in static fields, so every
 * caller asking for the same type shares a single list for the life of the process. A cached list
 * is rebuilt when it is missing or reports no items. The same check-build-return step is repeated
 * for each enum constant.
 */
package org.cyvirix.libcommoncollage.sticker;

import android.content.Context;

public class StickerManager {
	/**
	 * Holds the list for STICKERALL; the fields below map one to one onto STICKER1 through
	 * STICKER9.
	 */
	private static StickerListProvider allStickers;

	private static StickerListProvider sticker1;

	private static StickerListProvider sticker2;

	private static StickerListProvider sticker3;

	private static StickerListProvider sticker4;

	private static StickerListProvider sticker5;

	private static StickerListProvider sticker6;

	private static StickerListProvider sticker7;

	private static StickerListProvider sticker8;

	private static StickerListProvider sticker9;

	// Returns the cached provider for the type, creating it again when missing or empty.
	public static StickerListProvider getStickers(Context context, StickerType type) {
		if (type == StickerType.STICKERALL) {
			// A count of zero forces a rebuild, so a list that loaded empty is tried again on the
			// next request, using that caller's context.
			if (allStickers == null || allStickers.getCount() <= 0) {
				allStickers = new StickerListProvider(context, type);
			}
			return allStickers;
		} else if (type == StickerType.STICKER1) {
			if (sticker1 == null || sticker1.getCount() <= 0) {
				sticker1 = new StickerListProvider(context, type);
			}
			return sticker1;
		} else if (type == StickerType.STICKER2) {
			if (sticker2 == null || sticker2.getCount() <= 0) {
				sticker2 = new StickerListProvider(context, type);
			}
			return sticker2;
		} else if (type == StickerType.STICKER3) {
			if (sticker3 == null || sticker3.getCount() <= 0) {
				sticker3 = new StickerListProvider(context, type);
			}
			return sticker3;
		} else if (type == StickerType.STICKER4) {
			if (sticker4 == null || sticker4.getCount() <= 0) {
				sticker4 = new StickerListProvider(context, type);
			}
			return sticker4;
		} else if (type == StickerType.STICKER5) {
			if (sticker5 == null || sticker5.getCount() <= 0) {
				sticker5 = new StickerListProvider(context, type);
			}
			return sticker5;
		} else if (type == StickerType.STICKER6) {
			if (sticker6 == null || sticker6.getCount() <= 0) {
				sticker6 = new StickerListProvider(context, type);
			}
			return sticker6;
		} else if (type == StickerType.STICKER7) {
			if (sticker7 == null || sticker7.getCount() <= 0) {
				sticker7 = new StickerListProvider(context, type);
			}
			return sticker7;
		} else if (type == StickerType.STICKER8) {
			if (sticker8 == null || sticker8.getCount() <= 0) {
				sticker8 = new StickerListProvider(context, type);
			}
			return sticker8;
		} else if (type == StickerType.STICKER9) {
			if (sticker9 == null || sticker9.getCount() <= 0) {
				sticker9 = new StickerListProvider(context, type);
			}
			return sticker9;
		}
		// Every enum constant is handled above, so this is reached only when type is null.
		return null;
	}

	/**
	 * StickerPagerAdapter skips STICKERALL and builds one page for each remaining constant in
	 * declaration order, so adding a constant adds a page.
	 */
	public enum StickerType {
		STICKERALL, STICKER1, STICKER2, STICKER3, STICKER4, STICKER5, STICKER6, STICKER7, STICKER8, STICKER9
	}
}
