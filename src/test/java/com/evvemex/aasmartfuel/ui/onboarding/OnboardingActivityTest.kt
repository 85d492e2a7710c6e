package com.evvemex.aasmartfuel.ui.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evvemex.aasmartfuel.SignInSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.evvemex.aasmartfuel.AASmartfuelApplication
import start.StartApp
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The onboarding pager, from the intro pages to the sign-in choice when the permissions are put off. */
@RunWith(StartApp.Host::class)
@Config(application = AASmartfuelApplication::class)
class OnboardingActivityTest {
    private fun frames() = repeat(120) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    private fun nodes(activity: OnboardingActivity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = (v as? ViewRootForTest)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(a: OnboardingActivity) = nodes(a).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(a: OnboardingActivity, label: String) {
        nodes(a).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any { c ->
            c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    @Test
    fun showsTheIntroPagesAndLeavesForSignInWhenSkipped() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        frames()
        assertEquals(1, activity.state.currentPage)
        assertTrue(texts(activity).contains("Earn fuel discounts every time you shop"))
        click(activity, "Next")
        assertEquals(2, activity.state.currentPage)
        click(activity, "Back")
        assertEquals(1, activity.state.currentPage)
        repeat(4) { click(activity, "Next") }
        assertEquals(5, activity.state.currentPage)
        // No stored user: "maybe later" on the last page ends onboarding and opens the sign-in choice
        // (on API 33+ with a target of 33+, "maybe later" on the location page first moves on to the
        // notification page).
        click(activity, "Maybe later")
        if (activity.state.pageCount == 7) {
            assertEquals(6, activity.state.currentPage)
            click(activity, "Maybe later")
        }
        assertEquals(SignInSelectionActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
