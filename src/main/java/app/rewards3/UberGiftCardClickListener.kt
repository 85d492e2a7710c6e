/*
 * Click listener for the Uber gift card fragment, where the action code decides what a tap does.
 * Action 0 dismisses the fragment and 1 opens the gift terms web page. Action 2 copies the voucher
 * code from the navigation args to the clipboard and shows a toast. Any other value opens the Uber
 * app's redeem deep link carrying that code.
 */
package app.rewards3

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.ui.rewards.uber.UberRewardGiftCardFragment

class UberGiftCardClickListener(
    private val fragment: UberRewardGiftCardFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                val intent = Intent("android.intent.action.VIEW").apply {
                    data = Uri.parse("http://uber.com/legal/gifts/")
                }
                // The page is launched through the context, so when the fragment has no context
                // the tap does nothing.
                fragment.context?.startActivity(intent)
            }
            2 -> {
                // With no context the copy and the toast are both skipped.
                fragment.context?.let {
                    val clipboard = it.getSystemService("clipboard") as ClipboardManager
                    val giftCard = fragment.`args$delegate`.value as UberRewardGiftCardFragmentArgs
                    clipboard.setPrimaryClip(ClipData.newPlainText("uber gift card voucher", giftCard.code))
                    Toast.makeText(it, fragment.getString(R.string.copy_successfully), Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val giftCardLink = (fragment.`args$delegate`.value as UberRewardGiftCardFragmentArgs).code
                // The voucher code from the args goes into the gift_code query parameter as it is.
                val uri = "uber://gifts/redeem?gift_code=$giftCardLink"
                val intent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(uri)
                }
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Uber app is not installed: open its store page instead
                    val intent2 = Intent().apply {
                        action = "android.intent.action.VIEW"
                        data = Uri.parse("https://play.google.com/store/apps/details?id=com.ubercab")
                    }
                    fragment.startActivity(intent2)
                }
            }
        }
    }
}
