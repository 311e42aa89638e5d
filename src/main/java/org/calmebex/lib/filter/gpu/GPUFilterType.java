/*
 * Lists every filter type as an enum constant and makes the type Parcelable by writing only its
 * ordinal. A value travels as one int and is read back by indexing values(), so each constant's
 * position is its encoding. The writer and the reader must see the same constant order, and
 * adding, removing or moving a constant renumbers every constant after it. The 566 constants take
 * ordinals 0 to 565.
 */
package org.calmebex.lib.filter.gpu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 滤镜类型表
 */
public enum GPUFilterType implements Parcelable {
    /**
     * NOFILTER is ordinal 0 and TEST is 1. F0 to F94 follow at 2 to 96, so Fn is written to a
     * parcel as n + 2; for example, F10 is written as 12.
     */
    NOFILTER,
    TEST,
    F0,
    F1,
    F2,
    F3,
    F4,
    F5,
    F6,
    F7,
    F8,
    F9,
    F10,
    F11,
    F12,
    F13,
    F14,
    F15,
    F16,
    F17,
    F18,
    F19,
    F20,
    F21,
    F22,
    F23,
    F24,
    F25,
    F26,
    F27,
    F28,
    F29,
    F30,
    F31,
    F32,
    F33,
    F34,
    F35,
    F36,
    F37,
    F38,
    F39,
    F40,
    F41,
    F42,
    F43,
    F44,
    F45,
    F46,
    F47,
    F48,
    F49,
    F50,
    F51,
    F52,
    F53,
    F54,
    F55,
    F56,
    F57,
    F58,
    F59,
    F60,
    F61,
    F62,
    F63,
    F64,
    F65,
    F66,
    F67,
    F68,
    F69,
    F70,
    F71,
    F72,
    F73,
    F74,
    F75,
    F76,
    F77,
    F78,
    F79,
    F80,
    F81,
    F82,
    F83,
    F84,
    F85,
    F86,
    F87,
    F88,
    F89,
    F90,
    F91,
    F92,
    F93,
    F94,
    //instagram
    AMARO,
    MAYFAIR,
    RISE,
    HUDSON,
    VALENCIA,
    SIERRA,
    TOASTER,
    BRANNAN,
    WALDEN,
    HEFE,
    NASHVILLE,
    KELVIN,
    Y1970,
    Y1975,
    Y1977,
    Y1980,
    WILLOW,
    INKWELL,
    BWRetro,
    EARLYBIRD,
    SUTRO,
    LOFI,
    XPRO2,
    ASHBY,
    BROOKLYN,
    CHARMES,
    CLARENDON,
    DOGPATCH,
    GINGHAM,
    GINZA,
    HELENA,
    MAVEN,
    MOON,
    SKYLINE,
    STINSON,
    VESPER,
    ABAO,
    RIXI,
    ABAO2,
    DAT_ZIRAN,
    DAT_LANDIAOPATH,
    DAT_LANDIAO,
    DAT_XIAOZHEN,
    DAT_LOMOPATH,
    DAT_LOMO,
    DAT_HEIBAI, // 黑白
    DAT_WEIMEI, // 唯美
    DAT_SHENLAN, // 深蓝
    DAT_QINGXIN, // 清新
    DAT_FENNEN,  // 粉嫩
    DAT_QIUSE,   // 秋色
    DAT_HUIYI,   // 回忆
    DAT_BANBO,   // 半波
    DAT_BETTERSKIN,
    DAT_DEEPWHITE,
    DAT_HDR,
    DAT_JDHDR,
    DAT_NATURALWHITE,
    DAT_SKINSMOOTH,
    DAT_SUNNY,   // 阳光
    DAT_SWEETY,   // 甜蜜
    //vintage
    OLD_T7AM,
    OLD_Y1974,
    OLD_ABSINTH,
    OLD_BUENOS_AIRES,
    OLD_DENIM,
    OLD_ROYAL_BLUE,
    OLD_SMOKY,
    OLD_TOASTER,
    OLD_BK1,
    OLD_BK2,
    OLD_BK3,
    OLD_BK4,
    OLD_BK5,
    OLD_BK6,
    OLD_BK7,
    OLD_BK8,
    OLD_SKETCH,
    OLD_CLASSICSKETCH,
    OLD_COLORSKETCH,
    OLD_KRAFT,
    OLD_OLDPHOTO,
    OLD_OLDMOVIE,
    OLD_Y1974_SHOT,
    OLD_ABSINTH_SHOT,
    OLD_BUENOS_AIRES_SHOT,
    OLD_DENIM_SHOT,
    OLD_DENIM2_SHOT,
    OLD_ROYAL_BLUE_SHOT,
    OLD_SMOKY_SHOT,
    OLD_TOASTER_SHOT,

