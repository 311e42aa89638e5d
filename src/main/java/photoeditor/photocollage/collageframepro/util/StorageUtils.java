/*
 * Picks and creates cache directories. The shared root goes under external storage when it is
 * mounted with more than 5 MB free, else under the data partition if that has more than 5 MB free,
 * else there is none. getAppCacheDir builds a per-package folder, optionally with a sub-folder,
 * under that root.
 */
package photoeditor.photocollage.collageframepro.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {


   public static String getCacheRootDir() {

      String root=null;
      String rootPath=null;
      // External storage is tried first; the data partition is checked only when external storage
      // fails its test.
      if(null!=(rootPath= isExternalStorageUsable()?Environment.getExternalStorageDirectory().getAbsolutePath():isDataPartitionUsable()?Environment.getDataDirectory().getAbsolutePath():null))
         root=rootPath+File.separator+".picsjoin";
      // Neither location had space, so null is returned without touching the disk.
      if(root==null)

         return root;
      File rootFile;
      if((rootFile=new File(root)).exists()==false) {
         rootFile.mkdirs();
      }
      return root;
   }

   /**
    * 获取某个子目录文件夹的缓存路径
    * @param context
    * @param subFolder
    * @return
    */
   public static String getAppCacheDir(final Context context,final String subFolder){
      // Without a usable root the folder goes in the app's own cache folder.
      String root=getCacheRootDir();
      // For example a root of <external>/.picsjoin gives <external>/.picsjoin/<package>, plus
      // /<subFolder> when one is given.
      String rootpath=(root==null?context.getCacheDir().getAbsolutePath():root)+File.separator+context.getPackageName();
      if(subFolder!=null)
         rootpath+=File.separator+subFolder;
      File dir=new File(rootpath);
      if(false==dir.exists()){
         dir.mkdirs();
      }
      return rootpath;
   }

   private static boolean isDataPartitionUsable() {

      int min = 5;
      // The test is strictly greater, so exactly 5 free megabytes counts as unusable.
      return getAvailableMegabytes(Environment.getDataDirectory().getAbsolutePath()) > min;
   }


   private static boolean isExternalStorageUsable() {

      int min = 5;
      return TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED) &&
              getAvailableMegabytes(Environment.getExternalStorageDirectory().getAbsolutePath()) > min;
   }

   private static int getAvailableMegabytes(String path) {
      StatFs stat = new StatFs(path);

      long blockSize;
      long availableBlocks;
      // The long getters exist from API 18; below that only the int getters can be called.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
         blockSize = stat.getBlockSizeLong();
         availableBlocks = stat.getAvailableBlocksLong();
      } else {
         blockSize = stat.getBlockSize();
         availableBlocks = stat.getAvailableBlocks();
      }

      long availableBytes = availableBlocks * blockSize;
      // Integer division rounds down: 5.9 MB free reports 5 and fails the > 5 test.
      int availableMegabytes = (int) (availableBytes / (1024 * 1024));
      return availableMegabytes;
   }

}
