/*
 * Holds one recommended-app record as nullable strings and builds such records from JSON.
 * parseList walks the "data" array of the given object, creates one RecApp per element and copies
 * each key that is present and not JSON null into the matching setter, leaving the field null
 * otherwise. The list is published only after every element has parsed, so any exception yields
 * null instead of a partial list.
 */
package org.calmebex.lib.recapp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecApp {

    private String beRecAppName = null;

    private String packageName = null;
    
    private String startActivityName = null;

    private String iconPath = null;
    
    private String imagePath = null;
    
    private String appText = null;

    private String okBtnText = null;

    private String cancelBtnText = null;

    private String idFlag = null;
    
    private String recOrder = null;

    private String backup1 = null;

    private String backup2 = null;

    private String backup3 = null;

    private String backup4 = null;

    public void setBeRecAppName(String beRecAppName) {
        this.beRecAppName = beRecAppName;
    }

    public String getBeRecAppName(){
        return beRecAppName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    
    public String getPackageName(){
        return packageName;
    }
    
    public void setStartActivityName(String s) { startActivityName = s; }

    /**
     * Returns the value stored by setStartActivityName, which parseList fills from the
     * "beRecAppStartActivity" key.
     */
    public String getActivityName() { return startActivityName; }

    public void setAppText(String appText) {
        this.appText = appText;
    }

    public String getAppText() {
        return appText;
    }

    public void setOkBtnText(String okBtnText) {
        this.okBtnText = okBtnText;
    }

    public String getOkBtnText() {
        return okBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setIdFlag(String idFlag) {
        this.idFlag = idFlag;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
    
    public String getIconPath() {
    	return iconPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    
    public String getImagePath() {
    	return imagePath;
    }
    
    public void setRecOrder(String recOrder) { this.recOrder = recOrder; }

    public void setBackup1(String backup1) {
        this.backup1 = backup1;
    }

    public void setBackup2(String backup2) {
        this.backup2 = backup2;
    }

    public void setBackup3(String backup3) {
        this.backup3 = backup3;
    }

    public void setBackup4(String backup4) {
        this.backup4 = backup4;
    }

	/**
	 * Returns null when the argument or its "data" entry is missing, when the array is empty, or
	 * when any element throws while being read; otherwise it returns the rows in the array's
	 * order.
	 */
	public static List<RecApp> parseList(JSONObject object) {
		List<RecApp> list = null;
		try {
            JSONArray array = object.getJSONArray("data");
            if (array != null && array.length() > 0) {
                // Rows collect in this local list and reach list only after the loop, so an
                // exception part-way through discards the rows already built as well.
                List<RecApp> parsed = new ArrayList<RecApp>();
                for (int i = 0; i < array.length(); i++) {
                	JSONObject json = array.getJSONObject(i);
                    RecApp ra = new RecApp();
                    // isNull is true both for a missing key and for an explicit JSON null, so
                    // either case leaves the field at its null default.
                    if (!json.isNull("beRecAppName")) {
						ra.setBeRecAppName(json.getString("beRecAppName"));
					}
	                // Some JSON keys differ from the field names: "beRecAppPackageName" fills
	                // packageName, "beRecAppStartActivity" fills startActivityName and
	                // "beRecOrder" fills recOrder.
	                if (!json.isNull("beRecAppPackageName")) {
	                	ra.setPackageName(json.getString("beRecAppPackageName"));
					}
                    
                    if(!json.isNull("beRecAppStartActivity")) {
	                	ra.setStartActivityName(json.getString("beRecAppStartActivity"));
                    }
                    
	                if (!json.isNull("iconPath")) {
	                	ra.setIconPath(json.getString("iconPath"));
					}
	                if(!json.isNull("imagePath")) {
	                	ra.setImagePath(json.getString("imagePath"));
                    }
                    
					if (!json.isNull("appText")) {
						ra.setAppText(json.getString("appText"));
					}
					if (!json.isNull("okBtnText")) {
						ra.setOkBtnText(json.getString("okBtnText"));
					}
					if (!json.isNull("cancelBtnText")) {
						ra.setCancelBtnText(json.getString("cancelBtnText"));
					}
					if (!json.isNull("idFlag")) {
						ra.setIdFlag(json.getString("idFlag"));
					}
                    if (!json.isNull("beRecOrder")) {
                        ra.setRecOrder(json.getString("beRecOrder"));
                    }
					if (!json.isNull("backup1")) {
						ra.setBackup1(json.getString("backup1"));
					}
					if (!json.isNull("backup2")) {
						ra.setBackup2(json.getString("backup2"));
					}
					if (!json.isNull("backup3")) {
						ra.setBackup3(json.getString("backup3"));
					}
					if (!json.isNull("backup4")) {
						ra.setBackup4(json.getString("backup4"));
					}
                    parsed.add(ra);
                }
                list = parsed;
            }
        } catch (Exception e) {}
		return list;
	}
}
