package com.galmetra.libstickercollage.stickervertical.data;

import android.content.Context;

import com.galmetra.libstickercollage.stickervertical.cache.DownloadTask;
import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;

import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.zip.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the packs of the online sticker library are kept on the device: each pack's zip is
 * unpacked into its own folder under the sticker directory.
 */
public class StickerLoader {

    /** Hears, on the main thread, which library packs are unpacked on the device. */
    public interface StickerListListener {
        void onLoaded(List<StickerData> stickers);

        void onFailed();
    }

    /** Hears, on the main thread, how a pack's download goes. */
    public interface StickerDownloadListener {
        void onProgress(int current, int total);

        void onComplete();

        void onError();
    }

    private final Context context;

    public StickerLoader(Context context) {
        this.context = context;
    }

    public static String getStickerDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/sticker_library/";
    }

    /** The local name of a pack: the last part of its zip URL. */
    public static String toLocalName(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf("/") + 1);
    }

    /** The folder a pack is unpacked into. */
    public static File getUnpackedDir(Context context, StickerMaterial material) {
        String name = toLocalName(material.getFileName());
        if (name.endsWith(".zip")) {
            name = name.substring(0, name.length() - 4);
        }
        return new File(getStickerDir(context), name);
    }

    /** Ready when the pack is unpacked into a folder that is not empty. */
    public boolean isStickerReady(StickerMaterial material) {
        if (material == null) {
            return false;
        }
        String[] files = getUnpackedDir(context, material).list();
        return files != null && files.length > 0;
    }

    public boolean isDownloaded(StickerMaterial material) {
        return isStickerReady(material);
    }

    /** Whether the pack was bought with coins. */
    public boolean isPurchased(Context context, StickerMaterial material) {
        return PreferenceUtils.getValue(context, material.getUniqueId(), "has_buy_use_coin") != null;
    }

    public void setPurchased(Context context, StickerMaterial material, boolean purchased) {
        if (purchased) {
            PreferenceUtils.putValue(context, material.getUniqueId(), "has_buy_use_coin", "has_buy");
        } else {
            PreferenceUtils.removeValue(context, material.getUniqueId(), "has_buy_use_coin");
        }
    }

    /**
     * Lists, in the background, the library's packs that are unpacked here, each with the
     * sticker files of its folder.
     */
    public void load(final StickerListListener listener) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<StickerData> stickers = new ArrayList<>();
                boolean failed = false;
                try {
                    for (StickerMaterial material : new ArrayList<>(StickerCatalog.getInstance().getMaterials())) {
                        File dir = getUnpackedDir(context, material);
                        String[] names = dir.list();
                        if (names != null && names.length > 0) {
                            Arrays.sort(names);
                            stickers.add(new StickerData(material.getName(), material.getSortOrder(), dir.getName(), names));
                        }
                    }
                } catch (RuntimeException e) {
                    failed = true;
                }
                final boolean loadFailed = failed;
                BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (loadFailed) {
                            listener.onFailed();
                        } else {
                            listener.onLoaded(stickers);
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads the pack's zip in the background and unpacks it into its folder; a download or a
     * zip that breaks off or leaves the folder empty is an error, and the zip is removed.
     */
    public void download(Context context, final StickerMaterial material, final StickerDownloadListener listener) {
        final String zipPath = getStickerDir(context) + toLocalName(material.getFileName());
        final File dir = getUnpackedDir(context, material);
        final BackgroundExecutor.UiExecutor ui = BackgroundExecutor.UiExecutor.getInstance();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new DownloadTask().download(material.getFileName(), zipPath, new DownloadTask.DownloadListener() {
                        @Override
                        public void onProgress(final int done, final int total) {
                            ui.execute(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(done, total);
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            // What a zip that breaks off leaves is dropped, so the pack is not ready.
                            if (!ZipUtils.unzip(zipPath, dir.getAbsolutePath()) && dir.listFiles() != null) {
                                for (File file : dir.listFiles()) {
                                    file.delete();
                                }
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final boolean ready = isStickerReady(material);
                if (!ready) {
                    new File(zipPath).delete();
                    dir.delete();
                }
                ui.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (ready) {
                            listener.onComplete();
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        });
    }
}
