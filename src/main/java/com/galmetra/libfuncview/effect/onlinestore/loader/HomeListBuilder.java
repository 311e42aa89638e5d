/*
 * Flattens store categories into the home list: one carousel item first, then for each category a
 * title item followed by one normal item per resource. Resources whose category is "1" are also
 * added to the carousel's resource list and still get their own normal item.
 */
package com.galmetra.libfuncview.effect.onlinestore.loader;

import android.content.Context;

import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreHomeItem;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

import java.util.ArrayList;
import java.util.List;

public class HomeListBuilder {

    private Context context;
    private List<StoreHomeItem> items = new ArrayList<>();

    public HomeListBuilder(Context context, List<StoreCategory> categories) {

        this.context = context;

        StoreHomeItem carouselViewStore = new StoreHomeItem();
        carouselViewStore.setStyle(StoreHomeItem.HomeItemStyle.VPBANNER);
        items.add(carouselViewStore);

        for (StoreCategory category : categories) {
            StoreHomeItem titleStore = new StoreHomeItem();
            titleStore.setStyle(StoreHomeItem.HomeItemStyle.TITLE);
            titleStore.setShowText(category.getTitle());
            items.add(titleStore);
            // A category without items contributes only its title.
            if (category.getItems() == null) {
                continue;
            }

            // Example: category A with two resources, one of them marked "1", and category B with
            // no items give five items. These are the carousel holding that one resource, title A,
            // two normal items, and title B.
            for (StoreResource resource : category.getItems()) {
                if (resource.getCategory().equals("1")) {
                    // 1 means banner
                    carouselViewStore.getResourceList().add(resource);
                }

                StoreHomeItem normalStore = new StoreHomeItem();
                normalStore.setStyle(StoreHomeItem.HomeItemStyle.NORMAL);
                normalStore.setResource(resource);
                items.add(normalStore);
            }
        }
    }

    public List<StoreHomeItem> getItems() {
        return items;
    }
}
