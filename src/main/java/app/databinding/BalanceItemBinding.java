/*
 * Holds the title text, subtitle text and icon image views of one balance row in final fields, so
 * callers reach each view directly instead of looking it up again.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import viewbinding.ViewBinder;

public final class BalanceItemBinding implements ViewBinder {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  public BalanceItemBinding(AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView iconImage) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
