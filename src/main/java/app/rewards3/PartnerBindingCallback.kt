package app.rewards3

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.compose.ui.text.AnnotatedString
import adapters.TextBindingAdapters
import app.widgets.TypefaceSpan as CustomTypefaceSpan
import com.bumptech.glide.Glide
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.models.isAlwaysOn
import com.evvemex.aasmartfuel.models.isCarbonClick
import com.evvemex.aasmartfuel.models.isChargeNet
import com.evvemex.aasmartfuel.models.isQantas
import com.evvemex.aasmartfuel.models.isUber
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardConnectAccountFragment
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerMainFragment
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerOneOffRewardFragment
import kotlin.jvm.internal.Lambda

/**
 * The partner screens' callbacks, one class chosen by kind (0 to 5): kind selects which callback
 * this instance performs.
 * Progress buttons take their texts through setText, which shows them.
 */
class PartnerBindingCallback(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Fills a partner screen. For kinds 1 and 2, target is the View that supplies the
     * image-loading context and arg is the fragment; for kinds 3 and 4 the two are swapped. A
     * mismatched kind and object throws ClassCastException at the first cast.
     */
    fun bindPartner(partner: Partner) {

        when (kind) {
            1 -> {
                val context = (target as View).context
                // The image name is the partner's base image name plus "_round.png", so every
                // partner needs a round variant under that name.
                Glide.with(context)
                    .load("${partner.partnerBaseImageName}_round.png")
                    .into((arg as RewardConnectAccountFragment).binding.closeImage)
                val fragment = arg
                fragment.binding.descriptionText.text = partner.partnerConnectInstruction
                // The first matching partner predicate wins. A partner that matches none keeps
                // only the image and description set above.
                when {
                    partner.isChargeNet -> {
                        fragment.binding.closeLayout.visibility = View.VISIBLE
                        fragment.binding.viewLayout.visibility = View.GONE
                        fragment.binding.tcText.text =
                            fragment.getString(R.string.link_your_partner_account, partner.outlet_name)
                        fragment.binding.emailCheckBox.text =
                            fragment.getString(
                                R.string.i_give_permission_for_my_details_entered_here_to_be_shared,
                                partner.outlet_name
                            )
                        fragment.binding.emailInput.hint =
                            fragment.getString(R.string.your_partner_account_number, partner.outlet_name)
                        fragment.binding.nameInput.hint =
                            fragment.getString(R.string.your_partner_email_address, partner.outlet_name)
                        fragment.binding.connectButton.setText(
                            fragment.getString(R.string.link_your_partner_account, partner.outlet_name)
                        )
                    }

                    partner.isCarbonClick -> {
                        fragment.binding.closeLayout.visibility = View.GONE
                        fragment.binding.tcText.text =
                            fragment.getString(R.string.create_and_connect_your_carbonclick_account)
                        fragment.binding.emailCheckBox.text =
                            fragment.getString(R.string.i_give_permission_for_my_details_entered_here_to_be_shared_with_carbonclick)
                        fragment.binding.connectButton.setText(
                            fragment.getString(R.string.link_your_partner_account, partner.outlet_name)
                        )
                        fragment.binding.accountText.text =
                            TextBindingAdapters.toSpanned(partner.partnerTermsAgreeText ?: "")
                        // Without a movement method, links inside the spanned text render but do
                        // not respond to taps.
                        fragment.binding.accountText.movementMethod = LinkMovementMethod.getInstance()
                        fragment.binding.inputLayout.visibility = View.VISIBLE
                        // Null or blank email shows the email entry layout and hides the
                        // description, checkbox and connect button. Otherwise the stored name and
                        // email are shown in the view layout.
                        if (fragment.getViewModel().email.isNullOrBlank()) {
                            fragment.binding.viewLayout.visibility = View.GONE
                            fragment.binding.emailLayout.visibility = View.VISIBLE
                            fragment.binding.descriptionText.visibility = View.GONE
                            fragment.binding.emailCheckBox.visibility = View.GONE
                            fragment.binding.connectButton.visibility = View.GONE
                            fragment.binding.emailDisplayText.setOnClickListener(
                                RewardConnectClickListener(fragment, 2)
                            )
                        } else {
                            fragment.binding.viewLayout.visibility = View.VISIBLE
                            fragment.binding.emailLayout.visibility = View.GONE
                            fragment.binding.titleText.text = fragment.getViewModel().firstName
                            fragment.binding.nameDisplay.text = fragment.getViewModel().email
                        }
                    }

                    partner.isQantas -> {
                        fragment.binding.closeLayout.visibility = View.VISIBLE

                        fragment.binding.viewLayout.visibility = View.GONE
                        fragment.binding.tcText.text =
                            fragment.getString(
                                R.string.link_your_partner_account,
                                fragment.getString(R.string.qantas_frequent_flyer)
                            )
                        fragment.binding.emailCheckBox.text =
                            fragment.getString(
                                R.string.i_give_permission_for_my_details_entered_here_to_be_shared,
                                fragment.getString(R.string.qantas_frequent_flyer)
                            )
                        fragment.binding.emailInput.hint =
                            fragment.getString(R.string.qantas_frequent_flyer_number)
                        fragment.binding.nameInput.hint =
                            fragment.getString(R.string.qantas_frequent_flyer_last_name)
                        fragment.binding.connectButton.setText(
                            fragment.getString(
                                R.string.link_your_partner_account,
                                fragment.getString(R.string.qantas_frequent_flyer)
                            )
                        )

                        fragment.binding.forgotText.visibility = View.VISIBLE

                        fragment.binding.forgotText.setOnClickListener {
                        }
                    }

                    partner.isUber -> {
                        fragment.binding.closeLayout.visibility = View.VISIBLE

                        fragment.binding.viewLayout.visibility = View.GONE

                        fragment.binding.tcText.text =
                            fragment.getString(R.string.link_your_partner_account, partner.outlet_name)
                        fragment.binding.emailCheckBox.text =
                            fragment.getString(
                                R.string.i_give_permission_for_my_details_entered_here_to_be_shared,
                                partner.outlet_name
                            )
                        fragment.binding.connectButton.setText(
                            fragment.getString(R.string.link_your_partner_account, partner.outlet_name)
                        )
                    }
                }
            }

            2 -> {
                // Only always-on partners are bound here. For any other partner this kind changes
                // nothing on screen.
                if (partner.isAlwaysOn) {
                    Glide.with((target as View).context)
                        .load("${partner.partnerBaseImageName}_round.png")
                        .into((arg as RewardPartnerAutomaticRewardEnabledFragment).binding.pageIcon)
                    val fragment = arg
                    fragment.binding.automaticSubtitleText.text = partner.discount_info
                    if (partner.isUber) {
                        fragment.binding.uberConversionMeter.visibility = View.VISIBLE
                        fragment.binding.uberConversionMeter.setRate(partner.redemptionThreshold / partner.conversionRate)
                        fragment.binding.uberConversionMeter.setCent(partner.walletBalance)
                        fragment.binding.learnAboutButton.text =
                            fragment.getString(R.string.btn_learn_more_about_gift_card)
                        fragment.binding.learnAboutButton?.setOnClickListener(
                            RewardEnabledClickHandler(
                                fragment,
                                2
                            )
                        )
                        // Each call adds another observer. It is removed when the fragment's view
                        // lifecycle is destroyed, not when the fragment is.
                        val historyObserver = RewardHistoryObserver(fragment)
                        fragment.getViewModel().isLoading.observe(
                            fragment.viewLifecycleOwner,
                            Observer<Any?> { historyObserver(it) }
                        )
                        fragment.getViewModel().fetchPartnerCard(partner)
                    } else if (partner.isQantas) {
                        fragment.binding.learnAboutButton.text =
                            fragment.getString(R.string.btn_learn_more_qantas)
                        fragment.binding.learnAboutButton.setOnClickListener(
                            RewardEnabledClickHandler(
                                fragment,
                                3
                            )
                        )
                        // The specific meter is hidden and the generic partner meter shown, so
                        // only one meter is visible for these partners.
                        fragment.binding.uberConversionMeter.visibility = View.GONE
                        fragment.binding.partnerConversionMeter.visibility = View.VISIBLE
                        fragment.binding.partnerConversionMeter.headerBackgroundRes =
                            R.drawable.jetstar_automagic_conserversion_device_background
                        fragment.binding.partnerConversionMeter.logoRes = R.drawable.logo_qantas
                        // Bolds the phrase "1 cent per litre" in the terms. If it starts at index
                        // 10, the span covers 10 to 26, because the phrase is 16 characters. The
                        // string resource must contain the phrase exactly, or indexOf returns -1
                        // and setSpan rejects the range.
                        val boldText = SpannableString(fragment.getString(R.string.jetstar_automatic_enabled_terms))
                        val boldFont = ResourcesCompat.getFont(
                            fragment.binding.partnerConversionMeter.context,
                            R.font.cerapro_bold
                        )
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the
                        // phrase out of the bold span.
                        boldText.setSpan(
                            CustomTypefaceSpan(boldFont),
                            fragment.getString(R.string.jetstar_automatic_enabled_terms)
                                .indexOf("1 cent per litre"),
                            fragment.getString(R.string.jetstar_automatic_enabled_terms)
                                .indexOf("1 cent per litre") + "1 cent per litre".length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        fragment.binding.partnerConversionMeter.terms = boldText
                    } else if (partner.isCarbonClick) {
                        fragment.binding.learnAboutButton.text =
                            fragment.getString(R.string.btn_learn_more_carbonclick)
                        fragment.binding.learnAboutButton?.setOnClickListener(
                            RewardEnabledClickHandler(
                                fragment,
                                4
                            )
                        )
                        fragment.binding.uberConversionMeter.visibility = View.GONE
                        fragment.binding.partnerConversionMeter.visibility = View.VISIBLE
                        fragment.binding.partnerConversionMeter.headerBackgroundRes =
                            R.drawable.carbonclick_automagic_conserversion_device_background
                        // Same bolding rule as above, applied to this partner's terms string.
                        val boldText = SpannableString(fragment.getString(R.string.carbonclick_automatic_enabled_terms))
                        val boldFont = ResourcesCompat.getFont(fragment.binding.root.context, R.font.cerapro_bold)
                        boldText.setSpan(
                            CustomTypefaceSpan(boldFont),
                            fragment.getString(R.string.carbonclick_automatic_enabled_terms)
                                .indexOf("1 cent per litre"),
                            fragment.getString(R.string.carbonclick_automatic_enabled_terms)
                                .indexOf("1 cent per litre") + "1 cent per litre".length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        fragment.binding.partnerConversionMeter.terms = boldText
                        fragment.binding.partnerConversionMeter.logoRes = R.drawable.logo_carbonclick
                    } else if (partner.isChargeNet) {
                        fragment.binding.learnAboutButton.text =
                            fragment.getString(R.string.btn_learn_more_chargenet)
                        fragment.binding.learnAboutButton?.setOnClickListener(
                            RewardEnabledClickHandler(
                                fragment,
                                5
                            )
                        )
                        fragment.binding.uberConversionMeter.visibility = View.GONE
                        fragment.binding.partnerConversionMeter.visibility = View.VISIBLE
                        fragment.binding.partnerConversionMeter.headerBackgroundRes =
                            R.drawable.chargenet_automagic_conserversion_device_background
                        // Same bolding rule as above, applied to this partner's terms string.
                        val boldText = SpannableString(fragment.getString(R.string.chargenet_automatic_enabled_terms))
                        val boldFont = ResourcesCompat.getFont(fragment.binding.root.context, R.font.cerapro_bold)
                        boldText.setSpan(
                            CustomTypefaceSpan(boldFont),
                            fragment.getString(R.string.chargenet_automatic_enabled_terms)
                                .indexOf("1 cent per litre"),
                            fragment.getString(R.string.chargenet_automatic_enabled_terms)
                                .indexOf("1 cent per litre") + "1 cent per litre".length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        fragment.binding.partnerConversionMeter.terms = boldText
                        fragment.binding.partnerConversionMeter.logoRes = R.drawable.logo_chargenet
                    }
                }
            }

            3 -> {
                val fragment = target as RewardPartnerMainFragment
                fragment.binding.footerText.text = partner.partnerTitle
                Glide.with((arg as View).context)
                    .load("${partner.partnerBaseImageName}_round.png")
                    .into(fragment.binding.iconImage)
                // Only this partner type triggers a load from the main screen.
                if (partner.isUber) {
                    fragment.getViewModel().fetchPartnerCard(partner)
                }

                if (partner.isUber) {
                    fragment.binding.actionButton.text =
                        fragment.getString(R.string.btn_learn_more_about_gift_card)
                    // The number passed to MainRewardClickHandler selects the action. 1 to 4 are
                    // the per-partner buttons, and 5 and 6 are the two conversion rows below.
                    fragment.binding.actionButton?.setOnClickListener(MainRewardClickHandler(fragment, 1))
                } else if (partner.isChargeNet) {
                    fragment.binding.actionButton.text =
                        fragment.getString(R.string.btn_learn_more_chargenet)
                    fragment.binding.actionButton?.setOnClickListener(MainRewardClickHandler(fragment, 2))
                } else if (partner.isCarbonClick) {
                    fragment.binding.actionButton.text =
                        fragment.getString(R.string.btn_learn_more_carbonclick)
                    fragment.binding.actionButton?.setOnClickListener(MainRewardClickHandler(fragment, 3))
                } else if (partner.isQantas) {
                    fragment.binding.actionButton.text =
                        fragment.getString(R.string.btn_learn_more_qantas)
                    fragment.binding.actionButton?.setOnClickListener(MainRewardClickHandler(fragment, 4))
                }

                // headerBinding and footerBinding are nullable. When either is absent, its icon,
                // texts and click handler are all skipped.
                fragment.binding.headerBinding?.icon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.ic_auto_convert
                    )
                )
                fragment.binding.headerBinding?.topText?.text = fragment.getString(R.string.lbl_auto_convert)
                fragment.binding.headerBinding?.subText?.text =
                    fragment.getString(R.string.lbl_auto_convert_helper, partner.currencyInfo)
                fragment.binding.headerBinding?.listItemLayout?.setOnClickListener(MainRewardClickHandler(fragment, 5))

                fragment.binding.footerBinding?.icon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.ic_one_off_conversion
                    )
                )
                fragment.binding.footerBinding?.topText?.text = fragment.getString(R.string.lbl_one_off_convert)
                fragment.binding.footerBinding?.subText?.text =
                    fragment.getString(R.string.lbl_one_off_convert_helper, partner.currencyInfo)
                fragment.binding.footerBinding?.listItemLayout?.setOnClickListener(MainRewardClickHandler(fragment, 6))
            }

            else -> {
                val fragment = target as RewardPartnerOneOffRewardFragment
                fragment.binding.descriptionText.text = partner.aboutOneOffReward
                Glide.with((arg as View).context)
                    .load("${partner.partnerBaseImageName}_round.png")
                    .into(fragment.binding.iconImage)

                // The logo is shown only when the host is RewardPartnerActivity. Any other host
                // skips it without error.
                if (fragment.activity is RewardPartnerActivity) {
                    (fragment.activity as RewardPartnerActivity).showLogo(partner.partnerBaseImageName)
                }

                // toFloat keeps the fraction. A threshold of 250 with a rate of 100 gives 2.5
                // rather than 2. A conversion rate of 0 gives Infinity, or NaN when the threshold
                // is also 0.
                val centsPerLitre: Float =
                    partner.redemptionThreshold.toFloat() / partner.conversionRate
                // The minimum is that value as a fraction of 100 or the fragment's minProgress,
                // whichever is larger. For example, 50 gives 0.5, and with minProgress 0.1 the
                // floor is 0.5.
                val minPerc: Float = maxOf(centsPerLitre / 100, fragment.minProgress)
                // The seek bar starts at its own minimum, and minAmount is kept equal to what the
                // bar shows.
                fragment.minAmount = minPerc.toFloat()
                fragment.binding.seekBar.minProgressAllow = minPerc.toFloat()
                fragment.binding.seekBar.progress = fragment.minAmount
                if (partner.isUber) {
                    fragment.binding.submitButton.setText(
                        fragment.getString(
                            R.string.convert_to, "an " +
                                    partner.currencyInfo
                        )
                    )
                    fragment.binding.maxText.text = fragment.getString(R.string.gift_card)

                    fragment.binding.valueText.visibility = View.VISIBLE
                    fragment.binding.valueText.text =
                        TextBindingAdapters.toSpanned(partner.partnerTermsAgreeText ?: "")
                    fragment.binding.valueText.movementMethod = LinkMovementMethod.getInstance()
                    // Mode 0 watches the gift card codes (showHint) and mode 1 the converted
                    // amounts (closeEvent), each with its own observer.
                    val convertObserver = OneOffRewardObserver(fragment, 0)
                    fragment.viewModel.showHint.observe(
                        fragment.viewLifecycleOwner,
                        Observer<Any?> { convertObserver(it) }
                    )
                } else {
                    fragment.binding.submitButton.setText(
                        fragment.getString(
                            R.string.convert_to,
                            partner.currencyInfo
                        )
                    )

                    // Other partners leave maxText unchanged.
                    when {
                        partner.isQantas -> {
                            fragment.binding.maxText.text = partner.currencyInfo
                        }

                        partner.isCarbonClick || partner.isChargeNet -> {
                            fragment.binding.maxText.text = fragment.getString(R.string.credits)
                        }
                    }
                    // A zero threshold hides the amount text. Nothing here makes it visible again,
                    // so a reused view keeps it hidden.
                    if (partner.redemptionThreshold == 0) {
                        fragment.binding.amountText.visibility = View.GONE
                    }
                    val oneOffObserver = OneOffRewardObserver(fragment, 1)
                    fragment.viewModel.closeEvent.observe(
                        fragment.viewLifecycleOwner,
                        Observer<Any?> { oneOffObserver(it) }
                    )
                }
            }
        }
    }

    /**
     * Single entry point. kind selects the behaviour, and value must have the type that kind
     * expects.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Start and end are both the tapped offset, so only an annotation covering that
                // exact position counts.
                val offset = (value as Number).toInt()
                // The callback in arg runs only when a "cta" annotation is present at the offset.
                // Taps elsewhere do nothing.
                if (((target as AnnotatedString).getStringAnnotations("cta", offset, offset)
                        .firstOrNull() as AnnotatedString.Range<*>?) != null
                ) {
                    (arg as Function0<*>).invoke()
                }
            }

            // Kind 4 reaches the else branch of bindPartner, the one-off reward screen.
            1, 2, 3, 4 -> bindPartner(value as Partner)
            else -> {
                // Kind 5: the raw progress goes to updateCpl together with the Double held in arg.
                val progress = (value as Number).toFloat()
                RewardPartnerOneOffRewardFragment.updateCpl(
                    target as RewardPartnerOneOffRewardFragment,
                    progress,
                    arg as Double
                )
            }
        }
    }
}
