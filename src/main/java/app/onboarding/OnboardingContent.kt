package app.onboarding

import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.norrelio.theme.AasfTextStyles
import com.evvemex.aasmartfuel.R
import kotlinx.coroutines.launch

/*
 * The onboarding pager of OnboardingActivity, written with Compose: page 0 the splash logo,
 * pages 1-4 the intro pages with a four-dot indicator and Back/Next, page 5 the location page and
 * page 6 the notification page, each later page with a "maybe later" link.
 */

/** Header art, title and illustration of pages 1 to 6, in page order. */
private val headerImageIds = intArrayOf(
    R.drawable.onboarding_header_1, R.drawable.onboarding_header_2, R.drawable.onboarding_header_3,
    R.drawable.onboarding_header_4, R.drawable.onboarding_header_5, R.drawable.onboarding_header_6,
)
private val spImageIds = intArrayOf(
    R.drawable.onboarding_sp_1, R.drawable.onboarding_sp_2, R.drawable.onboarding_sp_3,
    R.drawable.onboarding_sp_4, R.drawable.onboarding_sp_5, R.drawable.onboarding_sp_6,
)
private val subtitleIds = intArrayOf(
    R.string.onboarding_subtitle_1, R.string.onboarding_subtitle_2, R.string.onboarding_subtitle_3,
    R.string.onboarding_subtitle_4, R.string.onboarding_subtitle_5, R.string.onboarding_subtitle_6,
)

/** The location page: its title ends in a "learn more" link. */
private const val LOCATION_PAGE = 5

/** Tag of the link annotation in a page title. */
private const val CTA = "cta"

@Composable
fun OnboardingContent(
    state: PagerState,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onLocationLearnMore: () -> Unit,
    onEnableLocationClicked: () -> Unit,
    onTurnOnNotificationClicked: () -> Unit,
    onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val orange = colorResource(R.color.orange)
    val page = state.currentPage
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the intro pages (1-4) may be swiped; the splash and the permission pages move on
        // through their buttons.
        HorizontalPager(
            state = state,
            modifier = Modifier.weight(1f),
            userScrollEnabled = page in 1..4,
        ) { shown ->
            if (shown == 0) {
                SplashLogo(onDone = { scope.launch { state.animateScrollToPage(1) } })
            } else {
                IllustrationPage(shown, onLocationLearnMore)
            }
        }
        if (page in 1..4) {
            Spacer(Modifier.height(32.dp))
            PageIndicator(currentPage = page, pageCount = 4)
            Spacer(Modifier.height(24.dp))
        } else if (page != 0) {
            Spacer(Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.maybe_later),
                modifier = Modifier.clickable(onClick = onClose),
                color = orange,
                style = AasfTextStyles.boldM,
            )
            Spacer(Modifier.height(24.dp))
        }
        when (page) {
            1 -> NextButton(stringResource(R.string.next), onNext)
            2, 3, 4 -> Row {
                TertiaryButton(stringResource(R.string.back), onBack)
                Spacer(Modifier.width(16.dp))
                SecondaryButton(stringResource(R.string.next), onNext)
            }
            5 -> NextButton(stringResource(R.string.enable_location_services), onEnableLocationClicked)
            6 -> NextButton(stringResource(R.string.turn_on_notifications), onTurnOnNotificationClicked)
        }
        if (page != 0) {
            // Less room below the buttons on short screens.
            Spacer(Modifier.height(if (LocalConfiguration.current.screenHeightDp <= 640) 16.dp else 58.dp))
        }
    }
}

/**
 * The logo on orange. Its intro runs at the system animator speed; once it has run, onDone is
 * called (on every pass that finds it complete).
 */
@Composable
fun SplashLogo(onDone: () -> Unit) {
    val context = LocalContext.current
    val progress = remember { Animatable(0f) }
    val speed = 1f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
    LaunchedEffect(speed) {
        progress.animateTo(1f, tween((AnimationConstants.DefaultDurationMillis / speed).toInt()))
    }
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(R.color.orange)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = "logo",
            modifier = Modifier.weight(1f).width(220.dp),
            contentScale = ContentScale.Fit,
        )
    }
    if (progress.value >= 1f) {
        onDone()
    }
}

