/*
 * refreshMaterialList and getMaterialList meet only through the JSONInfo.txt files. The first
 * writes one file per server entry; the second reads them back, sorts them and turns each into a
 * MaterialResource through createMaterial, which derives every path from the folder and the
 * uniqid. Listing therefore needs no network and reflects the last refresh that wrote the files.
 */
package org.calmebex.lib.onlinestore.resource;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.storage.FileTextReader;
import org.calmebex.lib.util.MaterialServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The materials of one store type (e.g. "sticker"). Every material has a folder of its own under
 * files/online_material/TYPE/UNIQID holding JSONInfo.txt (its entry in the server's list), its
 * icon in "icon", the zip while it downloads and the unzipped content in the folder UNIQID.
 * getMaterialList reads these folders, downloaded or not; refreshMaterialList fetches the type's
 * list from the material server and writes a folder for each material it names.
 */
public class MaterialListProvider {

	/**
	 * Prefix only; getListUrl appends the capitalised key and the query.
	 */
	private static final String LIST_URL = "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroup";

	/** "sticker" gives .../getGroupStickers?statue=2. */
	public static String getListUrl(String key) {
		// An empty key makes charAt throw StringIndexOutOfBoundsException.
		return LIST_URL + Character.toUpperCase(key.charAt(0)) + key.substring(1) + "s?statue=2";
	}

	public static File getMaterialDir(Context context, String key) {
		return new File(context.getFilesDir(), "online_material/" + key);
	}

	/** Every material the type's folder knows, in the server's order (sort_num). */
	public static List<MaterialResource> getMaterialList(Context context, String key) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		// listFiles gives null while the type's folder does not exist, which yields an empty list.
		File[] dirs = getMaterialDir(context, key).listFiles();
		if (dirs != null) {
			FileTextReader reader = new FileTextReader(context);
			for (File dir : dirs) {
				String text = reader.readFileToString(new File(dir, "JSONInfo.txt").getPath());
				// Folders without a readable JSONInfo.txt are skipped, as are ones whose text is
				// not valid JSON.
				if (text == null) {
					continue;
				}
				try {
					items.add(new JSONObject(text));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		Collections.sort(items, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				// Sorts ascending by sort_num, with a missing value counting as 0; entries with 3
				// and 1 give 2, so the 1 comes first. Equal values keep the listFiles order, which
				// the file system decides.
				return a.optInt("sort_num") - b.optInt("sort_num");
			}
		});
		List<MaterialResource> result = new ArrayList<MaterialResource>();
		for (JSONObject item : items) {
			result.add(createMaterial(context, key, item));
		}
		return result;
	}

	/**
	 * Reads {"status":1,"data":[{"name","conf":[{"uniqid","sort_num","material":{"name","icon",
	 * "data_zip"}}]}]} from the server and stores each entry as its material's JSONInfo.txt.
	 * Runs on the calling thread; false when the list cannot be fetched or read.
	 */
	public static boolean refreshMaterialList(Context context, String key) {
		try {
			JSONObject root = new JSONObject(new String(MaterialServer.fetch(getListUrl(key)), "UTF-8"));
			// A status other than 1 returns false before anything is written.
			if (root.optInt("status") != 1) {
				return false;
			}
			// A missing key throws JSONException and the method returns false, but folders already
			// written for earlier entries stay.
			JSONArray groups = root.getJSONArray("data");
			for (int i = 0; i < groups.length(); i++) {
				JSONArray conf = groups.getJSONObject(i).getJSONArray("conf");
				for (int j = 0; j < conf.length(); j++) {
					JSONObject item = conf.getJSONObject(j);
					// Each entry needs a uniqid, which names its folder; an existing JSONInfo.txt
					// there is overwritten.
					File dir = new File(getMaterialDir(context, key), item.getString("uniqid"));
					dir.mkdirs();
					FileOutputStream out = new FileOutputStream(new File(dir, "JSONInfo.txt"));
					try {
						out.write(item.toString().getBytes("UTF-8"));
					} finally {
						out.close();
					}
				}
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	private static MaterialResource createMaterial(Context context, String key, JSONObject item) {
		String id = item.optString("uniqid");
		JSONObject material = item.optJSONObject("material");
		// A missing material object is replaced by an empty one, so the name and URLs below fall
		// back to their defaults.
		if (material == null) {
			material = new JSONObject();
		}
		String root = new File(getMaterialDir(context, key), id).getPath();
		MaterialResource res = new MaterialResource();
		res.setContext(context);
		res.setFunName(key);
		res.setName(material.optString("name"));
		res.setUniqueName(id);
		res.setMaterialID(id);
		res.setContentOrder(item.optInt("sort_num"));
		res.setMaterialJSONInfo(item.toString());
		res.setRootFileName(root);
		res.setIconType(ImageSourceType.ONLINE);
		// A missing icon or zip URL stays null.
		res.setIconUriPath(material.optString("icon", null));
		res.setIconFileName(root + "/icon");
		res.setContentType(ImageSourceType.ONLINE);
		res.setContentUriPath(material.optString("data_zip", null));
		// The zip and the content folder both carry the uniqid: for uniqid a7 they are a7/a7.zip
		// and a7/a7 inside the material folder.
		res.setZipFilePath(root + "/" + id + ".zip");
		res.setContentFilePath(root + "/" + id);
		return res;
	}

}
