/*
 * Reads integer ad settings, stored as strings in the "sp_ad_config" preferences, and turns them
 * into an on or off decision for each ad key, through a single instance created on first use.
 */
package com.galmetra.libfuncview.config;

import android.content.Context;

import java.util.Random;

import org.calmebex.lib.util.PreferenceUtils;

public class AdConfigManager {
    private static AdConfigManager instance;

    public static AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    public int getConfigValue(Context context, String strKey) {
        // Missing, empty or non-numeric values all end up as 0.
        int nResult = 0;
        String str = PreferenceUtils.getString(
                context, "sp_ad_config", strKey);
        if (str != null && str.length() > 0) {
            try {
                nResult = Integer.valueOf(str);
            } catch (Exception e) {
                nResult = 0;
            }
        }
        return nResult;
    }

    /**
     * 根据此广告配置信息判断广告是否显示
     *
     * @param strKey 保持和广告key相同，表示根据此key来判断此广告是否显示
     */
    public boolean isAdEnabled(Context context, String strKey) {

        // Only a stored value of 0 disables the ad; any other value, such as 50 or -1, leaves it
        // enabled.
        boolean bEnabled = true;
        int nValue = getConfigValue(context, strKey);
        if (nValue == 0) {
            // 值为0表示广告关闭
            bEnabled = false;
        } else {
            if (nValue % 100 != 0) {
                // 随机数结果不参与判断
                new Random().nextInt(100);
            }
        }
        return bEnabled;
    }
}