    //vsco
    VSCO1,
    VSCO2,
    VSCO3,
    VSCO4,
    VSCO5,
    VSCO6,
    VSCO7,
    VSCO8,
    VSCO9,
    VSCO10,
    VSCO11,
    VSCO12,
    VSCO13,
    VSCO14,
    VSCO15,
    VSCO16,
    VSCO17,
    VSCO18,

    /**
     * CONTRAST is ordinal 206, and this run closes with BLEND_NORMAL at 248.
     */
    CONTRAST, //   对比
    SHARPEN,  //  Sharpness,锐化
    GAMMA,    //  gamma
    BRIGHTNESS,  // 亮度
    SATURATION,  // Saturation,饱和度
    EXPOSURE,    // 曝光
    WHITE_BALANCE, // 白平衡
    OPACITY,           //透明度
    GRAYSCALE,         //灰度
    SEPIA,
    SOBEL_EDGE_DETECTION,
    THREE_X_THREE_CONVOLUTION, //3*3 卷积核
    EMBOSS,                    //浮雕
    POSTERIZE,                 //色调分离
    INVERT,                    //负片
    PIXELATION,                // 像素
    HIGHLIGHT_SHADOW,          //高光
    MONOCHROME,                //单色
    RGB,
    HUE, // 色调
    BLEND_COLOR_BURN,    // 混合
    BLEND_COLOR_DODGE,   // 混合
    BLEND_DARKEN,        // 黯然无光
    BLEND_DIFFERENCE,
    BLEND_DISSOLVE,
    BLEND_EXCLUSION,
    BLEND_SOURCE_OVER,
    BLEND_HARD_LIGHT,
    BLEND_LIGHTEN,
    BLEND_ADD,
    BLEND_DIVIDE,
    BLEND_MULTIPLY,
    BLEND_OVERLAY,
    BLEND_SCREEN,        // 屏幕
    BLEND_COLOR,
    BLEND_HUE,
    BLEND_SATURATION,
    BLEND_LUMINOSITY,
    BLEND_LINEAR_BURN,   // 加深
    BLEND_SOFT_LIGHT,
    BLEND_SUBTRACT,
    BLEND_CHROMA_KEY,
    BLEND_NORMAL,


    /**
     * Blank lines shift nothing either: VIGNETTE is 249 and VIGNETTE_TONECURVEMAP is 260.
     */
    VIGNETTE,    // 晕映
    VIGNETTE_CONTRAST,
    VIGNETTE_BRIGHTNESS,
    VIGNETTE_COLORINVERT,
    VIGNETTE_EXPOSURE,
    VIGNETTE_GAMMA,
    VIGNETTE_GSBLUR,
    VIGNETTE_GRAYSCALE,
    VIGNETTE_HUE,
    VIGNETTE_MAPSELFBLEND,
    VIGNETTE_SHARPNESS,
    VIGNETTE_TONECURVEMAP,

    /**
     * SOFTLIGHT is 261 and COM_FILTER_GROUP is 268.
     */
    SOFTLIGHT,   //柔化
    GSBLUR,      //高斯模糊
    LOOKUP_AMATORKA, //查找三维颜色表过滤器
    MAPSELFBLEND,    // 自混合颜色表
    MAPBLEND,        // 颜色表混合
    TONE_CURVE,        //色调映射
    TONE_CURVE_MAP,        //色调映射查找表
    COM_FILTER_GROUP,  // 滤镜组合

    /**
     * SCENE_MS to SCENE_FJ take 269 to 274, and the LEMO_ constants after them take 275 to 283.
     */
    SCENE_MS,
    SCENE_SN,
    SCENE_NG,
    SCENE_RL,
    SCENE_SGD,
    SCENE_FJ,

