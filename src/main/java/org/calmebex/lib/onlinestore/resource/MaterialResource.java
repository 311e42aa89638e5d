/*
 * Describes one downloadable material and manages its files on disk. downloadContent and
 * downloadIcon hand an online URL and a target path to an IconLoader and report through its
 * callback. unzip expands the downloaded zip into rootFileName/uniqueName/, and the delete methods
 * remove the zip, the whole root folder, or everything under the root except the icon and
 * JSONInfo.txt. isContentDownloaded checks contentFilePath on disk, and getIconBitmap decodes the
 * cached icon file for online icons.
 */
package org.calmebex.lib.onlinestore.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.calmebex.lib.onlinestore.loader.IconLoader;
import org.calmebex.lib.onlinestore.loader.IconLoader.IconLoadCallback;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.zip.ZipUtils;

/**
 * 素材资源类
 *
 */
public class MaterialResource extends ResourceItem{
	/**
	 * Two materials with the same uniqueName are equal whatever their other fields; any other
	 * object is compared with ResourceItem's equality.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof MaterialResource){
			MaterialResource mr = (MaterialResource)o;
			return this.getUniqueName().equals(mr.getUniqueName());
		}
		return super.equals(o);
	}

	// 内容类别
	private ImageSourceType contentType;
	// 功能名称
	private String funName;
	// 根文件名
	private String rootFileName;
	// 此素材JSON信息
	private String materialJSONInfo;
	// icon图片的网络路径
	private String iconUriPath;
	// 内容包下载地址
	private String contentUriPath;
	// 内容本地路径
	private String contentFilePath;
	// zip文件路径
	private String zipFilePath;
	// 素材创建时间
	private String materialUTC;
	// 素材唯一标识符
	private String materialID;
	// 排列顺序
	private int contentOrder;
	// 内容最低版本号
	private String contentMinVersion;
	// 是否热门
	private String contentHot;
	// 素材唯一名称
	private String uniqueName;
	// 组id
	private String groupID;
	// 组名
	private String groupName;
	// 素材组唯一标识符
	private String uniqueGroupName;
	// 组顺序
	private int groupOrder;
	// 组icon
	private String groupIconUriPath;
	// 组icon本地路径
	private String groupIconFilePath;
	/**
	 * Extra values stored by setArgs and returned by getArgs; nothing else in this class reads
	 * them.
	 */
	private Object[] args;

	/**
	 * 下载内容
	 */
	public void downloadContent(final Context context, final IconLoadCallback iconLoadCallback) {
		// Each guard reports failure through the callback, if one is given, and returns without
		// downloading; the callback is the only sign of failure, since the method returns nothing.
		if( context == null){
			if(iconLoadCallback != null){
				iconLoadCallback.onLoadFailed();
			}
			return ;
		}
		// Only ONLINE content is downloaded; a null contentType also fails here.
		if (!ImageSourceType.ONLINE.equals(this.contentType)) {
			if(iconLoadCallback != null){
				iconLoadCallback.onLoadFailed();
			}
			return;
		}
		
		if (this.getContentUriPath() == null) {
			if(iconLoadCallback != null){
				iconLoadCallback.onLoadFailed();
			}
			return;
		}
		
		IconLoader iconLoader = new IconLoader();
		iconLoader.setCallback(iconLoadCallback);
		// The package is written to zipFilePath, the same path unzip later reads and deleteZip
		// removes.
		iconLoader.download(this.contentUriPath, zipFilePath);
	}

