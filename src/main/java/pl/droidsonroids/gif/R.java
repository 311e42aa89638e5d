package pl.droidsonroids.gif;

public final class R {
    public static final class attr {
        public static final int freezesAnimation = 2130968851;

        public static final int gifSource = 2130968854;

        public static final int isOpaque = 2130968887;

        public static final int loopCount = 2130968933;
    }

    public static final class styleable {
        public static final int[] GifTextureView = {2130968854, 2130968887};
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifView = {2130968851, 2130968933};
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
    }
}
