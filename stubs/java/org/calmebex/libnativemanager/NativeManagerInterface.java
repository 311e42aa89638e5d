// Stand-in for the native-ad manager library's manager interface (ads are not rebuilt): the
// members the ad views implement and the rotating ad layout calls.
package org.calmebex.libnativemanager;

public interface NativeManagerInterface {

    enum AdPosition {
        HOMETOP, SHARE, SAVE, BACK, BANNER, CHARGE, EXIT
    }

    void show();

    void hide();

    boolean getIsSuccess();

    boolean getIsShow();

    NativeManagerInterface getNextButtonAdManager();

    void setBigImageLightShow(boolean flag);

    String getClassName();
}
