/*
 * Maps a GPUFilterType value to a newly built GPU filter: either a single filter object or a
 * FilterGroup holding an ordered list of steps. Each case does one of two things. It constructs
 * adjustment, levels, colour-balance, vignette and blend filters directly with fixed numbers, or
 * it asks FilterFactory to build a filter from a bundled asset (an .acv curve, a .dat table, an
 * image map or a packed int colour) through the Context. All cases share a centre point, three
 * colour-balance working arrays and a step list, all created fresh on every call. Any type without
 * a case ends in an IllegalStateException.
 */
package org.calmebex.lib.filter.gpu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.calmebex.instafilter.FilterMath;
import org.calmebex.lib.filter.gpu.adjust.BrightnessFilter;
import org.calmebex.lib.filter.gpu.adjust.ContrastFilter;
import org.calmebex.lib.filter.gpu.adjust.ExposureFilter;
import org.calmebex.lib.filter.gpu.adjust.GammaFilter;
import org.calmebex.lib.filter.gpu.adjust.GaussianBlurFilter;
import org.calmebex.lib.filter.gpu.adjust.HighlightShadowFilter;
import org.calmebex.lib.filter.gpu.adjust.HueFilter;
import org.calmebex.lib.filter.gpu.adjust.LevelsFilter;
import org.calmebex.lib.filter.gpu.adjust.RGBFilter;
import org.calmebex.lib.filter.gpu.adjust.SaturationFilter;
import org.calmebex.lib.filter.gpu.adjust.SharpenFilter;
import org.calmebex.lib.filter.gpu.adjust.SoftLightFilter;
import org.calmebex.lib.filter.gpu.adjust.VibranceFilter;
import org.calmebex.lib.filter.gpu.adjust.WhiteBalanceFilter;
import org.calmebex.lib.filter.gpu.base.Abao2Filter;
import org.calmebex.lib.filter.gpu.base.ColorInvertFilter;
import org.calmebex.lib.filter.gpu.base.Convolution3x3Filter;
import org.calmebex.lib.filter.gpu.base.EmbossFilter;
import org.calmebex.lib.filter.gpu.base.GrayscaleFilter;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.calmebex.lib.filter.gpu.base.MonochromeFilter;
import org.calmebex.lib.filter.gpu.base.OpacityFilter;
import org.calmebex.lib.filter.gpu.base.PixelationFilter;
import org.calmebex.lib.filter.gpu.base.PosterizeFilter;
import org.calmebex.lib.filter.gpu.base.SepiaFilter;
import org.calmebex.lib.filter.gpu.base.SobelEdgeDetectionFilter;
import org.calmebex.lib.filter.gpu.base.SolidColorFilter;
import org.calmebex.lib.filter.gpu.base.TextureFilter;
import org.calmebex.lib.filter.gpu.base.TextureMapFilter;
import org.calmebex.lib.filter.gpu.base.ToneFilter;
import org.calmebex.lib.filter.gpu.blend.AddBlendFilter;
import org.calmebex.lib.filter.gpu.blend.ChromaKeyBlendFilter;
import org.calmebex.lib.filter.gpu.blend.ColorBlendFilter;
import org.calmebex.lib.filter.gpu.blend.ColorBurnBlendFilter;
import org.calmebex.lib.filter.gpu.blend.ColorDodgeBlendFilter;
import org.calmebex.lib.filter.gpu.blend.DarkenBlendFilter;
import org.calmebex.lib.filter.gpu.blend.DifferenceBlendFilter;
import org.calmebex.lib.filter.gpu.blend.DissolveBlendFilter;
import org.calmebex.lib.filter.gpu.blend.DivideBlendFilter;
import org.calmebex.lib.filter.gpu.blend.ExclusionBlendFilter;
import org.calmebex.lib.filter.gpu.blend.HardLightBlendFilter;
import org.calmebex.lib.filter.gpu.blend.HueBlendFilter;
import org.calmebex.lib.filter.gpu.blend.LightenBlendFilter;
import org.calmebex.lib.filter.gpu.blend.LinearBurnBlendFilter;
import org.calmebex.lib.filter.gpu.blend.LuminosityBlendFilter;
import org.calmebex.lib.filter.gpu.blend.MapBlendFilter;
import org.calmebex.lib.filter.gpu.blend.MapSelfBlendFilter;
import org.calmebex.lib.filter.gpu.blend.MultiplyBlendFilter;
import org.calmebex.lib.filter.gpu.blend.NormalBlendFilter;
import org.calmebex.lib.filter.gpu.blend.OverlayBlendFilter;
import org.calmebex.lib.filter.gpu.blend.SaturationBlendFilter;
import org.calmebex.lib.filter.gpu.blend.ScreenBlendFilter;
import org.calmebex.lib.filter.gpu.blend.SoftLightBlendFilter;
import org.calmebex.lib.filter.gpu.blend.SourceOverBlendFilter;
import org.calmebex.lib.filter.gpu.blend.SubtractBlendFilter;
import org.calmebex.lib.filter.gpu.curve.CurveBlendFilter;
import org.calmebex.lib.filter.gpu.fade.FadeBeautifullyFilter;
import org.calmebex.lib.filter.gpu.fade.FadeCoolHazeFilter;
import org.calmebex.lib.filter.gpu.father.FilterGroup;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.lib.filter.gpu.film.Film18Filter;
import org.calmebex.lib.filter.gpu.film.FilmBVolFilter;
import org.calmebex.lib.filter.gpu.film.FilmCarinaFilter;
import org.calmebex.lib.filter.gpu.film.FilmClassicBlueFilter;
import org.calmebex.lib.filter.gpu.film.FilmCoolBreezeFilter;
import org.calmebex.lib.filter.gpu.film.FilmCoolerFilter;
import org.calmebex.lib.filter.gpu.film.FilmCp12Filter;
import org.calmebex.lib.filter.gpu.film.FilmFreeSpiritFilter;
import org.calmebex.lib.filter.gpu.film.FilmNightFate3Filter;
import org.calmebex.lib.filter.gpu.film.FilmPaprikaFilter;
import org.calmebex.lib.filter.gpu.film.FilmPremium31Filter;
import org.calmebex.lib.filter.gpu.film.FilmRendezvousFilter;
import org.calmebex.lib.filter.gpu.food.FoodCaliFilter;
import org.calmebex.lib.filter.gpu.food.FoodCoolShadowsFilter;
import org.calmebex.lib.filter.gpu.food.FoodIceFilter;
import org.calmebex.lib.filter.gpu.retro.Retro17Filter;
import org.calmebex.lib.filter.gpu.retro.RetroCVol8Filter;
import org.calmebex.lib.filter.gpu.retro.RetroChestnutBrownFilter;
import org.calmebex.lib.filter.gpu.retro.RetroDelicateBrownFilter;
import org.calmebex.lib.filter.gpu.retro.RetroPremiumFilter;
import org.calmebex.lib.filter.gpu.retro.RetroVintageFilter;
import org.calmebex.lib.filter.gpu.scene.LowSaturationFilter;
import org.calmebex.lib.filter.gpu.scene.SceneLevelsFilter;
import org.calmebex.lib.filter.gpu.season.AutumnGentleFilter;
import org.calmebex.lib.filter.gpu.season.AutumnPremiumFilter;
import org.calmebex.lib.filter.gpu.season.SpringBlossomFilter;
import org.calmebex.lib.filter.gpu.season.SpringGloriousBabyFilter;
import org.calmebex.lib.filter.gpu.season.SpringLightFilter;
import org.calmebex.lib.filter.gpu.season.SummerDayFilter;
import org.calmebex.lib.filter.gpu.season.SummerIndianFilter;
import org.calmebex.lib.filter.gpu.season.WinterIcedFilter;
import org.calmebex.lib.filter.gpu.season.WinterSnappyBabyFilter;
import org.calmebex.lib.filter.gpu.season.WinterSoftBrownFilter;
import org.calmebex.lib.filter.gpu.sweet.SweetPremiumFilter;
import org.calmebex.lib.filter.gpu.sweet.SweetRomanceFilter;
import org.calmebex.lib.filter.gpu.sweet.SweetRustyTintFilter;
import org.calmebex.lib.filter.gpu.sweet.SweetSoCoolFilter;
import org.calmebex.lib.filter.gpu.tone.ColorBalanceFilter;
import org.calmebex.lib.filter.gpu.tone.HaloFilter;
import org.calmebex.lib.filter.gpu.util.AdjustConverter;
import org.calmebex.lib.filter.gpu.vignette.BrightnessVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.ColorInvertVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.ColorVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.ExposureVignetteBlendFilter;
import org.calmebex.lib.filter.gpu.vignette.ExposureVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.GammaVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.GaussianBlurVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.GrayscaleVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.HueVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.SharpnessVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.SimpleVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.SwirlFilter;
import org.calmebex.lib.filter.gpu.vignette.TableDatVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.VignetteFilter;

/**
 * The class declares no fields. The one static method keeps everything it builds in locals, so
 * calls for different types don't affect each other and can be made in any order.
 */
public class GPUFilterFactory {