	/**
	 * 下载icon
	 */
	public void downloadIcon(Context context, final IconLoadCallback iconLoadCallback) {
		if( context == null){
			if(iconLoadCallback != null){
				iconLoadCallback.onLoadFailed();
			}
			return ;
		}
		// The icon type comes from ResourceItem, not from contentType.
		if (!ImageSourceType.ONLINE.equals(this.getIconType())) {
			if(iconLoadCallback != null){
				iconLoadCallback.onLoadFailed();
			}
			return;
		}
		
		if (this.getIconUriPath() == null) {
			if(iconLoadCallback != null){
				iconLoadCallback.onLoadFailed();
			}
			return;
		}
		
		// 缓存icon为文件
		IconLoader iconLoader = new IconLoader();
		iconLoader.setCallback(iconLoadCallback);
		// The icon is saved at getIconFileName, which is the path getIconBitmap later reads.
		iconLoader.download(this.iconUriPath, getIconFileName());	}

	/**
	 * 解压zip包; false when the zip could not be read to its end
	 */
	public boolean unzip() {
		// For example, rootFileName "a" and uniqueName "b" extract into "a/b/".
		return ZipUtils.unzip(zipFilePath, rootFileName + "/" + uniqueName + "/");
	}

	/**
	 * Removes the whole root folder, including the icon and JSONInfo.txt that deleteContentFiles
	 * keeps.
	 */
	public void deleteRoot() {
		deletePath(rootFileName);
	}

	/**
	 * 删除压缩包
	 */
	public void deleteZip() {
		deletePath(zipFilePath);
	}