/** Dots 1..pageCount; the current one is a wider orange bar. */
@Composable
fun PageIndicator(currentPage: Int, pageCount: Int) {
    val orange = colorResource(R.color.orange)
    Row(verticalAlignment = Alignment.Top) {
        for (dot in 1..pageCount) {
            if (dot == currentPage) {
                Spacer(Modifier.background(orange, RoundedCornerShape(4.dp)).width(25.dp).height(8.dp))
            } else {
                Spacer(Modifier.background(Color(0xFFFBD3B9), CircleShape).size(8.dp))
            }
            if (dot != pageCount) {
                Spacer(Modifier.width(5.dp))
            }
        }
    }
}

/**
 * Page 1..6: the background art, then the header image, the title and the illustration. The
 * illustration leans to the start on odd pages and to the end on even ones.
 */
@Composable
fun IllustrationPage(page: Int, onLearnMore: () -> Unit) {
    val subtitle = stringResource(subtitleIds[page - 1])
    val titleStyle = AasfTextStyles.regularM.copy(fontWeight = FontWeight.Medium)
    val spAlignment = if (page % 2 == 1) Alignment.BottomStart else Alignment.BottomEnd
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Image(painter = painterResource(R.drawable.onboarding_background), contentDescription = "background")
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(28.dp))
            Image(
                painter = painterResource(headerImageIds[page - 1]),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(Modifier.height(24.dp))
            if (page == LOCATION_PAGE) {
                val orange = colorResource(R.color.orange)
                val learnMore = stringResource(R.string.location_learn_more_title)
                val title = buildAnnotatedString {
                    append(subtitle)
                    append(' ')
                    pushStringAnnotation(CTA, learnMore)
                    pushStyle(SpanStyle(color = orange, textDecoration = TextDecoration.Underline))
                    append(learnMore)
                    pop()
                    pop()
                }
                ClickableText(
                    text = title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = titleStyle,
                    onClick = { offset -> if (title.ctaAt(offset)) onLearnMore() },
                )
            } else {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    style = titleStyle,
                )
            }
            Image(
                painter = painterResource(spImageIds[page - 1]),
                contentDescription = null,
                modifier = Modifier.weight(1f).fillMaxWidth().padding(
                    start = if (spAlignment == Alignment.BottomStart) 16.dp else 0.dp,
                    end = if (spAlignment == Alignment.BottomEnd) 16.dp else 0.dp,
                ),
                alignment = spAlignment,
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/** Whether a tap at offset falls on the title's link. */
fun AnnotatedString.ctaAt(offset: Int): Boolean = getStringAnnotations(CTA, offset, offset).firstOrNull() != null

/** Full-width orange button. */
@Composable
fun NextButton(label: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        elevation = ButtonDefaults.elevation(),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.orange), contentColor = Color.White),
    ) {
        Text(text = label, style = AasfTextStyles.boldM)
    }
}

/** Orange button at the end of the Back/Next row. */
@Composable
fun RowScope.SecondaryButton(label: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.weight(1f).height(56.dp).padding(end = 16.dp),
        elevation = ButtonDefaults.elevation(),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.orange), contentColor = Color.White),
    ) {
        Text(text = label, style = AasfTextStyles.boldM)
    }
}

/** Outlined button at the start of the Back/Next row: orange border and label, no elevation. */
@Composable
fun RowScope.TertiaryButton(label: String, onClick: () -> Unit) {
    val orange = colorResource(R.color.orange)
    Button(
        onClick = onClick,
        modifier = Modifier.weight(1f).height(56.dp).padding(start = 16.dp),
        elevation = null,
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(3.dp, orange),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = orange),
    ) {
        Text(text = label, style = AasfTextStyles.boldM)
    }
}