    LEMO_JD,    //理智
    LEMO_PR,    //宝蓝
    LEMO_PY,  //剪影黑
    LEMO_PB,  //透明
    LEMO_PO,    //橙
    LEMO_JDR,  //红
    LEMO_JDY,    //柠黄
    LEMO_JDB,  //未来
    LEMO_PB2,  //平板淡蓝

    /**
     * FILM_A4 is ordinal 284 and FILM_X1 is 296. These are separate from the FILM_ constants
     * further down, which start at 501.
     */
    FILM_A4,
    FILM_A5,
    FILM_A6,
    FILM_ADEN,
    FILM_B1,
    FILM_B5,
    FILM_CREMA,
    FILM_HB1,
    FILM_LUDWIG,
    FILM_M5,
    FILM_SLUMBER,
    FILM_T1,
    FILM_X1,

    /**
     * SCENE_W_ constants take 297 to 304, and the SCENE_F_ group after them takes 305 to 317.
     */
    SCENE_W_FIREWORK,
    SCENE_W_NIGHT,
    SCENE_W_SUNSET,
    SCENE_W_BACKLIT,
    SCENE_W_DARKEN,
    SCENE_W_BRIGHTEN,
    SCENE_W_HIGHSAT,
    SCENE_W_LOWSAT,

    SCENE_F_BACKLIT,
    SCENE_F_CLOUDY,
    SCENE_F_DARKEN,
    SCENE_F_FLASH,
    SCENE_F_FLUORESCENT,
    SCENE_F_FOOD,
    SCENE_F_LANDSCAPE,
    SCENE_F_NIGHT,
    SCENE_F_PORTRAIT,
    SCENE_F_SANDSNOW,
    SCENE_F_SHADE,
    SCENE_F_SUNSET,
    SCENE_F_THEATRE,

    SCENE_WN_FENGJING,   // 风景
    SCENE_WN_SHIWU,   // 食物
    SCENE_WN_YANHUO,   // 烟火

    /**
     * SURI is ordinal 321 and AUDREY is 334.
     */
    SURI, // 苏丽
    TAYLOR, // 泰勒
    MONROE,         // 梦露
    SHIRLEY,     // 雪莉
    HEPBURN,     //赫本
    LILIANE,     //莉莉安
    ALSA,         // 艾尔莎
    GARBO,         //嘉宝
    INGRID,    //英格丽德
    MIHO,
    BETTY,    //贝蒂
    SOPHIA,    //索菲亚罗兰
    VIVIEN,        //费雯丽
    AUDREY,       //奥黛丽赫本


    /**
     * LOMO1 is ordinal 335, so LOMOn travels as n + 334, up to LOMO30 at 364. SHX_LOMO_1 then
     * starts at 365.
     */
    LOMO1,
    LOMO2,
    LOMO3,
    LOMO4,
    LOMO5,
    LOMO6,
    LOMO7,
    LOMO8,
    LOMO9,
    LOMO10,
    LOMO11,
    LOMO12,
    LOMO13,
    LOMO14,
    LOMO15,
    LOMO16,
    LOMO17,
    LOMO18,
    LOMO19,
    LOMO20,
    LOMO21,
    LOMO22,
    LOMO23,
    LOMO24,
    LOMO25,
    LOMO26,
    LOMO27,
    LOMO28,
    LOMO29,
    LOMO30,

    //LOMO
    SHX_LOMO_1,
    SHX_LOMO_2,
    SHX_LOMO_3,
    SHX_LOMO_4,
    SHX_LOMO_5,
    SHX_LOMO_6,
    SHX_LOMO_7,
    SHX_LOMO_8,
    SHX_LOMO_9,
    SHX_LOMO_10,
    SHX_LOMO_11,
    SHX_LOMO_12,

    //纯色
    SHX_PURE_1,
    SHX_PURE_2,
    SHX_PURE_3,
    SHX_PURE_4,
    SHX_PURE_5,
    SHX_PURE_6,
    SHX_PURE_7,
    SHX_PURE_8,