    /**
     * Builds a new filter for the given type on every call and caches nothing. Asking twice for
     * the same type runs the same construction and asset-loading calls twice. The context is used
     * only to reach assets: directly through getAssets() in DAT_LOMO, and elsewhere by being
     * passed to FilterFactory. The result is whatever the matching case assigned, a single filter
     * or a FilterGroup over the list that case built, returned without further wrapping.
     */
    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {

        // Every case below assigns this before its break. The null it starts with only lasts until
        // the switch picks a case, and the default case throws instead of assigning.
        GPUImageFilter filter = null;

        // Centre handed to the vignette, swirl and table-vignette filters of a case. It starts at
        // (0.5, 0.5). AMARO, MAYFAIR, RISE, HUDSON, WILLOW, BWRetro, ASHBY, CLARENDON and VIVIEN
        // move it before their centred steps are built. Because it is created per call, a moved
        // centre never carries over to the next call or to another type.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;

        // Working arrays for the colour balance filters below; cases change them in place.
        float[] mixtureColor = new float[]{0.0f, 0.0f, 0.0f};
        float[] addColor = new float[]{0.0f, 0.0f, 0.0f};
        // Every call starts with all nine entries of the three arrays at zero. A case that assigns
        // only some entries passes zeros for the rest. For example, FOOD_FIRST_CLASS sets only
        // addMatrixGray[2] = 0.095, so its balance receives mixture {0, 0, 0}, gray {0, 0, 0.095}
        // and add {0, 0, 0}.
        float[] addMatrixGray = new float[]{0.0f, 0.0f, 0.0f};

        // Steps collected for the FilterGroup of the chosen case, in the order they are added.
        // That order is the order handed to FilterGroup, so moving an add line changes where the
        // step sits in the chain. Cases that return a single filter leave this list empty, and
        // COM_FILTER_GROUP builds its own list instead.
        List<GPUImageFilter> filters = new LinkedList<>();
        // Every case ends in a break, or in the throw for default, so no case falls through into
        // the next. Adding a case without its break would run into the following case's steps and
        // overwrite filter.
        switch (type) {

            case TEST: {
                // Wraps a single TextureMapFilter built from a JPEG in a group.
                // createFilterFromAsset takes the asset path first and the filter class last. That
                // is the reverse of createFilterFromAssetPath, used by the OLD_BK and SIP cases,
                // so keep the argument order matched to the method being called.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/test/Fotor_yj.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            /**
             * Basic
             */
            case NOFILTER: {
                // Returns a bare ToneFilter built with no arguments, not a FilterGroup. Callers
                // that inspect the result's class see ToneFilter for this type.
                filter = new ToneFilter();
            }
            break;

            /**
             * Curve and table files
             */
            case F1:
                // F1 to F49 each return the result of createLutFilter for the curve with the same
                // number, with no FilterGroup around it. The number in the file name equals the
                // number in the constant, so F17 loads filter/a17.acv and F49 loads
                // filter/a49.acv. Renaming any of these assets means changing the matching string
                // here.
                filter = FilterFactory.createLutFilter(context, "filter/a1.acv");
                break;

            case F2:
                filter = FilterFactory.createLutFilter(context, "filter/a2.acv");
                break;

            case F3:
                filter = FilterFactory.createLutFilter(context, "filter/a3.acv");
                break;

            case F4:
                filter = FilterFactory.createLutFilter(context, "filter/a4.acv");
                break;

            case F5:
                filter = FilterFactory.createLutFilter(context, "filter/a5.acv");
                break;

            case F6:
                filter = FilterFactory.createLutFilter(context, "filter/a6.acv");
                break;

            case F7:
                filter = FilterFactory.createLutFilter(context, "filter/a7.acv");
                break;

            case F8:
                filter = FilterFactory.createLutFilter(context, "filter/a8.acv");
                break;

            case F9:
                filter = FilterFactory.createLutFilter(context, "filter/a9.acv");
                break;

            case F10:
                // Same single-curve pattern as the cases around it. The constant number 10 maps to
                // a10.acv with no offset, unlike the .dat block further down.
                filter = FilterFactory.createLutFilter(context, "filter/a10.acv");
                break;

            case F11:
                filter = FilterFactory.createLutFilter(context, "filter/a11.acv");
                break;

            case F12:
                filter = FilterFactory.createLutFilter(context, "filter/a12.acv");
                break;

            case F13:
                filter = FilterFactory.createLutFilter(context, "filter/a13.acv");
                break;

            case F14:
                filter = FilterFactory.createLutFilter(context, "filter/a14.acv");
                break;

            case F15:
                filter = FilterFactory.createLutFilter(context, "filter/a15.acv");
                break;

            case F16:
                filter = FilterFactory.createLutFilter(context, "filter/a16.acv");
                break;

            case F17:
                filter = FilterFactory.createLutFilter(context, "filter/a17.acv");
                break;

            case F18:
                filter = FilterFactory.createLutFilter(context, "filter/a18.acv");
                break;

            case F19:
                filter = FilterFactory.createLutFilter(context, "filter/a19.acv");
                break;

            case F20:
                filter = FilterFactory.createLutFilter(context, "filter/a20.acv");
                break;

            case F21:
                filter = FilterFactory.createLutFilter(context, "filter/a21.acv");
                break;

            case F22:
                filter = FilterFactory.createLutFilter(context, "filter/a22.acv");
                break;

            case F23:
                filter = FilterFactory.createLutFilter(context, "filter/a23.acv");
                break;

            case F24:
                filter = FilterFactory.createLutFilter(context, "filter/a24.acv");
                break;

            case F25:
                filter = FilterFactory.createLutFilter(context, "filter/a25.acv");
                break;

            case F26:
                filter = FilterFactory.createLutFilter(context, "filter/a26.acv");
                break;

            case F27:
                filter = FilterFactory.createLutFilter(context, "filter/a27.acv");
                break;

            case F28:
                filter = FilterFactory.createLutFilter(context, "filter/a28.acv");
                break;

            case F29:
                filter = FilterFactory.createLutFilter(context, "filter/a29.acv");
                break;

            case F30:
                filter = FilterFactory.createLutFilter(context, "filter/a30.acv");
                break;

            case F31:
                filter = FilterFactory.createLutFilter(context, "filter/a31.acv");
                break;

            case F32:
                filter = FilterFactory.createLutFilter(context, "filter/a32.acv");
                break;

            case F33:
                filter = FilterFactory.createLutFilter(context, "filter/a33.acv");
                break;

            case F34:
                filter = FilterFactory.createLutFilter(context, "filter/a34.acv");
                break;

            case F35:
                filter = FilterFactory.createLutFilter(context, "filter/a35.acv");
                break;

            case F36:
                filter = FilterFactory.createLutFilter(context, "filter/a36.acv");
                break;

            case F37:
                filter = FilterFactory.createLutFilter(context, "filter/a37.acv");
                break;

            case F38:
                filter = FilterFactory.createLutFilter(context, "filter/a38.acv");
                break;

            case F39:
                filter = FilterFactory.createLutFilter(context, "filter/a39.acv");
                break;

            case F40:
                filter = FilterFactory.createLutFilter(context, "filter/a40.acv");
                break;

            case F41:
                filter = FilterFactory.createLutFilter(context, "filter/a41.acv");
                break;

            case F42:
                filter = FilterFactory.createLutFilter(context, "filter/a42.acv");
                break;

            case F43:
                filter = FilterFactory.createLutFilter(context, "filter/a43.acv");
                break;

            case F44:
                filter = FilterFactory.createLutFilter(context, "filter/a44.acv");
                break;

            case F45:
                filter = FilterFactory.createLutFilter(context, "filter/a45.acv");
                break;

            case F46:
                filter = FilterFactory.createLutFilter(context, "filter/a46.acv");
                break;

            case F47:
                filter = FilterFactory.createLutFilter(context, "filter/a47.acv");
                break;

            case F48:
                filter = FilterFactory.createLutFilter(context, "filter/a48.acv");
                break;

            case F49:
                filter = FilterFactory.createLutFilter(context, "filter/a49.acv");
                break;

            case F50:
                // Unlike F1 to F49, F50 adds its a50.acv curve to the list and returns a
                // FilterGroup of that one step. The curve is built by the same call as its
                // neighbours, but the object the caller receives is a FilterGroup rather than the
                // bare curve filter.
                filters.add(FilterFactory.createLutFilter(context, "filter/a50.acv"));
                filter = new FilterGroup(filters);
                break;

            case F51:
                // F51 to F94 switch to createDatLutFilter and .dat tables, again returned without
                // a group. The file number is the constant's number minus 50: F51 loads d1.dat,
                // F60 loads d10.dat and F75 loads d25.dat. Inserting a constant in this range
                // without following that offset would break the pattern the paths follow.
                filter = FilterFactory.createDatLutFilter(context, "filter/d1.dat");
                break;

            case F52:
                filter = FilterFactory.createDatLutFilter(context, "filter/d2.dat");
                break;

            case F53:
                filter = FilterFactory.createDatLutFilter(context, "filter/d3.dat");
                break;

            case F54:
                filter = FilterFactory.createDatLutFilter(context, "filter/d4.dat");
                break;

            case F55:
                filter = FilterFactory.createDatLutFilter(context, "filter/d5.dat");
                break;

            case F56:
                filter = FilterFactory.createDatLutFilter(context, "filter/d6.dat");
                break;

            case F57:
                filter = FilterFactory.createDatLutFilter(context, "filter/d7.dat");
                break;

            case F58:
                filter = FilterFactory.createDatLutFilter(context, "filter/d8.dat");
                break;

            case F59:
                filter = FilterFactory.createDatLutFilter(context, "filter/d9.dat");
                break;

            case F60:
                // Worked example of the offset: 60 − 50 = 10, so F60 reads filter/d10.dat.
                filter = FilterFactory.createDatLutFilter(context, "filter/d10.dat");
                break;

            case F61:
                filter = FilterFactory.createDatLutFilter(context, "filter/d11.dat");
                break;

            case F62:
                filter = FilterFactory.createDatLutFilter(context, "filter/d12.dat");
                break;

            case F63:
                filter = FilterFactory.createDatLutFilter(context, "filter/d13.dat");
                break;

            case F64:
                filter = FilterFactory.createDatLutFilter(context, "filter/d14.dat");
                break;

            case F65:
                filter = FilterFactory.createDatLutFilter(context, "filter/d15.dat");
                break;

            case F66:
                filter = FilterFactory.createDatLutFilter(context, "filter/d16.dat");
                break;

            case F67:
                filter = FilterFactory.createDatLutFilter(context, "filter/d17.dat");
                break;

            case F68:
                filter = FilterFactory.createDatLutFilter(context, "filter/d18.dat");
                break;

            case F69:
                filter = FilterFactory.createDatLutFilter(context, "filter/d19.dat");
                break;

            case F70:
                filter = FilterFactory.createDatLutFilter(context, "filter/d20.dat");
                break;

            case F71:
                filter = FilterFactory.createDatLutFilter(context, "filter/d21.dat");
                break;

            case F72:
                filter = FilterFactory.createDatLutFilter(context, "filter/d22.dat");
                break;

            case F73:
                filter = FilterFactory.createDatLutFilter(context, "filter/d23.dat");
                break;

            case F74:
                filter = FilterFactory.createDatLutFilter(context, "filter/d24.dat");
                break;

            case F75:
                filter = FilterFactory.createDatLutFilter(context, "filter/d25.dat");
                break;

            case F76:
                filter = FilterFactory.createDatLutFilter(context, "filter/d26.dat");
                break;

            case F77:
                filter = FilterFactory.createDatLutFilter(context, "filter/d27.dat");
                break;

            case F78:
                filter = FilterFactory.createDatLutFilter(context, "filter/d28.dat");
                break;

            case F79:
                filter = FilterFactory.createDatLutFilter(context, "filter/d29.dat");
                break;

            case F80:
                filter = FilterFactory.createDatLutFilter(context, "filter/d30.dat");
                break;

            case F81:
                filter = FilterFactory.createDatLutFilter(context, "filter/d31.dat");
                break;

            case F82:
                filter = FilterFactory.createDatLutFilter(context, "filter/d32.dat");
                break;

            case F83:
                filter = FilterFactory.createDatLutFilter(context, "filter/d33.dat");
                break;

            case F84:
                filter = FilterFactory.createDatLutFilter(context, "filter/d34.dat");
                break;

            case F85:
                filter = FilterFactory.createDatLutFilter(context, "filter/d35.dat");
                break;

            case F86:
                filter = FilterFactory.createDatLutFilter(context, "filter/d36.dat");
                break;

            case F87:
                filter = FilterFactory.createDatLutFilter(context, "filter/d37.dat");
                break;

            case F88:
                filter = FilterFactory.createDatLutFilter(context, "filter/d38.dat");
                break;

            case F89:
                filter = FilterFactory.createDatLutFilter(context, "filter/d39.dat");
                break;

            case F90:
                filter = FilterFactory.createDatLutFilter(context, "filter/d40.dat");
                break;

            case F91:
                filter = FilterFactory.createDatLutFilter(context, "filter/d41.dat");
                break;

            case F92:
                filter = FilterFactory.createDatLutFilter(context, "filter/d42.dat");
                break;

            case F93:
                filter = FilterFactory.createDatLutFilter(context, "filter/d43.dat");
                break;

            case F94:
                // Last numbered .dat case: 94 − 50 = 44, so F94 reads filter/d44.dat.
                filter = FilterFactory.createDatLutFilter(context, "filter/d44.dat");
                break;

            /**
             * Old Filters
             */
            case OLD_T7AM: {
                // The OLD_ curve cases each wrap one createLutFilter result from filter/curves/acv
                // in a group. File names are passed exactly as written, including the leading
                // digit in 7AM.acv and the year in 1974.acv, so the strings must match the asset
                // names character for character.
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/7AM.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_Y1974: {
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/1974.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_ABSINTH: {
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/Absinth.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BUENOS_AIRES: {
                // This asset name contains a space, "Buenos Aires.acv", and the path goes
                // unchanged into createLutFilter. A renamed asset must keep the space, or this
                // string must change with it. OLD_ROYAL_BLUE below does the same with "Royal
                // Blue.acv".
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/Buenos Aires.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_DENIM: {
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/Denim.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_ROYAL_BLUE: {
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/Royal Blue.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_SMOKY: {
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/Smoky.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_TOASTER: {
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/Toaster.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK1: {
                // OLD_BK1 to OLD_BK7 each wrap a single ScreenBlendFilter whose second image is
                // the bokeh JPEG with the same number. createFilterFromAssetPath takes the filter
                // class before the path, the opposite order to createFilterFromAsset.
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/bokeh/bokeh1.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK2: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/bokeh/bokeh2.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK3: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/bokeh/bokeh3.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK4: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/bokeh/bokeh4.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK5: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/bokeh/bokeh5.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK6: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/bokeh/bokeh6.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK7: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/bokeh/bokeh7.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BK8: {
                // OLD_BK8 differs from the other bokeh cases: bokeh8.jpg is paired with
                // MultiplyBlendFilter rather than ScreenBlendFilter. Only the blend class and file
                // number change between these cases.
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/bokeh/bokeh8.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_SKETCH: {
                // Saturation 0.0 comes first, so both texture steps that follow receive the
                // desaturated image. The paper texture is the multiply layer and the pencil
                // texture the screen layer, in that order. Swapping the two add lines changes
                // which blend sees the other's result.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/art/paper.jpg"));
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/art/pencil.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_CLASSICSKETCH: {
                // Same three-step shape as OLD_SKETCH, but the textures swap roles: pencil.jpg is
                // now the multiply layer and oldpaper.jpg the screen layer, still after a
                // zero-saturation step.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/art/pencil.jpg"));
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/art/oldpaper.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_COLORSKETCH: {
                // Both texture steps here use ScreenBlendFilter, pencil.jpg first and
                // colorpencil.jpg second, after the same zero-saturation step as the other sketch
                // cases.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/art/pencil.jpg"));
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/art/colorpencil.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_KRAFT: {
                // No desaturation step, so the textures receive the image in colour. blot.jpg is
                // screened first and kraft.jpg multiplied second.
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/art/blot.jpg"));
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/art/kraft.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_OLDPHOTO: {
                // Same two-blend shape as OLD_KRAFT: spot.jpg with ScreenBlendFilter first, then
                // oldpaper2.jpg with MultiplyBlendFilter.
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/art/spot.jpg"));
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/art/oldpaper2.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_OLDMOVIE: {
                // Like OLD_OLDPHOTO but preceded by saturation 0.0: moviespot.jpg is screened and
                // oldmovie.jpg multiplied onto the grey image.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/art/moviespot.jpg"));
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/art/oldmovie.jpg"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_Y1974_SHOT: {
                // The _SHOT cases each wrap a single MultiplyBlendFilter whose image is a PNG from
                // filter/lens. Only the file differs between them, and OLD_DENIM_SHOT and
                // OLD_DENIM2_SHOT differ just in denim.png versus denim02.png.
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/1974.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_ABSINTH_SHOT: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/absinth02.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_BUENOS_AIRES_SHOT: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/buenos_aires.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_DENIM_SHOT: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/denim.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_DENIM2_SHOT: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/denim02.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_ROYAL_BLUE_SHOT: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/royalblue.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_SMOKY_SHOT: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/smoky.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case OLD_TOASTER_SHOT: {
                filters.add(FilterFactory.createFilterFromAssetPath(context, MultiplyBlendFilter.class, "filter/lens/toaster.png"));
                filter = new FilterGroup(filters);
            }
            break;

            case DAT_BANBO:
                // The DAT_ cases load tables from filter/Dat through createDatLutFilter. Most
                // return the table filter itself. DAT_ZIRAN, DAT_LOMO, DAT_HEIBAI and DAT_HUIYI
                // instead build a FilterGroup with extra steps around the table.
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/banbo.dat");
                break;

            case DAT_BETTERSKIN:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/better_skin.dat");
                break;

            case DAT_DEEPWHITE:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/deep_white.dat");
                break;

            case DAT_HDR:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/HDR.dat");
                break;

            case DAT_JDHDR:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/jingdianHDR.dat");
                break;

            case DAT_NATURALWHITE:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/natural_white.dat");
                break;

            case DAT_SKINSMOOTH:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/skin_smooth.dat");
                break;

            case DAT_SUNNY:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/sunny.dat");
                break;

            case DAT_SWEETY:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/sweety.dat");
                break;

            case DAT_ZIRAN:
                // The zi_ran table comes first, followed by a SoftLightFilter given 0.002, -0.2
                // and 0.8. This three-argument constructor is used only here; SOFTLIGHT further
                // down uses the no-argument constructor.
                filters.add(FilterFactory.createDatLutFilter(context, "filter/Dat/zi_ran.dat"));
                filters.add(new SoftLightFilter(0.002f, -0.2f, 0.8f));
                filter = new FilterGroup(filters);
                break;

            case DAT_LANDIAOPATH:
                // DAT_LANDIAOPATH loads lake_path.dat and DAT_LANDIAO loads lan_diao.dat. The
                // constant names and file names are not derived from each other, so each path has
                // to be kept in step with the asset folder by hand.
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/lake_path.dat");
                break;

            case DAT_LANDIAO:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/lan_diao.dat");
                break;

            case DAT_XIAOZHEN:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/xiao_zhen.dat");
                break;

            case DAT_LOMOPATH:
                // lomo_path.dat is returned alone here. DAT_LOMO below reads the same file into
                // its first table vignette by a different route.
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/lomo_path.dat");
                break;

            case DAT_LOMO:

                // Builds the table vignette by hand instead of through FilterFactory, so this code
                // sets the table stream, its format and the inversion itself. The constructor
                // receives the shared centre, still (0.5, 0.5) here, and the values 0.2 and 0.75.
                TableDatVignetteFilter mTableDatFilter = new TableDatVignetteFilter(centerPoint, 0.2f, 0.75f);
                try {
                    // The stream from the asset manager goes straight into loadTable. If the asset
                    // can't be opened, the IOException is caught and its stack trace printed, and
                    // the code still goes on to set the format and inversion and adds the filter
                    // to the list.
                    mTableDatFilter.loadTable(context.getAssets().open("filter/Dat/lomo_path.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Format and inversion are set after loadTable. Only this first table filter calls
                // setInverted(true); the second table vignette below doesn't call it.
                mTableDatFilter.setTableFormat("dat");
                mTableDatFilter.setInverted(true);
                filters.add(mTableDatFilter);

                // A brightness vignette sits between the two table vignettes and receives the same
                // centre object, with values 0.0, -0.2, 0.3 and 0.75.
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.0f, -0.2f, 0.3f, 0.75f));

                // Second table vignette: 0.3 instead of 0.2 as its second argument, and it loads
                // lomo.dat rather than lomo_path.dat. The same catch-and-print handling applies if
                // opening fails, and only setTableFormat("dat") is called on it.
                TableDatVignetteFilter mTableDatFilter2 = new TableDatVignetteFilter(centerPoint, 0.3f, 0.75f);
                try {
                    mTableDatFilter2.loadTable(context.getAssets().open("filter/Dat/lomo.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mTableDatFilter2.setTableFormat("dat");
                filters.add(mTableDatFilter2);
                filter = new FilterGroup(filters);
                break;

            case DAT_HEIBAI:
                // The hei_bai table comes first and saturation 0.0 second, so desaturation sits
                // after the table in the group.
                filters.add(FilterFactory.createDatLutFilter(context, "filter/Dat/hei_bai.dat"));
                filters.add(new SaturationFilter(0.0f));
                filter = new FilterGroup(filters);
                break;

            case DAT_WEIMEI:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/wei_mei.dat");
                break;

            case DAT_SHENLAN:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/shen_lan.dat");
                break;

            case DAT_QINGXIN:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/qing_xin.dat");
                break;

            case DAT_FENNEN:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/fen_nen.dat");
                break;

            case DAT_QIUSE:
                filter = FilterFactory.createDatLutFilter(context, "filter/Dat/qiu_se.dat");
                break;

            case DAT_HUIYI:
                // Contrast 0.85 and saturation 0.75 come first, then a brightness vignette at
                // (0.5, 0.5) with -0.1 and -0.3, then the hui_yi table. Two createDatLutFilter
                // calls with the same path each add a step, so this table appears twice in a row
                // in the list.
                filters.add(new ContrastFilter(0.85f));
                filters.add(new SaturationFilter(0.75f));
                filters.add(new BrightnessVignetteFilter(centerPoint, -0.1f, -0.3f, 0.3f, 0.75f));
                filters.add(FilterFactory.createDatLutFilter(context, "filter/Dat/hui_yi.dat"));
                filters.add(FilterFactory.createDatLutFilter(context, "filter/Dat/hui_yi.dat"));
                filter = new FilterGroup(filters);
                break;

            case ABAO2: {
                // Returns an Abao2Filter built with no arguments and no asset. ABAO below instead
                // loads abao.png into a TextureFilter through FilterFactory.
                filter = new Abao2Filter();
            }
            break;

            case ABAO:
                // Returns the TextureFilter directly, not wrapped in a group. RIXI below builds
                // the same kind of filter from rixi.png but wraps it with a brightness step.
                filter = FilterFactory.createFilterFromAsset(context, "filter/Dat/abao.png", TextureFilter.class);
                break;

            case RIXI: {
                // The texture step comes first and brightness -0.1 second in the group.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Dat/rixi.png", TextureFilter.class));
                filters.add(new BrightnessFilter(-0.1f));
                filter = new FilterGroup(filters);
            }
            break;

            case AMARO: {
                // Moves the centre to (0.55, 0.45) before any filter is built, so the swirl, the
                // brightness vignette and the overlay vignette of this case all receive the moved
                // point. The same PointF object is passed to all three constructors.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                // createFilterWithPoint takes the asset path, the centre, two values (0.2 and 0.75
                // here) and the filter class. The overlay step two lines down passes 0.3 and 0.75
                // with VignetteFilter.
                filters.add(FilterFactory.createFilterWithPoint(context, "filter/Classic/Gloss/map.png", centerPoint, 0.2f, 0.75f, SwirlFilter.class));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.0f, -0.2f, 0.3f, 0.75f));
                filters.add(FilterFactory.createFilterWithPoint(context, "filter/Classic/Gloss/overlay_map.png", centerPoint, 0.3f, 0.75f, VignetteFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case MAYFAIR: {
                // The two texture steps come first and take no centre, so moving centerPoint only
                // after them affects just the brightness vignettes that follow.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Versa/colorGradient.png", TextureMapFilter.class));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Versa/colorOverlay.png", MapSelfBlendFilter.class));
                // Three brightness vignettes at (0.3, 0.48), (0.6, 0.55) and (0.53, 0.99). The
                // second and third get their own PointF objects rather than centerPoint with new
                // coordinates, so the three filters are given three distinct point objects.
                centerPoint.x = 0.3f;
                centerPoint.y = 0.48f;
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.08f, 0.0f, 0.1f, 0.25f));
                PointF centerPoint2 = new PointF();
                centerPoint2.x = 0.6f;
                centerPoint2.y = 0.55f;
                filters.add(new BrightnessVignetteFilter(centerPoint2, 0.05f, 0.0f, 0.1f, 0.2f));
                PointF centerPoint3 = new PointF();
                centerPoint3.x = 0.53f;
                centerPoint3.y = 0.99f;
                filters.add(new BrightnessVignetteFilter(centerPoint3, 0.1f, 0.0f, 0.1f, 0.25f));
                filter = new FilterGroup(filters);
            }
            break;

            case RISE: {
                // Starts like AMARO with contrast 1.1 and then a swirl at the moved centre (0.55,
                // 0.45) with 0.2 and 0.75, but uses the Listless map. It ends with one brightness
                // vignette whose values are 0.05 and -0.27.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterFactory.createFilterWithPoint(context, "filter/Classic/Listless/map.png", centerPoint, 0.2f, 0.75f, SwirlFilter.class));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.05f, -0.27f, 0.3f, 0.75f));
                filter = new FilterGroup(filters);
            }
            break;

            case HUDSON: {
                // Centre moved to (0.6, 0.65). Only the brightness vignette uses it, because the
                // texture map step between contrast and vignette takes no centre.
                centerPoint.x = 0.6f;
                centerPoint.y = 0.65f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Icy/map.png", TextureMapFilter.class));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.09f, -0.2f, 0.3f, 0.8f));
                filter = new FilterGroup(filters);
            }
            break;

            case VALENCIA: {
                // No centred step: a texture map, a self-blend map from the same Fade folder, then
                // brightness 0.02.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Fade/map.png", TextureMapFilter.class));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Fade/gradient_map.png", MapSelfBlendFilter.class));
                filters.add(new BrightnessFilter(0.02f));
                filter = new FilterGroup(filters);
            }
            break;

            case XPRO2: {
                // The brightness vignette at (0.5, 0.5) is listed before the texture map here, the
                // reverse of HUDSON, where the map comes before the vignette.
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Film/Kuc100/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case SIERRA: {
                // Three steps: a self-blend of soft_light.png, a brightness vignette at (0.5, 0.5)
                // with 0.1 and -0.25, and the Mild map last.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Mild/soft_light.png", MapSelfBlendFilter.class));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Mild/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case WILLOW: {
                // Centre moved to (0.55, 0.45). Contrast 1.1 and the brightness vignette come
                // while the image is still in colour; saturation 0.0 then removes colour before
                // willowMap.png.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/Selium/willowMap.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case LOFI: {
                // Two vignette steps share the unmoved centre: brightness with 0.06, -0.2, 0.2,
                // 0.75 and sharpness with 0.3, 0.0, 0.3, 0.75. They sit between the Agx100 map and
                // its vignette map self-blend.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Film/Agx100/map.png", TextureMapFilter.class));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.06f, -0.2f, 0.2f, 0.75f));
                filters.add(new SharpnessVignetteFilter(centerPoint, 0.3f, 0.0f, 0.3f, 0.75f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Film/Agx100/vignette_map.png", MapSelfBlendFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case EARLYBIRD: {
                // Three texture maps from filter/Vintage/Weson are listed in the order curves,
                // overlay, blowout. The 2D map is then self-blended and a brightness vignette with
                // 0.12 and -0.3 comes last.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/Weson/curves_map.png", TextureMapFilter.class));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/Weson/overlay_map.png", TextureMapFilter.class));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/Weson/blowout_map.png", TextureMapFilter.class));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/Weson/map_2d.png", MapSelfBlendFilter.class));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f));
                filter = new FilterGroup(filters);
            }
            break;

            case SUTRO: {
                // Brightness vignette with 0.12 and -0.2 at (0.5, 0.5) first, then the Lethe map.
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.12f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/Lethe/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case TOASTER: {
                // Centre stays at (0.5, 0.5). The swirl uses 0.3 as its first value, where AMARO
                // and RISE use 0.2.
                filters.add(FilterFactory.createFilterWithPoint(context, "filter/Classic/Vigour/map.png", centerPoint, 0.3f, 0.75f, SwirlFilter.class));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.16f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Vigour/color_shift_map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case BRANNAN: {
                // Three Drama maps in a row (luma, blowout, map), then saturation 0.6. No centre
                // is involved.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Drama/luma_map.png", TextureMapFilter.class));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Drama/blowout_map.png", TextureMapFilter.class));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Drama/map.png", TextureMapFilter.class));
                filters.add(new SaturationFilter(0.6f));
                filter = new FilterGroup(filters);
            }
            break;

            case INKWELL: {
                // Map first, then saturation 0.0, so the map receives the colour image before
                // colour is removed. AUDREY further down builds the same two steps from the same
                // asset.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/Kopan/map.png", TextureMapFilter.class));
                filters.add(new SaturationFilter(0.0f));
                filter = new FilterGroup(filters);
            }
            break;

            case WALDEN: {
                // WALDEN, HEFE, NASHVILLE, Y1977 and KELVIN each wrap one TextureMapFilter in a
                // group and differ only in the map path.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Pale/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case HEFE: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Passion/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case NASHVILLE: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Pizazz/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case Y1977: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Era/1977/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case KELVIN: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Classic/Alone/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case Y1970: {
                // Saturation 0.7, contrast 1.1 and a brightness vignette with 0.18 and -0.2 come
                // before the 1970 map. Y1980 below uses the same map with no other steps.
                filters.add(new SaturationFilter(0.7f));
                filters.add(new ContrastFilter(1.1f));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Era/1970/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case Y1975: {
                // Loads a curve named 1974.acv in filter/Era/1974, though the constant is Y1975.
                // Look up this path, not the constant name, when replacing the asset.
                filters.add(FilterFactory.createLutFilter(context, "filter/Era/1974/1974.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case Y1980: {
                // Same asset as the last step of Y1970, filter/Era/1970/map.png, but alone in the
                // group.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Era/1970/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case BWRetro: {
                // Saturation 0.0 and exposure -0.5 take no centre. The move to (0.35, 0.35) two
                // lines down only matters to the three vignette steps after it. VIVIEN repeats
                // these five steps and differs only in its final curve.
                filters.add(new SaturationFilter(0.0f));
                filters.add(new ExposureFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                // The exposure vignette blend uses 0.4 and 0.85 as its last pair here, where
                // VIGNETTE_EXPOSURE uses 0.2 and 0.75. The plain exposure vignette after it passes
                // 0.7 and 1.2.
                filters.add(new ExposureVignetteBlendFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));
                filters.add(new ExposureVignetteFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new SharpnessVignetteFilter(centerPoint, 0.18f, -0.45f, 0.2f, 0.75f));
                // The curve from filter/BW/BWRetro is the last step, after all three vignettes.
                filters.add(FilterFactory.createLutFilter(context, "filter/BW/BWRetro/BWRetro.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case ASHBY: {
                // Same four-step pattern as WILLOW (contrast, brightness vignette, saturation 0.0,
                // map), but the centre is (0.35, 0.35) and the final map is tonemap.png.
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/ashby/tonemap.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case BROOKLYN: {
                // A single curves map, with no saturation step in front of it.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/brooklyn/curves.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case CHARMES: {
                // CHARMES, DOGPATCH, GINGHAM, GINZA, MAVEN, MOON, SKYLINE, STINSON and VESPER all
                // set saturation 0.0 first and then add one texture map. Only the map path differs
                // between them.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/charmes/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case CLARENDON: {
                // Three brightness vignettes like MAYFAIR's, at (0.3, 0.18), (0.45, 0.55) and
                // (0.83, 0.99), each with its own PointF. They come before the desaturation and
                // the Glacial1 map.
                centerPoint.x = 0.3f;
                centerPoint.y = 0.18f;
                filters.add(new BrightnessVignetteFilter(centerPoint, 0.08f, 0.0f, 0.1f, 0.25f));
                PointF centerPoint2 = new PointF();
                centerPoint2.x = 0.45f;
                centerPoint2.y = 0.55f;
                filters.add(new BrightnessVignetteFilter(centerPoint2, 0.05f, 0.0f, 0.1f, 0.2f));
                PointF centerPoint3 = new PointF();
                centerPoint3.x = 0.83f;
                centerPoint3.y = 0.99f;
                filters.add(new BrightnessVignetteFilter(centerPoint3, 0.1f, 0.0f, 0.1f, 0.25f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/clarendon/Glacial1.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case DOGPATCH: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/dogpatch/curves1.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case GINGHAM: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/gingham/curves1.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case GINZA: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/ginza/curves1.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case HELENA: {
                // HELENA has no saturation step; epic_1.png is its only step, unlike most of the
                // surrounding BW cases.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/helena/epic_1.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case MAVEN: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/maven/Lansdowne1.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case MOON: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/moon/curves1.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case SKYLINE: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/skyline/curves.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case STINSON: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/stinson/curves.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VESPER: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/vesper/map.png", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO1: {
                // The VSCO cases each load one JPEG map from filter/Vintage/AS as a
                // TextureMapFilter. VSCO4, VSCO5 and VSCO18 put saturation 0.0 in front of the
                // map; the others use the map alone.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/A4.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO2: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/A5.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO3: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/A6.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO4: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/B1.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO5: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/B5.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO6: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/C1.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO7: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/F2.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO8: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/G3.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO9: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/HB1.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO10: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/HB2.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO11: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/M3.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO12: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/M5.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO13: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/P5.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO14: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/SE1.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO15: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/SE2.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO16: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/SE3.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO17: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/T1.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case VSCO18: {
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Vintage/AS/X1.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case SOFTLIGHT:
                // SOFTLIGHT through WHITE_BALANCE each return one adjustment filter made with its
                // no-argument constructor, so every one starts at the defaults its class sets.
                // None of them is wrapped in a group.
                filter = new SoftLightFilter();
                break;

            case GSBLUR:
                // Compare COM_FILTER_GROUP below, which passes 1/512f to the same class five
                // times. Here no value is passed.
                filter = new GaussianBlurFilter();
                break;

            case CONTRAST:
                filter = new ContrastFilter();
                break;

            case GAMMA:
                filter = new GammaFilter();
                break;

            case BRIGHTNESS:
                filter = new BrightnessFilter();
                break;

            case SHARPEN:
                filter = new SharpenFilter();
                break;

            case SATURATION:
                filter = new SaturationFilter();
                break;

            case EXPOSURE:
                filter = new ExposureFilter();
                break;

            case WHITE_BALANCE:
                filter = new WhiteBalanceFilter();
                break;

            case VIGNETTE:
                // A colour vignette at (0.5, 0.5) with 0.3 and 0.75 as its last pair. The colour
                // array is a new literal, not one of the shared working arrays, so edits to
                // mixtureColor or the others elsewhere in the method can't reach it.
                filter = new ColorVignetteFilter(new float[]{0.0f, 0.0f, 0.0f}, centerPoint, 0.3f, 0.75f);
                break;

            case TONE_CURVE_MAP: {
                // Built through FilterFactory.createFilter with only the class, so no map asset is
                // named for this type. MAPSELFBLEND and MAPBLEND below are constructed directly
                // with new.
                filter = FilterFactory.createFilter(context, TextureMapFilter.class);
                break;
            }

            case MAPSELFBLEND: {
                filter = new MapSelfBlendFilter();
                break;
            }

            case MAPBLEND: {
                filter = new MapBlendFilter();
                break;
            }


            case INVERT:
                // INVERT, PIXELATION, HUE, SEPIA, SOBEL_EDGE_DETECTION, EMBOSS and POSTERIZE each
                // return their filter built with no arguments.
                filter = new ColorInvertFilter();
                break;

            case PIXELATION:
                filter = new PixelationFilter();
                break;

            case HUE:
                filter = new HueFilter();
                break;

            case SEPIA:
                filter = new SepiaFilter();
                break;

            case SOBEL_EDGE_DETECTION:
                filter = new SobelEdgeDetectionFilter();
                break;

            case THREE_X_THREE_CONVOLUTION:
                // The kernel is set after construction. filter is declared as GPUImageFilter, so
                // the cast on the next line is needed to reach setConvolutionKernel.
                filter = new Convolution3x3Filter();
                // Nine weights, read three at a time: [-1 0 1], [-2 0 2], [-1 0 1]. They sum to 0,
                // the outer columns mirror each other with opposite signs, and the middle row has
                // twice the weight of the others.
                float[] array = new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                ((Convolution3x3Filter) filter).setConvolutionKernel(array);
                break;

            case EMBOSS:
                filter = new EmbossFilter();
                break;

            case POSTERIZE:
                filter = new PosterizeFilter();
                break;

            case COM_FILTER_GROUP:
                // Uses its own list filters1, so the shared filters list stays empty for this
                // case. Each of the five blur steps gets 1 / 512f, which is 0.001953125, and all
                // five receive the same value.
                List<GPUImageFilter> filters1 = new LinkedList<GPUImageFilter>();
                filters1.add(new GaussianBlurFilter(1 / 512f));
                filters1.add(new GaussianBlurFilter(1 / 512f));
                filters1.add(new GaussianBlurFilter(1 / 512f));
                filters1.add(new GaussianBlurFilter(1 / 512f));
                filters1.add(new GaussianBlurFilter(1 / 512f));
                filter = new FilterGroup(filters1);
                break;

            case HIGHLIGHT_SHADOW:
                // Two-argument constructor with 0.0 and 1.0. FILM_M5 and FILM_SLUMBER use a
                // one-argument form fed by AdjustConverter.toOffset instead.
                filter = new HighlightShadowFilter(0.0f, 1.0f);
                break;

            case MONOCHROME:
                // The colour argument here is a four-entry array ending in 1.0, where the
                // colour-balance filters use three-entry arrays. The first argument is 1.0.
                filter = new MonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                break;

            case OPACITY:
                // Opacity 1.0 here, where the lomo cases use values such as 0.14, 0.51, 0.55 and
                // 0.6.
                filter = new OpacityFilter(1.0f);
                break;

            case RGB:
                // All three arguments are 1.0. The LEMO cases use the same constructor with values
                // such as 1.0948275, 1.1954023 and 0.98563224.
                filter = new RGBFilter(1.0f, 1.0f, 1.0f);
                break;

            case TONE_CURVE:
                // Returns a LookupTableLoader built with no arguments. No curve file is named for
                // this type, unlike the createLutFilter cases.
                filter = new LookupTableLoader();
                break;

            /**
             * Vignette Filters
             */
            case VIGNETTE_BRIGHTNESS:
                // Every VIGNETTE_ case returns a single filter at (0.5, 0.5), since none of them
                // moves centerPoint. Their last two values are 0.2 and 0.75, except VIGNETTE_HUE,
                // which passes 0.3 and 0.75.
                filter = new BrightnessVignetteFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f);
                break;

            case VIGNETTE_COLORINVERT:
                // Colour-invert vignette with 0.0 and 1.0 as its first pair of values.
                filter = new ColorInvertVignetteFilter(centerPoint, 0.0f, 1.0f, 0.2f, 0.75f);
                break;

            case VIGNETTE_CONTRAST:
                // Built as an ExposureVignetteFilter with 0.9 and 1.5, the same pair
                // VIGNETTE_GAMMA passes to GammaVignetteFilter. BWRetro and VIVIEN use this class
                // with 0.7 and 1.2.
                filter = new ExposureVignetteFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
                break;

            case VIGNETTE_EXPOSURE:
                // Same class as the blend step in BWRetro, but with 0.2 and 0.75 as its last pair
                // instead of 0.4 and 0.85.
                filter = new ExposureVignetteBlendFilter(centerPoint, 0.2f, -0.5f, 0.2f, 0.75f);
                break;

            case VIGNETTE_GAMMA:
                filter = new GammaVignetteFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
                break;

            case VIGNETTE_GSBLUR:
                // The second value is written as 1.0f / 384.0f, about 0.0026042, on the same small
                // scale as the 1 / 512f values in COM_FILTER_GROUP.
                filter = new GaussianBlurVignetteFilter(centerPoint, 0.0f, 1.0f / 384.0f, 0.2f, 0.75f);
                break;

            case VIGNETTE_GRAYSCALE:
                // Grayscale vignette with 1.2 first and 0.0 second.
                filter = new GrayscaleVignetteFilter(centerPoint, 1.2f, 0.0f, 0.2f, 0.75f);
                break;

            case VIGNETTE_HUE:
                // 60.0 is passed as the second value, larger than any other value among these
                // vignette constructors.
                filter = new HueVignetteFilter(centerPoint, 0.0f, 60.0f, 0.3f, 0.75f);
                break;

            case VIGNETTE_MAPSELFBLEND:
                // Built through createFilterWithPoint with VignetteFilter as the class, the same
                // call AMARO uses for its overlay step.
                filter = FilterFactory.createFilterWithPoint(context, "", centerPoint, 0.2f, 0.75f, VignetteFilter.class);
                break;

            case VIGNETTE_SHARPNESS:
                // Sharpness vignette with 0.3 and -0.7. LOFI uses the same class with 0.3 and 0.0,
                // and BWRetro and VIVIEN with 0.18 and -0.45.
                filter = new SharpnessVignetteFilter(centerPoint, 0.3f, -0.7f, 0.2f, 0.75f);
                break;

            case VIGNETTE_TONECURVEMAP:
                // Builds a SwirlFilter, the class AMARO, RISE and TOASTER use for their centred
                // map step, with 0.2 and 0.75.
                filter = FilterFactory.createFilterWithPoint(context, "", centerPoint, 0.2f, 0.75f, SwirlFilter.class);
                break;


            case BLEND_DIFFERENCE:
                // Every BLEND_ case asks FilterFactory.createFilter for one blend class, passing
                // no asset, colour or path, and returns that filter directly. The cases differ
                // only in the class.
                filter = FilterFactory.createFilter(context, DifferenceBlendFilter.class);
                break;

            case BLEND_SOURCE_OVER:
                filter = FilterFactory.createFilter(context, SourceOverBlendFilter.class);
                break;

            case BLEND_COLOR_BURN:
                filter = FilterFactory.createFilter(context, ColorBurnBlendFilter.class);
                break;

            case BLEND_COLOR_DODGE:
                filter = FilterFactory.createFilter(context, ColorDodgeBlendFilter.class);
                break;

            case BLEND_DARKEN:
                filter = FilterFactory.createFilter(context, DarkenBlendFilter.class);
                break;

            case BLEND_DISSOLVE:
                filter = FilterFactory.createFilter(context, DissolveBlendFilter.class);
                break;

            case BLEND_EXCLUSION:
                filter = FilterFactory.createFilter(context, ExclusionBlendFilter.class);
                break;

            case BLEND_HARD_LIGHT:
                filter = FilterFactory.createFilter(context, HardLightBlendFilter.class);
                break;

            case BLEND_LIGHTEN:
                filter = FilterFactory.createFilter(context, LightenBlendFilter.class);
                break;

            case BLEND_ADD:
                filter = FilterFactory.createFilter(context, AddBlendFilter.class);
                break;

            case BLEND_DIVIDE:
                filter = FilterFactory.createFilter(context, DivideBlendFilter.class);
                break;

            case BLEND_MULTIPLY:
                filter = FilterFactory.createFilter(context, MultiplyBlendFilter.class);
                break;

            case BLEND_OVERLAY:
                filter = FilterFactory.createFilter(context, OverlayBlendFilter.class);
                break;

            case BLEND_SCREEN:
                filter = FilterFactory.createFilter(context, ScreenBlendFilter.class);
                break;

            case BLEND_COLOR:
                filter = FilterFactory.createFilter(context, ColorBlendFilter.class);
                break;

            case BLEND_HUE:
                filter = FilterFactory.createFilter(context, HueBlendFilter.class);
                break;

            case BLEND_SATURATION:
                filter = FilterFactory.createFilter(context, SaturationBlendFilter.class);
                break;

            case BLEND_LUMINOSITY:
                filter = FilterFactory.createFilter(context, LuminosityBlendFilter.class);
                break;

            case BLEND_LINEAR_BURN:
                filter = FilterFactory.createFilter(context, LinearBurnBlendFilter.class);
                break;

            case BLEND_SOFT_LIGHT:
                filter = FilterFactory.createFilter(context, SoftLightBlendFilter.class);
                break;

            case BLEND_SUBTRACT:
                filter = FilterFactory.createFilter(context, SubtractBlendFilter.class);
                break;

            case BLEND_CHROMA_KEY:
                filter = FilterFactory.createFilter(context, ChromaKeyBlendFilter.class);
                break;

            case BLEND_NORMAL:
                filter = FilterFactory.createFilter(context, NormalBlendFilter.class);
                break;

            /**
             * Scene
             */
            case SCENE_MS:
                // The SCENE_ cases add brightness, saturation, contrast, sharpen and white balance
                // in that fixed order. SCENE_MS, SCENE_SN and SCENE_NG add a highlight-shadow step
                // after them, and only SCENE_MS ends with a SimpleVignetteFilter.
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new SaturationFilter(1.1582757f));
                filters.add(new ContrastFilter(1.4586205f));
                filters.add(new SharpenFilter(0.4229886f));
                // White balance values across the SCENE_ cases run from 4500 in SCENE_FJ to
                // 6778.736 in SCENE_RL. Each is passed to the one-argument float constructor.
                filters.add(new WhiteBalanceFilter(5270.1147f));
                filters.add(new HighlightShadowFilter(0.37659633f, 0.6542146f));
                // The one-argument vignette here gets 1.0161124. The LEMO cases use the same
                // constructor with values between 0.866379 and 1.3394397.
                filters.add(new SimpleVignetteFilter(1.0161124f));
                filter = new FilterGroup(filters);
                break;

            case SCENE_SN:
                // Same steps as SCENE_MS without the closing vignette. Sharpen 0.5 and white
                // balance 6504.31 are the values that differ most from SCENE_MS.
                filters.add(new BrightnessFilter(0.059866f));
                filters.add(new SaturationFilter(1.1310344f));
                filters.add(new ContrastFilter(1.1677182f));
                filters.add(new SharpenFilter(0.5f));
                filters.add(new WhiteBalanceFilter(6504.31f));
                filters.add(new HighlightShadowFilter(0.2095685f, 0.8061302f));
                filter = new FilterGroup(filters);
                break;

            case SCENE_NG:
                // Brightness 0.1591954 is the largest brightness among the SCENE_ cases.
                // Highlight-shadow gets 0.26747108 and 0.643678.
                filters.add(new BrightnessFilter(0.1591954f));
                filters.add(new SaturationFilter(1.379885f));
                filters.add(new ContrastFilter(1.265517f));
                filters.add(new SharpenFilter(0.5287356f));
                filters.add(new WhiteBalanceFilter(5133.6206f));
                filters.add(new HighlightShadowFilter(0.26747108f, 0.643678f));
                filter = new FilterGroup(filters);
                break;

            case SCENE_RL:
                // Saturation 1.7224138 is the highest in this group. No highlight-shadow step
                // follows white balance here.
                filters.add(new BrightnessFilter(0.0655174f));
                filters.add(new SaturationFilter(1.7224138f));
                filters.add(new ContrastFilter(1.2310346f));
                filters.add(new SharpenFilter(0.2804598f));
                filters.add(new WhiteBalanceFilter(6778.736f));
                filter = new FilterGroup(filters);
                break;

            case SCENE_SGD:
                // Five steps only, like SCENE_RL and SCENE_FJ, with the smallest scene brightness,
                // 0.020115.
                filters.add(new BrightnessFilter(0.020115f));
                filters.add(new SaturationFilter(1.2752872f));
                filters.add(new ContrastFilter(1.1448278f));
                filters.add(new SharpenFilter(0.5632186f));
                filters.add(new WhiteBalanceFilter(5321.839f));
                filter = new FilterGroup(filters);
                break;

            case SCENE_FJ:
                // Values are rounded to three places, unlike the longer decimals of the other
                // scene cases, but the five-step order is the same.
                filters.add(new BrightnessFilter(0.066f));
                filters.add(new SaturationFilter(1.411f));
                filters.add(new ContrastFilter(1.231f));
                filters.add(new SharpenFilter(0.28f));
                filters.add(new WhiteBalanceFilter(4500f));
                filter = new FilterGroup(filters);
                break;

            /**
             * 柠檬
             */
            case LEMO_JD:
                // The LEMO_ cases share one seven-step order: brightness, saturation, contrast,
                // sharpen, white balance, a one-argument SimpleVignetteFilter, then an RGBFilter
                // with three factors. Changing the order in one case makes it diverge from the
                // rest of the set.
                filters.add(new BrightnessFilter(0.06752875f));
                filters.add(new SaturationFilter(1.5474140f));
                filters.add(new ContrastFilter(1.2873555f));
                filters.add(new SharpenFilter(0.48850575f));
                filters.add(new WhiteBalanceFilter(5639.368f));
                filters.add(new SimpleVignetteFilter(0.9181035f));
                // The three RGB factors come after the white balance step, so the RGB step
                // receives the white-balanced image. Here the second factor, 1.1954023, is the
                // largest.
                filters.add(new RGBFilter(1.0948275f, 1.1954023f, 0.98563224f));
                filter = new FilterGroup(filters);
                break;

            case LEMO_PY:
                // White balance 7467.6724 is the highest in the LEMO set, paired with the lowest
                // third RGB factor among the first five LEMO cases, 0.7557467.
                filters.add(new BrightnessFilter(0.0890805f));
                filters.add(new SaturationFilter(1.1163793f));
                filters.add(new ContrastFilter(1.2270114f));
                filters.add(new SharpenFilter(0.534483f));
                filters.add(new WhiteBalanceFilter(7467.6724f));
                filters.add(new SimpleVignetteFilter(1.3275863f));
                filters.add(new RGBFilter(1.1666665f, 1.0790232f, 0.7557467f));
                filter = new FilterGroup(filters);
                break;

            case LEMO_PR:
                // Brightness 0.10201175 is the largest in the LEMO set, and the first RGB factor
                // 1.2715517 is above the other two.
                filters.add(new BrightnessFilter(0.10201175f));
                filters.add(new SaturationFilter(1.2844827f));
                filters.add(new ContrastFilter(1.2356323f));
                filters.add(new SharpenFilter(0.5114945f));
                filters.add(new WhiteBalanceFilter(6734.9136f));
                filters.add(new SimpleVignetteFilter(1.3265085f));
                filters.add(new RGBFilter(1.2715517f, 1.0488505f, 1.0272988f));
                filter = new FilterGroup(filters);
                break;

            case LEMO_PB:
                // Contrast 0.988506 is below 1.0 here, and LEMO_PB2 uses the same value. White
                // balance 4400.1436 is on the low side of the set.
                filters.add(new BrightnessFilter(0.0416665f));
                filters.add(new SaturationFilter(1.086207f));
                filters.add(new ContrastFilter(0.988506f));
                filters.add(new SharpenFilter(0.37931025f));
                filters.add(new WhiteBalanceFilter(4400.1436f));
                filters.add(new SimpleVignetteFilter(1.3394397f));
                filters.add(new RGBFilter(1.0114943f, 1.0100574f, 1.0847702f));
                filter = new FilterGroup(filters);
                break;

            case LEMO_PO:
                // Saturation 0.810345 is below 1.0, as in LEMO_JDR, LEMO_JDY and LEMO_JDB. The
                // first RGB factor is 1.316092.
                filters.add(new BrightnessFilter(0.068966f));
                filters.add(new SaturationFilter(0.810345f));
                filters.add(new ContrastFilter(1.16092f));
                filters.add(new SharpenFilter(0.344828f));
                filters.add(new WhiteBalanceFilter(6522.9883f));
                filters.add(new SimpleVignetteFilter(1.112069f));
                filters.add(new RGBFilter(1.316092f, 1.086207f, 0.867816f));
                filter = new FilterGroup(filters);
                break;


            case LEMO_JDR:
                // LEMO_JDR, LEMO_JDY and LEMO_JDB use identical brightness 0.074713, saturation
                // 0.856322, contrast 1.218391, sharpen 0.45977 and vignette 0.866379. They differ
                // only in white balance (5316.092, 7025.8623, 4511.494) and in their RGB factors.
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(5316.092f));
                filters.add(new SimpleVignetteFilter(0.866379f));
                // RGB factors 1.517241, 0.971264, 0.977012: the first is the largest first factor
                // in the set.
                filters.add(new RGBFilter(1.517241f, 0.971264f, 0.977012f));
                filter = new FilterGroup(filters);
                break;

            case LEMO_JDY:
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(7025.8623f));
                filters.add(new SimpleVignetteFilter(0.866379f));
                // RGB factors 1.431034, 1.143678, 0.735632, paired with the higher white balance
                // 7025.8623.
                filters.add(new RGBFilter(1.431034f, 1.143678f, 0.735632f));
                filter = new FilterGroup(filters);
                break;

            case LEMO_JDB:
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(4511.494f));
                filters.add(new SimpleVignetteFilter(0.866379f));
                // RGB factors 1.183908, 1.114943, 1.649425: here the third factor is the largest,
                // paired with the lower white balance 4511.494.
                filters.add(new RGBFilter(1.183908f, 1.114943f, 1.649425f));
                filter = new FilterGroup(filters);
                break;

            case LEMO_PB2:
                // This is the only LEMO case with a negative brightness, -0.034483. Its literals
                // use an upper-case F suffix, which Java treats the same as f.
                filters.add(new BrightnessFilter(-0.034483F));
                filters.add(new SaturationFilter(1.04023F));
                filters.add(new ContrastFilter(0.988506F));
                filters.add(new SharpenFilter(0.275862F));
                filters.add(new WhiteBalanceFilter(4267.241F));
                filters.add(new SimpleVignetteFilter(1.12069F));
                filters.add(new RGBFilter(1.149425f, 1.04023f, 0.718391f));
                filter = new FilterGroup(filters);
                break;

            /**
             * Film
             */
            case FILM_A4:
                // These FILM_ cases put an .acv curve first and then adjustments whose numbers are
                // passed through AdjustConverter, such as toContrast(30f). The filters therefore
                // receive converted values rather than the literals shown. Hue values go to
                // HueFilter directly.
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_A4.acv"));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(30f)));
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-23f)));
                filters.add(new HueFilter(3f));
                filter = new FilterGroup(filters);
                break;

            case FILM_A5:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_A5.acv"));
                // Saturation and hue come before contrast here, while FILM_A4 puts contrast first.
                // toContrast(100f) is the same contrast input FILM_B5 and FILM_HB1 use.
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-30f)));
                filters.add(new HueFilter(-7f));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(100f)));
                filter = new FilterGroup(filters);
                break;

            case FILM_A6:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_A6.acv"));
                // Contrast input 58 and saturation input -12, with no hue step.
                filters.add(new ContrastFilter(AdjustConverter.toContrast(58f)));
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-12f)));
                filter = new FilterGroup(filters);
                break;

            case FILM_ADEN:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_ADEN.acv"));
                // Saturation input -52, then contrast input -25 and hue -5.
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-52f)));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(-25f)));
                filters.add(new HueFilter(-5f));
                filter = new FilterGroup(filters);
                break;

            case FILM_B1:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_B1.acv"));
                // toSaturation(-100f) is the lowest saturation input among these FILM_ cases;
                // FILM_B5 and FILM_X1 use it too.
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-100f)));
                filter = new FilterGroup(filters);
                break;

            case FILM_B5:
                // The only case in this group without a curve: two converted adjustments,
                // saturation input -100 then contrast input 100.
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-100f)));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(100f)));
                filter = new FilterGroup(filters);
                break;

            case FILM_CREMA:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_CREMA.acv"));
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-33f)));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(-50f)));
                // Brightness takes AdjustConverter.toOffset(5f), the same converter FILM_M5 and
                // FILM_SLUMBER use for their highlight-shadow step.
                filters.add(new BrightnessFilter(AdjustConverter.toOffset(5f)));
                filter = new FilterGroup(filters);
                break;

            case FILM_HB1:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_HB1.acv"));
                // Contrast input 100, saturation input -40 and hue -7, after the HB1 curve.
                filters.add(new ContrastFilter(AdjustConverter.toContrast(100f)));
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-40f)));
                filters.add(new HueFilter(-7f));
                filter = new FilterGroup(filters);
                break;

