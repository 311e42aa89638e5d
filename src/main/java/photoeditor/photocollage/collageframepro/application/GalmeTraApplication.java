/*
 * Application subclass that sets up process-wide state when the app starts. onCreate stores the
 * application context in a static field that AppLauncher and isMainProcess read, sorts the device
 * memory class into low, medium and high flags, applies the debug flag and refreshes remote
 * config. Only in the main process does it load the fonts from FontManager into a shared typeface
 * list and register the banner and hot-material data sources as observers of the sticker, magazine
 * and effect stores. On API 23 and above that is all; below it, hot materials are also loaded and
 * the stores initialised at once.
 */
package photoeditor.photocollage.collageframepro.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.util.AppLog;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineManager;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.calmebex.instatextview.font.FontManager;
import org.calmebex.instatextview.textview.StInstaTextView3;
import org.calmebex.lib.util.LogUtils;

import photoeditor.photocollage.collageframepro.AppUtils;
import photoeditor.photocollage.collageframepro.ad.config.RemoteConfigManager;
import photoeditor.photocollage.collageframepro.hometask.banner.BannerDataSource;
import photoeditor.photocollage.collageframepro.hometask.model.HotMaterialDataSource;
import photoeditor.photocollage.collageframepro.material.ui.StickerManager;

public class GalmeTraApplication extends Application {

    public GalmeTraApplication() {
        initialized = false;
        ready = false;
        startTime = 0L;
    }

    public void onCreate() {
        boolean flag = true;
        super.onCreate();
        AppUtils.saveFirstInstallVersion(this);
        // Must be set before isMainProcess() below, which reads it through getProcessName.
        appContext = getApplicationContext();
        ActivityManager activitymanager = (ActivityManager)getApplicationContext().getSystemService("activity");
        memoryClass = activitymanager.getMemoryClass();
        // Memory class is in megabytes: 32 or less marks low memory; for example 48 gives low
        // false, medium true and, further down, high false.
        if(activitymanager.getMemoryClass() > 32)
            flag = false;
        isLowMemory = flag;
        if(activitymanager.getMemoryClass() > 32 && activitymanager.getMemoryClass() < 64)
            isMediumMemory = true;
        try
        {
            AppLog.debug = debugEnabled;
            LogUtils.setDebug(debugEnabled);
        }
        catch(Exception exception) { }
        // Refresh failures, including Errors, are swallowed so startup continues.
        try
        {
            RemoteConfigManager.getInstance(this).refreshConfig();
        }
        catch(Exception exception) { }
        catch(Throwable throwable) { }

        isHighMemory = activitymanager.getMemoryClass() >= 64;
        // Other processes of the app skip font loading and store wiring.
        if(isMainProcess()) {
            typefaceList = new LinkedList<>();
            FontManager fontmanager = new FontManager(getApplicationContext());
            int i = fontmanager.getCount();
            for(int j = 0; j < i; j++) {
                // Fonts whose typeface fails to load are left out, so list positions need not
                // match FontManager indices.
                Typeface typeface = fontmanager.getRes(j).loadTypeface(this);
                if(typeface != null)
                    typefaceList.add(typeface);
            }

            StInstaTextView3.setTfList(typefaceList);
            if(Build.VERSION.SDK_INT >= 23) {
                StickerCatalog.getInstance().addObserver(BannerDataSource.Holder.getInstance());
                StickerCatalog.getInstance().addObserver(HotMaterialDataSource.Holder.getInstance());
                MagazineManager.getInstance().addObserver(BannerDataSource.Holder.getInstance());
                StickerManager.getInstance().addObserver(HotMaterialDataSource.Holder.getInstance());
                EffectStore.getInstance().addObserver(BannerDataSource.Holder.getInstance());
                EffectStore.getInstance().addObserver(HotMaterialDataSource.Holder.getInstance());
                // Only obtains the hot-material holder; unlike the branch below, no loading or
                // store init starts here.
                HotMaterialDataSource.Holder.getInstance();
            } else {
                StickerCatalog.getInstance().addObserver(BannerDataSource.Holder.getInstance());
                StickerCatalog.getInstance().addObserver(HotMaterialDataSource.Holder.getInstance());
                MagazineManager.getInstance().addObserver(BannerDataSource.Holder.getInstance());
                StickerManager.getInstance().addObserver(HotMaterialDataSource.Holder.getInstance());
                EffectStore.getInstance().addObserver(BannerDataSource.Holder.getInstance());
                EffectStore.getInstance().addObserver(HotMaterialDataSource.Holder.getInstance());
                // Observers are registered before the stores are initialised, so they are in place
                // for any notification those inits send.
                HotMaterialDataSource.Holder.getInstance().loadHotMaterials(this, null);
                MagazineManager.getInstance().init(this);
                StickerCatalog.getInstance().init(this);
                EffectStore.getInstance().init(this);
                StickerManager.getInstance().loadStickers(this);
            }
        }
    }

    public static boolean isMainProcess() {
        boolean flag = true;
        // Any failure, or an empty name when no running process has this pid, leaves the answer
        // true.
        try {
            int i = android.os.Process.myPid();
            String s = getProcessName(appContext, i);
            if(!TextUtils.isEmpty(s)) {
                String s1 = "photoeditor.photocollage.collageframepro";
                // Any process whose name differs from the package name, ignoring case, returns
                // false.
                flag = s1.equalsIgnoreCase(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Returns null until onCreate has stored the context.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static String getProcessName(Context context, int i) {
        List<ActivityManager.RunningAppProcessInfo> list = ((ActivityManager)context.getSystemService("activity")).getRunningAppProcesses();
        String s;
        // Returns the name of the first running process with a matching pid, or an empty string if
        // none matches.
        for(Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator(); iterator.hasNext();) {
            ActivityManager.RunningAppProcessInfo runningappprocessinfo = iterator.next();
            if(runningappprocessinfo.pid == i) {
                s = runningappprocessinfo.processName;
                return s;
            }
        }
        s = "";
        return s;
    }

    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(context);
    }

    public void onActivityStart(Activity activity) {

    }

    public void onActivityStop(Activity activity1) {

    }

    public void onTerminate() {
        super.onTerminate();
    }

    public boolean initialized;
    public boolean ready;
    long startTime;
    int memoryClass;
    /**
     * Static so helpers outside this class can reach a context without being passed one.
     */
    static Context appContext;
    public static List<Typeface> typefaceList;
    /**
     * Set in onCreate from the memory class and read elsewhere as process-wide flags.
     */
    public static boolean isLowMemory = false;
    public static boolean isHighMemory = false;
    public static boolean isMediumMemory = false;
    /**
     * Read only when onCreate runs, so it must be set before then to affect AppLog and LogUtils.
     */
    public static boolean debugEnabled = false;
}
