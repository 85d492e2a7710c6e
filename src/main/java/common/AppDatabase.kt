package common

import android.os.Bundle
import app.ui.common.MessageDialogFragment

/**
 * Builds the app's message dialogs. The flag is stored as the dialog's "close" argument: when set,
 * OK also finishes the activity that shows the dialog.
 */
object AppDatabase {
    @JvmStatic
    fun newMessageDialog(title: String, message: String, cancelable: Boolean): MessageDialogFragment {
        val fragment = MessageDialogFragment()
        fragment.arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
            putBoolean("close", cancelable)
        }
        return fragment
    }
}
