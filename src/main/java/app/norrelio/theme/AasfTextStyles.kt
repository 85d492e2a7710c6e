package app.norrelio.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evvemex.aasmartfuel.R

/**
 * The app's Compose text styles that the onboarding draws with, on the real Compose text classes:
 * one font per weight (bold, medium, regular) and the styles' size and line height as AasfTypography
 * lists them. AasfTypography and AasfThemeDefaults stay as they are: they are written against
 * Compose's constructors whose value-class parameters Java cannot call.
 */
object AasfTextStyles {
    val fontFamily = FontFamily(
        Font(R.font.cerapro_bold, FontWeight.Bold),
        Font(R.font.cerapro_medium, FontWeight.Medium),
        Font(R.font.cerapro_regular, FontWeight.Normal),
    )

    /** Labels of the onboarding buttons and the "maybe later" link. */
    val boldM = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, lineHeight = 20.sp)

    /** Page titles. */
    val regularM = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 20.sp)
}
