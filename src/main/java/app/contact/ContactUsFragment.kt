package app.contact

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractCardFormBinding
import androidx.lifecycle.ViewModelProvider
import json.JsonParser
import app.listeners.ContactUsListener
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.User
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.passcode.ImageBindingAdapters

class ContactUsFragment : BottomSheetDialogFragment() {
    lateinit var binding: AbstractCardFormBinding
    private lateinit var listener: ContactUsListener
    private lateinit var viewModel: RecaptchaViewModel

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no context. The dialog is only built once the fragment is
        // attached.
        val dialog = BottomSheetDialog(context!!, theme)
        // Mode 0 is the ContactUsFragment branch of the listener.
        dialog.setOnShowListener(ExpandOnShowListener(0))
        return dialog
    }

    fun getViewModel() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ContactUsListener, or attaching throws
        // ClassCastException.
        listener = context as ContactUsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // getViewModel() must not be called before this runs, because the lateinit field throws
        // until it is set.
        viewModel = ViewModelProvider(requireActivity()).get(RecaptchaViewModel::class.java)
        // The card height is 95% of the screen width. For example, a 1080 px wide screen gives
        // 1026 px.
        binding.cardLayout.layoutParams.height = (ImageBindingAdapters.getScreenHeight(requireActivity()) * 0.95).toInt()
        // The user is stored as JSON under "user". If nothing was saved, null goes to the parser.
        viewModel.user.setValue(
            JsonParser().fromJson(
                User::class.java,
                PreferenceManager
                    .getDefaultSharedPreferences(context)
                    .getString("user", null),
            ),
        )
        ImageBindingAdapters.setupEditTextTouchListener(binding.cvvInput, ClearTextAction.CLEAR_0)
        ImageBindingAdapters.setupEditTextTouchListener(binding.cardNumberInput, ClearTextAction.CLEAR_1)
        ImageBindingAdapters.setupEditTextTouchListener(binding.postcodeInput, ClearTextAction.CLEAR_2)

        binding.submitButton.setOnClickListener {
            viewModel.intiatedCall(requireContext(), binding.cvvInput.text.toString(), binding.cardNumberInput.text.toString(), binding.postcodeInput.text.toString(), binding.expiryInput.text.toString())
        }

        // Each LiveData gets its own FeedbackObserver mode, and modes 0 to 6 are each used once.
        viewModel.isSubmitting.observe(viewLifecycleOwner, FeedbackObserver(this, 2))

        viewModel.errorMessage.observe(viewLifecycleOwner, FeedbackObserver(this, 3))

        viewModel.nameError.observe(viewLifecycleOwner, FeedbackObserver(this, 4))
        ImageBindingAdapters.watchTextInput(binding.cvvInput)
        viewModel.emailError.observe(viewLifecycleOwner, FeedbackObserver(this, 5))

        ImageBindingAdapters.watchTextInput(binding.cardNumberInput)

        viewModel.phoneError.observe(viewLifecycleOwner, FeedbackObserver(this, 6))
        ImageBindingAdapters.watchTextInput(binding.postcodeInput)
        viewModel.messageError.observe(viewLifecycleOwner, FeedbackObserver(this, 0))
        ImageBindingAdapters.watchTextInput(binding.expiryInput)
        viewModel.result.observe(viewLifecycleOwner, FeedbackObserver(this, 1))
    }

    companion object {
        /**
         * Read by ExpandOnShowListener for mode 0.
         */
        const val DEFAULT_VALUE = 0
    }
}
