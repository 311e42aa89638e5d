/*
 * Fills a SnapFrameConfig from the JSON asset named by its assetPath: readAssetText loads the
 * asset as one string, and loadFrameConfig parses typeId, width, height and startY into the given
 * config.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class SnapConfigLoader {

    /**
     * Returns the same config instance after updating it, or null when the config or its path is
     * null or empty, the asset can't be read, or any of the four keys is missing or has the wrong
     * type. All four values are read before any setter runs, so a failed parse leaves the config
     * unchanged.
     */
    public static SnapFrameConfig loadFrameConfig(SnapFrameConfig frameConfig, Context context) {
        SnapFrameConfig config = null;
        if (frameConfig != null) {
            if (frameConfig.getAssetPath() != null
                    && frameConfig.getAssetPath().length() > 0) {
                String json = readAssetText(frameConfig.getAssetPath(), context);
                if (json != null && json.length() > 0) {
                    try {
                        JSONObject jobject = new JSONObject(json);
                        String typeId = jobject.getString("typeId");
                        int width = jobject.getInt("width");
                        int height = jobject.getInt("height");
                        int startY = jobject.getInt("startY");
                        frameConfig.setTypeId(typeId);
                        frameConfig.setWidth(width);
                        frameConfig.setHeight(height);
                        frameConfig.setStartY(startY);

                        config = frameConfig;
                    } catch (Exception e) {
                        // an invalid config yields null
                    }
                }
            }
        }
        return config;
    }

    public static String readAssetText(String assetName, Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open(assetName);

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            // Lines are joined without their line breaks, which JSON parsing tolerates; any read
            // error returns null instead of a partial string.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            reader.close();
        } catch (Exception e) {
            return null;
        }
        return builder.toString();
    }
}
