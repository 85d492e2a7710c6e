/*
 * Builds the INSERT OR REPLACE statement and its bindings for one of three Room entity tables,
 * chosen once by the kind passed to the constructor: 0 for Notify, 1 for Partner, and any other
 * value for Txn. Room's insertion adapter calls createQuery to compile the SQL, then calls bind
 * once per entity before running the insert. Both methods switch on the same kind, so each
 * entity's values fill exactly the placeholders that its own statement declares. Passing an entity
 * of a different type from the one kind selects fails at the cast in bind.
 */
package app.db.dao;

import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.Txn;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Selects the target table for both createQuery and bind. It is fixed at construction, so one
     * adapter instance only ever writes one table. For example, kind 1 always yields the Partner
     * statement and casts each entity to Partner.
     */
    public final int kind;

    /**
     * The database is handed to Room's base adapter, which uses it to compile the statement and
     * reuse it between inserts.
     */
    public MultiEntityInsertAdapter(RoomDatabase db, int i)
    {
        super(db);
        kind = i;
    }

    /**
     * Returns the SQL that Room compiles into the statement that bind fills. The column lists here
     * and the bind indexes below must stay in the same order, because placeholders are numbered 1,
     * 2, 3 and so on from the left.
     */
    @Override
    public final String createQuery() {
        
        switch(kind)
        {
        
            // Has 12 placeholders, matched by bind indexes 1 to 12. nullif(?, 0) turns a bound id
            // of 0 into NULL, so an entity that still has id 0 is inserted without an explicit id.
            // OR REPLACE makes a row that clashes on a unique key replace the existing row instead
            // of failing.
            case 0:
                //Notify
                return "INSERT OR REPLACE INTO `Notify` (`id`,`IsReadFlag`,`MessageDate`,`TCText`,`TCLink`,`Description`,`LongDescription`,`ImageUrl`,`CTAText`,`CTALink`,`NotificationBanner`,`Subject`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
                
            // Has 45 placeholders in column order, so adding or moving a column here needs the
            // same change to the Partner indexes in bind. The id follows the same nullif rule as
            // the other tables.
            case 1:
                //Partner 
                return "INSERT OR REPLACE INTO `Partner` (`id`,`partner_id`,`outlet_key`,`outlet_name`,`title`,`description`,`details`,`partner_dashboard_link`,`partner_website_link`,`partner_terms_link`,`partner_privacy_link`,`active`,`reward_type`,`last_used`,`discount_info`,`sort_order`,`client_rerefence`,`cardholder_id`,`alwaysOnClientReference`,`lastRedemptionCardholderId`,`hasPartnerAccount`,`cardholderClientReference`,`lastRedemptionTimestamp`,`currencyInfo`,`partnerBaseImageName`,`customBlock`,`partnerConversionInfoText`,`conversionRate`,`clientEmail`,`partnerTitle`,`aboutAutomaticReward`,`aboutOneOffReward`,`partnerBioLine`,`partnerLinkText`,`learnMoreTitle`,`learnMoreDetails`,`dashboardTitle`,`partnerConnectInstruction`,`partnerCanRemove`,`partnerRemoveButtonText`,`redemptionThreshold`,`walletBalance`,`partnerLinkRequiredOneOffText`,`partnerLinkRequiredAutomaticText`,`partnerTermsAgreeText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                
            // Every kind other than 0 and 1 lands here, so a negative or unexpected kind silently
            // targets Txn. It has 14 placeholders, with autokey last at index 14.
            default:
                //Txn 
                return "INSERT OR REPLACE INTO `Txn` (`id`,`date`,`item_code`,`expired`,`retailer`,`logo`,`discount`,`type`,`cpl`,`txn_type`,`convertedAmount`,`convertedCurrency`,`cplRedeemed`,`autokey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Copies one entity's fields into the compiled statement by 1-based index, in the same order
     * as the columns in createQuery. Room calls this for each entity in the list it is inserting,
     * before each execution of the statement.
     */
    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        
        switch(kind)
        {
        // Fills 12 indexes. The entity is cast to Notify, so any other object type throws
        // ClassCastException here.
        case 0:
            //Notify
            Notify notify = (Notify)obj;
            // The id is bound with bindLong and no null check. A value of 0 becomes NULL through
            // the nullif in the SQL.
            sqliteStatement.bindLong(1, notify.getId());
            // Each string field follows the same pattern: a null getter result is bound as SQL
            // NULL, and anything else is bound as text at its column's index. An empty string is
            // stored as text, not as NULL.
            if(notify.getIsReadFlag() == null)
                sqliteStatement.bindNull(2);
            else
                sqliteStatement.bindString(2, notify.getIsReadFlag());
            if(notify.getMessageDate() == null)
                sqliteStatement.bindNull(3);
            else
                sqliteStatement.bindString(3, notify.getMessageDate());
            if(notify.getTCText() == null)
                sqliteStatement.bindNull(4);
            else
                sqliteStatement.bindString(4, notify.getTCText());
            if(notify.getTCLink() == null)
                sqliteStatement.bindNull(5);
            else
                sqliteStatement.bindString(5, notify.getTCLink());
            if(notify.getDescription() == null)
                sqliteStatement.bindNull(6);
            else
                sqliteStatement.bindString(6, notify.getDescription());
            if(notify.getLongDescription() == null)
                sqliteStatement.bindNull(7);
            else
                sqliteStatement.bindString(7, notify.getLongDescription());
            if(notify.getImageUrl() == null)
                sqliteStatement.bindNull(8);
            else
                sqliteStatement.bindString(8, notify.getImageUrl());
            if(notify.getCTAText() == null)
                sqliteStatement.bindNull(9);
            else
                sqliteStatement.bindString(9, notify.getCTAText());
            if(notify.getCTALink() == null)
                sqliteStatement.bindNull(10);
            else
                sqliteStatement.bindString(10, notify.getCTALink());
            if(notify.getNotificationBanner() == null)
                sqliteStatement.bindNull(11);
            else
                sqliteStatement.bindString(11, notify.getNotificationBanner());
            if(notify.getSubject() == null)
                sqliteStatement.bindNull(12);
            else
                sqliteStatement.bindString(12, notify.getSubject());
            // Returning here keeps control from falling through into the Partner bindings.
            return;
            
        case 1:
            // The entity is cast to Partner. The following bindings fill indexes 1 to 45 in the
            // order of the Partner column list.
            Partner partner = (Partner)obj;
            sqliteStatement.bindLong(1, partner.getId());
            
            if(partner.getPartner_id() == null)
                sqliteStatement.bindNull(2);
            else
                sqliteStatement.bindString(2, partner.getPartner_id());
            if(partner.getOutlet_outlet_key() == null)
                sqliteStatement.bindNull(3);
            else
                sqliteStatement.bindString(3, partner.getOutlet_outlet_key());
            if(partner.getOutlet_name() == null)
                sqliteStatement.bindNull(4);
            else
                sqliteStatement.bindString(4, partner.getOutlet_name());
            if(partner.getTitle() == null)
                sqliteStatement.bindNull(5);
            else
                sqliteStatement.bindString(5, partner.getTitle());
            if(partner.getDescription() == null)
                sqliteStatement.bindNull(6);
            else
                sqliteStatement.bindString(6, partner.getDescription());
            if(partner.getDetails() == null)
                sqliteStatement.bindNull(7);
            else
                sqliteStatement.bindString(7, partner.getDetails());
            if(partner.getPartner_dashboard_link() == null)
                sqliteStatement.bindNull(8);
            else
                sqliteStatement.bindString(8, partner.getPartner_dashboard_link());
            if(partner.getPartner_website_link() == null)
                sqliteStatement.bindNull(9);
            else
                sqliteStatement.bindString(9, partner.getPartner_website_link());
            if(partner.getPartner_terms_link() == null)
                sqliteStatement.bindNull(10);
            else
                sqliteStatement.bindString(10, partner.getPartner_terms_link());
            if(partner.getPartner_privacy_link() == null)
                sqliteStatement.bindNull(11);
            else
                sqliteStatement.bindString(11, partner.getPartner_privacy_link());
            if(partner.getActive() == null)
                sqliteStatement.bindNull(12);
            else
                sqliteStatement.bindString(12, partner.getActive());
            if(partner.getReward_type() == null)
                sqliteStatement.bindNull(13);
            else
                sqliteStatement.bindString(13, partner.getReward_type());
            if(partner.getLast_used() == null)
                sqliteStatement.bindNull(14);
            else
                sqliteStatement.bindString(14, partner.getLast_used());
            if(partner.getDiscount_info() == null)
                sqliteStatement.bindNull(15);
            else
                sqliteStatement.bindString(15, partner.getDiscount_info());
            // sort_order is bound with bindLong and no null check, unlike the string fields around
            // it, so a row always gets a numeric value here.
            sqliteStatement.bindLong(16, partner.getSort_order());
            if(partner.getClient_rerefence() == null)
                sqliteStatement.bindNull(17);
            else
                sqliteStatement.bindString(17, partner.getClient_rerefence());
            if(partner.getCardholder_id() == null)
                sqliteStatement.bindNull(18);
            else
                sqliteStatement.bindString(18, partner.getCardholder_id());
            if(partner.getAlwaysOnClientReference() == null)
                sqliteStatement.bindNull(19);
            else
                sqliteStatement.bindString(19, partner.getAlwaysOnClientReference());
            // lastRedemptionCardholderId goes to index 20 as a number with no null branch, which
            // keeps it in step with the twentieth column in the list.
            sqliteStatement.bindLong(20, partner.getLastRedemptionCardholderId());
            if(partner.getHasPartnerAccount() == null)
                sqliteStatement.bindNull(21);
            else
                sqliteStatement.bindString(21, partner.getHasPartnerAccount());
            if(partner.getCardholderClientReference() == null)
                sqliteStatement.bindNull(22);
            else
                sqliteStatement.bindString(22, partner.getCardholderClientReference());
            // lastRedemptionTimestamp is bound as a long at index 23, so a stored timestamp keeps
            // its full numeric value rather than being stored as text.
            sqliteStatement.bindLong(23, partner.getLastRedemptionTimestamp());
            if(partner.getCurrencyInfo() == null)
                sqliteStatement.bindNull(24);
            else
                sqliteStatement.bindString(24, partner.getCurrencyInfo());
            if(partner.getPartnerBaseImageName() == null)
                sqliteStatement.bindNull(25);
            else
                sqliteStatement.bindString(25, partner.getPartnerBaseImageName());
            if(partner.getCustomBlock() == null)
                sqliteStatement.bindNull(26);
            else
                sqliteStatement.bindString(26, partner.getCustomBlock());
            if(partner.getPartnerConversionInfoText() == null)
                sqliteStatement.bindNull(27);
            else
                sqliteStatement.bindString(27, partner.getPartnerConversionInfoText());
            // conversionRate is bound with bindLong, so the column receives an integer value.
            sqliteStatement.bindLong(28, partner.getConversionRate());
            if(partner.getClientEmail() == null)
                sqliteStatement.bindNull(29);
            else
                sqliteStatement.bindString(29, partner.getClientEmail());
            if(partner.getPartnerTitle() == null)
                sqliteStatement.bindNull(30);
            else
                sqliteStatement.bindString(30, partner.getPartnerTitle());
            if(partner.getAboutAutomaticReward() == null)
                sqliteStatement.bindNull(31);
            else
                sqliteStatement.bindString(31, partner.getAboutAutomaticReward());
            if(partner.getAboutOneOffReward() == null)
                sqliteStatement.bindNull(32);
            else
                sqliteStatement.bindString(32, partner.getAboutOneOffReward());
            if(partner.getPartnerBioLine() == null)
                sqliteStatement.bindNull(33);
            else
                sqliteStatement.bindString(33, partner.getPartnerBioLine());
            if(partner.getPartnerLinkText() == null)
                sqliteStatement.bindNull(34);
            else
                sqliteStatement.bindString(34, partner.getPartnerLinkText());
            if(partner.getLearnMoreTitle() == null)
                sqliteStatement.bindNull(35);
            else
                sqliteStatement.bindString(35, partner.getLearnMoreTitle());
            if(partner.getLearnMoreDetails() == null)
                sqliteStatement.bindNull(36);
            else
                sqliteStatement.bindString(36, partner.getLearnMoreDetails());
            if(partner.getDashboardTitle() == null)
                sqliteStatement.bindNull(37);
            else
                sqliteStatement.bindString(37, partner.getDashboardTitle());
            if(partner.getPartnerConnectInstruction() == null)
                sqliteStatement.bindNull(38);
            else
                sqliteStatement.bindString(38, partner.getPartnerConnectInstruction());
            if(partner.getPartnerCanRemove() == null)
                sqliteStatement.bindNull(39);
            else
                sqliteStatement.bindString(39, partner.getPartnerCanRemove());
            if(partner.getPartnerRemoveButtonText() == null)
                sqliteStatement.bindNull(40);
            else
                sqliteStatement.bindString(40, partner.getPartnerRemoveButtonText());
            // redemptionThreshold and walletBalance fill indexes 41 and 42 as numbers, with no
            // null branch.
            sqliteStatement.bindLong(41, partner.getRedemptionThreshold());
            sqliteStatement.bindLong(42, partner.getWalletBalance());
            if(partner.getPartnerLinkRequiredOneOffText() == null)
                sqliteStatement.bindNull(43);
            else
                sqliteStatement.bindString(43, partner.getPartnerLinkRequiredOneOffText());
            if(partner.getPartnerLinkRequiredAutomaticText() == null)
                sqliteStatement.bindNull(44);
            else
                sqliteStatement.bindString(44, partner.getPartnerLinkRequiredAutomaticText());
            if(partner.getPartnerTermsAgreeText() == null)
                sqliteStatement.bindNull(45);
            else
                sqliteStatement.bindString(45, partner.getPartnerTermsAgreeText());
            // Returns after index 45, the last Partner placeholder.
            return;
            
        default:
            // Handles every kind other than 0 and 1, casting the entity to Txn and filling indexes
            // 1 to 14.
            Txn txn = (Txn)obj;
            sqliteStatement.bindLong(1, txn.getId());
            if(txn.getDate() == null)
                sqliteStatement.bindNull(2);
            else
                sqliteStatement.bindString(2, txn.getDate());
            if(txn.getItemCode() == null)
                sqliteStatement.bindNull(3);
            else
                sqliteStatement.bindString(3, txn.getItemCode());
            if(txn.getExpired() == null)
                sqliteStatement.bindNull(4);
            else
                sqliteStatement.bindString(4, txn.getExpired());
            if(txn.getRetailer() == null)
                sqliteStatement.bindNull(5);
            else
                sqliteStatement.bindString(5, txn.getRetailer());
            if(txn.getLogo() == null)
                sqliteStatement.bindNull(6);
            else
                sqliteStatement.bindString(6, txn.getLogo());
            if(txn.getDiscount() == null)
                sqliteStatement.bindNull(7);
            else
                sqliteStatement.bindString(7, txn.getDiscount());
            if(txn.getType() == null)
                sqliteStatement.bindNull(8);
            else
                sqliteStatement.bindString(8, txn.getType());
            if(txn.getCpl() == null)
                sqliteStatement.bindNull(9);
            else
                sqliteStatement.bindString(9, txn.getCpl());
            if(txn.getTxn_type() == null)
                sqliteStatement.bindNull(10);
            else
                sqliteStatement.bindString(10, txn.getTxn_type());
            if(txn.getConvertedAmount() == null)
                sqliteStatement.bindNull(11);
            else
                sqliteStatement.bindString(11, txn.getConvertedAmount());
            if(txn.getConvertedCurrency() == null)
                sqliteStatement.bindNull(12);
            else
                sqliteStatement.bindString(12, txn.getConvertedCurrency());
            if(txn.getCplRedeemed() == null)
                sqliteStatement.bindNull(13);
            else
                sqliteStatement.bindString(13, txn.getCplRedeemed());
            // autokey is a boxed number, unlike the other Txn fields, which are strings. A null
            // autokey is stored as NULL; otherwise its int value is widened to a long for
            // bindLong. For example, an autokey of 7 binds 7L at index 14.
            if(txn.getAutokey() == null)
                sqliteStatement.bindNull(14);
            else
                sqliteStatement.bindLong(14, txn.getAutokey().intValue());
            // This ends the Txn branch; there is no case after it to fall into.
            break;
        }
    }
}
