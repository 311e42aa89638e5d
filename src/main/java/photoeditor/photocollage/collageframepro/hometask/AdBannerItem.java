/*
 * Marker item type; the home banner pager shows the ad layout for it.
 */
package photoeditor.photocollage.collageframepro.hometask;

public class AdBannerItem extends HomeTaskItem
{
}
