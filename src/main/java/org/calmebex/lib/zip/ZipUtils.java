package org.calmebex.lib.zip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip工具
 */
public class ZipUtils {

	/**
	 * 解压Zip文件到目标路径
	 * @param zipFile Zip文件路径
	 * @param descDir 目标路径
	 * @return false when the archive could not be read to its end or held no entry
	 */
	public static boolean unzip(String zipFile, String descDir) {

		InputStream is;
		ZipInputStream zis = null;
		// The entry name is appended directly, so the directory needs a trailing slash.
		if (!descDir.endsWith("/")) {
			descDir += "/";
		}
		try {
			String zipPath;
			BufferedInputStream bis;
			// Canonical root plus a separator, so a sibling such as out2 fails the prefix test for
			// out.
			String destRoot = new File(descDir).getCanonicalPath() + File.separator;
			is = new FileInputStream(zipFile);
			bis = new BufferedInputStream(is);
			zis = new ZipInputStream(bis);
			ZipEntry entry;
			boolean found = false;
			while ((entry = zis.getNextEntry()) != null) {
				found = true;
				zipPath = descDir + entry.getName();
				File file = new File(zipPath);
				// skip entries that would be written outside the target directory
				if (!file.getCanonicalPath().startsWith(destRoot)) {
					zis.closeEntry();
					continue;
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					File parentFile = file.getParentFile();
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					int bytes_read = 0;
					// A read returns -1 at the end of the current entry, which ends this loop.
					while ((bytes_read = zis.read(buffer)) > 0) {
						fos.write(buffer, 0, bytes_read);
					}

					fos.close();
				}
				zis.closeEntry();
			}
			// A file that is no zip holds no entry at all.
			return found;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
