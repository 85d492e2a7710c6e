/*
 * A dismissible banner view that inflates its own layout and takes its first message from the
 * android text attribute. Tapping the close button hides it, and show fades it back in over one
 * second.
 */
package com.evvemex.aasmartfuel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.evvemex.aasmartfuel.R
import androidx.transition.Fade

class ErrorBanner(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {
    /**
     * Only a string resource id in the attribute is resolved. A missing one comes back as 0 and
     * gives an empty string. The setter also updates the TextView.
     */
    var errorMessage: CharSequence? =
        attrs
            .getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "text",
                DEFAULT_VALUE,
            ).let { if (it != DEFAULT_VALUE) resources.getString(it) else "" }
        set(value) {
            field = value
            errorText.text = value
        }

    private val errorText: TextView

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.error_banner, this, true)
            .findViewById<View>(R.id.close_button)!!
            .setOnClickListener { visibility = GONE }

        errorText = findViewById<TextView>(R.id.error_message)!!
        errorText.text = errorMessage
    }

    fun show() {
        Fade().apply {
            duration = 1000
            addTarget(this@ErrorBanner)
        }.also {
            // The parent is cast to ViewGroup. The delayed transition animates the visibility
            // change made on the next line.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, it)
        }
        visibility = VISIBLE
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
