// Stand-in for the native-ad manager library's ad strategy (ads are not rebuilt): the share, 0 to
// 100, each ad network gets on one kind of page. Read from {"data": [{"pageType": "HomeTop",
// "fbRate": 30, ...}]}; a network not named gets 0.
package org.calmebex.libnativemanager.rate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdRateItem {

    public enum PageType {
        HomeTop, ExitApp, SharePage, MainPage
    }

    private PageType pageType = PageType.HomeTop;
    private JSONObject rates = new JSONObject();

    public static List<AdRateItem> parseList(JSONObject json) throws Exception {
        JSONArray array = json.getJSONArray("data");
        List<AdRateItem> list = new ArrayList<AdRateItem>();
        for (int i = 0; i < array.length(); i++) {
            AdRateItem item = new AdRateItem();
            item.rates = array.getJSONObject(i);
            item.pageType = PageType.valueOf(item.rates.optString("pageType", "HomeTop"));
            list.add(item);
        }
        return list;
    }

    private int rate(String network) {
        return rates.optInt(network + "Rate", 0);
    }

    public PageType getPageType() { return pageType; }
    public int getFbRate() { return rate("fb"); }
    public int getDapRate() { return rate("dap"); }
    public int getKikaRate() { return rate("kika"); }
    public int getBatmobiRate() { return rate("batmobi"); }
    public int getPingstartRate() { return rate("pingstart"); }
    public int getAltamobRate() { return rate("altamob"); }
    public int getMobjoyRate() { return rate("mobjoy"); }
    public int getPubnativeRate() { return rate("pubnative"); }
    public int getMobvistaRate() { return rate("mobvista"); }
    public int getYeahmobiRate() { return rate("yeahmobi"); }
    public int getMobpowerRate() { return rate("mobpower"); }
    public int getSelfRate() { return rate("self"); }
}