    SHX_PURE_S_1,
    SHX_PURE_S_2,
    SHX_PURE_S_3,
    SHX_PURE_S_4,
    SHX_PURE_S_5,
    SHX_PURE_S_6,
    SHX_PURE_S_7,
    SHX_PURE_S_8,
    SHX_PURE_S_9,
    SHX_PURE_S_10,
    SHX_PURE_S_11,
    SHX_PURE_S_12,

    //胶片
    SHX_FILM_1,
    SHX_FILM_2,
    SHX_FILM_3,
    SHX_FILM_4,
    SHX_FILM_5,
    SHX_FILM_6,
    SHX_FILM_7,
    SHX_FILM_8,
    SHX_FILM_9,
    SHX_FILM_10,
    SHX_FILM_S_1,
    SHX_FILM_S_2,
    SHX_FILM_S_3,
    SHX_FILM_S_4,
    SHX_FILM_S_5,
    SHX_FILM_S_6,

    //复古
    SHX_RETRO_1,
    SHX_RETRO_2,
    SHX_RETRO_3,
    SHX_RETRO_4,
    SHX_RETRO_5,
    SHX_RETRO_6,
    SHX_RETRO_7,
    SHX_RETRO_8,
    SHX_RETRO_9,
    SHX_RETRO_10,
    SHX_RETRO_11,
    SHX_RETRO_12,
    SHX_RETRO_13,

    SHX_RETRO_S_1,
    SHX_RETRO_S_2,
    SHX_RETRO_S_3,
    SHX_RETRO_S_4,
    SHX_RETRO_S_5,

    //光晕

    HALO1,
    HALO2,
    HALO3,
    HALO4,
    HALO5,
    HALO6,
    HALO7,

    // 色彩调和
    SEASON_SPRING_GLORIOUS_BABY, //儿童
    SEASON_SPRING_BLOSSOM, // 花卉
    SEASON_SPRING_LIGHT, //  Light  明亮的

    SEASON_SUMMER_CLASSIC,  // 经典的
    SEASON_SUMMER_INDIAN,   // 印度影片
    SEASON_SUMMER_DAY,      // 日

    SEASON_AUTUMN_DAWOOD_HAMADA,
    SEASON_AUTUMN_GENTLE,
    SEASON_AUTUMN_PREMIUM,  // 奖励

    SEASON_WINTER_ICED,     // 冰度的
    SEASON_WINTER_SNAPPY_BABY,  // 活泼，轻快 Snappy
    SEASON_WINTER_SOFT_BROWN,

    // 甜蜜甜蜜
    SWEET_PREMIUM, //   奖励
    SWEET_ACTION, //  行动
    SWEET_CERULEAN_BLUE, //   明蓝
    SWEET_DEEP_PURPLE, // 深紫色
    SWEET_HAZY_TEAL, //  模糊
    SWEET_LAVENDER_HAZE, //  薰衣草
    SWEET_MAGENTA, //紫红色
    SWEET_MORNING_GLOW, // 早光辉
    SWEET_PRIMUEM,
    SWEET_ROMANCE,
    SWEET_RUSTY_TINT,
    SWEET_SO_COOL,   // 如此酷
    SWEET_SWEET,
    SWEET_SWEETFALLEMBRACE,
    SWEET_WAKE_UP,
    SWEET_CUSTOM_CLEAN_LIGHT,

    // Fade  褪色
    FADE_BEAUTIFULLY,
    FADE_COOL_HAZE,         // 酷雾
    FADE_CUSTOM_CLEAN_LIGHT,
    FADE_DARK_DESATURATE,   // 变暗
    FADE_DIFFUSED_MATTE,    // 漫射哑面
    FADE_EVERYDAY,
    FADE_LIME,              // 酸橙
    FADE_LUCID,
    FADE_MIST,
    FADE_RETRO,
    FADE_WHITE_WASH,

    // 复古  start with Retro
    RETRO_PS,
    RETRO_A_VOL_1,           // Retro A.vol 1
    RETRO_A_VOL_2,
    RETRO_A_VOL_3,
    RETRO_A_VOL_4,
    RETRO_A_VOL_12,
    RETRO_A_VOL_20,
    RETRO_A_VOL_22,
    RETRO_AMBITIOUS,
    RETRO_BRISK,
    RETRO_C_VOL_2,          // Retro_C_vol_2
    RETRO_C_VOL_8,
    RETRO_C_VOL_13,

