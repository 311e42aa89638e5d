/*
 * Two image source kinds, stored on an ImageResource through setSourceType.
 */
package com.galmetra.collage.render;

public enum ImageSourceType {
	ASSET, RES
}
