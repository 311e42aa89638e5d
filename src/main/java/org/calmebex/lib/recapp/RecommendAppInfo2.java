/*
 * Holds one app recommendation read from a JSON reply: an id, a scheme, a market link, an app id,
 * texts and two image URLs. parse builds an instance from the first element of the reply's data
 * array and returns null when there is none or reading fails. BMRecommendAppView reads the
 * description and the image URLs through the getters.
 */
package org.calmebex.lib.recapp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance, including the one parse returns, holds its own values.
 */
public class RecommendAppInfo2 {
	private String recId = null;
	private String marketUrl = null;
	private String scheme = null;
	private String appId = null;
	private String unusedTitle = null;
	private String desc = null;
	private String okText = null;
	private String giveUpText = null;
	private String iconUrl = null;
	private String imageUrl = null;

	private static String extraKeyA = null;
	private static String extraKeyB = null;
	private static String extraKeyC = null;
	private static String extraKeyD = null;
	private static String extraKeyE = null;
	private static String extraKeyF = null;

	/**
	 * Returns null when data is missing or empty, or when the first element lacks an integer
	 * recid. In those cases getJSONArray or getInt throws, and the catch discards the half-filled
	 * object. Elements after the first are ignored.
	 */
	public static RecommendAppInfo2 parse(JSONObject json) {
		RecommendAppInfo2 info = new RecommendAppInfo2();
		JSONArray array;
		try {
			array = json.getJSONArray("data");
			if (array == null || array.length() == 0) {
				return null;
			}

			JSONObject resultInfoJson = array.getJSONObject(0);
			// recid is read as a number and kept as text: 12 becomes "12".
			info.setRecId(String.valueOf(resultInfoJson.getInt("recid")));
			// An absent or JSON-null key skips its setter, so the field stays null.
			if (!resultInfoJson.isNull("recScheme")) {
				info.setScheme(resultInfoJson.getString("recScheme"));
			}
			if (!resultInfoJson.isNull("marketUrl")) {
				info.setMarketUrl(resultInfoJson.getString("marketUrl"));
			}
			if (!resultInfoJson.isNull("recAppId")) {
				info.setAppId(resultInfoJson.getString("recAppId"));
			}
			if (!resultInfoJson.isNull("desc")) {
				info.setDesc(resultInfoJson.getString("desc"));
			}
			if (!resultInfoJson.isNull("okText")) {
				info.setOkText(resultInfoJson.getString("okText"));
			}
			if (!resultInfoJson.isNull("recAppIconUrl")) {
				info.setIconUrl(resultInfoJson.getString("recAppIconUrl"));
			}
			if (!resultInfoJson.isNull("recAppImageUrl")) {
				info.setImageUrl(resultInfoJson.getString("recAppImageUrl"));
			}
			if (!resultInfoJson.isNull("giveUpText")) {
				info.setGiveUpText(resultInfoJson.getString("giveUpText"));
			}

		} catch (Exception e) {
			info = null;
		}
		return info;
	}

	public void setRecId(String recId) {
		this.recId = recId;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getMarketUrl() {
		return marketUrl;
	}

	public void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setOkText(String okText) {
		this.okText = okText;
	}

	public void setGiveUpText(String giveUpText) {
		this.giveUpText = giveUpText;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
