/*
 * Declares the Retrofit client for the mobile backend, with every endpoint under
 * /mobileapi/v4/phone and each method returning an RxJava Single that emits one parsed response
 * model or an error. All but getExtendedFaqText are multipart POSTs whose fields are RequestBody
 * parts, so callers must wrap each string value into a RequestBody before calling. Most account
 * calls send the same device id, security hash and cardholder id trio, but the wire names switch
 * between camelCase (deviceId) and snake_case (device_id) from endpoint to endpoint, so each part
 * name must match its endpoint exactly. The shared instance is ServiceHolder.apiClient, built
 * lazily by ApiClientFactory.create with a ConnectivityInterceptor on first getValue().
 */
package app.api;

import com.evvemex.aasmartfuel.models.AccountCheckResponse;
import com.evvemex.aasmartfuel.models.AddressResponse;
import com.evvemex.aasmartfuel.models.AddressTokenResponse;
import com.evvemex.aasmartfuel.models.BlankResponse;
import com.evvemex.aasmartfuel.models.CardHolderResponse;
import com.evvemex.aasmartfuel.models.CheckCardNumberPin;
import com.evvemex.aasmartfuel.models.CheckEmailResponse;
import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DisablePartnerAccountResponse;
import com.evvemex.aasmartfuel.models.GroupMembersResponse;
import com.evvemex.aasmartfuel.models.InviteGroupResponse;
import com.evvemex.aasmartfuel.models.NonFuelPartnerRewardsResponse;
import com.evvemex.aasmartfuel.models.NotificationSettingsResponse;
import com.evvemex.aasmartfuel.models.Profile;
import com.evvemex.aasmartfuel.models.ElteTixToken;
import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.models.ResetPasswordVerificationResponse;
import com.evvemex.aasmartfuel.models.RewardsExtendedFaqResponse;
import com.evvemex.aasmartfuel.models.ScanCardResponse;
import com.evvemex.aasmartfuel.models.SelectRewardResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ApiService {


    /**
     * Send Verification Code
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/Send_Verification_Code")
    Single<SendVerificationResponse> sendVerificationCode(
            @Part("cardNumber") RequestBody cardNumber);

    /**
     * Update Cardholder
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/cardholder/update")
    Single<Profile> updateCardholder(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId,
            @Part("forename") RequestBody forename,
            @Part("surname") RequestBody surname,
            @Part("mobileCode") RequestBody mobileCode,
            @Part("mobileNumber") RequestBody mobileNumber,
            @Part("email") RequestBody email,
            @Part("dpid") RequestBody dpid,
            @Part("appType") RequestBody appType,
            @Part("city") RequestBody city,
            @Part("state") RequestBody state,
            @Part("country") RequestBody country);

    /**
     * Invite Group Member
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/group_members/invite")
    Single<InviteGroupResponse> inviteGroupMember(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("memberCardNumber") RequestBody memberCardNumber);

    /**
     * Request Password Reset
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/password_reset_request")
    Single<ResetPasswordResponse> requestPasswordReset(
            @Part("username") RequestBody username);

    /**
     * Remove Group Member
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/group_members/remove")
    Single<GroupMembersResponse> removeGroupMember(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId);

    /**
     * Add User Mobile Native App
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/add_user_mobile_native_app")
    Single<SendVerificationResponse> addUserMobileNativeApp(
            @Part("card") RequestBody card,
            @Part("pin") RequestBody pin,
            @Part("password") RequestBody password,
            @Part("gender") RequestBody gender,
            @Part("forename") RequestBody forename,
            @Part("surname") RequestBody surname,
            @Part("birthdate") RequestBody birthdate,
            @Part("email_notifications") RequestBody emailNotifications,
            @Part("mobile_notifications") RequestBody mobileNotifications,
            @Part("mobile_code") RequestBody mobileCode,
            @Part("mobile_number") RequestBody mobileNumber,
            @Part("email") RequestBody email,
            @Part("manufacturer") RequestBody manufacturer,
            @Part("model_name") RequestBody modelName,
            @Part("system_version") RequestBody systemVersion,
            @Part("dpid") RequestBody dpid,
            @Part("pushRegistrationId") RequestBody pushRegistrationId,
            @Part("currency") RequestBody currency,
            @Part("app_version") RequestBody appVersion,
            @Part("registrationType") RequestBody registrationType,
            @Part("country") RequestBody country,
            @Part("state") RequestBody state,
            @Part("city") RequestBody city);

    /**
     * Check Cardnumber PIN
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/check_cardnumber_pin")
    Single<CheckCardNumberPin> checkCardNumberPin(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("cardPin") RequestBody cardPin);

    /**
     * Request Password Reset by Method
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/password_reset_request")
    Single<ResetPasswordResponse> requestPasswordResetByMethod(
            @Part("username") RequestBody username,
            @Part("verification_method") RequestBody verificationMethod);

    /**
     * Remove Partner Account
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/remove_partner_account")
    Single<DataResponse> removePartnerAccount(
            @Part("card_number") RequestBody cardNumber,
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("outletKey") RequestBody outletKey,
            @Part("outletName") RequestBody outletName);

    /**
     * Get Non Fuel Partner Rewards
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/get_nonfuel_partner_rewards")
    Single<NonFuelPartnerRewardsResponse> getNonFuelPartnerRewards(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("outletName") RequestBody outletName,
            @Part("filter_product_status") RequestBody filterProductStatus);

    /**
     * Send Feedback Form
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/send_feedback_form")
    Single<CommonResponse> sendFeedbackForm(
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("phone") RequestBody phone,
            @Part("message") RequestBody message,
            @Part("platform") RequestBody platform,
            @Part("feedback_icon_selected") RequestBody feedbackIconSelected,
            @Part("captcha_token") RequestBody captchaToken,
            @Part("captcha_sitekey") RequestBody captchaSitekey);

    /**
     * Do Non Fuel Redemption
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/do_nonfuel_redemption")
    Single<DataResponse> doNonFuelRedemption(
            @Part("card_number") RequestBody cardNumber,
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("cplAmount") RequestBody cplAmount,
            @Part("outletKey") RequestBody outletKey,
            @Part("outletName") RequestBody outletName);

    /**
     * List Group Members
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/group_members/list")
    Single<GroupMembersResponse> listGroupMembers(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash);

    /**
     * Connect Partner Account
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/connect_partner_account")
    Single<DataResponse> connectPartnerAccount(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("outletName") RequestBody outletName,
            @Part("client_reference") RequestBody clientReference,
            @Part("client_email") RequestBody clientEmail,
            @Part("surname") RequestBody surname);

    /**
     * Get Card Holder Cards
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/cardholder_cards")
    Single<CardHolderResponse> getCardHolderCards(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("pin") RequestBody pin,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId,
            @Part("new") RequestBody isNew,
            @Part("currency") RequestBody currency);

    /**
     * Get Address Token
     */
    @Multipart
    @POST("/mobileapi/v4/phone/addresses/token")
    Single<AddressTokenResponse> getAddressToken(
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash);

    /**
     * Check Verification Code
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/Check_Verification_Code")
    Single<User> checkVerificationCode(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("verificationCode") RequestBody verificationCode,
            @Part("manufacturer") RequestBody manufacturer,
            @Part("modelName") RequestBody modelName,
            @Part("systemVersion") RequestBody systemVersion,
            @Part("pushRegistrationId") RequestBody pushRegistrationId);

    /**
     * Disable Partner Account
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/disable_partner_account")
    Single<DisablePartnerAccountResponse> disablePartnerAccount(
            @Part("card_number") RequestBody cardNumber,
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("alwaysOn") RequestBody alwaysOn,
            @Part("outletKey") RequestBody outletKey,
            @Part("outletName") RequestBody outletName);

    /**
     * Check Email
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/checkemail")
    Single<CheckEmailResponse> checkEmail(
            @Part("email") RequestBody email,
            @Part("country") RequestBody country);

    /**
     * Get Data
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/get_data")
    Single<DataResponse> getData(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("pushRegistrationId") RequestBody pushRegistrationId,
            @Part("appVersionInfo") RequestBody appVersionInfo,
            @Part("aasfPermission") RequestBody aasfPermission,
            @Part("AndroidPermissionType") RequestBody AndroidPermissionType,
            @Part("lastRedemptionId") RequestBody lastRedemptionId,
            @Part("pushEnabled") RequestBody pushEnabled,
            @Part("apiCallFirst") RequestBody apiCallFirst);

    /**
     * Send Notification Settings
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/notification_settings")
    Single<NotificationSettingsResponse> updateNotificationSettings(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("email_notifications") RequestBody emailNotifications,
            @Part("sms_notifications") RequestBody smsNotifications,
            @Part("request_type") RequestBody requestType);

    /**
     * Check Password Reset Verification Code
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/check_password_reset_verification_code")
    Single<ResetPasswordResponse> checkPasswordResetCode(
            @Part("requestedCardNumber") RequestBody requestedCardNumber,
            @Part("verificationCode") RequestBody verificationCode);


    /**
     * Update Password
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/update_password")
    Single<CommonResponse> updatePassword(
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("requestedCardNumber") RequestBody requestedCardNumber,
            @Part("new_password") RequestBody newPassword,
            @Part("updateType") RequestBody updateType);

    /**
     * Get eltetix Token
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/get_eltetix_token")
    Single<ElteTixToken> getElteTixToken(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber);

    /**
     * Posts to the same cardholder_cards path as getCardHolderCards and deactivateCardholderCard,
     * and parses into the same CardHolderResponse. It sends only the deviceId, securityHash and
     * cardholderId parts, leaving out cardNumber, pin, new, currency and deactivate. The request
     * differs from the other two only by those missing parts.
     */
    @Multipart
    @POST("/mobileapi/v4/phone/cardholder_cards")
    Single<CardHolderResponse> getCardholderCardsBasic(
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId);

    /**
     * Verify Password Reset Code
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/check_password_reset_verification_code")
    Single<ResetPasswordVerificationResponse> verifyPasswordResetCode(
            @Part("requestedCardNumber") RequestBody requestedCardNumber,
            @Part("verificationCode") RequestBody verificationCode);

    /** The same check, read as the password screens read it: with the token for the new password. */
    @Multipart
    @POST("/mobileapi/v4/phone/check_password_reset_verification_code")
    Single<ResetPasswordResponse> verifyPasswordResetCodeForToken(
            @Part("requestedCardNumber") RequestBody requestedCardNumber,
            @Part("verificationCode") RequestBody verificationCode);


    /**
     * Check Password
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/check_password")
    Single<CommonResponse> checkPassword(
            @Part("password") RequestBody password,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId);

    /**
     * Deactivate Cardholder Card
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/cardholder_cards")
    Single<CardHolderResponse> deactivateCardholderCard(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId,
            @Part("deactivate") RequestBody deactivate);


    /**
     * Submit Contact Form
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/contact_form")
    Single<CommonResponse> submitContactForm(
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("phone") RequestBody phone,
            @Part("message") RequestBody message,
            @Part("platform") RequestBody platform,
            @Part("captcha_token") RequestBody captchaToken,
            @Part("captcha_sitekey") RequestBody captchaSitekey);

    /**
     * Suggest Addresses from a search string and address token
     */
    @Multipart
    @POST("/mobileapi/v4/phone/addresses/suggest")
    Single<AddressResponse> suggestAddresses(
            @Part("addressToken") RequestBody addressToken,
            @Part("tokenExpiry") RequestBody tokenExpiry,
            @Part("queryText") RequestBody queryText);

    /**
     * Request Change Password Verification
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/change_password_verification_request")
    Single<CommonResponse> requestChangePasswordVerification(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("verification_method") RequestBody verificationMethod);

    /*Check if valid digital login*/
    @Multipart
    @POST("/mobileapi/v4/phone/digital_login")
    Single<SendVerificationResponse> digitalLogin(
            @Part("userName") RequestBody userName,
            @Part("password") RequestBody password);
    /**
     * Update Device Password
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/device_update_password")
    Single<CommonResponse> updateDevicePassword(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("card_number") RequestBody cardNumber,
            @Part("password") RequestBody password,
            @Part("token") RequestBody token);

    /*Check AAMemberInfo*/
    @Multipart
    @POST("/mobileapi/v4/phone/Check_AAMemberInfo")
    Single<BlankResponse> checkAAMemberInfo(
            @Part("birthdate") RequestBody birthdate,
            @Part("mobile_code") RequestBody mobileCode,
            @Part("mobile_number") RequestBody mobileNumber,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId);

    /**
     * Update Cardholder Non-Fuel Partner
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/cardholder_update_nonfuel_partner")
    Single<DataResponse> updateCardholderNonFuelPartner(
            @Part("card_number") RequestBody cardNumber,
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("alwaysOn") RequestBody alwaysOn,
            @Part("outletKey") RequestBody outletKey,
            @Part("outletName") RequestBody outletName,
            @Part("QFF_number") RequestBody qffNumber,
            @Part("surname") RequestBody surname);

    /*Check Card Available with OneCard*/
    @Multipart
    @POST("/mobileapi/v4/phone/check_card_availablewith_onecard")
    Single<ScanCardResponse> checkCardAvailableWithOneCard(
            @Part("cardNumber") RequestBody cardNumber);

    /**
     * Check Account
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/account_check")
    Single<AccountCheckResponse> checkAccount(
            @Part("birthdate") RequestBody birthdate,
            @Part("mobile_code") RequestBody mobileCode,
            @Part("mobile_number") RequestBody mobileNumber,
            @Part("email") RequestBody email,
            @Part("card_number") RequestBody cardNumber,
            @Part("card_pin") RequestBody cardPin);

    /**
     * Connect partner account Always ON
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/connect_partner_account")
    Single<DisablePartnerAccountResponse> connectPartnerAccountAlwaysOn(
            @Part("card_number") RequestBody cardNumber,
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("alwaysOn") RequestBody alwaysOn,
            @Part("outletKey") RequestBody outletKey,
            @Part("outletName") RequestBody outletName,
            @Part("QFF_number") RequestBody qffNumber,
            @Part("surname") RequestBody surname);

    /**
     * Select Currency
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/currency/{type}")
    Single<SelectRewardResponse> selectCurrency(
            @Path("type") String type,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash,
            @Part("cardholderId") RequestBody cardholderId);

    /**
     * Get Extended FAQ Text
     **/
    @GET("/mobileapi/v4/phone/get_extended_faq_text")
    Single<List<RewardsExtendedFaqResponse>> getExtendedFaqText(
            @Query("faq_name") String faqName);

    /*Attach Card App Registration*/
    @Multipart
    @POST("/mobileapi/v4/phone/attach_card_app_registration")
    Single<User> attachCardAppRegistration(
            @Part("card_number") RequestBody cardNumber,
            @Part("card_pin") RequestBody cardPin,
            @Part("gender") RequestBody gender,
            @Part("forename") RequestBody forename,
            @Part("surname") RequestBody surname,
            @Part("birthdate") RequestBody birthdate,
            @Part("mobile_code") RequestBody mobileCode,
            @Part("mobile_number") RequestBody mobileNumber,
            @Part("email") RequestBody email,
            @Part("manufacturer") RequestBody manufacturer,
            @Part("model_name") RequestBody modelName,
            @Part("system_version") RequestBody systemVersion,
            @Part("pushRegistrationId") RequestBody pushRegistrationId,
            @Part("currency") RequestBody currency,
            @Part("app_version") RequestBody appVersion,
            @Part("has_currency") RequestBody hasCurrency);

    /*Account Reset Password*/
    @Multipart
    @POST("/mobileapi/v4/phone/account_reset_password")
    Single<User> resetAccountPassword(
            @Part("token") RequestBody token,
            @Part("card_number") RequestBody cardNumber,
            @Part("cardholder_id") RequestBody cardholderId,
            @Part("password") RequestBody password,
            @Part("systemVersion") RequestBody systemVersion,
            @Part("modelName") RequestBody modelName,
            @Part("manufacturer") RequestBody manufacturer,
            @Part("pushRegistrationId") RequestBody pushRegistrationId,
            @Part("app_version") RequestBody appVersion);

    /**
     * Deauthorise Device
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/deauthorise_device")
    Single<CommonResponse> deauthoriseDevice(
            @Part("device_id") RequestBody deviceId,
            @Part("security_hash") RequestBody securityHash);

    /**
     * Get Cardholder Details
     **/
    @Multipart
    @POST("/mobileapi/v4/phone/cardholder/details")
    Single<Profile> getCardholderDetails(
            @Part("cardNumber") RequestBody cardNumber,
            @Part("deviceId") RequestBody deviceId,
            @Part("securityHash") RequestBody securityHash);

}