    RETRO_CHESTNUT_BROWN,
    RETRO_CP_24,

    RETRO_DELICATE_BROWN,
    RETRO_FLASH_BACK,
    RETRO_PREMIUM,
    RETRO_3,                 // Retro_3
    RETRO_17,
    RETRO_ROYAL,
    RETRO_NIGHT_FATE,
    RETRO_SPIRITED,
    RETRO_VINTAGE,

    // Start with Film
    FILM_16,                 // 胶片_16
    FILM_3,                  // 胶片3
    FILM_B_VOL,              // Film B.vol

    FILM_CARINA,             // 利卡
    FILM_CLASSIC_BLUE,       // 经典蓝
    FILM_COOL_BREEZE,
    FILM_COOLER,
    FILM_CP_12,
    FILM_FREE_SPIRIT,
    FILM_GREY_LIGHT,
    FILM_LUST,
    FILM_MARINE,
    FILM_NASHVILLE,
    FILM_PAPRIKA,
    FILM_PREMIUM_6,
    FILM_PREMIUM_19,
    FILM_PREMIUM_31,
    FILM_PRO_7,              // Film Pro 7
    FILM_RENDEZVOUS,

    FILM_18,
    FILM_NIGHT_FATE_2,
    FILM_NIGHT_FATE_6,
    FILM_NIGHT_FATE_3,
    // Start with Toning
    FILM_TONING_EVOLUTION,
    FILM_TONING_HAZARD,
    FILM_TONING_RUST,
    FILM_TONING_URBAN_CRIMINAL,
    FILM_VINTAGE_MADE_SIMPLE,
    FILM_WARM_TONES,

    // 食物 Start with Food
    FOOD_ADJUST_TONE_COOL_SHADOWS,
    FOOD_BRIGHTEN_MIDTONES,
    FOOD_CALI,
    FOOD_CONTRAST_HIGH_KEY,
    FOOD_DETAILS_PAINT_IN_SATURATION,
    FOOD_FIRST_CLASS,
    FOOD_GEMMA,
    FOOD_ICE,
    FOOD_LUCIANA,
    FOOD_ORTON,
    FOOD_PRETTY_PEEPERS,
    FOOD_RESTORE_COLOR,

    FOOD_CUPCAKE,
    FOOD_CUSTARD,
    FOOD_ICE_COLD,
    FOOD_PASTA,
    FOOD_WARM_SHARP,

    /**
     * LS_PINK is 547. LS_CHOCOLATE, at 550, and LS_CHOCOLATES, at 561, are different constants
     * with different ordinals.
     */
    LS_PINK,                 // 粉色
    LS_ROMANCE,              // 罗曼蒂克
    LS_MEMORY,               // 回忆
    LS_CHOCOLATE,            // 巧克力的
    LS_PRINCESS,             // 公主
    LS_ICE,                  // 冰
    LS_SUNSHINE,             // 阳光
    LS_BABY,
    LS_LOVE,
    LS_ANGEL,

    SIP_LIGHT,               // 光
    SIP_WARM,                // 暖
    SIP_DAZZLE,              // 刺眼
    SIP_FLARE,               // 火焰

    LS_CHOCOLATES,           // 巧克力

    /**
     * IS_L10 is the last constant, at ordinal 565, so values() has 566 entries and any other int
     * read from a parcel is out of range.
     */
    IS_H9,
    IS_H12,
    IS_L12,
    IS_L10;

    /**
     * Rebuilds a constant from its ordinal, so it must read the same parcel position that
     * writeToParcel filled.
     */
    public static final Parcelable.Creator<GPUFilterType> CREATOR
            = new Parcelable.Creator<GPUFilterType>() {

        public GPUFilterType createFromParcel(Parcel in) {
            // An int outside 0 to 565 makes the array index throw ArrayIndexOutOfBoundsException.
            // values() also builds a new array copy on every call.
            return GPUFilterType.values()[in.readInt()];
        }

        public GPUFilterType[] newArray(int size) {
            // Returns an array of nulls of the requested size for the parcel machinery to fill.
            return new GPUFilterType[size];
        }
    };

    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Only the ordinal is written and flags are ignored, so a parcel written with F10 holds
        // the int 12.
        out.writeInt(ordinal());
    }


}
