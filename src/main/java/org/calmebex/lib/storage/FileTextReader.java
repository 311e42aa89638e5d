/*
 * Reads a whole file at the given path into a String, returning null if anything throws.
 */
package org.calmebex.lib.storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FileTextReader {
	private Context context;

	public FileTextReader(Context context) {
		super();
		this.context = context;
	}
	public String readFileToString(String fileName){
		String retValue = null;
		try {
		    File file = new File(fileName);
		    FileInputStream fIn = new FileInputStream(file);
		    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		    int len = 0;
		    byte[] buffer = new byte[1024];
		    // Copies in 1024-byte chunks until read reports end of stream.
		    while ((len = fIn.read(buffer)) != -1) {
		        byteArrayOutputStream.write(buffer, 0, len);
		    }
		    byte[] data = byteArrayOutputStream.toByteArray();
		    fIn.close();
		    // Bytes are decoded with the platform default charset.
		    String dataString = new String(data);
		    retValue = dataString;
		} catch (Exception e) {
			retValue = null;
		}
		return retValue;
	}
}
