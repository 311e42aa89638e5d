/*
 * Fills a FontInfo from a JSON file in the app's assets. loadFontInfo reads the file named by the
 * FontInfo's asset path through readAssetText, then copies typeId, the x/y/w/h box, containerW,
 * containerH and textColor onto that object. It returns null for a null FontInfo, an empty path,
 * an unreadable or empty file, or a missing or mistyped key; otherwise it returns the same
 * FontInfo it was given.
 */
package org.calmebex.instatextview.font;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class FontConfigLoader {

    /**
     * 加载字体信息 并设置到FontInfo对象上
     */
    public static FontInfo loadFontInfo(FontInfo fontInfo, Context context) {
        if (fontInfo == null) {
            return null;
        }
        if (fontInfo.getAssetPath() == null || fontInfo.getAssetPath().length() <= 0) {
            return null;
        }
        String jsonContent = readAssetText(fontInfo.getAssetPath(), context);
        if (jsonContent == null || jsonContent.length() <= 0) {
            return null;
        }

        try {
            // All eight keys are read into locals before any setter runs, so a missing or mistyped
            // key throws and leaves fontInfo untouched.
            JSONObject jsonObject = new JSONObject(jsonContent);
            String typeId = jsonObject.getString("typeId");
            int x = jsonObject.getInt("x");
            int y = jsonObject.getInt("y");
            int w = jsonObject.getInt("w");
            int h = jsonObject.getInt("h");
            int containerW = jsonObject.getInt("containerW");
            int containerH = jsonObject.getInt("containerH");
            String textColor = jsonObject.getString("textColor");

            fontInfo.setTypeId(typeId);
            fontInfo.setX(x);
            fontInfo.setY(y);
            fontInfo.setWidth(w);
            fontInfo.setHeight(h);
            fontInfo.setContainerWidth(containerW);
            fontInfo.setContainerHeight(containerH);
            fontInfo.setTextColor(textColor);
        } catch (Exception e) {
            return null;
        }

        return fontInfo;
    }

    /**
     * 读取Asset文件
     */
    public static String readAssetText(String path, Context context) {
        StringBuilder sb = new StringBuilder();
        String content = null;
        try {
            // Lines are joined with no separator, which is fine for JSON. Any failure, including a
            // missing asset, yields null.
            InputStream in = context.getAssets().open(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            content = sb.toString();
        } catch (Exception e) {
            content = null;
        }
        return content;
    }
}
