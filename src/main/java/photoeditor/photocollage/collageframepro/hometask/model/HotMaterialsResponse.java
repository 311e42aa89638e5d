/*
 * Plain data holder for the hot materials list the server sends: a response code, a list of
 * entries, and a list of items inside each entry. Every field has a bare getter and setter with no
 * checks and no defaults, so a field missing from the data stays null (or 0 for code), and callers
 * must check for that. Sort orders and version bounds are stored as strings, so any numeric
 * comparison needs parsing first.
 */
package photoeditor.photocollage.collageframepro.hometask.model;

import java.util.List;

/**
 * The hot materials list as the server sends it: code 1 and the entries, each a group of items
 * that point at a magazine, sticker or filter by id.
 */
public class HotMaterialsResponse {
    /**
     * Holds 0 when the data leaves it out; this class attaches no meaning to any value.
     */
    private int code;
    /**
     * Null when absent; getEntries returns this list itself, not a copy, so a caller's changes
     * show up in this response.
     */
    private List<HotMaterialEntry> entries;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HotMaterialEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<HotMaterialEntry> entries) {
        this.entries = entries;
    }

    /**
     * One group in the list, holding its key, its sort order, names in several languages, an icon
     * and the items it contains.
     */
    public static class HotMaterialEntry {
        private String key;
        /**
         * Stored as text, so if it holds numbers, a string sort puts "10" before "9"; parse it to
         * get numeric order.
         */
        private String sortOrder;
        private String cnName;
        private String zhName;
        private String enName;
        private String icon;
        /**
         * Null when the data has no items; the setter keeps the caller's list as it is.
         */
        private List<EntryItem> items;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<EntryItem> getItems() {
            return items;
        }

        public void setItems(List<EntryItem> items) {
            this.items = items;
        }

        /**
         * One material within a group; its type and id say which material it points at, and its
         * version bounds are carried as strings for callers to check.
         */
        public static class EntryItem {
            private String label;
            private String sortOrder;
            private String type;
            private String id;
            private String icon;
            /**
             * Version bounds are stored as text, so any range check must parse them first; either
             * bound may be null when the data leaves it out.
             */
            private String minVersion;
            private String maxVersion;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getMinVersion() {
                return minVersion;
            }

            public void setMinVersion(String minVersion) {
                this.minVersion = minVersion;
            }

            public String getMaxVersion() {
                return maxVersion;
            }

            public void setMaxVersion(String maxVersion) {
                this.maxVersion = maxVersion;
            }
        }
    }
}
