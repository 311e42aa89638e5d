/*
 * Holds one hot material group: a key, a display name, an icon and a list of HomeTaskItems, with
 * its sort order exposed through getOrder for the data source's comparator.
 */
package photoeditor.photocollage.collageframepro.hometask.model;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocollage.collageframepro.hometask.HomeTaskDataSource;
import photoeditor.photocollage.collageframepro.hometask.HomeTaskItem;

/**
 * Hot material group
 */

public class HotMaterialGroup implements HomeTaskDataSource.OrderedItem {
    private String key;
    private String name;
    private String iconUrl;
    /**
     * Starts false; only parsed online groups are set to true, so the scrapbook group keeps false.
     */
    private boolean enabled = false;

    private int sortOrder = 0;
    /**
     * getItems returns this list itself, so sorting it in place reorders the group.
     */
    private List<HomeTaskItem> items = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<HomeTaskItem> getItems() {
        return items;
    }

    public void addItem(HomeTaskItem item) {
        items.add(item);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Returns the sort order, 0 unless it is set; online groups take it from their entry.
     */
    @Override
    public int getOrder() {
        return sortOrder;
    }
}
