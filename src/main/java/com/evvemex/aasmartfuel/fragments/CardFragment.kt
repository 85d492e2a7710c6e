/*
 * Shows the user's card and a second "onecard". Both are read as JSON from default shared
 * preferences under "user" and "data". Two buttons switch between the digital card layout and the
 * countdown layout, and each lights its own arrow. Each card number is passed with CODE_128 to the
 * renderer's h method, and the resulting bitmap is shown next to a spaced copy of the number. A
 * failure while filling in the cards is caught silently, leaving the rest of the views as
 * inflated. Finally the hosting DashboardActivity is asked to show its scan button.
 */
package com.evvemex.aasmartfuel.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvemex.aasmartfuel.R
import app.databinding.FragmentCardBinding
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.models.User
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity
import app.widgets.BitMatrixBitmapRenderer
import delegates.viewBinding
import com.google.zxing.BarcodeFormat
import json.JsonParser

class CardFragment : Fragment() {

    private val binding by viewBinding<FragmentCardBinding>(FragmentCardBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_card, container, false)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // The result is cast to a nullable User. A null user makes the later user!! throw inside
        // the outer try, which leaves every card view unfilled.
        val user = JsonParser().fromJson(User::class.java, prefs.getString("user", null)) as User?
        val response1 =
            PreferenceManager.getDefaultSharedPreferences(activity)
        // Any exception while parsing falls back to a DataResponse built with no arguments.
        var dataResponse: DataResponse? = try {
            JsonParser().fromJson(
                DataResponse::class.java,
                response1.getString("data", null)
            ) as DataResponse?
        } catch (e: Exception) {
            DataResponse()
        }
        // The delegate can yield null, for example when no view exists. In that case all button
        // and card wiring is skipped.
        binding?.let { binding ->
            val digitalCardBtn = binding.digitalCardBtn
            val digitalCardLayout = binding.digitalCardLayout
            val countdownCardLayout = binding.countdownCardLayout

            val rightArrowhover = binding.arrowOnecard
            val rightArrowhover1 = binding.arrowAa

            val countdownBtn = binding.countCardBtn
            val title = binding.cardTitle
            val iconChat = binding.root.findViewById<View>(R.id.messages_img)
            // The two buttons exclude each other. Each one shows its own layout and arrow and
            // hides the other pair.
            digitalCardBtn.setOnClickListener { view ->
                digitalCardLayout.visibility = View.VISIBLE
                countdownCardLayout.visibility = View.GONE
                rightArrowhover.visibility = View.VISIBLE
                rightArrowhover1.visibility = View.GONE
            }

            countdownBtn.setOnClickListener { view ->
                countdownCardLayout.visibility = View.VISIBLE
                digitalCardLayout.visibility = View.GONE
                rightArrowhover1.visibility = View.VISIBLE
                rightArrowhover.visibility = View.GONE
            }
            try {
                val writer = BitMatrixBitmapRenderer(android.graphics.Color.parseColor("#000000"), android.graphics.Color.parseColor("#00000000"))
                val bitMatrix: Bitmap =
                    writer.h(
                        user!!.cardNumber, BarcodeFormat.CODE_128
                    )
                val imageView =
                    binding.cardBarcode
                imageView.setImageBitmap(bitMatrix)
                var cardNumber = user.cardNumber!!
                cardNumber = StringBuilder(cardNumber).toString()
                val str = StringBuilder(cardNumber)
                // The loop checks the growing length as spaces go in. For "1234567890123456" it
                // inserts at indexes 4, 9 and 14, giving "1234 5678 9012 3456".
                var i = 4
                while (i < str.length) {
                    str.insert(i, " ")
                    i += 5
                }
                cardNumber = str.toString()
                binding.cardNumberTxt.text = "" + cardNumber
                var cardHolder: String? = user.cardHolderName
                binding.cardHolderTxt.text = cardHolder
                // The unspaced card number is what gets checked here.
                val isActiveCard: Boolean =
                    user.cardNumber!!.contains("3083")
                val front =
                    binding.cardFront


                // This inner try keeps a missing or unrenderable onecard number from undoing the
                // main card, which has already been shown.
                try {
                    if (isActiveCard) {
                        front.setImageResource(R.drawable.aacard_front)
                        title.setText(getString(R.string.aa_member_card))
                    } else {
                        front.setImageResource(R.drawable.aasfcard_front)
                    }
                    cardHolder = user.cardHolderName
                    binding.onecardHolderTxt.text = cardHolder
                    val dgitalBitcode: Bitmap =
                        writer.h(
                            dataResponse!!.onecardNumber,
                            BarcodeFormat.CODE_128
                        )
                    val dgitalimageView = binding.onecardBarcode
                    dgitalimageView.setImageBitmap(dgitalBitcode)

                    cardNumber = dataResponse!!.onecardNumber!!
                    cardNumber = StringBuilder(cardNumber).toString()
                    val dstr = StringBuilder(cardNumber)
                    var i = 4
                    while (i < dstr.length) {
                        // The i < 10 guard allows spaces only at indexes 4 and 9. So
                        // "1234567890123456" becomes "1234 5678 90123456".
                        if (i < 10) {
                            dstr.insert(i, " ")

                        }
                        i += 5
                    }
                    cardNumber = dstr.toString()
                    binding.onecardNumberTxt.text = "" + cardNumber
                } catch (e: java.lang.Exception) {
                }
            } catch (e: java.lang.Exception) {

            }
            iconChat?.setOnClickListener {
            }
        }


        // This runs whether or not the binding was available.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).showScanButton()
        }

    }
}
