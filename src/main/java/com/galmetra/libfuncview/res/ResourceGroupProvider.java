/*
 * Supplies the groups a bar shows, plus the title used as the preferences file name for their
 * order.
 */
package com.galmetra.libfuncview.res;

import java.util.List;

/**
 * A source of resource groups; its title names the preferences file that keeps the groups' order.
 */
public interface ResourceGroupProvider {

    String getTitle();

    List<ResourceCategory> getCategories();
}
