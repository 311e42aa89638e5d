/*
 * Reports free space on external storage in KB, using the long StatFs getters from API 18 on and
 * the int getters before.
 */
package org.calmebex.lib.storage;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageSpace {
	/**
	 * The result is free space in KB, not bytes, and 0 when external
	 * storage is not mounted.
	 */
	public static long getAvailableExternalSpace() {
		long retSize = 0;
	    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
	    	File path = Environment.getExternalStorageDirectory();
	        StatFs stat = new StatFs(path.getPath());
	        // JELLY_BEAN_MR2 is API 18, where getBlockSizeLong and getAvailableBlocksLong first
	        // exist.
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
	        	retSize = getAvailableKbApi18(stat);
	        }else{
	        	retSize = getAvailableKbLegacy(stat);
	        }
	    }
	    return retSize;
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private static long getAvailableKbApi18(StatFs stat){
		long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // For example, 4096-byte blocks with 1,000,000 available give 4,096,000,000 / 1024 =
        // 4,000,000 KB.
        return blockSize * availableBlocks / 1024;
	}
	
	private static long getAvailableKbLegacy(StatFs stat){
		// Stored as long, so the product below is computed in long even though the getters return
		// int.
		long blockSize = stat.getBlockSize();
		long blockCount = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks(); 
        return blockSize * availableBlocks / 1024;
	}
}
