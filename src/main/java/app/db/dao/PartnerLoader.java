/*
 * Runs one prepared Room query against the DAO's database and turns the cursor rows into Partner
 * objects, either the first row alone or every row as a list. A loader is built with a DAO, a
 * query and an integer mode. call() uses the mode to choose between loadPartner and loadPartners,
 * and finalize() releases the query. Each load opens a cursor, resolves the position of each of
 * the 45 Partner columns by name, and reads the values row by row into constructor arguments. The
 * cursor is closed in a finally block whether the mapping returns or throws. Text columns turn SQL
 * NULL into Java null, while numeric columns are read without a null check.
 */
package app.db.dao;

import android.database.Cursor;

import com.evvemex.aasmartfuel.models.Partner;

import androidx.room.RoomSQLiteQuery;

import adapters.TextBindingAdapters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * This is a raw Callable whose call() returns an Object. That Object is a single Partner or null
 * for some modes and an ArrayList of Partner for others, so a caller must cast it to match the
 * mode it constructed the loader with. All three fields are final and set once in the constructor,
 * and nothing here changes them, so one instance behaves the same way on every call.
 */
public final class PartnerLoader implements Callable {
   /**
    * Selects the work done. In call(), 0 and 2 go to loadPartners, while 1 and every other value
    * go to loadPartner. finalize() also switches on it, but each of its branches performs the same
    * release, so there the value changes nothing.
    */
   public final int mode;
   /**
    * Only its database field is read, and it is handed to the query helper each time a load opens
    * a cursor.
    */
   public final PartnerDao source;
   /**
    * This prepared statement is run again on every load and shared by all calls on this loader. It
    * is released only in finalize(), so it must stay unreleased for as long as any load on this
    * instance may still run.
    */
   public final RoomSQLiteQuery query;

   /**
    * Stores the three values with no check. Any int is accepted as mode, and every value other
    * than 0 and 2 reaches the single-row path through call().
    */
   public PartnerLoader(PartnerDao source, RoomSQLiteQuery query, int mode) {
      this.mode = mode;
      this.source = source;
      this.query = query;
   }

