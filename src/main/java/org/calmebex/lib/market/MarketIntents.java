/*
 * Builds view intents that open an app's store listing or a named activity, and starts them with
 * fallbacks. launchApp asks the PackageManager whether the target is installed, then opens the
 * activity directly, or else tries the market: scheme and finally the web store URL. openStorePage
 * pins the market: intent to the store client when that client is installed, and falls back to the
 * web URL if starting a store intent throws. Failures of the last fallback are swallowed, so
 * callers get no signal when nothing opens.
 */
package org.calmebex.lib.market;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.calmebex.lib.appinfo.StorePackages;

public class MarketIntents
{

    /**
     * Same market: details URI as marketIntent, but restricted to the store client package, so no
     * other app that handles market: links can receive it.
     */
    public static Intent marketIntentForVending(String packageName)
    {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW).setData(uri);
        i.setPackage(StorePackages.vendingPackage);
        return i;
    }

    public static Intent marketIntent(String packageName)
    {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW).setData(uri);
        return i;
    }

    public static Intent webStoreIntent(String packageName)
    {
        // A plain http URL that a browser can open; it is the last resort when nothing resolves
        // the market: scheme.
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent componentIntent(String packageName, String componetName)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this intent be started from a Context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setComponent(new ComponentName(packageName, componetName));
        return i;
    }

    /**
     * Returns false for a null name or when getPackageInfo throws NameNotFoundException, otherwise
     * true; flag 0 asks for no extra package details.
     */
    public static Boolean isPackageInstalled(Context context, String pakcageName)
    {
        if (pakcageName == null)
        {
            return false;
        }
        boolean rst = false;
        PackageInfo info = null;
        try
        {
            info = context.getPackageManager().getPackageInfo(pakcageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            info = null;
        }
        if (info != null)
        {
            rst = true;
        }
        return rst;
    }

    /**
     * activityName must be a class inside packageName; the direct start is not wrapped in try, so
     * an exception there reaches the caller, unlike the store fallbacks.
     */
    public static void launchApp(Context context, String packageName, String activityName)
    {
        if (isPackageInstalled(context, packageName))
        {
            context.startActivity(componentIntent(packageName, activityName));
        }
        else
        {
            try
            {
                context.startActivity(marketIntent(packageName));
            }
            catch (Exception e)
            {
                try
                {
                    context.startActivity(webStoreIntent(packageName));
                }
                catch (Exception e1)
                {
                }

            }
        }
    }

    public static void openStorePage(Context context, String packageName)
    {
        try
        {
            if (isPackageInstalled(context, StorePackages.vendingPackage))
            {
                context.startActivity(marketIntentForVending(packageName));
            }
            else
            {
                context.startActivity(marketIntent(packageName));
            }
        }
        catch (Exception e)
        {
            try
            {
                context.startActivity(webStoreIntent(packageName));
            }
            catch (Exception e2)
            {
            }
            catch (Throwable e2)
            {
            }
        }
        catch (Throwable e)
        {
            try
            {
                context.startActivity(webStoreIntent(packageName));
            }
            catch (Exception e2)
            {
            }
            catch (Throwable e2)
            {
            }
        }


    }

}
