package com.galmetra.libstickercollage.stickervertical;

/**
 * 
 * Keys for Sharepreferences: the store of sticker config  
 * 
 */
public class StickerConfigKeys {

	// sticker configs 
	public static String stickerConfigFileName = "stickerconfig";  
	
	public static String configKey = "config"; 
	
	public static String lockItemNameKey = "lockitemname"; 
	
	public static String lockAdPkgNameKey = "lock_ad_pkg_name"; 


}