   /**
    * Returns a Partner built from the first row of the result, or null when the result has no
    * rows. Rows after the first are never read, so a query that matches several partners yields
    * only whichever row the query returns first. Both switch branches make the same column lookups
    * and reads in the same order. The mode-1 branch returns from inside the try block, while the
    * default branch stores its result in a local and returns it after the finally block.
    */
   public final Partner loadPartner() {
      int mode = this.mode;
      RoomSQLiteQuery query = this.query;
      PartnerDao source = this.source;
      Cursor cursor;
      // Only mode 1 has its own case. Every other mode falls to default, which does the same work,
      // and this includes 0 and 2 if this method is called directly rather than through call().
      switch(mode) {
      case 1:
         // The cursor is opened before the try block, so if opening fails there is no cursor to
         // close. Once the cursor exists, the finally block below closes it on every exit path.
         cursor = TextBindingAdapters.query(source.database, query, false);

         try {
            // Every column position is resolved once, by name, before any row is read, so the row
            // code below reads by position only. These strings must match the column names the
            // query produces exactly, including client_rerefence as spelled and the mix of
            // snake_case and camelCase names. A column renamed in the schema needs the matching
            // string changed here and in the three other lookup blocks of this class.
            int idIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "id");
            int partnerIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_id");
            int outletKeyIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_key");
            int outletNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_name");
            int titleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "description");
            int detailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "details");
            int partnerDashboardLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_dashboard_link");
            int partnerWebsiteLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_website_link");
            int partnerTermsLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_terms_link");
            int partnerPrivacyLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_privacy_link");
            // active is looked up like the text columns around it, and below it is read with
            // getString, not as a number or boolean.
            int activeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "active");
            int rewardTypeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "reward_type");
            int lastUsedIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "last_used");
            int discountInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "discount_info");
            // sort_order is one of the seven columns read as numbers. The others are id,
            // lastRedemptionCardholderId, lastRedemptionTimestamp, conversionRate,
            // redemptionThreshold and walletBalance. All 38 remaining columns are read as text.
            int sortOrderIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "sort_order");
            int clientRerefenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "client_rerefence");
            int cardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholder_id");
            int alwaysOnClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "alwaysOnClientReference");
            int lastRedemptionCardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionCardholderId");
            int hasPartnerAccountIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "hasPartnerAccount");
            int cardholderClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholderClientReference");
            int lastRedemptionTimestampIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionTimestamp");
            int currencyInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "currencyInfo");
            int partnerBaseImageNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBaseImageName");
            int customBlockIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "customBlock");
            int partnerConversionInfoTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConversionInfoText");
            int conversionRateIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "conversionRate");
            int clientEmailIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "clientEmail");
            int partnerTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTitle");
            int aboutAutomaticRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutAutomaticReward");
            int aboutOneOffRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutOneOffReward");
            int partnerBioLineIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBioLine");
            int partnerLinkTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkText");
            int learnMoreTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreTitle");
            int learnMoreDetailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreDetails");
            int dashboardTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "dashboardTitle");
            int partnerConnectInstructionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConnectInstruction");
            int partnerCanRemoveIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerCanRemove");
            int partnerRemoveButtonTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerRemoveButtonText");
            int redemptionThresholdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "redemptionThreshold");
            int walletBalanceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "walletBalance");
            int partnerLinkRequiredOneOffTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredOneOffText");
            int partnerLinkRequiredAutomaticTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredAutomaticText");
            int partnerTermsAgreeTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTermsAgreeText");
            // moveToFirst reports whether the result has any row. On an empty result the whole
            // mapping block is skipped and the return on the line after it gives null. For
            // example, a query that matches no partner yields null, not an exception.
            if(cursor.moveToFirst()) {
               // id is read with getLong and, like every numeric column here, has no isNull check.
               // Whatever the cursor's getter yields for a NULL cell goes straight into the
               // Partner.
               long id = cursor.getLong(idIndex);
               String partnerId;
               // Each text column follows the same pattern. isNull is checked first so that a SQL
               // NULL becomes Java null, and a non-NULL cell is passed through exactly as
               // getString returns it. The pattern repeats for every String argument of the
               // Partner constructor below, so any of those fields may hold null.
               if(cursor.isNull(partnerIdIndex)) {
                  partnerId = null;
               } else {
                  partnerId = cursor.getString(partnerIdIndex);
               }

               String outletKey;
               if(cursor.isNull(outletKeyIndex)) {
                  outletKey = null;
               } else {
                  outletKey = cursor.getString(outletKeyIndex);
               }

               String outletName;
               if(cursor.isNull(outletNameIndex)) {
                  outletName = null;
               } else {
                  outletName = cursor.getString(outletNameIndex);
               }

               String title;
               if(cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String description;
               if(cursor.isNull(descriptionIndex)) {
                  description = null;
               } else {
                  description = cursor.getString(descriptionIndex);
               }

               String details;
               if(cursor.isNull(detailsIndex)) {
                  details = null;
               } else {
                  details = cursor.getString(detailsIndex);
               }

               String partnerDashboardLink;
               if(cursor.isNull(partnerDashboardLinkIndex)) {
                  partnerDashboardLink = null;
               } else {
                  partnerDashboardLink = cursor.getString(partnerDashboardLinkIndex);
               }

               String partnerWebsiteLink;
               if(cursor.isNull(partnerWebsiteLinkIndex)) {
                  partnerWebsiteLink = null;
               } else {
                  partnerWebsiteLink = cursor.getString(partnerWebsiteLinkIndex);
               }

               String partnerTermsLink;
               if(cursor.isNull(partnerTermsLinkIndex)) {
                  partnerTermsLink = null;
               } else {
                  partnerTermsLink = cursor.getString(partnerTermsLinkIndex);
               }

               String partnerPrivacyLink;
               if(cursor.isNull(partnerPrivacyLinkIndex)) {
                  partnerPrivacyLink = null;
               } else {
                  partnerPrivacyLink = cursor.getString(partnerPrivacyLinkIndex);
               }

               // active, hasPartnerAccount and partnerCanRemove are read as text, not as booleans.
               // The Partner receives the stored text unchanged, and interpreting it is left to
               // whoever reads the Partner.
               String active;
               if(cursor.isNull(activeIndex)) {
                  active = null;
               } else {
                  active = cursor.getString(activeIndex);
               }

               String rewardType;
               if(cursor.isNull(rewardTypeIndex)) {
                  rewardType = null;
               } else {
                  rewardType = cursor.getString(rewardTypeIndex);
               }

               String lastUsed;
               if(cursor.isNull(lastUsedIndex)) {
                  lastUsed = null;
               } else {
                  lastUsed = cursor.getString(lastUsedIndex);
               }

               String discountInfo;
               if(cursor.isNull(discountInfoIndex)) {
                  discountInfo = null;
               } else {
                  discountInfo = cursor.getString(discountInfoIndex);
               }

               // The numeric reads are placed between the text reads so that the locals follow the
               // constructor's parameter order. Here, sortOrder falls between discountInfo and
               // clientRerefence.
               int sortOrder = cursor.getInt(sortOrderIndex);
               String clientRerefence;
               if(cursor.isNull(clientRerefenceIndex)) {
                  clientRerefence = null;
               } else {
                  clientRerefence = cursor.getString(clientRerefenceIndex);
               }

               String cardholderId;
               if(cursor.isNull(cardholderIdIndex)) {
                  cardholderId = null;
               } else {
                  cardholderId = cursor.getString(cardholderIdIndex);
               }

               String alwaysOnClientReference;
               if(cursor.isNull(alwaysOnClientReferenceIndex)) {
                  alwaysOnClientReference = null;
               } else {
                  alwaysOnClientReference = cursor.getString(alwaysOnClientReferenceIndex);
               }

               // lastRedemptionCardholderId is read with getInt, while cardholderId just above is
               // read as a string. The two values therefore reach the Partner as different Java
               // types.
               int lastRedemptionCardholderId = cursor.getInt(lastRedemptionCardholderIdIndex);
               String hasPartnerAccount;
               if(cursor.isNull(hasPartnerAccountIndex)) {
                  hasPartnerAccount = null;
               } else {
                  hasPartnerAccount = cursor.getString(hasPartnerAccountIndex);
               }

               String cardholderClientReference;
               if(cursor.isNull(cardholderClientReferenceIndex)) {
                  cardholderClientReference = null;
               } else {
                  cardholderClientReference = cursor.getString(cardholderClientReferenceIndex);
               }

               // lastRedemptionTimestamp is read with getInt, so the Partner gets a 32-bit int for
               // it rather than a long like id.
               int lastRedemptionTimestamp = cursor.getInt(lastRedemptionTimestampIndex);
               String currencyInfo;
               if(cursor.isNull(currencyInfoIndex)) {
                  currencyInfo = null;
               } else {
                  currencyInfo = cursor.getString(currencyInfoIndex);
               }

               String partnerBaseImageName;
               if(cursor.isNull(partnerBaseImageNameIndex)) {
                  partnerBaseImageName = null;
               } else {
                  partnerBaseImageName = cursor.getString(partnerBaseImageNameIndex);
               }

               String customBlock;
               if(cursor.isNull(customBlockIndex)) {
                  customBlock = null;
               } else {
                  customBlock = cursor.getString(customBlockIndex);
               }

               String partnerConversionInfoText;
               if(cursor.isNull(partnerConversionInfoTextIndex)) {
                  partnerConversionInfoText = null;
               } else {
                  partnerConversionInfoText = cursor.getString(partnerConversionInfoTextIndex);
               }

               // conversionRate is read with getInt, the same accessor used for every numeric
               // column except id.
               int conversionRate = cursor.getInt(conversionRateIndex);
               String clientEmail;
               if(cursor.isNull(clientEmailIndex)) {
                  clientEmail = null;
               } else {
                  clientEmail = cursor.getString(clientEmailIndex);
               }

               String partnerTitle;
               if(cursor.isNull(partnerTitleIndex)) {
                  partnerTitle = null;
               } else {
                  partnerTitle = cursor.getString(partnerTitleIndex);
               }

               String aboutAutomaticReward;
               if(cursor.isNull(aboutAutomaticRewardIndex)) {
                  aboutAutomaticReward = null;
               } else {
                  aboutAutomaticReward = cursor.getString(aboutAutomaticRewardIndex);
               }

               String aboutOneOffReward;
               if(cursor.isNull(aboutOneOffRewardIndex)) {
                  aboutOneOffReward = null;
               } else {
                  aboutOneOffReward = cursor.getString(aboutOneOffRewardIndex);
               }

               String partnerBioLine;
               if(cursor.isNull(partnerBioLineIndex)) {
                  partnerBioLine = null;
               } else {
                  partnerBioLine = cursor.getString(partnerBioLineIndex);
               }

               String partnerLinkText;
               if(cursor.isNull(partnerLinkTextIndex)) {
                  partnerLinkText = null;
               } else {
                  partnerLinkText = cursor.getString(partnerLinkTextIndex);
               }

               String learnMoreTitle;
               if(cursor.isNull(learnMoreTitleIndex)) {
                  learnMoreTitle = null;
               } else {
                  learnMoreTitle = cursor.getString(learnMoreTitleIndex);
               }

               String learnMoreDetails;
               if(cursor.isNull(learnMoreDetailsIndex)) {
                  learnMoreDetails = null;
               } else {
                  learnMoreDetails = cursor.getString(learnMoreDetailsIndex);
               }

               String dashboardTitle;
               if(cursor.isNull(dashboardTitleIndex)) {
                  dashboardTitle = null;
               } else {
                  dashboardTitle = cursor.getString(dashboardTitleIndex);
               }

               String partnerConnectInstruction;
               if(cursor.isNull(partnerConnectInstructionIndex)) {
                  partnerConnectInstruction = null;
               } else {
                  partnerConnectInstruction = cursor.getString(partnerConnectInstructionIndex);
               }

               String partnerCanRemove;
               if(cursor.isNull(partnerCanRemoveIndex)) {
                  partnerCanRemove = null;
               } else {
                  partnerCanRemove = cursor.getString(partnerCanRemoveIndex);
               }

               String partnerRemoveButtonText;
               if(cursor.isNull(partnerRemoveButtonTextIndex)) {
                  partnerRemoveButtonText = null;
               } else {
                  partnerRemoveButtonText = cursor.getString(partnerRemoveButtonTextIndex);
               }

               // redemptionThreshold and walletBalance are read one after the other with getInt.
               // They go to the constructor in this order, directly after partnerRemoveButtonText.
               int redemptionThreshold = cursor.getInt(redemptionThresholdIndex);
               int walletBalance = cursor.getInt(walletBalanceIndex);
               String partnerLinkRequiredOneOffText;
               if(cursor.isNull(partnerLinkRequiredOneOffTextIndex)) {
                  partnerLinkRequiredOneOffText = null;
               } else {
                  partnerLinkRequiredOneOffText = cursor.getString(partnerLinkRequiredOneOffTextIndex);
               }

               String partnerLinkRequiredAutomaticText;
               if(cursor.isNull(partnerLinkRequiredAutomaticTextIndex)) {
                  partnerLinkRequiredAutomaticText = null;
               } else {
                  partnerLinkRequiredAutomaticText = cursor.getString(partnerLinkRequiredAutomaticTextIndex);
               }

               // The last text column uses an inverted form of the same pattern. The local starts
               // as null and is overwritten only when the cell is not NULL, which gives the same
               // result as the if/else blocks above.
               String partnerTermsAgreeText = null;
               if(!cursor.isNull(partnerTermsAgreeTextIndex)) {
                  partnerTermsAgreeText = cursor.getString(partnerTermsAgreeTextIndex);
               }

               // The 45 values are passed by position, so the argument order must match the
               // Partner constructor's parameter order exactly. Swapping two adjacent String
               // arguments would still compile but would put text into the wrong field. Returning
               // from inside try still runs the finally block, so the cursor is closed before the
               // Partner reaches the caller.
               return new Partner(id, partnerId, outletKey, outletName, title, description, details, partnerDashboardLink, partnerWebsiteLink, partnerTermsLink, partnerPrivacyLink, active, rewardType, lastUsed, discountInfo, sortOrder, clientRerefence, cardholderId, alwaysOnClientReference, lastRedemptionCardholderId, hasPartnerAccount, cardholderClientReference, lastRedemptionTimestamp, currencyInfo, partnerBaseImageName, customBlock, partnerConversionInfoText, conversionRate, clientEmail, partnerTitle, aboutAutomaticReward, aboutOneOffReward, partnerBioLine, partnerLinkText, learnMoreTitle, learnMoreDetails, dashboardTitle, partnerConnectInstruction, partnerCanRemove, partnerRemoveButtonText, redemptionThreshold, walletBalance, partnerLinkRequiredOneOffText, partnerLinkRequiredAutomaticText, partnerTermsAgreeText);
            }

            // Reached only when moveToFirst found no row. The finally block still closes the
            // cursor before null is returned.
            return null;
         } finally {
            // The close runs after a Partner is returned, after null is returned, and after any
            // exception from a column lookup or read. Case 1 always leaves by a return or a throw,
            // so control never falls through into the default branch below.
            cursor.close();
         }
      // Every mode except 1 lands here. The steps repeat the mode-1 branch one for one. A change
      // to column names, read order or null handling must be made in both branches, and in both
      // branches of loadPartners, to keep every mode producing the same Partner.
      default:
         cursor = TextBindingAdapters.query(source.database, query, false);

         // partner is assigned in both arms of the if below. It is therefore definitely set when
         // the try block completes normally, and it is returned only after the finally block has
         // closed the cursor.
         Partner partner;
         try {
            // These lookups match the mode-1 branch name for name. The index variables are local
            // to each branch and each call, so nothing is cached between loads, and every call
            // resolves the positions afresh from its new cursor.
            int idIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "id");
            int partnerIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_id");
            int outletKeyIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_key");
            int outletNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_name");
            int titleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "description");
            int detailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "details");
            int partnerDashboardLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_dashboard_link");
            int partnerWebsiteLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_website_link");
            int partnerTermsLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_terms_link");
            int partnerPrivacyLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_privacy_link");
            int activeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "active");
            int rewardTypeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "reward_type");
            int lastUsedIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "last_used");
            int discountInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "discount_info");
            int sortOrderIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "sort_order");
            int clientRerefenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "client_rerefence");
            int cardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholder_id");
            int alwaysOnClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "alwaysOnClientReference");
            int lastRedemptionCardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionCardholderId");
            int hasPartnerAccountIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "hasPartnerAccount");
            int cardholderClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholderClientReference");
            int lastRedemptionTimestampIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionTimestamp");
            int currencyInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "currencyInfo");
            int partnerBaseImageNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBaseImageName");
            int customBlockIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "customBlock");
            int partnerConversionInfoTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConversionInfoText");
            int conversionRateIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "conversionRate");
            int clientEmailIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "clientEmail");
            int partnerTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTitle");
            int aboutAutomaticRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutAutomaticReward");
            int aboutOneOffRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutOneOffReward");
            int partnerBioLineIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBioLine");
            int partnerLinkTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkText");
            int learnMoreTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreTitle");
            int learnMoreDetailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreDetails");
            int dashboardTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "dashboardTitle");
            int partnerConnectInstructionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConnectInstruction");
            int partnerCanRemoveIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerCanRemove");
            int partnerRemoveButtonTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerRemoveButtonText");
            int redemptionThresholdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "redemptionThreshold");
            int walletBalanceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "walletBalance");
            int partnerLinkRequiredOneOffTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredOneOffText");
            int partnerLinkRequiredAutomaticTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredAutomaticText");
            int partnerTermsAgreeTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTermsAgreeText");
            // Only the first row is mapped. Unlike loadPartners this branch does not loop, so any
            // further rows in the result are left unread.
            if(cursor.moveToFirst()) {
               // As in the mode-1 branch, id is read with getLong and has no isNull check.
               long id = cursor.getLong(idIndex);
               String partnerId;
               // This is the same NULL-to-null handling as in the other branch. Code using the
               // returned Partner should not assume that any of its text fields is present.
               if(cursor.isNull(partnerIdIndex)) {
                  partnerId = null;
               } else {
                  partnerId = cursor.getString(partnerIdIndex);
               }

               String outletKey;
               if(cursor.isNull(outletKeyIndex)) {
                  outletKey = null;
               } else {
                  outletKey = cursor.getString(outletKeyIndex);
               }

               String outletName;
               if(cursor.isNull(outletNameIndex)) {
                  outletName = null;
               } else {
                  outletName = cursor.getString(outletNameIndex);
               }

               String title;
               if(cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String description;
               if(cursor.isNull(descriptionIndex)) {
                  description = null;
               } else {
                  description = cursor.getString(descriptionIndex);
               }

               String details;
               if(cursor.isNull(detailsIndex)) {
                  details = null;
               } else {
                  details = cursor.getString(detailsIndex);
               }

               String partnerDashboardLink;
               if(cursor.isNull(partnerDashboardLinkIndex)) {
                  partnerDashboardLink = null;
               } else {
                  partnerDashboardLink = cursor.getString(partnerDashboardLinkIndex);
               }

               String partnerWebsiteLink;
               if(cursor.isNull(partnerWebsiteLinkIndex)) {
                  partnerWebsiteLink = null;
               } else {
                  partnerWebsiteLink = cursor.getString(partnerWebsiteLinkIndex);
               }

               String partnerTermsLink;
               if(cursor.isNull(partnerTermsLinkIndex)) {
                  partnerTermsLink = null;
               } else {
                  partnerTermsLink = cursor.getString(partnerTermsLinkIndex);
               }

               String partnerPrivacyLink;
               if(cursor.isNull(partnerPrivacyLinkIndex)) {
                  partnerPrivacyLink = null;
               } else {
                  partnerPrivacyLink = cursor.getString(partnerPrivacyLinkIndex);
               }

               // active is read as text again, so the value arrives as stored and no conversion to
               // a flag happens in this branch either.
               String active;
               if(cursor.isNull(activeIndex)) {
                  active = null;
               } else {
                  active = cursor.getString(activeIndex);
               }

               String rewardType;
               if(cursor.isNull(rewardTypeIndex)) {
                  rewardType = null;
               } else {
                  rewardType = cursor.getString(rewardTypeIndex);
               }

               String lastUsed;
               if(cursor.isNull(lastUsedIndex)) {
                  lastUsed = null;
               } else {
                  lastUsed = cursor.getString(lastUsedIndex);
               }

               String discountInfo;
               if(cursor.isNull(discountInfoIndex)) {
                  discountInfo = null;
               } else {
                  discountInfo = cursor.getString(discountInfoIndex);
               }

               // sortOrder is read here only to be stored on the Partner. This method picks the
               // first row the cursor yields, so which partner comes back depends on the query's
               // own ordering, not on this value.
               int sortOrder = cursor.getInt(sortOrderIndex);
               String clientRerefence;
               if(cursor.isNull(clientRerefenceIndex)) {
                  clientRerefence = null;
               } else {
                  clientRerefence = cursor.getString(clientRerefenceIndex);
               }

               String cardholderId;
               if(cursor.isNull(cardholderIdIndex)) {
                  cardholderId = null;
               } else {
                  cardholderId = cursor.getString(cardholderIdIndex);
               }

               String alwaysOnClientReference;
               if(cursor.isNull(alwaysOnClientReferenceIndex)) {
                  alwaysOnClientReference = null;
               } else {
                  alwaysOnClientReference = cursor.getString(alwaysOnClientReferenceIndex);
               }

               // As in the mode-1 branch, lastRedemptionCardholderId is read as an int while
               // cardholderId above is read as text.
               int lastRedemptionCardholderId = cursor.getInt(lastRedemptionCardholderIdIndex);
               String hasPartnerAccount;
               if(cursor.isNull(hasPartnerAccountIndex)) {
                  hasPartnerAccount = null;
               } else {
                  hasPartnerAccount = cursor.getString(hasPartnerAccountIndex);
               }

               String cardholderClientReference;
               if(cursor.isNull(cardholderClientReferenceIndex)) {
                  cardholderClientReference = null;
               } else {
                  cardholderClientReference = cursor.getString(cardholderClientReferenceIndex);
               }

               // This is the same 32-bit getInt read of the timestamp column as in the mode-1
               // branch.
               int lastRedemptionTimestamp = cursor.getInt(lastRedemptionTimestampIndex);
               String currencyInfo;
               if(cursor.isNull(currencyInfoIndex)) {
                  currencyInfo = null;
               } else {
                  currencyInfo = cursor.getString(currencyInfoIndex);
               }

               String partnerBaseImageName;
               if(cursor.isNull(partnerBaseImageNameIndex)) {
                  partnerBaseImageName = null;
               } else {
                  partnerBaseImageName = cursor.getString(partnerBaseImageNameIndex);
               }

               String customBlock;
               if(cursor.isNull(customBlockIndex)) {
                  customBlock = null;
               } else {
                  customBlock = cursor.getString(customBlockIndex);
               }

               String partnerConversionInfoText;
               if(cursor.isNull(partnerConversionInfoTextIndex)) {
                  partnerConversionInfoText = null;
               } else {
                  partnerConversionInfoText = cursor.getString(partnerConversionInfoTextIndex);
               }

               // conversionRate gets no null check, so a NULL cell reaches the Partner as whatever
               // getInt returns for it.
               int conversionRate = cursor.getInt(conversionRateIndex);
               String clientEmail;
               if(cursor.isNull(clientEmailIndex)) {
                  clientEmail = null;
               } else {
                  clientEmail = cursor.getString(clientEmailIndex);
               }

               String partnerTitle;
               if(cursor.isNull(partnerTitleIndex)) {
                  partnerTitle = null;
               } else {
                  partnerTitle = cursor.getString(partnerTitleIndex);
               }

               String aboutAutomaticReward;
               if(cursor.isNull(aboutAutomaticRewardIndex)) {
                  aboutAutomaticReward = null;
               } else {
                  aboutAutomaticReward = cursor.getString(aboutAutomaticRewardIndex);
               }

               String aboutOneOffReward;
               if(cursor.isNull(aboutOneOffRewardIndex)) {
                  aboutOneOffReward = null;
               } else {
                  aboutOneOffReward = cursor.getString(aboutOneOffRewardIndex);
               }

               String partnerBioLine;
               if(cursor.isNull(partnerBioLineIndex)) {
                  partnerBioLine = null;
               } else {
                  partnerBioLine = cursor.getString(partnerBioLineIndex);
               }

               String partnerLinkText;
               if(cursor.isNull(partnerLinkTextIndex)) {
                  partnerLinkText = null;
               } else {
                  partnerLinkText = cursor.getString(partnerLinkTextIndex);
               }

               String learnMoreTitle;
               if(cursor.isNull(learnMoreTitleIndex)) {
                  learnMoreTitle = null;
               } else {
                  learnMoreTitle = cursor.getString(learnMoreTitleIndex);
               }

               String learnMoreDetails;
               if(cursor.isNull(learnMoreDetailsIndex)) {
                  learnMoreDetails = null;
               } else {
                  learnMoreDetails = cursor.getString(learnMoreDetailsIndex);
               }

               String dashboardTitle;
               if(cursor.isNull(dashboardTitleIndex)) {
                  dashboardTitle = null;
               } else {
                  dashboardTitle = cursor.getString(dashboardTitleIndex);
               }

               String partnerConnectInstruction;
               if(cursor.isNull(partnerConnectInstructionIndex)) {
                  partnerConnectInstruction = null;
               } else {
                  partnerConnectInstruction = cursor.getString(partnerConnectInstructionIndex);
               }

               String partnerCanRemove;
               if(cursor.isNull(partnerCanRemoveIndex)) {
                  partnerCanRemove = null;
               } else {
                  partnerCanRemove = cursor.getString(partnerCanRemoveIndex);
               }

               String partnerRemoveButtonText;
               if(cursor.isNull(partnerRemoveButtonTextIndex)) {
                  partnerRemoveButtonText = null;
               } else {
                  partnerRemoveButtonText = cursor.getString(partnerRemoveButtonTextIndex);
               }

               // These two numeric values are read here in the same order as in the mode-1 branch,
               // matching the constructor's parameters.
               int redemptionThreshold = cursor.getInt(redemptionThresholdIndex);
               int walletBalance = cursor.getInt(walletBalanceIndex);
               String partnerLinkRequiredOneOffText;
               if(cursor.isNull(partnerLinkRequiredOneOffTextIndex)) {
                  partnerLinkRequiredOneOffText = null;
               } else {
                  partnerLinkRequiredOneOffText = cursor.getString(partnerLinkRequiredOneOffTextIndex);
               }

               String partnerLinkRequiredAutomaticText;
               if(cursor.isNull(partnerLinkRequiredAutomaticTextIndex)) {
                  partnerLinkRequiredAutomaticText = null;
               } else {
                  partnerLinkRequiredAutomaticText = cursor.getString(partnerLinkRequiredAutomaticTextIndex);
               }

               // This column starts as null and is assigned only for a non-NULL cell, matching the
               // if/else pattern used for the other text columns.
               String partnerTermsAgreeText = null;
               if(!cursor.isNull(partnerTermsAgreeTextIndex)) {
                  partnerTermsAgreeText = cursor.getString(partnerTermsAgreeTextIndex);
               }

               // The argument list is identical to the mode-1 branch. Keep the two in step when
               // the Partner constructor changes.
               partner = new Partner(id, partnerId, outletKey, outletName, title, description, details, partnerDashboardLink, partnerWebsiteLink, partnerTermsLink, partnerPrivacyLink, active, rewardType, lastUsed, discountInfo, sortOrder, clientRerefence, cardholderId, alwaysOnClientReference, lastRedemptionCardholderId, hasPartnerAccount, cardholderClientReference, lastRedemptionTimestamp, currencyInfo, partnerBaseImageName, customBlock, partnerConversionInfoText, conversionRate, clientEmail, partnerTitle, aboutAutomaticReward, aboutOneOffReward, partnerBioLine, partnerLinkText, learnMoreTitle, learnMoreDetails, dashboardTitle, partnerConnectInstruction, partnerCanRemove, partnerRemoveButtonText, redemptionThreshold, walletBalance, partnerLinkRequiredOneOffText, partnerLinkRequiredAutomaticText, partnerTermsAgreeText);
            } else {
               // An empty result leaves the loader returning null here too, so callers of the
               // single-row path must handle null for every mode that reaches it.
               partner = null;
            }
         } finally {
            // The cursor is closed before partner is returned, including when a read above throws.
            // An exception propagates after the close, and partner is never returned in that case.
            cursor.close();
         }

         // The Partner was built only from Strings and primitive values copied out of the cursor,
         // so it holds no reference to the closed cursor and stays usable.
         return partner;
      }
   }

   /**
    * Returns an ArrayList with one Partner per row, in the order the cursor yields the rows. An
    * empty result gives an empty list, never null. As in loadPartner, both switch branches do the
    * same work: mode 0 has its own case and every other mode, including 2, uses default.
    */
   public final ArrayList loadPartners() {
      int mode = this.mode;
      RoomSQLiteQuery query = this.query;
      PartnerDao source = this.source;
      // partners is declared outside the switch but is assigned and returned separately inside
      // each branch.
      ArrayList partners;
      Cursor cursor;
      // There is only one explicit case. The default branch covers mode 2, the other list mode
      // that call() sends here, as well as any mode not routed here by call().
      switch(mode) {
      case 0:
         // As in loadPartner, the cursor is opened outside the try block, so only a cursor that
         // was actually opened is closed in the finally block.
         cursor = TextBindingAdapters.query(source.database, query, false);

         try {
            // Positions are resolved once per call, not once per row. For a 20-row result, the 45
            // lookups happen once, and the loop then makes only positional reads for each of the
            // 20 rows.
            int idIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "id");
            int partnerIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_id");
            int outletKeyIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_key");
            int outletNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_name");
            int titleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "description");
            int detailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "details");
            int partnerDashboardLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_dashboard_link");
            int partnerWebsiteLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_website_link");
            int partnerTermsLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_terms_link");
            int partnerPrivacyLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_privacy_link");
            int activeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "active");
            int rewardTypeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "reward_type");
            int lastUsedIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "last_used");
            int discountInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "discount_info");
            int sortOrderIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "sort_order");
            int clientRerefenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "client_rerefence");
            int cardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholder_id");
            int alwaysOnClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "alwaysOnClientReference");
            int lastRedemptionCardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionCardholderId");
            int hasPartnerAccountIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "hasPartnerAccount");
            int cardholderClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholderClientReference");
            int lastRedemptionTimestampIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionTimestamp");
            int currencyInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "currencyInfo");
            int partnerBaseImageNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBaseImageName");
            int customBlockIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "customBlock");
            int partnerConversionInfoTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConversionInfoText");
            int conversionRateIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "conversionRate");
            int clientEmailIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "clientEmail");
            int partnerTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTitle");
            int aboutAutomaticRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutAutomaticReward");
            int aboutOneOffRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutOneOffReward");
            int partnerBioLineIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBioLine");
            int partnerLinkTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkText");
            int learnMoreTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreTitle");
            int learnMoreDetailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreDetails");
            int dashboardTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "dashboardTitle");
            int partnerConnectInstructionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConnectInstruction");
            int partnerCanRemoveIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerCanRemove");
            int partnerRemoveButtonTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerRemoveButtonText");
            int redemptionThresholdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "redemptionThreshold");
            int walletBalanceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "walletBalance");
            int partnerLinkRequiredOneOffTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredOneOffText");
            int partnerLinkRequiredAutomaticTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredAutomaticText");
            int partnerTermsAgreeTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTermsAgreeText");
            // getCount sizes the list up front. For a 20-row result the ArrayList starts with room
            // for 20, so no add in the loop has to grow it.
            partners = new ArrayList(cursor.getCount());

            // The loop leaves only by the return below or by an exception, so no statement is
            // needed after it. In both cases the finally block closes the cursor.
            while(true) {
               // Each moveToNext call advances one row. For a 3-row result, three iterations add
               // three Partners, and the fourth call returns false so the list of size 3 is
               // returned. For an empty result the first call already returns false, and the empty
               // list is returned.
               if(!cursor.moveToNext()) {
                  return partners;
               }

               // All the row locals are declared inside the loop body, so each iteration starts
               // fresh. No value from one row can carry into the next row's Partner.
               long id = cursor.getLong(idIndex);
               String partnerId;
               // Text columns again map SQL NULL to Java null. Each Partner in the list can
               // therefore have its own mix of null and non-null text fields.
               if(cursor.isNull(partnerIdIndex)) {
                  partnerId = null;
               } else {
                  partnerId = cursor.getString(partnerIdIndex);
               }

               String outletKey;
               if(cursor.isNull(outletKeyIndex)) {
                  outletKey = null;
               } else {
                  outletKey = cursor.getString(outletKeyIndex);
               }

               String outletName;
               if(cursor.isNull(outletNameIndex)) {
                  outletName = null;
               } else {
                  outletName = cursor.getString(outletNameIndex);
               }

               String title;
               if(cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String description;
               if(cursor.isNull(descriptionIndex)) {
                  description = null;
               } else {
                  description = cursor.getString(descriptionIndex);
               }

               String details;
               if(cursor.isNull(detailsIndex)) {
                  details = null;
               } else {
                  details = cursor.getString(detailsIndex);
               }

               String partnerDashboardLink;
               if(cursor.isNull(partnerDashboardLinkIndex)) {
                  partnerDashboardLink = null;
               } else {
                  partnerDashboardLink = cursor.getString(partnerDashboardLinkIndex);
               }

               String partnerWebsiteLink;
               if(cursor.isNull(partnerWebsiteLinkIndex)) {
                  partnerWebsiteLink = null;
               } else {
                  partnerWebsiteLink = cursor.getString(partnerWebsiteLinkIndex);
               }

               String partnerTermsLink;
               if(cursor.isNull(partnerTermsLinkIndex)) {
                  partnerTermsLink = null;
               } else {
                  partnerTermsLink = cursor.getString(partnerTermsLinkIndex);
               }

               String partnerPrivacyLink;
               if(cursor.isNull(partnerPrivacyLinkIndex)) {
                  partnerPrivacyLink = null;
               } else {
                  partnerPrivacyLink = cursor.getString(partnerPrivacyLinkIndex);
               }

               // active stays text for every row, exactly as in loadPartner, so single and list
               // loads agree on this field's type.
               String active;
               if(cursor.isNull(activeIndex)) {
                  active = null;
               } else {
                  active = cursor.getString(activeIndex);
               }

               String rewardType;
               if(cursor.isNull(rewardTypeIndex)) {
                  rewardType = null;
               } else {
                  rewardType = cursor.getString(rewardTypeIndex);
               }

               String lastUsed;
               if(cursor.isNull(lastUsedIndex)) {
                  lastUsed = null;
               } else {
                  lastUsed = cursor.getString(lastUsedIndex);
               }

               String discountInfo;
               if(cursor.isNull(discountInfoIndex)) {
                  discountInfo = null;
               } else {
                  discountInfo = cursor.getString(discountInfoIndex);
               }

               // The list is not reordered here. If the rows should follow sort_order, the query
               // itself has to order them, because the list keeps the cursor's row order.
               int sortOrder = cursor.getInt(sortOrderIndex);
               String clientRerefence;
               if(cursor.isNull(clientRerefenceIndex)) {
                  clientRerefence = null;
               } else {
                  clientRerefence = cursor.getString(clientRerefenceIndex);
               }

               String cardholderId;
               if(cursor.isNull(cardholderIdIndex)) {
                  cardholderId = null;
               } else {
                  cardholderId = cursor.getString(cardholderIdIndex);
               }

               String alwaysOnClientReference;
               if(cursor.isNull(alwaysOnClientReferenceIndex)) {
                  alwaysOnClientReference = null;
               } else {
                  alwaysOnClientReference = cursor.getString(alwaysOnClientReferenceIndex);
               }

               int lastRedemptionCardholderId = cursor.getInt(lastRedemptionCardholderIdIndex);
               String hasPartnerAccount;
               if(cursor.isNull(hasPartnerAccountIndex)) {
                  hasPartnerAccount = null;
               } else {
                  hasPartnerAccount = cursor.getString(hasPartnerAccountIndex);
               }

               String cardholderClientReference;
               if(cursor.isNull(cardholderClientReferenceIndex)) {
                  cardholderClientReference = null;
               } else {
                  cardholderClientReference = cursor.getString(cardholderClientReferenceIndex);
               }

               // Each row's timestamp is read with getInt, as in loadPartner.
               int lastRedemptionTimestamp = cursor.getInt(lastRedemptionTimestampIndex);
               String currencyInfo;
               if(cursor.isNull(currencyInfoIndex)) {
                  currencyInfo = null;
               } else {
                  currencyInfo = cursor.getString(currencyInfoIndex);
               }

               String partnerBaseImageName;
               if(cursor.isNull(partnerBaseImageNameIndex)) {
                  partnerBaseImageName = null;
               } else {
                  partnerBaseImageName = cursor.getString(partnerBaseImageNameIndex);
               }

               String customBlock;
               if(cursor.isNull(customBlockIndex)) {
                  customBlock = null;
               } else {
                  customBlock = cursor.getString(customBlockIndex);
               }

               String partnerConversionInfoText;
               if(cursor.isNull(partnerConversionInfoTextIndex)) {
                  partnerConversionInfoText = null;
               } else {
                  partnerConversionInfoText = cursor.getString(partnerConversionInfoTextIndex);
               }

               int conversionRate = cursor.getInt(conversionRateIndex);
               String clientEmail;
               if(cursor.isNull(clientEmailIndex)) {
                  clientEmail = null;
               } else {
                  clientEmail = cursor.getString(clientEmailIndex);
               }

               String partnerTitle;
               if(cursor.isNull(partnerTitleIndex)) {
                  partnerTitle = null;
               } else {
                  partnerTitle = cursor.getString(partnerTitleIndex);
               }

               String aboutAutomaticReward;
               if(cursor.isNull(aboutAutomaticRewardIndex)) {
                  aboutAutomaticReward = null;
               } else {
                  aboutAutomaticReward = cursor.getString(aboutAutomaticRewardIndex);
               }

               String aboutOneOffReward;
               if(cursor.isNull(aboutOneOffRewardIndex)) {
                  aboutOneOffReward = null;
               } else {
                  aboutOneOffReward = cursor.getString(aboutOneOffRewardIndex);
               }

               String partnerBioLine;
               if(cursor.isNull(partnerBioLineIndex)) {
                  partnerBioLine = null;
               } else {
                  partnerBioLine = cursor.getString(partnerBioLineIndex);
               }

               String partnerLinkText;
               if(cursor.isNull(partnerLinkTextIndex)) {
                  partnerLinkText = null;
               } else {
                  partnerLinkText = cursor.getString(partnerLinkTextIndex);
               }

               String learnMoreTitle;
               if(cursor.isNull(learnMoreTitleIndex)) {
                  learnMoreTitle = null;
               } else {
                  learnMoreTitle = cursor.getString(learnMoreTitleIndex);
               }

               String learnMoreDetails;
               if(cursor.isNull(learnMoreDetailsIndex)) {
                  learnMoreDetails = null;
               } else {
                  learnMoreDetails = cursor.getString(learnMoreDetailsIndex);
               }

               String dashboardTitle;
               if(cursor.isNull(dashboardTitleIndex)) {
                  dashboardTitle = null;
               } else {
                  dashboardTitle = cursor.getString(dashboardTitleIndex);
               }

               String partnerConnectInstruction;
               if(cursor.isNull(partnerConnectInstructionIndex)) {
                  partnerConnectInstruction = null;
               } else {
                  partnerConnectInstruction = cursor.getString(partnerConnectInstructionIndex);
               }

               String partnerCanRemove;
               if(cursor.isNull(partnerCanRemoveIndex)) {
                  partnerCanRemove = null;
               } else {
                  partnerCanRemove = cursor.getString(partnerCanRemoveIndex);
               }

               String partnerRemoveButtonText;
               if(cursor.isNull(partnerRemoveButtonTextIndex)) {
                  partnerRemoveButtonText = null;
               } else {
                  partnerRemoveButtonText = cursor.getString(partnerRemoveButtonTextIndex);
               }

               // Both values are read without null checks, and in constructor order.
               int redemptionThreshold = cursor.getInt(redemptionThresholdIndex);
               int walletBalance = cursor.getInt(walletBalanceIndex);
               String partnerLinkRequiredOneOffText;
               if(cursor.isNull(partnerLinkRequiredOneOffTextIndex)) {
                  partnerLinkRequiredOneOffText = null;
               } else {
                  partnerLinkRequiredOneOffText = cursor.getString(partnerLinkRequiredOneOffTextIndex);
               }

               String partnerLinkRequiredAutomaticText;
               if(cursor.isNull(partnerLinkRequiredAutomaticTextIndex)) {
                  partnerLinkRequiredAutomaticText = null;
               } else {
                  partnerLinkRequiredAutomaticText = cursor.getString(partnerLinkRequiredAutomaticTextIndex);
               }

               // This is the same inverted null handling as in the single-row method.
               String partnerTermsAgreeText = null;
               if(!cursor.isNull(partnerTermsAgreeTextIndex)) {
                  partnerTermsAgreeText = cursor.getString(partnerTermsAgreeTextIndex);
               }

               // Each Partner is built with the same argument list as in loadPartner and appended,
               // so the list index equals the row's position in the cursor: the third row read
               // becomes element 2.
               partners.add(new Partner(id, partnerId, outletKey, outletName, title, description, details, partnerDashboardLink, partnerWebsiteLink, partnerTermsLink, partnerPrivacyLink, active, rewardType, lastUsed, discountInfo, sortOrder, clientRerefence, cardholderId, alwaysOnClientReference, lastRedemptionCardholderId, hasPartnerAccount, cardholderClientReference, lastRedemptionTimestamp, currencyInfo, partnerBaseImageName, customBlock, partnerConversionInfoText, conversionRate, clientEmail, partnerTitle, aboutAutomaticReward, aboutOneOffReward, partnerBioLine, partnerLinkText, learnMoreTitle, learnMoreDetails, dashboardTitle, partnerConnectInstruction, partnerCanRemove, partnerRemoveButtonText, redemptionThreshold, walletBalance, partnerLinkRequiredOneOffText, partnerLinkRequiredAutomaticText, partnerTermsAgreeText));
            }
         } finally {
            // This closes the cursor after the loop returns the list, or after a failure part-way
            // through. On a failure the partially filled list is discarded, not returned.
            cursor.close();
         }
      // This branch handles mode 2 when called through call(). Its steps repeat the mode-0 branch
      // exactly, so edits to one list branch belong in the other.
      default:
         cursor = TextBindingAdapters.query(source.database, query, false);

         try {
            // These lookups are identical to the mode-0 branch, and they are resolved once for
            // this call before the loop.
            int idIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "id");
            int partnerIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_id");
            int outletKeyIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_key");
            int outletNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "outlet_name");
            int titleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "description");
            int detailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "details");
            int partnerDashboardLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_dashboard_link");
            int partnerWebsiteLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_website_link");
            int partnerTermsLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_terms_link");
            int partnerPrivacyLinkIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partner_privacy_link");
            int activeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "active");
            int rewardTypeIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "reward_type");
            int lastUsedIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "last_used");
            int discountInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "discount_info");
            int sortOrderIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "sort_order");
            int clientRerefenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "client_rerefence");
            int cardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholder_id");
            int alwaysOnClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "alwaysOnClientReference");
            int lastRedemptionCardholderIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionCardholderId");
            int hasPartnerAccountIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "hasPartnerAccount");
            int cardholderClientReferenceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "cardholderClientReference");
            int lastRedemptionTimestampIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "lastRedemptionTimestamp");
            int currencyInfoIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "currencyInfo");
            int partnerBaseImageNameIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBaseImageName");
            int customBlockIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "customBlock");
            int partnerConversionInfoTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConversionInfoText");
            int conversionRateIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "conversionRate");
            int clientEmailIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "clientEmail");
            int partnerTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTitle");
            int aboutAutomaticRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutAutomaticReward");
            int aboutOneOffRewardIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "aboutOneOffReward");
            int partnerBioLineIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerBioLine");
            int partnerLinkTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkText");
            int learnMoreTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreTitle");
            int learnMoreDetailsIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "learnMoreDetails");
            int dashboardTitleIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "dashboardTitle");
            int partnerConnectInstructionIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerConnectInstruction");
            int partnerCanRemoveIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerCanRemove");
            int partnerRemoveButtonTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerRemoveButtonText");
            int redemptionThresholdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "redemptionThreshold");
            int walletBalanceIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "walletBalance");
            int partnerLinkRequiredOneOffTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredOneOffText");
            int partnerLinkRequiredAutomaticTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerLinkRequiredAutomaticText");
            int partnerTermsAgreeTextIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "partnerTermsAgreeText");
            // As in the mode-0 branch, the list is presized to the row count so that adding rows
            // does not trigger growth.
            partners = new ArrayList(cursor.getCount());

            while(true) {
               // The loop exits through this return once moveToNext runs out of rows. The list may
               // be empty, but it is never null.
               if(!cursor.moveToNext()) {
                  return partners;
               }

               // Locals are fresh for each row here too, so one row's values never leak into the
               // next Partner.
               long id = cursor.getLong(idIndex);
               String partnerId;
               // This is the same NULL-to-null rule for text columns as in the mode-0 branch.
               if(cursor.isNull(partnerIdIndex)) {
                  partnerId = null;
               } else {
                  partnerId = cursor.getString(partnerIdIndex);
               }

               String outletKey;
               if(cursor.isNull(outletKeyIndex)) {
                  outletKey = null;
               } else {
                  outletKey = cursor.getString(outletKeyIndex);
               }

               String outletName;
               if(cursor.isNull(outletNameIndex)) {
                  outletName = null;
               } else {
                  outletName = cursor.getString(outletNameIndex);
               }

               String title;
               if(cursor.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = cursor.getString(titleIndex);
               }

               String description;
               if(cursor.isNull(descriptionIndex)) {
                  description = null;
               } else {
                  description = cursor.getString(descriptionIndex);
               }

               String details;
               if(cursor.isNull(detailsIndex)) {
                  details = null;
               } else {
                  details = cursor.getString(detailsIndex);
               }

               String partnerDashboardLink;
               if(cursor.isNull(partnerDashboardLinkIndex)) {
                  partnerDashboardLink = null;
               } else {
                  partnerDashboardLink = cursor.getString(partnerDashboardLinkIndex);
               }

               String partnerWebsiteLink;
               if(cursor.isNull(partnerWebsiteLinkIndex)) {
                  partnerWebsiteLink = null;
               } else {
                  partnerWebsiteLink = cursor.getString(partnerWebsiteLinkIndex);
               }

               String partnerTermsLink;
               if(cursor.isNull(partnerTermsLinkIndex)) {
                  partnerTermsLink = null;
               } else {
                  partnerTermsLink = cursor.getString(partnerTermsLinkIndex);
               }

               String partnerPrivacyLink;
               if(cursor.isNull(partnerPrivacyLinkIndex)) {
                  partnerPrivacyLink = null;
               } else {
                  partnerPrivacyLink = cursor.getString(partnerPrivacyLinkIndex);
               }

               String active;
               if(cursor.isNull(activeIndex)) {
                  active = null;
               } else {
                  active = cursor.getString(activeIndex);
               }

               String rewardType;
               if(cursor.isNull(rewardTypeIndex)) {
                  rewardType = null;
               } else {
                  rewardType = cursor.getString(rewardTypeIndex);
               }

               String lastUsed;
               if(cursor.isNull(lastUsedIndex)) {
                  lastUsed = null;
               } else {
                  lastUsed = cursor.getString(lastUsedIndex);
               }

               String discountInfo;
               if(cursor.isNull(discountInfoIndex)) {
                  discountInfo = null;
               } else {
                  discountInfo = cursor.getString(discountInfoIndex);
               }

               // sortOrder is stored as read, and the list order still comes only from the cursor.
               int sortOrder = cursor.getInt(sortOrderIndex);
               String clientRerefence;
               if(cursor.isNull(clientRerefenceIndex)) {
                  clientRerefence = null;
               } else {
                  clientRerefence = cursor.getString(clientRerefenceIndex);
               }

               String cardholderId;
               if(cursor.isNull(cardholderIdIndex)) {
                  cardholderId = null;
               } else {
                  cardholderId = cursor.getString(cardholderIdIndex);
               }

               String alwaysOnClientReference;
               if(cursor.isNull(alwaysOnClientReferenceIndex)) {
                  alwaysOnClientReference = null;
               } else {
                  alwaysOnClientReference = cursor.getString(alwaysOnClientReferenceIndex);
               }

               int lastRedemptionCardholderId = cursor.getInt(lastRedemptionCardholderIdIndex);
               String hasPartnerAccount;
               if(cursor.isNull(hasPartnerAccountIndex)) {
                  hasPartnerAccount = null;
               } else {
                  hasPartnerAccount = cursor.getString(hasPartnerAccountIndex);
               }

               String cardholderClientReference;
               if(cursor.isNull(cardholderClientReferenceIndex)) {
                  cardholderClientReference = null;
               } else {
                  cardholderClientReference = cursor.getString(cardholderClientReferenceIndex);
               }

               // This is a 32-bit read of the timestamp, matching the other three branches.
               int lastRedemptionTimestamp = cursor.getInt(lastRedemptionTimestampIndex);
               String currencyInfo;
               if(cursor.isNull(currencyInfoIndex)) {
                  currencyInfo = null;
               } else {
                  currencyInfo = cursor.getString(currencyInfoIndex);
               }

               String partnerBaseImageName;
               if(cursor.isNull(partnerBaseImageNameIndex)) {
                  partnerBaseImageName = null;
               } else {
                  partnerBaseImageName = cursor.getString(partnerBaseImageNameIndex);
               }

               String customBlock;
               if(cursor.isNull(customBlockIndex)) {
                  customBlock = null;
               } else {
                  customBlock = cursor.getString(customBlockIndex);
               }

               String partnerConversionInfoText;
               if(cursor.isNull(partnerConversionInfoTextIndex)) {
                  partnerConversionInfoText = null;
               } else {
                  partnerConversionInfoText = cursor.getString(partnerConversionInfoTextIndex);
               }

               int conversionRate = cursor.getInt(conversionRateIndex);
               String clientEmail;
               if(cursor.isNull(clientEmailIndex)) {
                  clientEmail = null;
               } else {
                  clientEmail = cursor.getString(clientEmailIndex);
               }

               String partnerTitle;
               if(cursor.isNull(partnerTitleIndex)) {
                  partnerTitle = null;
               } else {
                  partnerTitle = cursor.getString(partnerTitleIndex);
               }

               String aboutAutomaticReward;
               if(cursor.isNull(aboutAutomaticRewardIndex)) {
                  aboutAutomaticReward = null;
               } else {
                  aboutAutomaticReward = cursor.getString(aboutAutomaticRewardIndex);
               }

               String aboutOneOffReward;
               if(cursor.isNull(aboutOneOffRewardIndex)) {
                  aboutOneOffReward = null;
               } else {
                  aboutOneOffReward = cursor.getString(aboutOneOffRewardIndex);
               }

               String partnerBioLine;
               if(cursor.isNull(partnerBioLineIndex)) {
                  partnerBioLine = null;
               } else {
                  partnerBioLine = cursor.getString(partnerBioLineIndex);
               }

               String partnerLinkText;
               if(cursor.isNull(partnerLinkTextIndex)) {
                  partnerLinkText = null;
               } else {
                  partnerLinkText = cursor.getString(partnerLinkTextIndex);
               }

               String learnMoreTitle;
               if(cursor.isNull(learnMoreTitleIndex)) {
                  learnMoreTitle = null;
               } else {
                  learnMoreTitle = cursor.getString(learnMoreTitleIndex);
               }

               String learnMoreDetails;
               if(cursor.isNull(learnMoreDetailsIndex)) {
                  learnMoreDetails = null;
               } else {
                  learnMoreDetails = cursor.getString(learnMoreDetailsIndex);
               }

               String dashboardTitle;
               if(cursor.isNull(dashboardTitleIndex)) {
                  dashboardTitle = null;
               } else {
                  dashboardTitle = cursor.getString(dashboardTitleIndex);
               }

               String partnerConnectInstruction;
               if(cursor.isNull(partnerConnectInstructionIndex)) {
                  partnerConnectInstruction = null;
               } else {
                  partnerConnectInstruction = cursor.getString(partnerConnectInstructionIndex);
               }

               String partnerCanRemove;
               if(cursor.isNull(partnerCanRemoveIndex)) {
                  partnerCanRemove = null;
               } else {
                  partnerCanRemove = cursor.getString(partnerCanRemoveIndex);
               }

               String partnerRemoveButtonText;
               if(cursor.isNull(partnerRemoveButtonTextIndex)) {
                  partnerRemoveButtonText = null;
               } else {
                  partnerRemoveButtonText = cursor.getString(partnerRemoveButtonTextIndex);
               }

               int redemptionThreshold = cursor.getInt(redemptionThresholdIndex);
               int walletBalance = cursor.getInt(walletBalanceIndex);
               String partnerLinkRequiredOneOffText;
               if(cursor.isNull(partnerLinkRequiredOneOffTextIndex)) {
                  partnerLinkRequiredOneOffText = null;
               } else {
                  partnerLinkRequiredOneOffText = cursor.getString(partnerLinkRequiredOneOffTextIndex);
               }

               String partnerLinkRequiredAutomaticText;
               if(cursor.isNull(partnerLinkRequiredAutomaticTextIndex)) {
                  partnerLinkRequiredAutomaticText = null;
               } else {
                  partnerLinkRequiredAutomaticText = cursor.getString(partnerLinkRequiredAutomaticTextIndex);
               }

               String partnerTermsAgreeText = null;
               if(!cursor.isNull(partnerTermsAgreeTextIndex)) {
                  partnerTermsAgreeText = cursor.getString(partnerTermsAgreeTextIndex);
               }

               // The constructor order is the same as in the other three branches. Any change to
               // Partner's parameters has to be made in all four places.
               partners.add(new Partner(id, partnerId, outletKey, outletName, title, description, details, partnerDashboardLink, partnerWebsiteLink, partnerTermsLink, partnerPrivacyLink, active, rewardType, lastUsed, discountInfo, sortOrder, clientRerefence, cardholderId, alwaysOnClientReference, lastRedemptionCardholderId, hasPartnerAccount, cardholderClientReference, lastRedemptionTimestamp, currencyInfo, partnerBaseImageName, customBlock, partnerConversionInfoText, conversionRate, clientEmail, partnerTitle, aboutAutomaticReward, aboutOneOffReward, partnerBioLine, partnerLinkText, learnMoreTitle, learnMoreDetails, dashboardTitle, partnerConnectInstruction, partnerCanRemove, partnerRemoveButtonText, redemptionThreshold, walletBalance, partnerLinkRequiredOneOffText, partnerLinkRequiredAutomaticText, partnerTermsAgreeText));
            }
         } finally {
            // The cursor is closed on every exit from the default list branch, whether the loop
            // returns or a read throws.
            cursor.close();
         }
      }
   }

   // Modes 0 and 2 load a list of partners, the others a single partner.
   @Override
   public final Object call() {
      // result ends up holding a Partner, null, or an ArrayList, depending on which method the
      // mode selects.
      Object result;
      // For example, mode 0 runs loadPartners and its case-0 branch, and mode 2 runs loadPartners
      // and its default branch. Mode 1 runs loadPartner and its case-1 branch, and mode 7 runs
      // loadPartner and its default branch. In each case the result type follows from the mode
      // alone.
      switch(this.mode) {
      case 0:
         result = this.loadPartners();
         break;
      case 1:
         result = this.loadPartner();
         break;
      case 2:
         result = this.loadPartners();
         break;
      default:
         result = this.loadPartner();
      }

      // Every call runs the query again and builds new objects. Nothing is cached in the loader,
      // so two calls can return different results if the table changed between them.
      return result;
   }

   // Releases the query once this loader is collected.
   @Override
   public final void finalize() {
      // Java runs finalize at most once, at a time the collector chooses, and may never run it.
      // Until then the query stays held by this loader and available to call().
      int mode = this.mode;
      RoomSQLiteQuery query = this.query;
      // Every branch calls release on the same query, so here the mode only chooses between paths
      // that do the same thing.
      switch(mode) {
      case 0:
         query.release();
         break;
      case 1:
         query.release();
         break;
      case 2:
         query.release();
         break;
      default:
         query.release();
      }

   }
}
