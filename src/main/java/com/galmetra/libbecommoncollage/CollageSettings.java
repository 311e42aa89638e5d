/*
 * Shared collage state kept in static fields with plain getters and setters. Every caller in the
 * process sees the same values until they are set again or reset is called. Nothing here checks
 * its input, and screenWidth and screenHeight stay 0 until setScreenSize runs.
 */
package com.galmetra.libbecommoncollage;

/**
 * Holds shared settings and state for collage layouts.
 */

public class CollageSettings {

	private static boolean smallScreen = false;
	public static boolean isSmallScreen() {
		return smallScreen;
	}
	public static void setSmallScreen(boolean smallsc) {
		smallScreen = smallsc;
	}
	
	private static int itemCount = 0;
	public static int getItemCount() {
		return itemCount;
	}
	public static void setItemCount(int itemCnt) {
		itemCount = itemCnt;
	}
	
	private static int spacing = 0;
	public static void setSpacing(int thespacing) {
		spacing = thespacing;
	}
	public static int getSpacing() {
		return spacing;
	}
	
	private static int rotation = 0;
	public static int getRotation() {
		return rotation;
	}
	public static void setRotation(int rot) {
		rotation = rot;
	}
		
	private static boolean blurEnabled = false;
	public static boolean isBlurEnabled() {
		return blurEnabled;
	}
	public static void setBlurEnabled(boolean enabled) {
		blurEnabled = enabled;
	}

	private static int screenWidth;
	private static int screenHeight;
	public static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}
	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * Starts at 50, the same value reset restores.
	 */
	private static int alphaLevel = 50;
	public static int getAlphaLevel() {
		return alphaLevel;
	}

	public static void setAlphaLevel(int level) {
		alphaLevel = level;
	}

	/**
	 * Starts at 0, but reset sets -2, so a never-reset state and a reset state differ in this
	 * value.
	 */
	private static int selectedIndex = 0;
	public static int getSelectedIndex() {
		return selectedIndex;
	}
	public static void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	/**
	 * Resets the shared values except the screen size; the selected index becomes -2.
	 */
	public static void reset() {
		smallScreen = false;
		itemCount = 0;
		spacing = 0;
		rotation = 0;
		blurEnabled = false;
		alphaLevel = 50;
		selectedIndex = -2;
	}

}
