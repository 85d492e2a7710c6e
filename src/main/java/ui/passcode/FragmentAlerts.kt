package ui.passcode

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** A message the user confirms with OK (home tab: a sync reply that only carries a message). */
fun Fragment.showAlert(message: String) {
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** A titled message with one OK button (home tab: a failed sync). */
fun Fragment.showSingleButtonAlert(title: Int, message: String) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