            case FILM_LUDWIG:
                // The curve file is named LUDWING.acv, spelled differently from the constant. The
                // path string is what must match the asset.
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/LUDWING.acv"));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(64f)));
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-20f)));
                filters.add(new HueFilter(8f));
                filter = new FilterGroup(filters);
                break;

            case FILM_M5:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_M5.acv"));
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-20f)));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(50f)));
                // HighlightShadowFilter gets one converted value here, toOffset(5f), where
                // HIGHLIGHT_SHADOW passes two raw values.
                filters.add(new HighlightShadowFilter(AdjustConverter.toOffset(5f)));
                filter = new FilterGroup(filters);
                break;

            case FILM_SLUMBER:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_SLUMBER.acv"));
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-40f)));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(-7f)));
                filters.add(new HueFilter(5f));
                // Same one-argument highlight-shadow form as FILM_M5, with input 7 instead of 5,
                // listed after hue 5.
                filters.add(new HighlightShadowFilter(AdjustConverter.toOffset(7f)));
                filter = new FilterGroup(filters);
                break;

            case FILM_T1:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_T1.acv"));
                // Saturation input -4 is the smallest change among these film cases, and contrast
                // input -50 matches FILM_CREMA.
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-4f)));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(-50f)));
                filters.add(new HueFilter(-1f));
                // Grey layer whose strength is set through setMix(0.45f), added last so it sits over
                // the adjusted image.
                SolidColorFilter colorLayer = new SolidColorFilter(Color.GRAY);
                colorLayer.setMix(0.45f);
                filters.add(colorLayer);

                filter = new FilterGroup(filters);
                break;

            case FILM_X1:
                filters.add(FilterFactory.createLutFilter(context, "filter/curves/acv/filter_X1.acv"));
                // Saturation input -100 and contrast input 26 after the X1 curve, with no hue
                // step.
                filters.add(new SaturationFilter(AdjustConverter.toSaturation(-100f)));
                filters.add(new ContrastFilter(AdjustConverter.toContrast(26f)));
                filter = new FilterGroup(filters);
                break;

            /**
             * Scene_W
             */
            case SCENE_W_FIREWORK: {
                // Each SCENE_W_ case except SCENE_W_LOWSAT wraps one SceneLevelsFilter. Every
                // setLevels call here ends with 0.0 and 1.0, and only the first three values
                // change between cases.
                SceneLevelsFilter levels = new SceneLevelsFilter();
                // The third value 0.7058824 is 180/255 written as a decimal, unlike the n / 255f
                // form used by the LevelsFilter cases further down.
                levels.setLevels(0.0f, 0.81f, 0.7058824f, 0.0f, 1.0f);
                filters.add(levels);
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_W_NIGHT: {
                SceneLevelsFilter levels = new SceneLevelsFilter();
                // 0.05882353 is 15/255 and 0.75686276 is 193/255. The second value, 1.8, is the
                // largest in the SCENE_W set.
                levels.setLevels(0.05882353f, 1.8f, 0.75686276f, 0.0f, 1.0f);
                filters.add(levels);
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_W_SUNSET: {
                SceneLevelsFilter levels = new SceneLevelsFilter();
                // The first value is 0.0 and the third 1.0, so only the second value, 0.75,
                // differs from the 0.0, 1.0, 1.0 start of the range.
                levels.setLevels(0.0f, 0.75f, 1.0f, 0.0f, 1.0f);
                filters.add(levels);
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_W_BACKLIT: {
                SceneLevelsFilter levels = new SceneLevelsFilter();
                // 0.11764706 is 30/255 and 0.9098039 is 232/255, with 1.2 as the second value.
                levels.setLevels(0.11764706f, 1.2f, 0.9098039f, 0.0f, 1.0f);
                filters.add(levels);
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_W_BRIGHTEN: {
                SceneLevelsFilter levels = new SceneLevelsFilter();
                // 0.7921569 is 202/255, with 1.5 as the second value and 0.0 first.
                levels.setLevels(0.0f, 1.5f, 0.7921569f, 0.0f, 1.0f);
                filters.add(levels);
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_W_DARKEN: {
                SceneLevelsFilter levels = new SceneLevelsFilter();
                // 0.64 is the smallest second value in this set, and 0.05490196 is 14/255.
                levels.setLevels(0.05490196f, 0.64f, 1.0f, 0.0f, 1.0f);
                filters.add(levels);
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_W_LOWSAT:
                // Uses LowSaturationFilter with no arguments instead of a SceneLevelsFilter, still
                // wrapped in a group like its neighbours.
                filters.add(new LowSaturationFilter());
                filter = new FilterGroup(filters);
                break;

            case SCENE_W_HIGHSAT: {
                SceneLevelsFilter levels = new SceneLevelsFilter();
                // 0.06666667 is 17/255 and 0.7529412 is 192/255. The second value is 1.0.
                levels.setLevels(0.06666667f, 1.0f, 0.7529412f, 0.0f, 1.0f);
                filters.add(levels);
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_BACKLIT: {
                // Each SCENE_F_ case wraps one TextureMapFilter built from a JPEG in filter/Scene
                // and differs only in the file.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_backlit.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_CLOUDY: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_cloudy.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_DARKEN: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_darken.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_FLASH: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_flash.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_FLUORESCENT: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_fluorescent.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_FOOD: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_food.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_LANDSCAPE: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_landscape.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_NIGHT: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_scene_night.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_PORTRAIT: {
                // From SCENE_F_PORTRAIT on, the file names are filter_portrait.jpg,
                // filter_sandsnow.jpg, filter_shade.jpg, filter_sunset.jpg and filter_theatre.jpg,
                // without the scene_ part of the earlier names. Asset names must follow each path
                // as written.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_portrait.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_SANDSNOW: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_sandsnow.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_SHADE: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_shade.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_SUNSET: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_sunset.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_F_THEATRE: {
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/Scene/filter_theatre.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            }

            case SCENE_WN_FENGJING:
                // Same single-map shape, reading from filter/SceneW with the filter_w_ prefix.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/SceneW/filter_w_fengjing.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;

            case SCENE_WN_SHIWU:
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/SceneW/filter_w_shiwu.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;

            case SCENE_WN_YANHUO:
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/SceneW/filter_w_yanhuo.jpg", TextureMapFilter.class));
                filter = new FilterGroup(filters);
                break;

            case SURI:
                // SURI to SOPHIA each wrap one curve from filter/name_acv in a group. LILIANE
                // reads Lily.acv, the only one whose file name differs from its constant.
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Suri.acv"));
                filter = new FilterGroup(filters);
                break;

            case TAYLOR:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Taylor.acv"));
                filter = new FilterGroup(filters);
                break;

            case MONROE:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Monroe.acv"));
                filter = new FilterGroup(filters);
                break;

            case SHIRLEY:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Shirley.acv"));
                filter = new FilterGroup(filters);
                break;

            case HEPBURN:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Hepburn.acv"));
                filter = new FilterGroup(filters);
                break;

            case LILIANE:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Lily.acv"));
                filter = new FilterGroup(filters);
                break;

            case ALSA:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Alsa.acv"));
                filter = new FilterGroup(filters);
                break;

            case GARBO:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Garbo.acv"));
                filter = new FilterGroup(filters);
                break;

            case INGRID:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Ingrid.acv"));
                filter = new FilterGroup(filters);
                break;

            case MIHO:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Miho.acv"));
                filter = new FilterGroup(filters);
                break;

            case BETTY:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Betty.acv"));
                filter = new FilterGroup(filters);
                break;

            case SOPHIA:
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Sophia.acv"));
                filter = new FilterGroup(filters);
                break;

            case VIVIEN: {
                // Same five steps and centre (0.35, 0.35) as BWRetro, ending with
                // filter/name_acv/Vivien.acv instead of BWRetro.acv.
                filters.add(new SaturationFilter(0.0f));
                filters.add(new ExposureFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ExposureVignetteBlendFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));
                filters.add(new ExposureVignetteFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new SharpnessVignetteFilter(centerPoint, 0.18f, -0.45f, 0.2f, 0.75f));
                filters.add(FilterFactory.createLutFilter(context, "filter/name_acv/Vivien.acv"));
                filter = new FilterGroup(filters);
            }
            break;
            case AUDREY: {
                // Identical steps and asset to INKWELL: the Kopan map, then saturation 0.0.
                filters.add(FilterFactory.createFilterFromAsset(context, "filter/BW/Kopan/map.png", TextureMapFilter.class));
                filters.add(new SaturationFilter(0.0f));
                filter = new FilterGroup(filters);
            }
            break;

            /**
             * Lomo
             */
            case LOMO1: {
                // The curve is held in a local so setMix can be called on it before it is added to
                // the list. Calling setMix after building the group would need a reference to this
                // step, which only this local holds.
                GPUImageFilter lomo1 = FilterFactory.createLutFilter(context, "filter/lomo/l1.acv");
                // setMix(0.6f) sets an intensity on the curve filter; the same call appears on other
                // lomo curves with other values.
                lomo1.setMix(0.6f);
                filters.add(lomo1);
                // LOMO1 to LOMO30 all end with a SimpleVignetteFilter built with no arguments as
                // their last step.
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO2: {
                // GrayscaleFilter comes before the curve here, so the curve at mix 0.6 receives
                // the grey image.
                filters.add(new GrayscaleFilter());
                GPUImageFilter lomo2 = FilterFactory.createLutFilter(context, "filter/lomo/l2.acv");
                lomo2.setMix(0.6f);
                filters.add(lomo2);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO3: {
                GPUImageFilter lomo3 = FilterFactory.createLutFilter(context, "filter/lomo/l3.acv");
                // Mix 0.875 here. The other lomo curves that call setMix use 0.6, 0.9 or 0.55.
                lomo3.setMix(0.875f);
                filters.add(lomo3);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_1: {
                // SHX_LOMO_1 to SHX_LOMO_11 put SimpleVignetteFilter(0.95f) before their curve,
                // where the LOMO cases put the vignette last.
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_1.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_2: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_3: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_3.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_4: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_4.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_5: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_5.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_6: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_6.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_7: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_7.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_8: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_8.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_9: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_9.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_10: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_10.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_11: {
                filters.add(new SimpleVignetteFilter(0.95f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_11.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_LOMO_12: {
                // The only SHX_LOMO case using the two-argument vignette constructor, with 0.5 as
                // its second value.
                filters.add(new SimpleVignetteFilter(0.95f, 0.5f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_lomo/shx_lomo_12.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_1: {
                // SHX_PURE_1 to SHX_PURE_8 wrap one curve each from filter/shx_pure, the file
                // number matching the constant.
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_1.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_2: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_3: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_3.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_4: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_4.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_5: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_5.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_6: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_6.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_7: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_7.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_8: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure/shx_pure_8.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_1: {
                // The _S variants put a saturation step before their curve: 0.7 for SHX_PURE_S,
                // 0.6 for SHX_FILM_S and 0.57 for SHX_RETRO_S.
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_1.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_2: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_3: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_3.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_4: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_4.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_5: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_5.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_6: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_6.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_7: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_7.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_8: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_8.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_9: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_9.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_10: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_10.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_11: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_11.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_PURE_S_12: {
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_pure_s/shx_pure_s_12.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_1: {
                // SHX_FILM_1 to SHX_FILM_10 wrap one curve each from filter/shx_film.
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_1.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_2: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_3: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_3.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_4: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_4.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_5: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_5.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_6: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_6.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_7: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_7.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_8: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_8.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_9: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_9.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_10: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film/shx_film_10.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_S_1: {
                // Same layout as SHX_PURE_S, with saturation 0.6 before each shx_film_s curve.
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film_s/shx_film_s_1.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_S_2: {
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film_s/shx_film_s_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_S_3: {
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film_s/shx_film_s_3.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_S_4: {
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film_s/shx_film_s_4.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_S_5: {
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film_s/shx_film_s_5.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_FILM_S_6: {
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_film_s/shx_film_s_6.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_1: {
                // SHX_RETRO_1 to SHX_RETRO_13 wrap one curve each from filter/shx_retro.
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_1.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_2: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_3: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_3.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_4: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_4.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_5: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_5.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_6: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_6.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_7: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_7.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_8: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_8.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_9: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_9.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_10: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_10.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_11: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_11.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_12: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_12.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_13: {
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro/shx_retro_13.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_S_1: {
                // Saturation 0.57 before each shx_retro_s curve.
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro_s/shx_retro_s_1.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_S_2: {
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro_s/shx_retro_s_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_S_3: {
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro_s/shx_retro_s_3.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_S_4: {
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro_s/shx_retro_s_4.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SHX_RETRO_S_5: {
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory.createLutFilter(context, "filter/shx_retro_s/shx_retro_s_5.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO4: {
                // Six steps in this order: saturation 0.63, RGB levels, the l4 curve, an overlay
                // blend built with no asset, opacity 0.14, and the vignette.
                filters.add(new SaturationFilter(0.63f));
                LevelsFilter tint = new LevelsFilter();
                // Three-argument form of setRgbLevels. 227f / 255f is about 0.8902; levels in this
                // method are written as n / 255 so the literal numbers stay on a 0 to 255 scale.
                tint.setRgbLevels(0.0f, 0.71f, (227f / 255f));
                filters.add(tint);
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l4.acv"));
                filters.add(FilterFactory.createFilter(context, OverlayBlendFilter.class));
                filters.add(new OpacityFilter(0.14f));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO5: {
                GPUImageFilter lomo5 = FilterFactory.createLutFilter(context, "filter/lomo/l5.acv");
                // Mix 0.9, the highest setMix among the lomo curves.
                lomo5.setMix(0.9f);
                filters.add(lomo5);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO6: {
                // Saturation 0.75, then the l6 curve with no setMix call, then the vignette.
                filters.add(new SaturationFilter(0.75f));
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l6.acv"));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO7: {
                LevelsFilter tool7 = new LevelsFilter();
                // No curve: one LevelsFilter has both an RGB setting and a five-value red setting
                // on the same object, so both live in a single step.
                tool7.setRgbLevels(0.0f, 0.42f, (235f / 255f));
                // Red values: 179/255 ≈ 0.702, 100/255 ≈ 0.392 and 123/255 ≈ 0.482, with 0.0 and
                // 1.56 first.
                tool7.setRedLevels(0.0f, 1.56f, (179f / 255f), (100f / 255f), (123f / 255f));
                filters.add(tool7);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO8: {
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l8.acv"));
                // Colour balance set through setters rather than the constructor: shadows {-0.1,
                // -0.135, 0.0} and setPreserveLuminosity(false), both before the filter is added.
                ColorBalanceFilter addColorML = new ColorBalanceFilter();
                addColorML.setShadows(new float[]{-0.1f, -0.135f, 0.0f});
                addColorML.setPreserveLuminosity(false);
                filters.add(addColorML);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO9: {
                // The l9 curve is added at mix 0.6, and the vignette follows it in the list.
                GPUImageFilter lomo9 = FilterFactory.createLutFilter(context, "filter/lomo/l9.acv");
                lomo9.setMix(0.6f);
                filters.add(lomo9);
                LevelsFilter tool9 = new LevelsFilter();
                tool9.setRgbLevels(0.0f, 0.8f, 1.0f, (34f / 255f), (220f / 255f));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO10: {
                // Saturation 0.85 is listed before the curve at mix 0.55.
                filters.add(new SaturationFilter(0.85f));
                GPUImageFilter lomo10 = FilterFactory.createLutFilter(context, "filter/lomo/l10.acv");
                lomo10.setMix(0.55f);
                filters.add(lomo10);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO11: {
                // Colour balance from three literal arrays passed by position, then an
                // ExclusionBlendFilter built from a colour, then the l11 curve. The literals are
                // new arrays, not the shared working arrays.
                filters.add(new ColorBalanceFilter(new float[]{0.0f, -0.05f, 0.0f}, new float[]{-0.12f, 0.09f, -0.03f}, new float[]{0f, -0.065f, 0.13f}));
                // createFilterFromColor takes the context, a packed int colour and the blend
                // class. The int goes to the factory exactly as written.
                filters.add(FilterFactory.createFilterFromColor(context, 863504640, ExclusionBlendFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l11.acv"));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO12: {
                // Opacity 0.6 is the first step here, ahead of the colour balance. LOMO4, LOMO17
                // and LOMO27 list their opacity step later.
                filters.add(new OpacityFilter(0.6f));
                ColorBalanceFilter addColorML12 = new ColorBalanceFilter();
                // Shadows and midtones are set separately with preserve-luminosity off. Highlights
                // are not set, so they keep whatever the no-argument constructor gives.
                addColorML12.setShadows(new float[]{0, 0, 0.105f});
                addColorML12.setMidtones(new float[]{-0.23f, 0.01f, -0.16f});
                addColorML12.setPreserveLuminosity(false);
                filters.add(addColorML12);
                // Two colour blends follow, soft light and then lighten, each with its own int
                // colour.
                filters.add(FilterFactory.createFilterFromColor(context, -5456156, SoftLightBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, -16767389, LightenBlendFilter.class));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO13: {
                // Only two steps: one soft-light colour blend and the vignette.
                filters.add(FilterFactory.createFilterFromColor(context, -9652759, SoftLightBlendFilter.class));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO14: {
                // Saturation 1.21 comes first, then the curve, an exclusion colour blend and a
                // SharpenFilter with no arguments.
                filters.add(new SaturationFilter(1.21f));
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l14.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, -16185051, ExclusionBlendFilter.class));
                filters.add(new SharpenFilter());
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO15: {
                LevelsFilter tool15 = new LevelsFilter();
                // Five-value RGB form: 0.0, 1.0 and 1.0 first, then 29/255 ≈ 0.1137 and 223/255 ≈
                // 0.8745.
                tool15.setRgbLevels(0.0f, 1.0f, 1.0f, 29f / 255f, 223f / 255f);
                filters.add(tool15);
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l15.acv"));
                // A second levels step runs after the curve with its own settings, 45/255, 1.16,
                // 224/255, 22/255 and 219/255.
                tool15 = new LevelsFilter();
                tool15.setRgbLevels(45f / 255f, 1.16f, 224f / 255f, 22f / 255f, 219f / 255f);
                filters.add(tool15);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO16: {
                LevelsFilter tool16 = new LevelsFilter();
                // Levels 30/255 ≈ 0.1176, 0.7, 1.0, 49/255 ≈ 0.1922, 1.0. The l16 curve is then
                // added twice: once at mix 0.6, and once through a separate createLutFilter call
                // with no setMix, so the same file appears in two consecutive steps.
                tool16.setRgbLevels(30f / 255f, 0.7f, 1.0f, 49f / 255f, 1.0f);
                filters.add(tool16);
                GPUImageFilter lomo16 = FilterFactory.createLutFilter(context, "filter/lomo/l16.acv");
                lomo16.setMix(0.6f);
                filters.add(lomo16);
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l16.acv"));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO17: {
                // Three literal arrays go to the colour-balance constructor. Levels follow with
                // 9/255 ≈ 0.0353, 1.74, 206/255 ≈ 0.8078, 25/255 ≈ 0.0980 and 229/255 ≈ 0.8980,
                // then opacity 0.6.
                filters.add(new ColorBalanceFilter(new float[]{-0.21f, -0.04f, 0.365f}, new float[]{-0.115f, 0.065f, 0.15f}, new float[]{0.21f, -0.01f, -0.335f}));
                LevelsFilter tool17 = new LevelsFilter();
                tool17.setRgbLevels((9f / 255f), 1.74f, (206f / 255f), (25f / 255f), (229f / 255f));
                filters.add(tool17);
                filters.add(new OpacityFilter(0.6f));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO18: {
                LevelsFilter tool18 = new LevelsFilter();
                // Levels with the three values 0.0, 0.6 and 1.0, then the l18 curve, then a
                // HueFilter with no arguments.
                tool18.setRgbLevels(0.0f, 0.6f, 1.0f);
                filters.add(tool18);
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l18.acv"));
                filters.add(new HueFilter());
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO19: {

                // Brightness and contrast come in three pairs around the curve and colour balance:
                // (-0.25, 2.0) before, then (0.27, 0.76) and (0.03, 1.11) after. The four-argument
                // ColorBalanceFilter passes false as its last value.
                filters.add(new BrightnessFilter(-0.25f));
                filters.add(new ContrastFilter(2f));
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l19.acv"));
                filters.add(new ColorBalanceFilter(new float[]{0.0f, -0.025f, 0.12f}, new float[]{0.0f, 0.0f, 0.31f}, new float[]{0.0f, -0.015f, -0.065f}, false));
                filters.add(new BrightnessFilter(0.27f));
                filters.add(new ContrastFilter(0.76f));
                filters.add(new BrightnessFilter(0.03f));
                filters.add(new ContrastFilter(1.11f));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO20: {
                // Contrast 1.25 before the l20 curve and the vignette.
                filters.add(new ContrastFilter(1.25f));
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l20.acv"));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO21: {
                // Only a midtones setting {-0.125, 0.00, 0.135} with preserve-luminosity off, then
                // the vignette, with no curve or blend.
                ColorBalanceFilter addColorML21 = new ColorBalanceFilter();
                addColorML21.setMidtones(new float[]{-0.125f, 0.00f, 0.135f});
                addColorML21.setPreserveLuminosity(false);
                filters.add(addColorML21);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO22: {
                // Two colour-balance filters sandwich a multiply colour blend. Neither calls
                // setPreserveLuminosity, unlike LOMO21, so both keep what their no-argument
                // constructor sets.
                ColorBalanceFilter addColorML22 = new ColorBalanceFilter();
                addColorML22.setMidtones(new float[]{0.195f, 0.00f, -0.37f});
                filters.add(addColorML22);
                filters.add(FilterFactory.createFilterFromColor(context, -2613, MultiplyBlendFilter.class));
                ColorBalanceFilter addColorML22_2 = new ColorBalanceFilter();
                addColorML22_2.setMidtones(new float[]{0.315f, 0.00f, 0.0f});
                filters.add(addColorML22_2);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO23: {
                // Same shape and multiply colour as LOMO22, with midtones {0.415, 0, 0} first and
                // {-0.24, 0, 0.11} second.
                ColorBalanceFilter addColorML23 = new ColorBalanceFilter();
                addColorML23.setMidtones(new float[]{0.415f, 0.00f, 0.0f});
                filters.add(addColorML23);
                filters.add(FilterFactory.createFilterFromColor(context, -2613, MultiplyBlendFilter.class));
                ColorBalanceFilter addColorML23_2 = new ColorBalanceFilter();
                addColorML23_2.setMidtones(new float[]{-0.24f, 0.00f, 0.11f});
                filters.add(addColorML23_2);
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO24: {
                // The working arrays are changed in place between constructor calls, and every
                // ColorBalanceFilter in this case receives the same three array objects. First
                // step: gray {-0.315, -0.085, 0.23}, add {0, 0, -0.5}. Mixture stays {0, 0, 0}
                // through the whole case.
                addMatrixGray[0] = -0.315f;
                addMatrixGray[1] = -0.085f;
                addMatrixGray[2] = 0.23f;
                addColor[2] = -0.5f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                LevelsFilter tool24 = new LevelsFilter();
                tool24.setRgbLevels(0.0f, 1.23f, 195f / 255f);
                filters.add(tool24);
                // Second balance: gray becomes {0.125, 0.0, 0.185} and addColor[2] goes back to
                // 0.0, so add is {0, 0, 0}. This one passes false as its fourth argument.
                addMatrixGray[0] = 0.125f;
                addMatrixGray[1] = 0.0f;
                addMatrixGray[2] = 0.185f;
                addColor[2] = 0.0f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor, false));
                // The third balance changes only entries 0 and 2, so gray is {-0.19, 0.0, 0.22};
                // entry 1 keeps the 0.0 set for the second balance.
                addMatrixGray[0] = -0.19f;
                addMatrixGray[2] = 0.22f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor, false));
                filters.add(FilterFactory.createFilterFromColor(context, -2104, MultiplyBlendFilter.class));

                // Fourth balance, after the multiply colour blend: gray {-0.305, -0.095, -0.105},
                // with add still {0, 0, 0}.
                addMatrixGray[0] = -0.305f;
                addMatrixGray[1] = -0.095f;
                addMatrixGray[2] = -0.105f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor, false));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO25: {
                // First balance: gray {0, 0, -0.195}, add {0, 0.145, 0}, mixture {0, 0, 0.33}.
                // Every entry not set here is one of the zeros from the start of the call.
                addMatrixGray[2] = -0.195f;
                addColor[1] = 0.145f;
                mixtureColor[2] = 0.33f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor, false));
                // The second balance sets every gray entry, to -0.45, -0.32 and -0.45, makes add
                // {-0.085, 0.0, 0} and puts mixture back to {0, 0, 0}.
                addMatrixGray[0] = -0.45f;
                addMatrixGray[1] = -0.32f;
                addMatrixGray[2] = -0.45f;
                addColor[0] = -0.085f;
                addColor[1] = 0.0f;
                mixtureColor[2] = 0.0f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor, false));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO26: {
                // One balance with gray {0, -0.29, -0.145}, add {0, 0, 0.175} and mixture {-0.49,
                // 0, 0}, using the three-argument constructor, then a multiply colour blend.
                addMatrixGray[1] = -0.29f;
                addMatrixGray[2] = -0.145f;
                addColor[2] = 0.175f;
                mixtureColor[0] = -0.49f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, -2063609232, MultiplyBlendFilter.class));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO27: {
                // First balance: gray {0, 0, -0.125}, add {0, 0, 0.13}, mixture {-0.49, 0, 0}. The
                // next lines zero those entries and set mixture[2], so the second balance gets
                // gray and add all zero and mixture {0, 0, 0.34}.
                addMatrixGray[2] = -0.125f;
                addColor[2] = 0.13f;
                mixtureColor[0] = -0.49f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                addMatrixGray[2] = 0.0f;
                addColor[2] = 0.0f;
                mixtureColor[0] = 0.0f;
                mixtureColor[2] = 0.34f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, -9559, MultiplyBlendFilter.class));
                filters.add(new OpacityFilter(0.55f));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO28: {
                // Saturation 0.0 comes before the l28 curve. The balance then gets gray {-0.055,
                // 0, 0.08}, mixture {0.145, 0, 0.085} and add all zero.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory.createLutFilter(context, "filter/lomo/l28.acv"));
                addMatrixGray[0] = -0.055f;
                addMatrixGray[2] = 0.08f;
                mixtureColor[0] = 0.145f;
                mixtureColor[2] = 0.085f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, -19456, MultiplyBlendFilter.class));
                filters.add(new OpacityFilter(0.09f));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO29: {
                // All of gray and mixture are set, and add becomes {0, 0.12, 0.26}, before the
                // single balance.
                addMatrixGray[0] = 0.315f;
                addMatrixGray[1] = 0.30f;
                addMatrixGray[2] = 0.345f;
                mixtureColor[0] = 0.055f;
                mixtureColor[1] = -0.245f;
                mixtureColor[2] = -0.270f;
                addColor[1] = 0.12f;
                addColor[2] = 0.26f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                // The same int colour -3417159 is given first to a SolidColorFilter and then to a
                // multiply blend built by FilterFactory.
                filters.add(new SolidColorFilter(-3417159));
                filters.add(FilterFactory.createFilterFromColor(context, -3417159, MultiplyBlendFilter.class));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case LOMO30: {
                // First balance: gray {0.23, -0.145, 0.03}, add {-0.25, 0.05, -0.15}, mixture
                // zero. An exclusion colour blend and opacity 0.51 follow.
                addMatrixGray[0] = 0.23f;
                addMatrixGray[1] = -0.145f;
                addMatrixGray[2] = 0.03f;
                addColor[0] = -0.25f;
                addColor[1] = 0.05f;
                addColor[2] = -0.15f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, -16763238, ExclusionBlendFilter.class));
                filters.add(new OpacityFilter(0.51f));
                // Second balance, after the opacity step: gray {0.00, -0.17, -0.01}, with add
                // reset to {0, 0, 0}.
                addMatrixGray[0] = 0.00f;
                addMatrixGray[1] = -0.17f;
                addMatrixGray[2] = -0.01f;
                addColor[0] = 0.0f;
                addColor[1] = 0.0f;
                addColor[2] = 0.0f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(new SimpleVignetteFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case HALO1: {
                // Each HALO case starts with the same filter/softlight.acv curve and ends with a
                // HaloFilter; the steps between vary.
                filters.add(FilterFactory.createLutFilter(context, "filter/softlight.acv"));
                // Two-argument WhiteBalanceFilter with int values 4850 and 40. HALO3 uses the same
                // pair and differs from HALO1 only in its halo value, 0.40 instead of 0.8.
                filters.add(new WhiteBalanceFilter(4850, 40));
                filters.add(new HaloFilter(0.8f));
                filter = new FilterGroup(filters);
            }
            break;

            case HALO2: {
                filters.add(FilterFactory.createLutFilter(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4490, 0));
                // Saturation comes from FilterMath.percentToScale(42), so the filter receives the
                // converted value, not 42.
                filters.add(new SaturationFilter(FilterMath.percentToScale(42)));
                filters.add(new HaloFilter(0.40f));
                filter = new FilterGroup(filters);
            }
            break;

            case HALO3: {
                filters.add(FilterFactory.createLutFilter(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4850, 40));
                filters.add(new HaloFilter(0.40f));
                filter = new FilterGroup(filters);
            }
            break;

            case HALO4: {
                filters.add(FilterFactory.createLutFilter(context, "filter/softlight.acv"));
                // White balance 7900 with 0 is the highest first value among the HALO cases, and
                // saturation uses percentToScale(34).
                filters.add(new WhiteBalanceFilter(7900, 0));
                filters.add(new SaturationFilter(FilterMath.percentToScale(34)));
                filters.add(new HaloFilter(0.4f));
                filter = new FilterGroup(filters);
            }
            break;

            case HALO5: {
                filters.add(FilterFactory.createLutFilter(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(FilterMath.percentToScale(36)));
                // No white balance step here: curve, saturation from percentToScale(36), then halo
                // 0.2, the smallest halo value in the set.
                filters.add(new HaloFilter(0.2f));
                filter = new FilterGroup(filters);
            }
            break;

            case HALO6: {
                filters.add(FilterFactory.createLutFilter(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(FilterMath.percentToScale(25)));
                // White balance follows saturation here, while HALO2 and HALO4 put white balance
                // first.
                filters.add(new WhiteBalanceFilter(6300, 0));
                filters.add(new HaloFilter(0.4f));
                filter = new FilterGroup(filters);
            }
            break;

            case HALO7: {
                filters.add(FilterFactory.createLutFilter(context, "filter/softlight.acv"));
                filters.add(new SaturationFilter(FilterMath.percentToScale(40)));
                // 4300 with 90 is the largest second white-balance value among the HALO cases, and
                // 0.64 is the second-largest halo value after HALO1's 0.8.
                filters.add(new WhiteBalanceFilter(4300, 90));
                filters.add(new HaloFilter(0.64f));
                filter = new FilterGroup(filters);
            }
            break;

            /**
             * Season
             */
            case SEASON_SPRING_GLORIOUS_BABY: {
                // Several season cases return one class built with no arguments. The others build
                // groups from curves in filter/season.
                filter = new SpringGloriousBabyFilter();
            }
            break;

            case SEASON_SPRING_BLOSSOM: {
                filter = new SpringBlossomFilter();
            }
            break;

            case SEASON_SPRING_LIGHT: {
                filter = new SpringLightFilter();
            }
            break;

            case SEASON_SUMMER_CLASSIC: {
                // Brightness steps surround the first curve, 0.04 before and 0.13 after.
                // Per-channel levels then sit between the two summer curves.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(FilterFactory.createLutFilter(context, "filter/season/summer/classic_1.acv"));
                filters.add(new BrightnessFilter(0.13f));
                LevelsFilter adc = new LevelsFilter();
                adc.setRedLevels(0.0f, 0.94F, 1.0f);
                adc.setGreenLevels(0.0f, 0.96f, 1.0f);
                // The blue setting also moves its first and third values, 14/255 ≈ 0.0549 and
                // 247/255 ≈ 0.9686. Red and green change only their middle value, 0.94 and 0.96.
                adc.setBlueLevels((14f / 255f), 0.89f, 247f / 255f);
                filters.add(adc);
                filters.add(FilterFactory.createLutFilter(context, "filter/season/summer/classic_2.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SEASON_SUMMER_INDIAN: {
                filter = new SummerIndianFilter();
            }
            break;

            case SEASON_SUMMER_DAY: {
                filter = new SummerDayFilter();
            }
            break;

            case SEASON_AUTUMN_DAWOOD_HAMADA: {
                LevelsFilter adcp = new LevelsFilter();
                // Levels first, with 20/255 ≈ 0.0784 as the first value, then exposure 0.355 and
                // saturation 1.1 before the dawood_hamada curve.
                adcp.setRgbLevels((20f / 255f), 1.0f, 1.0f);
                filters.add(adcp);
                filters.add(new ExposureFilter(0.355f));
                filters.add(new SaturationFilter(1.1f));
                filters.add(FilterFactory.createLutFilter(context, "filter/season/autumn/dawood_hamada.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case SEASON_AUTUMN_GENTLE: {
                filter = new AutumnGentleFilter();
            }
            break;

            case SEASON_AUTUMN_PREMIUM: {
                filter = new AutumnPremiumFilter();
            }
            break;

            case SEASON_WINTER_ICED: {
                filters.add(new SaturationFilter(1.3f));
                LevelsFilter adcp = new LevelsFilter();
                // Saturation 1.3, five-value RGB levels, then a curve built by
                // createLutFilterOfClass with WinterIcedFilter as the class, so this step is built
                // as that class rather than by plain createLutFilter.
                adcp.setRgbLevels((23f / 255f), 1.16f, (225f / 255f), (18f / 255f), (245f / 255f));
                filters.add(adcp);
                filters.add(FilterFactory.createLutFilterOfClass(context, "filter/season/winter/iced.acv", WinterIcedFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case SEASON_WINTER_SNAPPY_BABY: {
                filter = new WinterSnappyBabyFilter();
            }
            break;

            case SEASON_WINTER_SOFT_BROWN: {
                // Returns the createLutFilterOfClass result directly, without a group.
                filter = FilterFactory.createLutFilterOfClass(context, "filter/season/winter/soft_brown.acv", WinterSoftBrownFilter.class);
            }
            break;

            /**
             * Sweet
             */
            case SWEET_PREMIUM: {
                // Two curves, premium_1 then premium_2, followed by a SweetPremiumFilter built
                // with no arguments.
                filters.add(FilterFactory.createLutFilter(context, "filter/sweet/premium_1.acv"));
                filters.add(FilterFactory.createLutFilter(context, "filter/sweet/premium_2.acv"));
                filters.add(new SweetPremiumFilter());
                filter = new FilterGroup(filters);
            }
            break;

            case SWEET_ACTION:
                // A single VibranceFilter with -1.0, not wrapped. Every other vibrance value in
                // this method lies between -0.3 and 0.39.
                filter = new VibranceFilter(-1.0f);
                break;

            case SWEET_CERULEAN_BLUE: {
                LevelsFilter adcct3 = new LevelsFilter();
                // Java widens the int literals 0 and 1 in these calls to float. RGB middle value
                // 1.23 comes first. A second LevelsFilter then holds red with 211/255 ≈ 0.8275 as
                // its fifth value, and green and blue with 250/255 ≈ 0.9804 and 218/255 ≈ 0.8549
                // as their third.
                adcct3.setRgbLevels(0, 1.23f, 1.0f);
                filters.add(adcct3);
                LevelsFilter adc3 = new LevelsFilter();
                adc3.setRedLevels(0, 1.1F, 1, 0, 211f / 255f);
                adc3.setGreenLevels(0, 1, 250f / 255f);
                adc3.setBlueLevels(0, 1, 218f / 255f);
                filters.add(adc3);
                filter = new FilterGroup(filters);
            }
            break;

            case SWEET_DEEP_PURPLE: {
                LevelsFilter adcct = new LevelsFilter();
                // 0.11764706 is 30/255 and 0.078431375 is 20/255. Green's fifth value is written
                // as 244.0f / 255.0f ≈ 0.9569.
                adcct.setRgbLevels(0, 0.81F, 1.0f);
                filters.add(adcct);
                LevelsFilter adc4 = new LevelsFilter();
                adc4.setRedLevels(0, 1, 1, (0.11764706f), 1);
                adc4.setGreenLevels(0, 1, 1, 0, 244.0f / 255.0f);
                adc4.setBlueLevels(0, 1.11F, 1, 0.078431375f, 1);
                filters.add(adc4);
                filter = new FilterGroup(filters);
            }
            break;

            case SWEET_HAZY_TEAL: {
                LevelsFilter adCCT = new LevelsFilter();
                // 0.09803922 is 25/255. The group ends with opacity 0.65 after both levels steps.
                adCCT.setRgbLevels(0.09803922f, 1.29F, 1, 65f / 255f, 1);
                filters.add(adCCT);
                LevelsFilter adC = new LevelsFilter();
                adC.setRedLevels(44f / 255f, 1.1F, (244f / 255f));
                adC.setGreenLevels(0, 1.14F, 1, 6f / 255f, 1);
                adC.setBlueLevels(0, 1, 1, (17f / 255f), 239f / 255f);
                filters.add(adC);
                filters.add(new OpacityFilter(0.65f));
                filter = new FilterGroup(filters);
            }
            break;

            case SWEET_LAVENDER_HAZE: {
                LevelsFilter adcct = new LevelsFilter();
                // The second levels step sets red and blue; green is not set on it.
                adcct.setRgbLevels((19f / 255f), 1.24F, 1.0f, (48f / 255f), 1.0f);
                filters.add(adcct);

                LevelsFilter adc1 = new LevelsFilter();
                adc1.setRedLevels((29f / 255f), 1.08F, (253f / 255f), (74f / 255f), (250f / 255f));
                adc1.setBlueLevels((28f / 255f), 1.07F, 1, (74f / 255f), (238f / 255f));
                filters.add(adc1);

                filter = new FilterGroup(filters);
            }
            break;

            case SWEET_MAGENTA: {
                LevelsFilter adc1 = new LevelsFilter();
                // The LevelsFilter itself is returned, not wrapped in a group, and the filters
                // list stays empty in this case.
                adc1.setRedLevels(0, 1, 1, (28f / 255f), 1);
                adc1.setGreenLevels(0, 1, 1, 0, (244f / 255f));
                adc1.setBlueLevels(0, 1, 1, (20f / 255f), 1);
                filter = adc1;
            }
            break;

            case SWEET_MORNING_GLOW: {
                // Only the three-value blue form, set through a cast because filter is typed
                // GPUImageFilter.
                filter = new LevelsFilter();
                ((LevelsFilter) filter).setBlueLevels(0, 1.3F, 1.0f);
                break;
            }

            case SWEET_PRIMUEM: {
                // Steps in list order: the primuem_1 curve, a soft-light colour blend, a colour
                // balance, a screen colour blend, the primuem_2 curve, and vibrance 0.05.
                filters.add(FilterFactory.createLutFilter(context, "filter/sweet/primuem_1.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 142677526, SoftLightBlendFilter.class));
                // Balance values: gray {-0.06, -0.03, 0.115}, mixture {0, -0.06, -0.06}, add
                // {-0.06, 0, 0.025}.
                addMatrixGray[0] = (-0.06f);
                addMatrixGray[1] = (-0.03f);
                addMatrixGray[2] = (0.115f);
                mixtureColor[1] = (-0.06f);
                mixtureColor[2] = (-0.06f);
                addColor[0] = (-0.06f);
                addColor[2] = (0.025f);
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, 993300109, ScreenBlendFilter.class));
                LevelsFilter adc1 = new LevelsFilter();
                adc1.setRgbLevels((21f / 255f), 0.77F, 1.0f, (33f / 255f), 1.0f);
                filters.add(FilterFactory.createLutFilter(context, "filter/sweet/primuem_2.acv"));
                filters.add(new VibranceFilter(0.05f));
                filter = new FilterGroup(filters);
            }
            break;

            case SWEET_ROMANCE: {
                // Returned directly from createLutFilterOfClass with SweetRomanceFilter as the
                // class; SWEET_RUSTY_TINT below does the same with its own class.
                filter = FilterFactory.createLutFilterOfClass(context, "filter/sweet/romance.acv", SweetRomanceFilter.class);
            }
            break;

            case SWEET_RUSTY_TINT: {
                filter = FilterFactory.createLutFilterOfClass(context, "filter/sweet/rusty_tint.acv", SweetRustyTintFilter.class);
            }
            break;

            case SWEET_SO_COOL: {
                filter = new SweetSoCoolFilter();
            }
            break;

            case SWEET_SWEET: {
                LevelsFilter adcst = new LevelsFilter();
                // Levels with middle value 1.5 and fourth value 20/255 ≈ 0.0784, then the sweet
                // curve.
                adcst.setRgbLevels(0, 1.5F, 1.0f, 20f / 255f, 1f);
                filters.add(adcst);
                filters.add(FilterFactory.createLutFilter(context, "filter/sweet/sweet.acv"));
                filter = new FilterGroup(filters);
                break;
            }

            case SWEET_SWEETFALLEMBRACE: {
                // Returned without a group, like the numbered F curve cases.
                filter = FilterFactory.createLutFilter(context, "filter/sweet/sweet_fall_embrace.acv");
                break;
            }

            case SWEET_WAKE_UP: {
                // The second curve of this case comes from filter/fresh, not filter/sweet, so this
                // path must be kept as written.
                filters.add(FilterFactory.createLutFilter(context, "filter/sweet/wake_up_1.acv"));
                LevelsFilter adc = new LevelsFilter();
                adc.setRgbLevels((13f / 255f), 1.13F, 1.0f, 35f / 255f, 243f / 255f);
                // Three separate levels steps are added: RGB levels first, then blue output
                // levels, then green gamma 1.11.
                filters.add(adc);
                adc = new LevelsFilter();
                adc.setRgbLevels(0.0f, 1.0f, 1.0f, 0.0f, 1);
                // Blue five-value form: only the last two values move, to 53/255 ≈ 0.2078 and
                // 228/255 ≈ 0.8941.
                adc.setBlueLevels(0, 1, 1, 53f / 255f, 228f / 255f);
                filters.add(adc);
                filters.add(FilterFactory.createLutFilter(context, "filter/fresh/wake_up_2.acv"));
                adc = new LevelsFilter();
                adc.setBlueLevels(0, 1, 1, 0.0f, 1);
                adc.setGreenLevels(0, 1.11F, 1);
                filters.add(adc);
                filter = new FilterGroup(filters);
            }
            break;

            /**
             * Fade
             */
            case FADE_BEAUTIFULLY: {
                // FADE_BEAUTIFULLY returns a class-specific curve filter directly, and
                // FADE_COOL_HAZE a FadeCoolHazeFilter with no arguments.
                filter = FilterFactory.createLutFilterOfClass(context, "filter/fade/beautifully.acv", FadeBeautifullyFilter.class);
            }
            break;

            case FADE_COOL_HAZE: {
                filter = new FadeCoolHazeFilter();
            }
            break;

            case FADE_CUSTOM_CLEAN_LIGHT: {
                // FADE_CUSTOM_CLEAN_LIGHT and SWEET_CUSTOM_CLEAN_LIGHT make the same call with the
                // same int colour and return the soft-light blend without a group.
                filter = FilterFactory.createFilterFromColor(context, -65794, SoftLightBlendFilter.class);
            }
            break;

            case FADE_DARK_DESATURATE: {
                LevelsFilter adcdp = new LevelsFilter();
                // Six steps: levels with first value 10/255 ≈ 0.0392, contrast 0.8, vibrance 0.25,
                // saturation 0.45, exposure 0.06 and a soft-light colour blend.
                adcdp.setRgbLevels((10f / 255f), 1.0f, 1.0f);
                filters.add(adcdp);
                filters.add(new ContrastFilter(0.8f));
                filters.add(new VibranceFilter(0.25f));
                filters.add(new SaturationFilter(0.45f));
                filters.add(new ExposureFilter(0.06f));
                filters.add(FilterFactory.createFilterFromColor(context, 450746289, SoftLightBlendFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case FADE_DIFFUSED_MATTE: {
                // The exclusion colour blend comes before the levels step. Red gets middle 1.03
                // and third 254/255 ≈ 0.9961; blue gets middle 0.97.
                filters.add(FilterFactory.createFilterFromColor(context, -620159955, ExclusionBlendFilter.class));
                LevelsFilter adcdif = new LevelsFilter();
                adcdif.setRedLevels(0, 1.03F, (254f / 255f));
                adcdif.setBlueLevels(0, 0.97F, 1);
                filters.add(adcdif);
                filter = new FilterGroup(filters);
            }
            break;

            case FADE_EVERYDAY: {
                // Curve, then levels 10/255 ≈ 0.0392, 1.1 and 245/255 ≈ 0.9608, then vibrance
                // 0.12, saturation 0.88, contrast 0.96 and exposure 0.03.
                filters.add(FilterFactory.createLutFilter(context, "filter/fade/everyday.acv"));
                LevelsFilter adcdif = new LevelsFilter();
                adcdif.setRgbLevels((10f / 255f), 1.1F, (245f / 255f));
                filters.add(adcdif);
                filters.add(new VibranceFilter(0.12f));
                filters.add(new SaturationFilter(0.88f));
                filters.add(new ContrastFilter(0.96f));
                filters.add(new ExposureFilter(0.03f));
                filter = new FilterGroup(filters);
            }
            break;

            case FADE_LIME: {
                // The same brightness 0.07 is added before and after the curve, as two separate
                // steps.
                filters.add(new BrightnessFilter(0.07f));
                filters.add(FilterFactory.createLutFilter(context, "filter/fade/lime.acv"));
                filters.add(new BrightnessFilter(0.07f));
                filter = new FilterGroup(filters);
            }
            break;

            case FADE_LUCID: {
                // Contrast 1.34 and saturation 0.81, then three colour blends in the order normal,
                // screen, lighten.
                filters.add(new ContrastFilter(1.34f));
                filters.add(new SaturationFilter(0.81f));
                filters.add(FilterFactory.createFilterFromColor(context, 704643071, NormalBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, 451103820, ScreenBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, 447183225, LightenBlendFilter.class));
                filter = new FilterGroup(filters);
            }
            break;

            case FADE_RETRO: {
                // Saturation steps 0.55 and 0.7 surround an add-blend colour, and the curve comes
                // last.
                filters.add(new SaturationFilter(0.55f));
                filters.add(FilterFactory.createFilterFromColor(context, 862786269, AddBlendFilter.class));
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory.createLutFilter(context, "filter/fade/retro.acv"));
                filter = new FilterGroup(filters);
            }
            break;

            case FADE_WHITE_WASH: {
                // Curve, then vibrance -0.3.
                filters.add(FilterFactory.createLutFilter(context, "filter/fade/white_wash.acv"));
                filters.add(new VibranceFilter(-0.3f));
                filter = new FilterGroup(filters);
            }
            break;

            case SWEET_CUSTOM_CLEAN_LIGHT: {
                filter = FilterFactory.createFilterFromColor(context, -65794, SoftLightBlendFilter.class);
            }
            break;

            /**
             * Retro
             */
            case RETRO_PS: {
                // Curve, hue 12.0, saturation 0.83, a normal colour blend, levels with first value
                // 33/255 ≈ 0.1294, then contrast 1.08.
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/ps.acv"));
                filters.add(new HueFilter(12.0f));
                filters.add(new SaturationFilter(0.83f));
                filters.add(FilterFactory.createFilterFromColor(context, 301989888, NormalBlendFilter.class));
                LevelsFilter adcps = new LevelsFilter();
                adcps.setRgbLevels((33f / 255f), 1.0f, 1.0f);
                filters.add(adcps);
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterGroup(filters);
            }
            break;

            case RETRO_A_VOL_1: {
                // Two curves back to back, then hue 1.0 and saturation 0.52.
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/a_vol_1_1.acv"));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/a_vol_1_2.acv"));
                filters.add(new HueFilter(1.0f));
                filters.add(new SaturationFilter(0.52f));
                filter = new FilterGroup(filters);
            }
            break;

            case RETRO_A_VOL_2:
                // Wrapped in a group although it has one step, while RETRO_A_VOL_3, 4, 12 and 22
                // return their curve directly.
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/a_vol_2_1.acv"));
                filter = new FilterGroup(filters);
                break;

            case RETRO_A_VOL_3:
                filter = FilterFactory.createLutFilter(context, "filter/retro/a_vol_3_1.acv");
                break;

            case RETRO_A_VOL_4:
                filter = FilterFactory.createLutFilter(context, "filter/retro/a_vol_4_1.acv");
                break;

            case RETRO_A_VOL_12:
                filter = FilterFactory.createLutFilter(context, "filter/retro/a_vol_12_1.acv");
                break;

            case RETRO_A_VOL_20:
                // Saturation 0.75 before the curve, in a group.
                filters.add(new SaturationFilter(0.75f));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/a_vol_20_1.acv"));
                filter = new FilterGroup(filters);
                break;

            case RETRO_A_VOL_22:
                filter = FilterFactory.createLutFilter(context, "filter/retro/a_vol_22_1.acv");
                break;

            case RETRO_AMBITIOUS:
                // Two curves bracket vibrance 0.39, saturation 0.9 and an exclusion colour blend.
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/ambitious_1.acv"));
                filters.add(new VibranceFilter(0.39f));
                filters.add(new SaturationFilter(0.9f));
                filters.add(FilterFactory.createFilterFromColor(context, 452954624, ExclusionBlendFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/ambitious_2.acv"));
                filter = new FilterGroup(filters);
                break;

            case RETRO_BRISK:
                // createIntensityFilter takes a curve path and an intensity, 0.5 for both the
                // first and third steps here. The middle curve uses plain createLutFilter.
                filters.add(FilterFactory.createIntensityFilter(context, "filter/retro/brisk_1.acv", 0.5f));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/brisk_2.acv"));
                filters.add(FilterFactory.createIntensityFilter(context, "filter/retro/brisk_3.acv", 0.5f));
                filter = new FilterGroup(filters);
                break;

            case RETRO_C_VOL_2:
                filter = FilterFactory.createLutFilter(context, "filter/retro/c_vol_2_1.acv");
                break;

            case RETRO_C_VOL_8:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/retro/c_vol_8_1.acv", RetroCVol8Filter.class);
                break;

            case RETRO_C_VOL_13:
                // Curve, then a balance with gray {0.10, -0.215, -0.26} and the other two arrays
                // still zero, then saturation 0.85.
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/c_vol_13_1.acv"));
                addMatrixGray[0] = 0.10f;
                addMatrixGray[1] = -0.215f;
                addMatrixGray[2] = -0.26f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(new SaturationFilter(0.85f));
                filter = new FilterGroup(filters);
                break;

            case RETRO_CHESTNUT_BROWN:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/retro/chestnut_brown_1.acv", RetroChestnutBrownFilter.class);
                break;

            case RETRO_CP_24:
                // A luminosity colour blend comes before the curve, and an exclusion colour blend
                // after it.
                filters.add(FilterFactory.createFilterFromColor(context, 1506150620, LuminosityBlendFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/cp_24.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 452393048, ExclusionBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case RETRO_DELICATE_BROWN:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/retro/delicate_brown.acv", RetroDelicateBrownFilter.class);
                break;

            case RETRO_FLASH_BACK:
                // The third step uses createIntensityFilterOfClass with CurveBlendFilter and 0.5,
                // while the first uses createIntensityFilter. RETRO_SPIRITED and FILM_LUST follow
                // the same three-step layout.
                filters.add(FilterFactory.createIntensityFilter(context, "filter/retro/flash_back_1.acv", 0.5f));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/flash_back_2.acv"));
                filters.add(FilterFactory.createIntensityFilterOfClass(context, "filter/retro/flash_back_3.acv", 0.5f, CurveBlendFilter.class));
                filter = new FilterGroup(filters);
                break;


            case RETRO_PREMIUM:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/retro/premium_1.acv", RetroPremiumFilter.class);
                break;

            case RETRO_3:
                // Saturation 0.8, curve, levels whose last values are 15/255 ≈ 0.0588 and 238/255
                // ≈ 0.9333, then a hard-light colour blend.
                filters.add(new SaturationFilter(0.8f));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/3.acv"));
                LevelsFilter adc = new LevelsFilter();
                adc.setRgbLevels(0.0f, 1.0f, 1, 15f / 255f, 238.0f / 255f);
                filters.add(adc);
                filters.add(FilterFactory.createFilterFromColor(context, 1303359540, HardLightBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case RETRO_17:
                filter = new Retro17Filter();
                break;

            case RETRO_ROYAL:
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/royal_1.acv"));
                filters.add(new VibranceFilter(0.3f));
                filter = new FilterGroup(filters);
                break;

            case RETRO_NIGHT_FATE:
                // Grayscale, two exclusion colour blends, then a balance where only mixture
                // changes, to {0.055, 0, 0.055}, then the night_fate curve.
                filters.add(new GrayscaleFilter());
                filters.add(FilterFactory.createFilterFromColor(context, -15526634, ExclusionBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, -1558043296, ExclusionBlendFilter.class));
                mixtureColor[0] = 0.055f;
                mixtureColor[2] = 0.055f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/night_fate.acv"));
                filter = new FilterGroup(filters);
                break;

            case RETRO_SPIRITED:
                filters.add(FilterFactory.createIntensityFilter(context, "filter/retro/spirited_1.acv", 0.5f));
                filters.add(FilterFactory.createLutFilter(context, "filter/retro/spirited_2.acv"));
                filters.add(FilterFactory.createIntensityFilterOfClass(context, "filter/retro/spirited_3.acv", 0.5f, CurveBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case RETRO_VINTAGE:
                filter = new RetroVintageFilter();
                break;

            /**
             * Film
             */
            case FILM_16:
                // FILM_16 returns its curve directly. FILM_3 below wraps its curve with a levels
                // step.
                filter = FilterFactory.createLutFilter(context, "filter/Film/16.acv");
                break;

            case FILM_3:
                LevelsFilter adc3 = new LevelsFilter();
                // Red, green and blue all get 1/255 ≈ 0.0039 as their first value; only blue also
                // lowers its third value, to 254/255 ≈ 0.9961.
                adc3.setRedLevels(1f / 255f, 1.0f, 1.0f);
                adc3.setGreenLevels(1f / 255f, 1.0f, 1.0f);
                adc3.setBlueLevels(1f / 255f, 1.0f, 254f / 255f);
                filters.add(adc3);
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/3.acv"));
                filter = new FilterGroup(filters);
                break;

            case FILM_B_VOL:
                // Eight steps, ending with a FilmBVolFilter built with no arguments. The one
                // balance gets gray {-0.105, -0.145, 0.205} and add {0, 0, -0.065}.
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/b_vol_1.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, -8938919, SoftLightBlendFilter.class));
                addMatrixGray[0] = -0.105f;
                addMatrixGray[1] = -0.145f;
                addMatrixGray[2] = 0.205f;
                addColor[2] = -0.065f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, -2020108894, MultiplyBlendFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/b_vol_2.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 1208420126, ExclusionBlendFilter.class));
                filters.add(new VibranceFilter(0.08f));
                filters.add(new FilmBVolFilter());
                filter = new FilterGroup(filters);
                break;

            case FILM_CARINA:
                // FILM_CARINA, FILM_CLASSIC_BLUE, FILM_COOL_BREEZE, FILM_COOLER and FILM_CP_12
                // each return a class-specific curve filter directly.
                filter = FilterFactory.createLutFilterOfClass(context, "filter/Film/carina.acv", FilmCarinaFilter.class);
                break;

            case FILM_CLASSIC_BLUE:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/Film/classic_blue.acv", FilmClassicBlueFilter.class);
                break;

            case FILM_COOL_BREEZE:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/Film/cool_breeze.acv", FilmCoolBreezeFilter.class);
                break;

            case FILM_COOLER:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/Film/cooler.acv", FilmCoolerFilter.class);
                break;

            case FILM_CP_12:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/Film/cp_12.acv", FilmCp12Filter.class);
                break;

            case FILM_FREE_SPIRIT:
                // The first curve is built with FilmFreeSpiritFilter as its class inside the
                // group. The balance gets gray {-0.035, 0, 0.02} and add {0.015, 0, -0.085}, and a
                // third curve follows.
                filters.add(FilterFactory.createLutFilterOfClass(context, "filter/Film/free_spirit_1.acv", FilmFreeSpiritFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/free_spirit_2.acv"));
                addMatrixGray[0] = -0.035f;
                addMatrixGray[2] = 0.02f;
                addColor[0] = 0.015f;
                addColor[2] = -0.085f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/free_spirit_3.acv"));
                filter = new FilterGroup(filters);
                break;

            case FILM_GREY_LIGHT:
                // Exclusion and darken colour blends come before the curve, then a balance with
                // gray {0.035, -0.05, -0.08}, and an overlay colour blend last.
                filters.add(FilterFactory.createFilterFromColor(context, 436247807, ExclusionBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, 872403601, DarkenBlendFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/grey_light.acv"));
                addMatrixGray[0] = 0.035f;
                addMatrixGray[1] = -0.05f;
                addMatrixGray[2] = -0.08f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, -1027423550, OverlayBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case FILM_LUST:
                filters.add(FilterFactory.createIntensityFilter(context, "filter/Film/lust_1.acv", 0.5f));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/lust_2.acv"));
                filters.add(FilterFactory.createIntensityFilterOfClass(context, "filter/Film/lust_3.acv", 0.5f, CurveBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case FILM_PAPRIKA:
                filter = new FilmPaprikaFilter();
                break;

            case FILM_PREMIUM_6:
                filter = FilterFactory.createLutFilter(context, "filter/Film/premium_6.acv");
                break;

            case FILM_PREMIUM_19:
                LevelsFilter adc1 = new LevelsFilter();
                // Only the last two values differ per channel: red 58/255 ≈ 0.2275 and 234/255 ≈
                // 0.9176, green 8/255 ≈ 0.0314 and 230/255 ≈ 0.9020, blue 81/255 ≈ 0.3176 and
                // 191/255 ≈ 0.7490.
                adc1.setRedLevels(0.0F, 1.0f, 1.0f, (58f / 255f), (234f / 255f));
                adc1.setGreenLevels(0.0F, 1.0f, 1.0f, (8f / 255f), (230f / 255f));
                adc1.setBlueLevels(0.0F, 1.0f, 1.0f, (81f / 255f), (191f / 255f));
                filters.add(adc1);
                // Only addMatrixGray[1] is set, so the balance receives {0, 0, 0}, {0, 0.025, 0}
                // and {0, 0, 0}.
                addMatrixGray[1] = 0.025f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filter = new FilterGroup(filters);
                break;

            case FILM_PREMIUM_31:
                filter = new FilmPremium31Filter();
                break;

            case FILM_RENDEZVOUS:
                // FilmRendezvousFilter comes first here, whereas FILM_B_VOL puts its class filter
                // last. The last step is a curve at intensity 0.5.
                filters.add(new FilmRendezvousFilter());
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/rendezvous_1.acv"));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/rendezvous_2.acv"));
                // Balance gray {-0.045, 0.005, 0}, add {-0.06, 0.035, 0}.
                addMatrixGray[0] = -0.045F;
                addMatrixGray[1] = 0.005f;
                addColor[0] = -0.06f;
                addColor[1] = 0.035f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createIntensityFilter(context, "filter/Film/rendezvous_3.acv", 0.5f));
                filter = new FilterGroup(filters);
                break;

            case FILM_18:
                filter = FilterFactory.createLutFilterOfClass(context, "filter/Film/18.acv", Film18Filter.class);
                break;

            case FILM_NIGHT_FATE_2:
                // Saturation 0.45, curve, then a balance with gray {0.15, 0, -0.25}.
                filters.add(new SaturationFilter(0.45f));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/night_fate_2.acv"));
                addMatrixGray[0] = 0.15f;
                addMatrixGray[2] = -0.25F;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filter = new FilterGroup(filters);
                break;

            case FILM_NIGHT_FATE_6:
                // Three balances share the working arrays. The first, with false as its fourth
                // argument, has gray {-0.235, 0, 0}. The second, after two colour blends, has
                // {0.2, 0, 0.03}, and the third {-0.105, 0, 0.11}. Entry 1 is never set, so it
                // stays 0.
                addMatrixGray[0] = -0.235f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor, false));
                filters.add(new SaturationFilter(0.55f));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/night_fate_6_1.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, -15855326, DifferenceBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, -2059065023, ExclusionBlendFilter.class));
                addMatrixGray[0] = 0.2f;
                addMatrixGray[2] = 0.03f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/night_fate_6_2.acv"));
                addMatrixGray[0] = -0.105f;
                addMatrixGray[2] = 0.11f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filter = new FilterGroup(filters);
                break;

            case FILM_NIGHT_FATE_3:
                // Saturation 1.3, a lighten colour blend, a balance with gray {-0.185, 0, 0.22},
                // the no-argument FilmNightFate3Filter, then two curves separated by a normal
                // colour blend.
                filters.add(new SaturationFilter(1.3f));
                filters.add(FilterFactory.createFilterFromColor(context, 1505957186, LightenBlendFilter.class));
                addMatrixGray[0] = -0.185f;
                addMatrixGray[2] = 0.22f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(new FilmNightFate3Filter());
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/night_fate_3_1.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 536857607, NormalBlendFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/night_fate_3_2.acv"));
                filter = new FilterGroup(filters);
                break;

            case FILM_TONING_EVOLUTION:
                // All nine working entries are set before the single balance, and the curve comes
                // after it.
                addMatrixGray[0] = 0.045f;
                addMatrixGray[1] = -0.085f;
                addMatrixGray[2] = -0.115f;
                mixtureColor[0] = -0.035f;
                mixtureColor[1] = -0.03f;
                mixtureColor[2] = -0.005f;
                addColor[0] = -0.035f;
                addColor[1] = -0.055f;
                addColor[2] = -0.155f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/toning_evolution.acv"));
                filter = new FilterGroup(filters);
                break;

            case FILM_TONING_HAZARD:
                // Same layout as FILM_TONING_EVOLUTION with different values; addMatrixGray[1] =
                // 0.13 is its largest entry.
                addMatrixGray[0] = -0.015f;
                addMatrixGray[1] = 0.13f;
                addMatrixGray[2] = -0.045f;
                mixtureColor[0] = 0.020f;
                mixtureColor[1] = -0.005f;
                mixtureColor[2] = 0.05f;
                addColor[0] = -0.115f;
                addColor[1] = 0.07f;
                addColor[2] = 0.045f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/toning_hazard.acv"));
                filter = new FilterGroup(filters);
                break;

            case FILM_TONING_RUST:
                // A hue colour blend is the first step, ahead of both levels filters and the
                // balance.
                filters.add(FilterFactory.createFilterFromColor(context, -37888, HueBlendFilter.class));
                // Two levels steps are added: overall RGB levels first, then the red, green and
                // blue settings below.
                LevelsFilter tool = new LevelsFilter();
                tool.setRgbLevels(11f / 255f, 1.0f, 1.0f, 10f / 255f, 1.0f);
                filters.add(tool);
                tool = new LevelsFilter();
                // Red moves its first, fourth and fifth values, to 10/255 ≈ 0.0392, 22/255 ≈
                // 0.0863 and 245/255 ≈ 0.9608. Green passes 0, 1, 1, 0, 1.
                tool.setRedLevels(10f / 255f, 1.0f, 1.0f, 22f / 255f, 245f / 255f);
                tool.setGreenLevels(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                tool.setBlueLevels(0.0f, 1.0f, 1.0f, 4f / 255f, 247f / 255f);
                filters.add(tool);
                // Entry 2 of each array is never set in this case, so the balance gets gray
                // {-0.07, -0.015, 0}, mixture {-0.04, -0.015, 0} and add {-0.04, 0.005, 0}.
                addMatrixGray[0] = -0.07f;
                addMatrixGray[1] = -0.015f;
                mixtureColor[0] = -0.04f;
                mixtureColor[1] = -0.015f;
                addColor[0] = -0.04f;
                addColor[1] = 0.005f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filter = new FilterGroup(filters);
                break;

            case FILM_TONING_URBAN_CRIMINAL:
                // Balance first, curve second. addColor[0] is not set, so add is {0, 0.025,
                // -0.095}.
                addMatrixGray[0] = -0.185f;
                addMatrixGray[1] = 0.04f;
                addMatrixGray[2] = 0.015f;
                mixtureColor[0] = -0.045f;
                mixtureColor[1] = -0.07f;
                mixtureColor[2] = 0.01f;
                addColor[1] = 0.025f;
                addColor[2] = -0.095f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/toning_urban_criminal.acv"));
                filter = new FilterGroup(filters);
                break;

            case FILM_VINTAGE_MADE_SIMPLE:
                LevelsFilter adc2 = new LevelsFilter();
                // Levels 15/255 ≈ 0.0588 with middle 1.27, two curves, then a normal colour blend.
                adc2.setRgbLevels(15f / 255f, 1.27f, 1.0f);
                filters.add(adc2);
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/vintage_made_simple_1.acv"));
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/vintage_made_simple_2.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 449676912, NormalBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case FILM_WARM_TONES:
                // Curve, per-channel levels with middle values 1.14, 1.1 and 0.84, brightness
                // 0.04, then a balance with all nine entries set.
                filters.add(FilterFactory.createLutFilter(context, "filter/Film/warm_tones.acv"));
                LevelsFilter adc5 = new LevelsFilter();
                adc5.setRedLevels(0.0F, 1.14f, 1.0f);
                adc5.setGreenLevels(0.0F, 1.1f, 1.0f);
                adc5.setBlueLevels(0.0F, 0.84f, 1.0f);
                filters.add(adc5);
                filters.add(new BrightnessFilter(0.04f));
                addMatrixGray[0] = 0.05f;
                addMatrixGray[1] = 0.01f;
                addMatrixGray[2] = -0.01f;
                mixtureColor[0] = -0.015f;
                mixtureColor[1] = 0.01f;
                mixtureColor[2] = -0.03f;
                addColor[0] = 0.04f;
                addColor[1] = -0.01f;
                addColor[2] = -0.05f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filter = new FilterGroup(filters);
                break;

            /**
             *Food
             */
            case FOOD_ADJUST_TONE_COOL_SHADOWS:
                // FOOD_ADJUST_TONE_COOL_SHADOWS, FOOD_CALI and FOOD_ICE return their own classes,
                // each built with no arguments.
                filter = new FoodCoolShadowsFilter();
                break;

            case FOOD_BRIGHTEN_MIDTONES:
                // A single LevelsFilter set through a cast: 5/255 ≈ 0.0196, 1.18 and 252/255 ≈
                // 0.9882.
                filter = new LevelsFilter();
                ((LevelsFilter) filter).setRgbLevels(5f / 255f, 1.18f, 252f / 255f);
                break;

            case FOOD_CALI:
                filter = new FoodCaliFilter();
                break;

            case FOOD_CONTRAST_HIGH_KEY:
                // 30/255 ≈ 0.1176, 1.28 and 236/255 ≈ 0.9255, set the same way as
                // FOOD_BRIGHTEN_MIDTONES.
                filter = new LevelsFilter();
                ((LevelsFilter) filter).setRgbLevels(30f / 255f, 1.28f, 236f / 255f);
                break;

            case FOOD_DETAILS_PAINT_IN_SATURATION:
                // A bare SaturationFilter with 1.3. FOOD_PRETTY_PEEPERS and FOOD_RESTORE_COLOR
                // also end with saturation 1.3.
                filter = new SaturationFilter(1.3f);
                break;

            case FOOD_FIRST_CLASS:
                // Curve, screen and multiply colour blends, a balance with only addMatrixGray[2] =
                // 0.095, a second curve, an exclusion colour blend, brightness 0.05 and contrast
                // 1.08.
                filters.add(FilterFactory.createLutFilter(context, "filter/food/first_class_1.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 450154641, ScreenBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, 452971520, MultiplyBlendFilter.class));
                addMatrixGray[2] = 0.095f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createLutFilter(context, "filter/food/first_class_2.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 1110847565, ExclusionBlendFilter.class));
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterGroup(filters);
                break;

            case FOOD_GEMMA:
                // Curve, saturation 1.22, a balance with gray {-0.085, -0.010, 0.080}, mixture
                // {-0.12, 0.045, 0.105} and add {0, 0, -0.060}, a soft-light colour blend,
                // exposure -0.06, then a second curve.
                filters.add(FilterFactory.createLutFilter(context, "filter/food/gemma_1.acv"));
                filters.add(new SaturationFilter(1.22f));
                addMatrixGray[0] = -0.085f;
                addMatrixGray[1] = -0.010f;
                addMatrixGray[2] = 0.080f;
                mixtureColor[0] = -0.12f;
                mixtureColor[1] = 0.045f;
                mixtureColor[2] = 0.105f;
                addColor[2] = -0.060f;
                filters.add(new ColorBalanceFilter(mixtureColor, addMatrixGray, addColor));
                filters.add(FilterFactory.createFilterFromColor(context, -3170897, SoftLightBlendFilter.class));
                filters.add(new ExposureFilter(-0.06f));
                filters.add(FilterFactory.createLutFilter(context, "filter/food/gemma_2.acv"));
                filter = new FilterGroup(filters);
                break;

            case FOOD_ICE:
                filter = new FoodIceFilter();
                break;

            case FOOD_LUCIANA:
                // Two curves alternate with colour blends: a difference blend between them, then
                // soft light and screen after the second.
                filters.add(FilterFactory.createLutFilter(context, "filter/food/luciana_1.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 444612473, DifferenceBlendFilter.class));
                filters.add(FilterFactory.createLutFilter(context, "filter/food/luciana_2.acv"));
                filters.add(FilterFactory.createFilterFromColor(context, 729739007, SoftLightBlendFilter.class));
                filters.add(FilterFactory.createFilterFromColor(context, 906761779, ScreenBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case FOOD_ORTON:
                // Curve, brightness 0.12, then levels on red (20/255 ≈ 0.0784, 0.91, 241/255 ≈
                // 0.9451) and blue (0, 0.94, 1).
                filters.add(FilterFactory.createLutFilter(context, "filter/food/orton.acv"));
                filters.add(new BrightnessFilter(0.12f));
                LevelsFilter adc6 = new LevelsFilter();
                adc6.setRedLevels(20f / 255f, 0.91f, 241f / 255f);
                adc6.setBlueLevels(0.0F, 0.94f, 1.0f);
                filters.add(adc6);
                filter = new FilterGroup(filters);
                break;

            case FOOD_PRETTY_PEEPERS:
                // No assets: brightness 0.04, contrast 1.41 and saturation 1.3.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(new ContrastFilter(1.41f));
                filters.add(new SaturationFilter(1.3f));
                filter = new FilterGroup(filters);
                break;

            case FOOD_RESTORE_COLOR:
                // Curve, RGB levels with middle 1.10, then saturation 1.3.
                filters.add(FilterFactory.createLutFilter(context, "filter/food/restore_color.acv"));
                LevelsFilter adc4 = new LevelsFilter();
                adc4.setRgbLevels(0.0F, 1.10f, 1.0f);
                filters.add(adc4);
                filters.add(new SaturationFilter(1.3f));
                filter = new FilterGroup(filters);
                break;

            /**
             *ls
             */
            case LS_ROMANCE:
                // The LS_ cases return one curve from filter/ls directly. Most file names carry a
                // number prefix (6romance, 1memory, 3pink and so on) that doesn't follow the
                // constant order, so each path is matched by hand.
                filter = FilterFactory.createLutFilter(context, "filter/ls/6romance.acv");
                break;

            case LS_MEMORY:
                filter = FilterFactory.createLutFilter(context, "filter/ls/1memory.acv");
                break;

            case LS_PINK:
                filter = FilterFactory.createLutFilter(context, "filter/ls/3pink.acv");
                break;

            case LS_CHOCOLATE:
                filter = FilterFactory.createLutFilter(context, "filter/ls/4chocolate.acv");
                break;

            case LS_PRINCESS:
                filter = FilterFactory.createLutFilter(context, "filter/ls/8princess.acv");
                break;

            case LS_ICE:
                filter = FilterFactory.createLutFilter(context, "filter/ls/15ice.acv");
                break;

            case LS_SUNSHINE:
                filter = FilterFactory.createLutFilter(context, "filter/ls/17sunshine.acv");
                break;

            case LS_BABY:
                filter = FilterFactory.createLutFilter(context, "filter/ls/18baby.acv");
                break;

            case LS_LOVE:
                filter = FilterFactory.createLutFilter(context, "filter/ls/21love.acv");
                break;

            case LS_ANGEL:
                filter = FilterFactory.createLutFilter(context, "filter/ls/11angel.acv");
                break;

            case SIP_LIGHT:
                // The SIP_ cases each wrap one ScreenBlendFilter over a PNG from filter/sip.
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/sip/Light.png"));
                filter = new FilterGroup(filters);
                break;

            case SIP_WARM:
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/sip/Warm.png"));
                filter = new FilterGroup(filters);
                break;

            case SIP_DAZZLE:
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/sip/Dazzle.png"));
                filter = new FilterGroup(filters);
                break;

            case SIP_FLARE:
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/sip/Flare.png"));
                filter = new FilterGroup(filters);
                break;

            case LS_CHOCOLATES:
                // chocolates.acv has no number prefix, unlike 4chocolate.acv used by LS_CHOCOLATE.
                filter = FilterFactory.createLutFilter(context, "filter/ls/chocolates.acv");
                break;

            case IS_H9:
                // IS_H9 and IS_H12 screen halo_9.png and halo_12.png. IS_L10 reads leak_12.png and
                // IS_L12 reads leak_14.png, so the numbers in those two paths are two more than
                // the constant numbers.
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/ls/halo_9.png"));
                filter = new FilterGroup(filters);
                break;

            case IS_H12:
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/ls/halo_12.png"));
                filter = new FilterGroup(filters);
                break;

            case IS_L10:
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/ls/leak_12.png"));
                filter = new FilterGroup(filters);
                break;

            case IS_L12:
                filters.add(FilterFactory.createFilterFromAssetPath(context, ScreenBlendFilter.class, "filter/ls/leak_14.png"));
                filter = new FilterGroup(filters);
                break;

            default:
                // Any GPUFilterType value without a case above reaches this line and throws, with
                // the same message for every such type.
                throw new IllegalStateException("No filter of that type!");


        }
        // Returns the object assigned by the matched case. Nothing is wrapped here, so single
        // filters and groups come back exactly as their case built them.
        return filter;
    }

}