	/**
	 * 删除icon和JSONInfo.txt之外的文件
	 */
	public void deleteContentFiles() {

		try {
			File dir = new File(rootFileName);
			String[] files = dir.list();
			if(files!=null){
				for (String file : files) {
					// Names are compared exactly, so only the entries named icon and JSONInfo.txt
					// directly under the root are kept.
					if (!file.equals("icon") && !file.equals("JSONInfo.txt")) {
						String child = (new StringBuilder(100)).append(rootFileName).append("/").append(file)
								.toString();
						deletePath(child);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void deletePath(String path) {
		if(path != null){
			try {
				// Children are deleted first because File.delete cannot remove a directory that
				// still has entries.
				deleteChildren(path);
				String filePath = path.toString();
				File file = new File(filePath);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns true only if at least one subdirectory was found; plain files alone leave it false.
	 * A missing path or a regular file returns false at once.
	 */
	private boolean deleteChildren(String dir) {
		boolean flag = false;
		File dirFile = new File(dir);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return flag;
		}
		flag = false;
		String[] tempList = dirFile.list();
		File temp = null;
		for (int i = 0; i < tempList.length; i++) {
			// This avoids a doubled separator when the caller's path already ends with one.
			if (dir.endsWith(File.separator)) {
				temp = new File(dir + tempList[i]);
			} else {
				temp = new File(dir + File.separator + tempList[i]);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			if (temp.isDirectory()) {
				deleteChildren(dir + "/" + tempList[i]);// 先删除文件夹里面的文件

				// deletePath calls deleteChildren again, so this subdirectory is walked a second
				// time and is found already empty.
				deletePath(dir + "/" + tempList[i]);// 再删除空文件夹
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public Bitmap getIconBitmap() {
		// Returns null while no icon file exists, for example before downloadIcon has finished;
		// icons that are not ONLINE are loaded by ResourceItem.
		if(getIconFileName() != null && new File(getIconFileName()).exists()){
			if (getIconType() == ImageSourceType.ONLINE) {
				return loadBitmap(context, getIconFileName(), 1);		
			} else{
				return super.getIconBitmap();
			}
		}else{
			return null;
		}
	}

	private Bitmap loadBitmap(Context context, String fileName, int inSampleSize) {
		Bitmap bitmap = null;
		try {
			InputStream inputStream = new FileInputStream(fileName);
			if (inputStream != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// An inSampleSize of 1 keeps full resolution, and RGB_565 uses 2 bytes per pixel
				// instead of ARGB_8888's 4, which halves the memory used.
				options.inSampleSize = inSampleSize;
				// These flags let older Android versions reclaim the pixel memory and share the
				// input data.
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				bitmap = BitmapFactory.decodeStream(inputStream, null, options);
				inputStream.close();
			}
		} catch (IOException e) {
			// A missing or unreadable file ends here and gives null.
			e.printStackTrace();
		}
		return bitmap;
	}
	

	/**
	 * Any existing path counts as downloaded, whether it is a file or a directory; a null path
	 * gives false.
	 */
	public boolean isContentDownloaded(){
		if(getContentFilePath() != null){
			File dir = new File(contentFilePath);
			if(dir != null){
				if(dir.isDirectory()){
					return true;
				} else {
					return dir.exists();
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public String getFunName() {
		return funName;
	}

	public void setFunName(String funName) {
		this.funName = funName;
	}

	public String getContentUriPath() {
		return contentUriPath;
	}

	public void setContentUriPath(String contentUriPath) {
		this.contentUriPath = contentUriPath;
	}

	public String getContentFilePath() {
		return contentFilePath;
	}

	public void setContentFilePath(String contentFilePath) {
		this.contentFilePath = contentFilePath;
	}

	public void setMaterialUTC(String materialUTC) {
		this.materialUTC = materialUTC;
	}

	public void setMaterialID(String materialID) {
		this.materialID = materialID;
	}

	public void setGroupOrder(int groupOrder) {
		this.groupOrder = groupOrder;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupIconUriPath(String groupIconUriPath) {
		this.groupIconUriPath = groupIconUriPath;
	}

	public void setGroupIconFilePath(String groupIconFilePath) {
		this.groupIconFilePath = groupIconFilePath;
	}

	public void setContentType(ImageSourceType contentType) {
		this.contentType = contentType;
	}

	public String getIconUriPath() {
		return iconUriPath;
	}

	public void setIconUriPath(String iconUriPath) {
		this.iconUriPath = iconUriPath;
	}



	public void setContentOrder(int contentOrder) {
		this.contentOrder = contentOrder;
	}
	public String getRootFileName() {
		return rootFileName;
	}
	public void setRootFileName(String rootFileName) {
		this.rootFileName = rootFileName;
	}

	public String getMaterialJSONInfo() {
		return materialJSONInfo;
	}

	public void setMaterialJSONInfo(String materialJSONInfo) {
		this.materialJSONInfo = materialJSONInfo;
	}

	public String getUniqueName() {

		return uniqueName;
	}

	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}



	public String getUniqueGroupName() {
		return uniqueGroupName;
	}

	public void setUniqueGroupName(String uniqueGroupName) {
		this.uniqueGroupName = uniqueGroupName;
	}

	public void setContentMinVersion(String contentMinVersion) {
		this.contentMinVersion = contentMinVersion;
	}

	public void setContentHot(String contentHot) {
		this.contentHot = contentHot;
	}

	public void setZipFilePath(String zipFilePath) {
		this.zipFilePath = zipFilePath;
	}

	public Object[] getArgs() {
		return args;
	}

	@Override
	public String toString() {
		// The label reads WBMaterialRes, and args is left out of the output.
		return "WBMaterialRes [contentType=" + contentType + ", funName="
				+ funName + ", rootFileName=" + rootFileName
				+ ", materialJSONInfo=" + materialJSONInfo + ", iconUriPath="
				+ iconUriPath + ", contentUriPath=" + contentUriPath
				+ ", contentFilePath=" + contentFilePath + ", materialUTC="
				+ materialUTC + ", materialID=" + materialID
				+ ", contentOrder=" + contentOrder + ", contentMinVersion="
				+ contentMinVersion + ", contentHot=" + contentHot
				+ ", uniqueName=" + uniqueName + ", groupID=" + groupID
				+ ", groupName=" + groupName + ", uniqueGroupName="
				+ uniqueGroupName + ", groupOrder=" + groupOrder
				+ ", groupIconUriPath=" + groupIconUriPath
				+ ", groupIconFilePath=" + groupIconFilePath + "]";
	}

	/**
	 * The varargs array is stored as given; a call with no arguments stores an empty array.
	 */
	public void setArgs(Object... args) {
		this.args = args;
	}

}
