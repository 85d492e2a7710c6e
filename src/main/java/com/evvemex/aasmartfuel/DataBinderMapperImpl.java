/*
 * Turns a layout resource id, plus the tag on the inflated root view, into the binding object for
 * that layout, for the 56 layouts listed in the static table. It also maps a tag string back to a
 * layout id and a binding-variable id to its name. The layoutIdToIndex table turns each R.layout
 * id into a dense index from 1 to 56. getDataBinder buckets that index into groups of fifty, picks
 * the case for the exact index and checks the view's tag before constructing the binding.
 * getLayoutId strips the tag down to a layout name, resolves it by reflection on R.layout and
 * accepts it only if the same table holds the id. The table is filled in a static initializer, so
 * it is complete before any instance method can read it.
 */
package com.evvemex.aasmartfuel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.AccountExistsBindingImpl;
import app.databinding.BottomNavFabBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.CardNumberBinding;
import app.databinding.CardsBinding;
import app.databinding.ContactOptionsBindingImpl;
import app.databinding.ContactUsBinding;
import app.databinding.ConversionBindingImpl;
import app.databinding.ConvertRewardBindingImpl;
import app.databinding.CplRewardBinding;
import app.databinding.DashboardBindingImpl;
import app.databinding.VerificationCodeBinding;
import app.databinding.GroupListBinding;
import app.databinding.ArticleBinding;
import app.databinding.MessagesBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.NavHeaderBinding;
import app.databinding.PartnerConnectBinding;
import app.databinding.PartnerDetailBinding;
import app.databinding.SpendSummaryBindingImpl;
import app.databinding.ProfileFormBindingImpl;
import app.databinding.ProfileFormBinding2;
import app.databinding.RegisterAddressBindingImpl;
import app.databinding.NotificationSettingsBindingImpl;
import app.databinding.SecuritySettingsBindingImpl;
import app.databinding.ProfileEditBinding;
import app.databinding.LoadingBindingImpl;
import app.databinding.PartnerAccountInfoBinding;
import app.databinding.NewPasswordBindingImpl;
import app.databinding.PageHeaderBinding;
import app.databinding.RewardsBinding;
import app.databinding.BarcodeScannerBinding;
import app.databinding.OneCardSelectionBinding;
import app.databinding.RewardTypeBindingImpl;
import app.databinding.FeedbackFormBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.VerifyCodeBinding;
import app.databinding.ImageSubtitleBinding;
import app.databinding.SettingsMenuBindingImpl;
import app.databinding.PartnerRewardSheetBinding;
import app.databinding.EmailVerificationBinding;
import app.databinding.SectionsMenuBindingImpl;
import app.databinding.MessagesBinding2;
import app.databinding.RewardsBinding2;
import app.databinding.PartnerCardBinding;
import app.databinding.BackButtonSurveyBindingImpl;
import app.databinding.OneOffConvertBinding;
import app.databinding.RewardDialogBindingImpl;
import app.databinding.TransactionHistoryBinding;
import app.databinding.RedeemCodeBinding;
import app.databinding.HelperSheetBinding;
import app.databinding.PartnerHeaderBindingImpl;
import app.databinding.ItemTitleBindingImpl;
import app.databinding.RewardsErrorBinding;
import app.databinding.AutoConvertBinding;
import databinding.RewardsHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the shared static table or its arguments, so
 * separate instances behave identically. All overrides are final, so a subclass cannot change how
 * ids, tags or variable names are resolved.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
      /**
       * Maps R.layout ids to indexes 1 through 56. SparseIntArray.get returns 0 for a key that was
       * never put, which is why the indexes start at 1: an index of 0 always means the layout does
       * not belong to this table. The initial capacity equals the number of entries, so filling it
       * needs no growth. Example: R.layout.fragment_home maps to 39, while an id absent from the
       * table reads as 0.
       */
      public static final SparseIntArray layoutIdToIndex = new SparseIntArray(56);

      static {
            // Index 1 is the lowest used, keeping 0 free as the "unknown layout" value. Each index
            // here must equal the case label in getDataBinder that builds this layout's binding
            // and checks its tag; if the two drift apart, the wrong tag check runs.
            layoutIdToIndex.put(R.layout.activity_account_exists, 1);
            layoutIdToIndex.put(R.layout.activity_add_replace_cards, 2);
            layoutIdToIndex.put(R.layout.activity_card_details, 3);
            layoutIdToIndex.put(R.layout.activity_change_password, 4);
            layoutIdToIndex.put(R.layout.activity_connect_account, 5);
            layoutIdToIndex.put(R.layout.activity_connect_account_one_off, 6);
            layoutIdToIndex.put(R.layout.activity_count_down_reward, 7);
            layoutIdToIndex.put(R.layout.activity_create_account_step0, 8);
            layoutIdToIndex.put(R.layout.activity_create_account_step1, 9);
            layoutIdToIndex.put(R.layout.activity_create_account_step2, 10);
            layoutIdToIndex.put(R.layout.activity_create_account_step4, 11);
            // Example pairing: activity_dashboard gets index 12, and case 12 in getDataBinder
            // accepts only the tag "layout/activity_dashboard_0" for it.
            layoutIdToIndex.put(R.layout.activity_dashboard, 12);
            layoutIdToIndex.put(R.layout.activity_forgot_password, 13);
            layoutIdToIndex.put(R.layout.activity_group_list, 14);
            layoutIdToIndex.put(R.layout.activity_message_details, 15);
            layoutIdToIndex.put(R.layout.activity_messages, 16);
            layoutIdToIndex.put(R.layout.activity_notification_settings, 17);
            layoutIdToIndex.put(R.layout.activity_one_off_transaction, 18);
            layoutIdToIndex.put(R.layout.activity_passcode, 19);
            layoutIdToIndex.put(R.layout.activity_profile, 20);
            layoutIdToIndex.put(R.layout.activity_pure_profile, 21);
            layoutIdToIndex.put(R.layout.activity_remove_partner_account, 22);
            layoutIdToIndex.put(R.layout.activity_reset_password, 23);
            layoutIdToIndex.put(R.layout.activity_reset_password_step1, 24);
            layoutIdToIndex.put(R.layout.activity_reward_partner, 25);
            layoutIdToIndex.put(R.layout.activity_reward_partners, 26);
            layoutIdToIndex.put(R.layout.activity_scan_barcode, 27);
            layoutIdToIndex.put(R.layout.activity_select_reward, 28);
            layoutIdToIndex.put(R.layout.activity_select_reward_type, 29);
            layoutIdToIndex.put(R.layout.activity_send_feedback, 30);
            layoutIdToIndex.put(R.layout.activity_sign_in, 31);
            layoutIdToIndex.put(R.layout.activity_verify_account, 32);
            // The indexes follow the alphabetical order of the layout names: every activity_ name,
            // then conversion_list_item, then the fragment_ names, and so on. Keeping that order
            // when a layout is inserted means renumbering every later index together with its case
            // label.
            layoutIdToIndex.put(R.layout.conversion_list_item, 33);
            layoutIdToIndex.put(R.layout.fragment_account, 34);
            layoutIdToIndex.put(R.layout.fragment_always_on_enabled, 35);
            layoutIdToIndex.put(R.layout.fragment_connect_account, 36);
            layoutIdToIndex.put(R.layout.fragment_contact_us, 37);
            layoutIdToIndex.put(R.layout.fragment_extended_faq, 38);
            layoutIdToIndex.put(R.layout.fragment_home, 39);
            layoutIdToIndex.put(R.layout.fragment_messages_bottom_sheet, 40);
            layoutIdToIndex.put(R.layout.fragment_new_rewards, 41);
            layoutIdToIndex.put(R.layout.fragment_partner_learn_more, 42);
            layoutIdToIndex.put(R.layout.fragment_pure_profile, 43);
            layoutIdToIndex.put(R.layout.fragment_reward_one_off_landing, 44);
            layoutIdToIndex.put(R.layout.fragment_reward_one_off_success, 45);
            layoutIdToIndex.put(R.layout.fragment_reward_partner_one_off_reward, 46);
            layoutIdToIndex.put(R.layout.fragment_swipeable_barcode, 47);
            layoutIdToIndex.put(R.layout.fragment_transaction_history, 48);
            layoutIdToIndex.put(R.layout.fragment_uber_reward_gift_card, 49);
            // Index 50 is the last index of the first dispatch group, because (50 - 1) / 50 = 0.
            layoutIdToIndex.put(R.layout.fragment_uber_reward_pending, 50);
            // Index 51 is the first index of the second dispatch group, because (51 - 1) / 50 = 1.
            // Its case therefore sits in the inner switch under group 1, not group 0.
            layoutIdToIndex.put(R.layout.list_item_reward_partner, 51);
            layoutIdToIndex.put(R.layout.list_item_uber_gift_card, 52);
            layoutIdToIndex.put(R.layout.reward_partner_automatic_reward_enabled_fragment, 53);
            layoutIdToIndex.put(R.layout.reward_partner_automatic_reward_fragment, 54);
            layoutIdToIndex.put(R.layout.reward_partner_main_fragment, 55);
            // Index 56 is the highest index, and it matches the table's initial capacity of 56. A
            // new layout needs a put here, a case with the same index in the matching group of
            // getDataBinder, and a tag string of the form "layout/<name>_0".
            layoutIdToIndex.put(R.layout.rewards_header_layout, 56);
      }

      /**
       * Lists the other mappers whose layouts should be resolvable alongside this class's own.
       * Here that is the single base-adapters mapper from the data binding library.
       */
      @Override
      public final List<DataBinderMapper> collectDependencies() {
            // Each call builds a new list sized for exactly one element, so callers never share or
            // alter a common list between calls.
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
            // A new base-adapters mapper instance is created on every call rather than cached in a
            // field.
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            return result;
      }

      /**
       * Builds the binding for a single root view. The steps are: look up the dense index, require
       * a non-null tag, pick a group with (index - 1) / 50, then pick the case for the exact
       * index. Worked example: a view inflated from fragment_home with tag
       * "layout/fragment_home_0" gives index 39. Then (39 - 1) / 50 = 0, so group 0 and case 39
       * run, and a DashboardBindingImpl is returned.
       */
      @Override
      public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // A layout id missing from the table reads back as 0, because that is SparseIntArray's
            // default. This covers any layout not listed in the static initializer.
            int localizedLayoutId = layoutIdToIndex.get(layoutId);
            // Only layouts listed in the table go on to the tag check. For any other id the method
            // skips everything and returns null at the end instead of throwing.
            if(localizedLayoutId > 0) {
                  // The tag is read as a plain Object. Each case compares it with equals on the
                  // string literal, so a tag of some other type simply fails to match and is never
                  // cast.
                  final Object tag = view.getTag();
                  // A listed layout whose root view has no tag is treated as an error, not as a
                  // miss. It throws instead of returning null, so it is never confused with an
                  // unknown layout.
                  if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                  }
                  // layouts are dispatched in groups of 50
                  switch((localizedLayoutId - 1) / 50) {
                        // Group 0 covers indexes 1 through 50: (1 - 1) / 50 = 0 and (50 - 1) / 50
                        // = 0.
                        case 0:
                        {
                              // The inner switch uses the full index, not an offset within the
                              // group, so case labels match the table values directly.
                              switch(localizedLayoutId) {
                                    // Every case follows this shape: if the tag exactly equals
                                    // "layout/" + layout name + "_0", the binding is constructed
                                    // around the view; otherwise an IllegalArgumentException
                                    // reports the received tag. The message uses the tag's string
                                    // form through concatenation, so a non-String tag still
                                    // produces a readable message. A case never returns null.
                                    case  1: {
                                          if ("layout/activity_account_exists_0".equals(tag)) {
                                                return new AccountExistsBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_account_exists is invalid. Received: " + tag);
                                    }
                                    case  2: {
                                          if ("layout/activity_add_replace_cards_0".equals(tag)) {
                                                return new CardsBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_add_replace_cards is invalid. Received: " + tag);
                                    }
                                    case  3: {
                                          if ("layout/activity_card_details_0".equals(tag)) {
                                                return new CardNumberBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
                                    }
                                    case  4: {
                                          // Index 4 comes from activity_change_password in the
                                          // table, and only the matching tag string is accepted
                                          // here. A view carrying the tag of any other layout is
                                          // rejected, even if that tag is valid for its own
                                          // layout.
                                          if ("layout/activity_change_password_0".equals(tag)) {
                                                return new NavHeaderBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                                    }
                                    case  5: {
                                          if ("layout/activity_connect_account_0".equals(tag)) {
                                                return new PartnerConnectBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_connect_account is invalid. Received: " + tag);
                                    }
                                    case  6: {
                                          if ("layout/activity_connect_account_one_off_0".equals(tag)) {
                                                return new PartnerDetailBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_connect_account_one_off is invalid. Received: " + tag);
                                    }
                                    case  7: {
                                          if ("layout/activity_count_down_reward_0".equals(tag)) {
                                                return new SpendSummaryBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_count_down_reward is invalid. Received: " + tag);
                                    }
                                    case  8: {
                                          if ("layout/activity_create_account_step0_0".equals(tag)) {
                                                return new ProfileFormBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_create_account_step0 is invalid. Received: " + tag);
                                    }
                                    case  9: {
                                          if ("layout/activity_create_account_step1_0".equals(tag)) {
                                                return new ProfileFormBinding2(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_create_account_step1 is invalid. Received: " + tag);
                                    }
                                    case  10: {
                                          if ("layout/activity_create_account_step2_0".equals(tag)) {
                                                return new RegisterAddressBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_create_account_step2 is invalid. Received: " + tag);
                                    }
                                    case  11: {
                                          if ("layout/activity_create_account_step4_0".equals(tag)) {
                                                return new NotificationSettingsBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_create_account_step4 is invalid. Received: " + tag);
                                    }
                                    // Index 12 (activity_dashboard): the binding class is chosen
                                    // by the index, while the tag only confirms that the view
                                    // really came from that layout.
                                    case  12: {
                                          if ("layout/activity_dashboard_0".equals(tag)) {
                                                return new BottomNavFabBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                                    }
                                    case  13: {
                                          if ("layout/activity_forgot_password_0".equals(tag)) {
                                                return new ContactOptionsBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                                    }
                                    case  14: {
                                          if ("layout/activity_group_list_0".equals(tag)) {
                                                return new GroupListBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
                                    }
                                    case  15: {
                                          if ("layout/activity_message_details_0".equals(tag)) {
                                                return new ArticleBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
                                    }
                                    case  16: {
                                          if ("layout/activity_messages_0".equals(tag)) {
                                                return new MessagesBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
                                    }
                                    case  17: {
                                          if ("layout/activity_notification_settings_0".equals(tag)) {
                                                return new NotificationSettingsBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
                                    }
                                    // Index 18 (activity_one_off_transaction): the comparison is
                                    // case-sensitive and exact. A tag with a different numeric
                                    // suffix, such as "_1", does not match and throws.
                                    case  18: {
                                          if ("layout/activity_one_off_transaction_0".equals(tag)) {
                                                return new ConvertRewardBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_one_off_transaction is invalid. Received: " + tag);
                                    }
                                    case  19: {
                                          if ("layout/activity_passcode_0".equals(tag)) {
                                                return new SecuritySettingsBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
                                    }
                                    case  20: {
                                          if ("layout/activity_profile_0".equals(tag)) {
                                                return new ProfileEditBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                                    }
                                    case  21: {
                                          if ("layout/activity_pure_profile_0".equals(tag)) {
                                                return new LoadingBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_pure_profile is invalid. Received: " + tag);
                                    }
                                    case  22: {
                                          if ("layout/activity_remove_partner_account_0".equals(tag)) {
                                                return new PartnerAccountInfoBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_remove_partner_account is invalid. Received: " + tag);
                                    }
                                    case  23: {
                                          if ("layout/activity_reset_password_0".equals(tag)) {
                                                return new NewPasswordBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                                    }
                                    case  24: {
                                          if ("layout/activity_reset_password_step1_0".equals(tag)) {
                                                return new VerificationCodeBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_reset_password_step1 is invalid. Received: " + tag);
                                    }
                                    case  25: {
                                          if ("layout/activity_reward_partner_0".equals(tag)) {
                                                return new PageHeaderBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_reward_partner is invalid. Received: " + tag);
                                    }
                                    case  26: {
                                          if ("layout/activity_reward_partners_0".equals(tag)) {
                                                return new RewardsBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_reward_partners is invalid. Received: " + tag);
                                    }
                                    case  27: {
                                          if ("layout/activity_scan_barcode_0".equals(tag)) {
                                                return new BarcodeScannerBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_scan_barcode is invalid. Received: " + tag);
                                    }
                                    case  28: {
                                          if ("layout/activity_select_reward_0".equals(tag)) {
                                                return new OneCardSelectionBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_select_reward is invalid. Received: " + tag);
                                    }
                                    case  29: {
                                          if ("layout/activity_select_reward_type_0".equals(tag)) {
                                                return new RewardTypeBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_select_reward_type is invalid. Received: " + tag);
                                    }
                                    case  30: {
                                          if ("layout/activity_send_feedback_0".equals(tag)) {
                                                return new FeedbackFormBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_send_feedback is invalid. Received: " + tag);
                                    }
                                    case  31: {
                                          if ("layout/activity_sign_in_0".equals(tag)) {
                                                return new LoginBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
                                    }
                                    case  32: {
                                          if ("layout/activity_verify_account_0".equals(tag)) {
                                                return new VerifyCodeBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for activity_verify_account is invalid. Received: " + tag);
                                    }
                                    case  33: {
                                          if ("layout/conversion_list_item_0".equals(tag)) {
                                                return new ImageSubtitleBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for conversion_list_item is invalid. Received: " + tag);
                                    }
                                    case  34: {
                                          if ("layout/fragment_account_0".equals(tag)) {
                                                return new SettingsMenuBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                                    }
                                    case  35: {
                                          if ("layout/fragment_always_on_enabled_0".equals(tag)) {
                                                return new PartnerRewardSheetBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_always_on_enabled is invalid. Received: " + tag);
                                    }
                                    case  36: {
                                          if ("layout/fragment_connect_account_0".equals(tag)) {
                                                return new EmailVerificationBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_connect_account is invalid. Received: " + tag);
                                    }
                                    case  37: {
                                          if ("layout/fragment_contact_us_0".equals(tag)) {
                                                return new ContactUsBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
                                    }
                                    case  38: {
                                          if ("layout/fragment_extended_faq_0".equals(tag)) {
                                                return new SectionsMenuBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_extended_faq is invalid. Received: " + tag);
                                    }
                                    // Index 39 (fragment_home) is the case reached in the worked
                                    // example above: (39 - 1) / 50 = 0, then this label.
                                    case  39: {
                                          if ("layout/fragment_home_0".equals(tag)) {
                                                return new DashboardBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                                    }
                                    case  40: {
                                          if ("layout/fragment_messages_bottom_sheet_0".equals(tag)) {
                                                return new MessagesBinding2(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_messages_bottom_sheet is invalid. Received: " + tag);
                                    }
                                    case  41: {
                                          if ("layout/fragment_new_rewards_0".equals(tag)) {
                                                return new RewardsBinding2(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_new_rewards is invalid. Received: " + tag);
                                    }
                                    case  42: {
                                          if ("layout/fragment_partner_learn_more_0".equals(tag)) {
                                                return new PartnerCardBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_partner_learn_more is invalid. Received: " + tag);
                                    }
                                    case  43: {
                                          if ("layout/fragment_pure_profile_0".equals(tag)) {
                                                return new BackButtonSurveyBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_pure_profile is invalid. Received: " + tag);
                                    }
                                    case  44: {
                                          if ("layout/fragment_reward_one_off_landing_0".equals(tag)) {
                                                return new OneOffConvertBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_reward_one_off_landing is invalid. Received: " + tag);
                                    }
                                    case  45: {
                                          if ("layout/fragment_reward_one_off_success_0".equals(tag)) {
                                                return new RewardDialogBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_reward_one_off_success is invalid. Received: " + tag);
                                    }
                                    case  46: {
                                          if ("layout/fragment_reward_partner_one_off_reward_0".equals(tag)) {
                                                return new CplRewardBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_reward_partner_one_off_reward is invalid. Received: " + tag);
                                    }
                                    case  47: {
                                          if ("layout/fragment_swipeable_barcode_0".equals(tag)) {
                                                return new CardItemBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_swipeable_barcode is invalid. Received: " + tag);
                                    }
                                    case  48: {
                                          if ("layout/fragment_transaction_history_0".equals(tag)) {
                                                return new TransactionHistoryBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
                                    }
                                    case  49: {
                                          if ("layout/fragment_uber_reward_gift_card_0".equals(tag)) {
                                                return new RedeemCodeBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_uber_reward_gift_card is invalid. Received: " + tag);
                                    }
                                    // Index 50 is the last case of group 0. Index 51 moves into
                                    // group 1, because (51 - 1) / 50 = 1.
                                    case  50: {
                                          if ("layout/fragment_uber_reward_pending_0".equals(tag)) {
                                                return new HelperSheetBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for fragment_uber_reward_pending is invalid. Received: " + tag);
                                    }
                              }
                              // Each of the fifty cases above returns or throws. This break is
                              // therefore reached only by an index in 1..50 that has no case, and
                              // control then falls through to the final return null.
                              break;
                        }
                        // Group 1 covers indexes 51 through 56: (51 - 1) / 50 = 1 and (56 - 1) /
                        // 50 = 1. An index of 101 or more would compute group 2, match no case and
                        // end at the final return null.
                        case 1:
                        {
                              // As in group 0, the labels are the full indexes 51 to 56, not
                              // positions within the group.
                              switch(localizedLayoutId) {
                                    // Index 51 (list_item_reward_partner) is the first case of
                                    // group 1. Its tag check and exception follow the same rule as
                                    // the group-0 cases.
                                    case  51: {
                                          if ("layout/list_item_reward_partner_0".equals(tag)) {
                                                return new PartnerHeaderBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for list_item_reward_partner is invalid. Received: " + tag);
                                    }
                                    case  52: {
                                          if ("layout/list_item_uber_gift_card_0".equals(tag)) {
                                                return new ItemTitleBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for list_item_uber_gift_card is invalid. Received: " + tag);
                                    }
                                    case  53: {
                                          if ("layout/reward_partner_automatic_reward_enabled_fragment_0".equals(tag)) {
                                                return new RewardsErrorBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for reward_partner_automatic_reward_enabled_fragment is invalid. Received: " + tag);
                                    }
                                    // Index 54 (reward_partner_automatic_reward_fragment): its tag
                                    // string differs from the one for index 53 only in the word
                                    // "enabled". The two exact comparisons still keep the layouts
                                    // apart.
                                    case  54: {
                                          if ("layout/reward_partner_automatic_reward_fragment_0".equals(tag)) {
                                                return new AutoConvertBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for reward_partner_automatic_reward_fragment is invalid. Received: " + tag);
                                    }
                                    case  55: {
                                          if ("layout/reward_partner_main_fragment_0".equals(tag)) {
                                                return new ConversionBindingImpl(view);
                                          }
                                          throw new IllegalArgumentException("The tag for reward_partner_main_fragment is invalid. Received: " + tag);
                                    }
                                    // Index 56 (rewards_header_layout) is the highest index in the
                                    // table and the last case. Its binding class is imported from
                                    // the databinding package instead of app.databinding.
                                    case  56: {
                                          if ("layout/rewards_header_layout_0".equals(tag)) {
                                                return new RewardsHeaderBinding(view);
                                          }
                                          throw new IllegalArgumentException("The tag for rewards_header_layout is invalid. Received: " + tag);
                                    }
                              }
                              // Reached only by an index in 51..56 without a case; all six cases
                              // here return or throw.
                              break;
                        }
                  }
            }
            // Reached for a layout id not in the table (index 0), or for an index whose group or
            // case has no branch. The caller then gets null, not an exception.
            return null;
      }

      /**
       * Variant that receives several root views for one layout. It applies the same table lookup
       * and tag requirement as the single-view method, but only to the first view.
       */
      @Override
      public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // An empty array returns null before views[0] is read, so it cannot raise
            // ArrayIndexOutOfBoundsException. A null array instead throws NullPointerException at
            // the length check.
            if(views.length == 0) {
                  return null;
            }
            // Same lookup as the single-view method: 0 means the layout id is not in the table.
            int localizedLayoutId = layoutIdToIndex.get(layoutId);
            if(localizedLayoutId > 0) {
                  // Only the first view's tag is checked; the tags of any later views in the array
                  // are not read.
                  final Object tag = views[0].getTag();
                  // As in the single-view method, a listed layout whose first view has no tag
                  // throws instead of returning null.
                  if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                  }
            }
            // With a non-empty array, every path that does not throw ends here. So for any layout
            // id this overload returns null, or throws when a listed layout's first view has no
            // tag.
            return null;
      }

      /**
       * The layout id for a "layout/NAME_0" tag of one of this module's layouts, or 0.
       */
      @Override
      public final int getLayoutId(String tag) {
            // Rejects anything not shaped like "layout/<name>_0", and null, before any reflection
            // runs. The prefix ends in "/" and the suffix starts with "_", so the two cannot
            // overlap. Any tag that passes is therefore at least nine characters long, and the
            // substring bounds below never cross.
            if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
                  return 0;
            }
            // Drops the seven-character prefix and the two-character suffix. Example:
            // "layout/fragment_home_0" gives begin 7 and end 20, so the name is "fragment_home".
            // For the shortest passing tag, "layout/_0", the name is empty.
            String name = tag.substring("layout/".length(), tag.length() - 2);
            try {
                  // Class.getField finds a public field with exactly this name in R.layout.
                  // getInt(null) reads it as a static int, with no instance needed.
                  int layoutId = R.layout.class.getField(name).getInt(null);
                  // A name that resolves to an R.layout field is still accepted only if the table
                  // lists that id. This keeps the method in step with what getDataBinder can
                  // build. Example: "layout/fragment_home_0" returns R.layout.fragment_home, since
                  // the table maps it to 39 > 0.
                  return layoutIdToIndex.get(layoutId) > 0 ? layoutId : 0;
            } catch (ReflectiveOperationException e) {
                  // A name with no matching field, including the empty name from "layout/_0",
                  // throws NoSuchFieldException. That exception, like the other reflective
                  // failures, is turned into 0 instead of escaping to the caller.
                  return 0;
            }
      }

      /**
       * This module's binding variables: BR id 0 is "_all", 1 is "viewModel" (the only variable
       * its layouts declare).
       */
      @Override
      public final String convertBrIdToString(int brId) {
            // Only ids 0 and 1 have names; the switch does no range check beyond its two cases.
            switch (brId) {
                  case 0:
                        return "_all";
                  case 1:
                        return "viewModel";
                  // Any other id, including negative ones and ids above 1, yields null rather than
                  // throwing, so a caller must handle a null name.
                  default:
                        return null;
            }
      }
}
