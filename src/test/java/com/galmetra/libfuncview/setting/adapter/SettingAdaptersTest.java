/*
 * Tests the settings adapters: SettingAdapter over BgManager's background groups, EffectAdapter
 * over a mix of downloaded and built-in effects, and TabAdapter. Each test puts files and
 * preference entries in place before building the adapter, shows it with Lists, checks the bound
 * rows, then clicks and lays the list out again. A delete is checked three ways: the files are
 * gone, the list has shrunk, and the stored value is reset to "0". Built-in rows hide the delete
 * button. write and png create parent folders, so a fixture file can be placed at any depth.
 */
package com.galmetra.libfuncview.setting.adapter;

import static com.galmetra.libfuncview.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.libfuncview.Lists;
import com.galmetra.libfuncview.background.BgManager;
import com.galmetra.libfuncview.effect.res.EffectRes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/** The settings controls of the function bars: library controls no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class SettingAdaptersTest {

    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theGroupSettingsListTheBackgroundsAndDeleteADownloadedGroup() throws IOException {
        // The downloaded group sits at wood/wood under the material folder. Its info.json gives
        // its name, its label and a scaleType.
        File wood = new File(new BgManager(context).getMaterialDir(), "wood/wood");
        write(new File(wood, "info.json"), "{\"name\":\"wood\",\"showText\":\"Wood\",\"scaleType\":2}");
        // The icon, one image and one item icon are small PNGs written under .data names.
        png(new File(wood, "icon.data"));
        png(new File(wood, "images/1.data"));
        png(new File(wood, "icons/1.data"));
        // its saved order puts it after the built-in groups
        PreferenceUtils.putValue(context, "BgManagerOrder", "wood", "3");
        // A second BgManager is made after the files and order are in place, so it finds wood when
        // it lists its categories. The first one was only used to find the folder.
        BgManager backgrounds = new BgManager(context);
        SettingAdapter adapter = new SettingAdapter(context, backgrounds.getCategories(), backgrounds);
        AtomicReference<ResourceItem> chosen = new AtomicReference<>();
        adapter.setActionListener(new SettingAdapter.SettingActionListener() {
            @Override
            public void onDragStart(boolean drag, SettingAdapter.SettingViewHolder vh) {
            }

            @Override
            public void onItemSelected(int position, ResourceItem data) {
                chosen.set(data);
            }
        });
        RecyclerView list = Lists.show(context, adapter);
        assertEquals(3, list.getChildCount());
        assertEquals("ColorBg", text(list.getChildAt(0), R.id.text_name));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.img_main)).getDrawable());
        // Built-in groups cannot be deleted, so their delete button stays invisible.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.btn_delete).getVisibility());
        assertEquals("GradientBg", text(list.getChildAt(1), R.id.text_name));
        assertEquals("Wood", text(list.getChildAt(2), R.id.text_name));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.btn_delete).getVisibility());

        list.getChildAt(1).performClick();
        // The click reports the category object itself, not a copy looked up by name.
        assertSame(backgrounds.getCategories().get(1), chosen.get());
        // The list is laid out again after the click so its rows are rebound before the delete
        // button is found.
        Lists.layout(list);

        list.getChildAt(2).findViewById(R.id.btn_delete).performClick();
        // Deleting removes wood from BgManager's categories, deletes its files, and resets its
        // stored order to "0".
        assertEquals(2, backgrounds.getCategories().size());
        assertFalse(new File(wood, "info.json").exists());
        assertFalse(new File(wood, "images").exists());
        assertEquals("0", PreferenceUtils.getValue(context, "BgManagerOrder", "wood"));
    }

    @Test
    public void theEffectSettingsDeleteADownloadedEffectAndReportAChosenOne() throws IOException {
        // The downloaded effect gets a folder under the app's files dir holding one icon. Its icon
        // type is ONLINE, so the icon is read from that file path.
        File folder = new File(context.getFilesDir(), "effects/film/f1");
        png(new File(folder, "icon.png"));
        EffectRes downloaded = new EffectRes();
        downloaded.setName("f1");
        downloaded.setShowText("Film 1");
        downloaded.setGroupName("film");
        downloaded.setOlFilePath(folder.getPath());
        downloaded.setIconType(ResourceItem.ImageSourceType.ONLINE);
        downloaded.setIconFileName(new File(folder, "icon.png").getPath());
        ResourceItem builtIn = new ResourceItem();
        builtIn.setName("none");
        builtIn.setShowText("None");
        builtIn.setIconType(ResourceItem.ImageSourceType.ASSERT);
        builtIn.setIconFileName("bgstyle1/colorbg/icon.png");
        // The list is a mutable ArrayList because deleting an effect removes it from this very
        // list.
        List<ResourceItem> effects = new ArrayList<>(Arrays.asList(downloaded, builtIn));
        BgManager provider = new BgManager(context);
        // The preference file is named by the provider's title and keyed by group name plus name,
        // filmf1. It holds "1" before the delete and must hold "0" after it.
        PreferenceUtils.putValue(context, provider.getTitle(), "filmf1", "1");
        EffectAdapter adapter = new EffectAdapter(context, effects, provider);
        AtomicReference<Integer> chosen = new AtomicReference<>();
        adapter.setActionListener(new EffectAdapter.EffectActionListener() {
            @Override
            public void onDragStart(boolean drag, EffectAdapter.EffectViewHolder vh) {
            }

            @Override
            public void onItemClick(int position) {
                chosen.set(position);
            }
        });
        RecyclerView list = Lists.show(context, adapter);
        assertEquals("Film 1", text(list.getChildAt(0), R.id.text_name));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btn_delete).getVisibility());
        assertEquals("None", text(list.getChildAt(1), R.id.text_name));
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.btn_delete).getVisibility());
        list.getChildAt(1).performClick();
        // EffectAdapter reports only the row position, so the built-in row gives 1.
        assertEquals(Integer.valueOf(1), chosen.get());
        Lists.layout(list);

        // Deleting the downloaded row removes its folder, drops it from the caller's list, and
        // writes "0" under its key.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertFalse(folder.exists());
        assertEquals(Arrays.asList(builtIn), effects);
        assertEquals("0", PreferenceUtils.getValue(context, provider.getTitle(), "filmf1"));
    }

    @Test
    public void theTabsMarkTheChosenTab() {
        List<ResourceItem> tabs = new ArrayList<>();
        for (String name : new String[]{"Filter", "Effect", "Sticker"}) {
            ResourceItem tab = new ResourceItem();
            tab.setShowText(name);
            tabs.add(tab);
        }
        TabAdapter adapter = new TabAdapter(context, tabs);
        AtomicReference<Integer> chosen = new AtomicReference<>();
        // The tab listener receives the tapped position.
        adapter.setTabListener((v, position) -> chosen.set(position));
        RecyclerView list = Lists.show(context, adapter);
        TextView first = list.getChildAt(0).findViewById(R.id.textView);
        assertEquals("Filter", first.getText().toString());
        // Before any tap the first tab is marked with the main text colour.
        assertEquals(context.getResources().getColor(R.color.libui_main_color_text), first.getCurrentTextColor());

        list.getChildAt(2).performClick();
        assertEquals(Integer.valueOf(2), chosen.get());
        Lists.layout(list);
        TextView third = list.getChildAt(2).findViewById(R.id.textView);
        // After tapping the third tab it takes the main colour and the first falls back to the
        // hint colour, so only one tab is marked at a time.
        assertEquals(context.getResources().getColor(R.color.libui_main_color_text), third.getCurrentTextColor());
        first = list.getChildAt(0).findViewById(R.id.textView);
        assertEquals(context.getResources().getColor(R.color.libui_main_color_texthint), first.getCurrentTextColor());
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    private static void png(File file) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // A 4 by 4 ARGB bitmap compressed as PNG gives a small image file that decodes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
