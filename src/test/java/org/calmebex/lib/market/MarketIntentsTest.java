/*
 * Checks the intents MarketIntents starts from a Robolectric activity, reading each one from the
 * shadow's started-activity queue. Installing packages in the shadow package manager between calls
 * switches the branch taken. For the store page this means with or without the Play Store package;
 * for launching, an installed app versus falling back to its store page.
 */
package org.calmebex.lib.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketIntentsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Registering a bare PackageInfo with only a package name is enough for the shadow package
     * manager to treat the package as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void storePageGoesToThePlayStoreOnlyWhenItIsInstalled() {
        MarketIntents.openStorePage(activity, "com.example.app");
        Intent any = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.app", any.getDataString());
        assertNull(any.getPackage());

        // Once the store package is installed, the same call pins the intent to it.
        install("com.android.vending");
        MarketIntents.openStorePage(activity, "com.example.app");
        Intent vending = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.app", vending.getDataString());
        assertEquals("com.android.vending", vending.getPackage());
    }

    @Test
    public void launchAppOpensAnInstalledAppElseItsStorePage() {
        MarketIntents.launchApp(activity, "com.example.app", "com.example.app.Main");
        assertEquals("market://details?id=com.example.app",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // After install, launchApp targets the given package and class explicitly and carries no
        // data URI.
        install("com.example.app");
        MarketIntents.launchApp(activity, "com.example.app", "com.example.app.Main");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.app", open.getComponent().getPackageName());
        assertEquals("com.example.app.Main", open.getComponent().getClassName());
        assertNull(open.getData());
    }
}
