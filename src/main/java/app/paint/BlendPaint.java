/*
 * Paint with a fixed Porter-Duff transfer mode whose setAlpha clamps values to 0..255 on every API
 * level.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;


public final class BlendPaint extends Paint {
  public BlendPaint(PorterDuff.Mode mode) {
    setXfermode(new PorterDuffXfermode(mode));
  }

  @Override
  public void setAlpha(int a) {
    if (Build.VERSION.SDK_INT < 30) {
      // Below API 30 the clamped alpha is written into the colour's top byte
      int color = this.getColor();
      // The mask keeps the low 24 colour bits. For example, a = 300 clamps to 255 and becomes 0xFF
      // in the top byte, while a = -5 becomes 0.
      this.setColor(color & 16777215 | (Math.max(0, Math.min(255, a)) << 24));
    } else {
      super.setAlpha(Math.max(0, Math.min(255, a)));
    }

  }

  // Text locales are ignored
  @Override
  public void setTextLocales(LocaleList localeList) {
  }

  public BlendPaint(PorterDuff.Mode mode, int i) {
    // Works like the one-argument constructor but also turns on anti-aliasing.
    super(Paint.ANTI_ALIAS_FLAG);
    setXfermode(new PorterDuffXfermode(mode));
  }
}
