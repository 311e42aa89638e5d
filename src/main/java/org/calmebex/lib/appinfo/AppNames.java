/*
 * Maps an application package name to the display name shown for it by comparing the string
 * against a fixed set of known packages in turn and returning the first match.
 */
package org.calmebex.lib.appinfo;

public class AppNames
{
    /**
     * Matching is exact and case-sensitive through String.equals; appPackage must not be null,
     * because equals is called on it and a null would throw NullPointerException before any branch
     * is tried.
     */
    public static String appDisplayName(String appPackage)
    {
        if (appPackage.equals("photo.photogrid.photocollage.collagemakerplus"))
        {
            return "CollageMaker Plus";
        }
        else if (appPackage.equals("com.videoartist.music.supervideo"))
        {
            return "Super Video";
        }
        else if (appPackage.equals("photogrid.photoeditor.makeupsticker"))
        {
            return "Photo Editor Lab";
        }
        else if (appPackage.equals("photo.collagemaker.photoeffect.beautymakeup.photoeditor"))
        {
            return "PhotoEditor";
        }
        else if (appPackage.equals("photo.photoeditor.photogrid.collagemaker.videoeditor"))
        {
            return "Collage Maker Pro";
        }
        else if (appPackage.equals("photoeditor.galmetra.collagemaker"))
        {
            return "Collage Frame";
        }
        else if (appPackage.equals("photo.photoeditor.makeover.makeupcam.makeupeditor"))
        {
            return "Makeup Editor";
        }
        else if (appPackage.equals("photo.photoeditor.photoeffect.beautymakeup.collagemaker"))
        {
            return "Collage Maker";
        }
        else if (appPackage.equals("com.photoeditor.beauty.effect"))
        {
            return "Photo Editor";
        }
        else if (appPackage.equals("photoeditor.photocollage.collageframepro"))
        {
            return "Collage Frame Pro";
        }
        else
        {
            // Any package not matched above, including an empty string, gets this default name.
            return "PicsJoin";
        }
    }
}
