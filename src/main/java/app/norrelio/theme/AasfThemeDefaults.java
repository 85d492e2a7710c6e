/*
 * Builds one font family from three bundled font resources and a static composition local seeded
 * with a library default, once, when the class is first loaded.
 */
package app.norrelio.theme;

import com.evvemex.aasmartfuel.R;

import collections.ArrayUtils;

import font.Font;
import font.FontFamily;
import font.FontWeight;

import fontloading.ResourceFonts;

import locals.LocalDefaults;

import runtime.DynamicLocal;
import runtime.StaticLocal;

public abstract class AasfThemeDefaults {
    public static final FontFamily fontFamily;
    public static final StaticLocal typography;
    static {
        // One font per weight: bold, medium and normal, which are the only three weights the
        // typography styles use.
        Font[] fonts = new Font[3];
        fonts[0] = ResourceFonts.font(R.font.cerapro_bold, FontWeight.BOLD);
        fonts[1] = ResourceFonts.font(R.font.cerapro_medium, FontWeight.MEDIUM);
        fonts[2] = ResourceFonts.font(R.font.cerapro_regular, FontWeight.NORMAL);
        fontFamily = new FontFamily(ArrayUtils.asList(fonts));
        typography = new StaticLocal(LocalDefaults.STATIC_DEFAULT);
        // Created but never stored
        new DynamicLocal(LocalDefaults.DYNAMIC_DEFAULT);
    }
}
