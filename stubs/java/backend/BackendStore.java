// Stand-in for the app's backend (the /mobileapi/v4/phone/ server): the in-memory records and the
// rules of each endpoint. Replies are maps that Gson writes with the keys the app's models read.
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

public final class BackendStore {

    /** A physical card: its number and PIN, and the cardholder it belongs to (null: nobody yet). */
    static final class Card {
        final String number;
        final String pin;
        final String type;
        String status = "Active";
        String cardholderId;

        Card(String number, String pin, String type) {
            this.number = number;
            this.pin = pin;
            this.type = type;
        }
    }

    /** A partner account that a cardholder connected, with the automatic-reward switch. */
    static final class PartnerAccount {
        String clientReference;
        String clientEmail;
        String qffNumber;
        String surname;
        String alwaysOn = "N";
    }

    static final class Cardholder {
        final String id;
        String forename;
        String surname;
        String gender;
        String birthdate;
        String email;
        String mobileCode;
        String mobileNumber;
        String password;
        String dpid;
        String address;
        String city;
        String state;
        String country;
        String currency;
        String aaMember = "N";
        String emailNotifications = "Y";
        String smsNotifications = "Y";
        String groupId;
        double balance;
        double savings;
        /** This month's fuel spend in cents, counted towards the countdown reward. */
        int monthSpend;
        final long regDate = System.currentTimeMillis() / 1000;
        final Map<String, PartnerAccount> partnerAccounts = new LinkedHashMap<>();
        final List<Map<String, Object>> txns = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> rewardHistory = new ArrayList<>();

        Cardholder(String id) {
            this.id = id;
        }
    }

    /** A signed-in device: the credentials that every later request carries. */
    static final class Device {
        final String deviceId;
        final String securityHash;
        final String cardholderId;
        final String cardNumber;

        Device(String deviceId, String securityHash, String cardholderId, String cardNumber) {
            this.deviceId = deviceId;
            this.securityHash = securityHash;
            this.cardholderId = cardholderId;
            this.cardNumber = cardNumber;
        }
    }

    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Cardholder> cardholders = new LinkedHashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    /** Card number -> the one-time code that signs that card in. */
    final Map<String, String> signInCodes = new HashMap<>();
    /** Card number -> the one-time code of a password reset or change. */
    final Map<String, String> resetCodes = new HashMap<>();
    /** Reset token -> cardholder id, handed out once a reset code was checked. */
    final Map<String, String> resetTokens = new HashMap<>();
    /** Address token -> its expiry (epoch seconds). */
    final Map<String, Long> addressTokens = new HashMap<>();
    final Map<String, List<String>> groups = new HashMap<>();
    final List<Map<String, Object>> partners = new ArrayList<>();
    final Map<String, Map<String, Object>> faqs = new LinkedHashMap<>();
    final List<String> addresses = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    /** The countdown reward: spend thresholds (cents) and the cents-per-litre each one earns. */
    int thresholdLower = 10000;
    int thresholdUpper = 20000;
    int cplLower = 4;
    int cplUpper = 8;

    BackendStore(Consumer<String> log) {
        this.log = log;
    }

    // ---------------------------------------------------------------------------------------------
    // Seed data

    /** The seed cardholder's sign-in. */
    public static final String SEED_EMAIL = "alex.sample@example.com";
    public static final String SEED_PASSWORD = "Fuel-2023";
    public static final String SEED_CARD = "6000000000000001";
    public static final String SEED_PIN = "1234";

    /** One registered cardholder with a card, a balance, messages and transactions; spare cards. */
    public synchronized void seed() {
        partner("1", "UBER", "Uber", "AlwaysOn", 1, "Uber gift cards", 1, 20);
        partner("2", "QANTAS", "Qantas", "AlwaysOn", 2, "Qantas Points", 100, 500);
        partner("3", "CHARGENET", "ChargeNet", "OneOff", 3, "ChargeNet charging credit", 1, 5);
        partner("4", "CARBONCLICK", "CarbonClick", "OneOff", 4, "CarbonClick carbon credits", 1, 5);
        faq("rewards", "faq-about-converting", "Converting your fuel discounts", "Turn your fuel discounts into partner rewards.");
        faq("rewards", "faq-about-one-off-conversion", "One-off conversion", "Convert some of your balance once, when you choose.");
        faq("rewards", "faq-about-automatic-conversion", "Automatic conversion", "Your discounts convert to your partner as you earn them.");
        faq("uber", "faq-uber-gift-cards", "Uber gift cards", "Turn fuel discounts into Uber gift cards.");
        faq("qantas", "faq-qantas-points", "Qantas Points", "Turn fuel discounts into Qantas Points.");
        faq("carbonclick", "faq-carbonclick-credits", "CarbonClick credits", "Turn fuel discounts into carbon credits.");
        faq("chargenet", "faq-chargenet-credits", "ChargeNet credits", "Turn fuel discounts into charging credit.");
        faq("eltetix_smartsurveys", "faq-eltetix-smartsurveys", "Smart surveys", "Answer surveys to earn fuel discounts.");
        addresses.add("1 Queen Street, Auckland Central, Auckland 1010");
        addresses.add("12 Lambton Quay, Wellington Central, Wellington 6011");
        addresses.add("5 Cathedral Square, Christchurch Central, Christchurch 8011");

        Card card = new Card(SEED_CARD, SEED_PIN, "Fuel rewards");
        cards.put(card.number, card);
        Cardholder holder = newCardholder();
        holder.forename = "Alex";
        holder.surname = "Sample";
        holder.gender = "F";
        holder.birthdate = "1990-04-12";
        holder.email = SEED_EMAIL;
        holder.mobileCode = "+64";
        holder.mobileNumber = "211234567";
        holder.password = SEED_PASSWORD;
        holder.country = "New Zealand";
        holder.city = "Auckland";
        holder.currency = "Northwind Discounts";
        holder.balance = 12.40;
        holder.savings = 86.15;
        holder.monthSpend = 4000;
        card.cardholderId = holder.id;
        addTxn(holder, "Fuel purchase", "purchase", 0.06, 40.0);
        addMessage(holder, "Welcome", "Your fuel discounts are ready to use.");

        // A card that nobody holds yet (for registration), and a cardholder known from the card
        // alone, without an app account (account_check answers 86 for it).
        cards.put("6000000000000002", new Card("6000000000000002", "4321", "Fuel rewards"));
        Card known = new Card("6000000000000003", "5678", "Fuel rewards");
        cards.put(known.number, known);
        Cardholder cardOnly = newCardholder();
        cardOnly.forename = "Sam";
        cardOnly.surname = "Example";
        cardOnly.birthdate = "1985-09-30";
        cardOnly.mobileCode = "+64";
        cardOnly.mobileNumber = "219876543";
        known.cardholderId = cardOnly.id;
        log.accept("seeded cardholder " + SEED_EMAIL + " / card " + SEED_CARD + " (PIN " + SEED_PIN + ")");
    }

    /**
     * A partner with the texts its screens show; conversionRate is the partner's units per dollar of
     * discount (Qantas points, or dollars for the other partners, whose one-off screens show the
     * amount times the rate in dollars) and redemptionThreshold / conversionRate the cents per litre
     * of the smallest reward.
     */
    private void partner(String id, String key, String name, String type, int order, String currency, int rate, int threshold) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", (long) order);
        p.put("partner_id", id);
        p.put("outlet_key", key);
        p.put("outlet_name", name);
        p.put("title", name);
        p.put("partnerTitle", name);
        p.put("description", "Use your fuel discounts with " + name + ".");
        p.put("details", "Convert your fuel discounts into " + currency + ".");
        p.put("partner_website_link", "https://partners.example.com/" + key.toLowerCase(Locale.ROOT));
        p.put("partner_terms_link", "https://partners.example.com/" + key.toLowerCase(Locale.ROOT) + "/terms");
        p.put("partner_privacy_link", "https://partners.example.com/" + key.toLowerCase(Locale.ROOT) + "/privacy");
        p.put("partner_dashboard_link", "https://partners.example.com/" + key.toLowerCase(Locale.ROOT) + "/account");
        p.put("active", "Y");
        p.put("reward_type", type);
        p.put("sort_order", order);
        p.put("discount_info", "Your fuel discounts convert into " + currency + ".");
        p.put("currencyInfo", currency);
        p.put("partnerBaseImageName", key.toLowerCase(Locale.ROOT));
        p.put("customBlock", "N");
        p.put("partnerConversionInfoText", "Every $1.00 of fuel discount converts to " + currency + ".");
        p.put("conversionRate", rate);
        p.put("aboutAutomaticReward", "Your fuel discounts convert to " + currency + " automatically as you earn them.");
        p.put("aboutOneOffReward", "Choose how much of your fuel discount to convert to " + currency + ".");
        p.put("partnerBioLine", name + " - " + currency);
        p.put("partnerLinkText", "Link your " + name + " account");
        p.put("learnMoreTitle", "About " + currency);
        p.put("learnMoreDetails", "Find out how your fuel discounts become " + currency + ".");
        p.put("dashboardTitle", "Go to your " + name + " account");
        p.put("partnerConnectInstruction", "Enter the details of your " + name + " account.");
        p.put("partnerCanRemove", "Y");
        p.put("partnerRemoveButtonText", "Remove " + name + " account");
        p.put("redemptionThreshold", threshold);
        p.put("partnerLinkRequiredOneOffText", "Link your " + name + " account to convert your fuel discounts once.");
        p.put("partnerLinkRequiredAutomaticText", "Link your " + name + " account to convert your fuel discounts automatically.");
        p.put("partnerTermsAgreeText", "I agree to the " + name + " terms and conditions.");
        partners.add(p);
    }

    /** An FAQ under the name the app asks for (get_extended_faq_text's faq_name) with the id it matches. */
    private void faq(String name, String id, String header, String content) {
        Map<String, Object> faq = new LinkedHashMap<>();
        faq.put("name", name);
        faq.put("id", id);
        faq.put("header", header);
        faq.put("content", content);
        List<Map<String, String>> sections = new ArrayList<>();
        Map<String, String> section = new LinkedHashMap<>();
        section.put("name", "How it works");
        section.put("content", content);
        sections.add(section);
        faq.put("sections", sections);
        faqs.put(id, faq);
    }

    private Cardholder newCardholder() {
        Cardholder holder = new Cardholder(String.valueOf(nextId++));
        cardholders.put(holder.id, holder);
        return holder;
    }

    private void addTxn(Cardholder holder, String retailer, String type, double cpl, double discount) {
        Map<String, Object> txn = new LinkedHashMap<>();
        txn.put("id", (long) (holder.txns.size() + 1));
        txn.put("date", today());
        txn.put("item_code", type.toUpperCase(Locale.ROOT));
        txn.put("expired", "N");
        txn.put("retailer", retailer);
        txn.put("logo", "");
        txn.put("discount", String.format(Locale.ROOT, "%.2f", discount));
        txn.put("type", type);
        txn.put("cpl", String.format(Locale.ROOT, "%.2f", cpl));
        txn.put("txn_type", type);
        txn.put("convertedAmount", "");
        txn.put("convertedCurrency", "");
        txn.put("cplRedeemed", "");
        txn.put("autokey", holder.txns.size() + 1);
        holder.txns.add(txn);
    }

    private void addMessage(Cardholder holder, String subject, String text) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", (long) (holder.messages.size() + 1));
        message.put("IsReadFlag", "true");
        message.put("MessageDate", today());
        message.put("Subject", subject);
        message.put("Description", text);
        message.put("LongDescription", text);
        message.put("TCText", "");
        message.put("TCLink", "");
        message.put("ImageUrl", "");
        message.put("CTAText", "");
        message.put("CTALink", "");
        message.put("NotificationBanner", "N");
        holder.messages.add(message);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    // ---------------------------------------------------------------------------------------------
    // Requests

    /** The reply of one endpoint (the path after /mobileapi/v4/phone/), or null if unknown. */
    synchronized Object handle(String endpoint, Map<String, String> p) {
        if (endpoint.startsWith("currency/")) {
            return selectCurrency(endpoint.substring("currency/".length()), p);
        }
        switch (endpoint) {
            case "digital_login": return digitalLogin(p);
            case "Send_Verification_Code": return sendVerificationCode(p);
            case "Check_Verification_Code": return checkVerificationCode(p);
            case "check_card_availablewith_onecard": return checkCard(p);
            case "check_cardnumber_pin": return checkCardPin(p);
            case "cardholder_cards": return cardholderCards(p);
            case "group_members/list": return groupList(p);
            case "group_members/invite": return groupInvite(p);
            case "group_members/remove": return groupRemove(p);
            case "checkemail": return checkEmail(p);
            case "account_check": return accountCheck(p);
            case "addresses/token": return addressToken(p);
            case "addresses/suggest": return addressSuggest(p);
            case "add_user_mobile_native_app": return addUser(p);
            case "attach_card_app_registration": return attachCard(p);
            case "get_data": return getData(p);
            case "cardholder/details": return details(p);
            case "cardholder/update": return updateDetails(p);
            case "notification_settings": return notificationSettings(p);
            case "deauthorise_device": return deauthorise(p);
            case "check_password": return checkPassword(p);
            case "Check_AAMemberInfo": return memberInfo(p);
            case "password_reset_request": return resetRequest(p);
            case "change_password_verification_request": return changePasswordRequest(p);
            case "check_password_reset_verification_code": return checkResetCode(p);
            case "device_update_password": return deviceUpdatePassword(p);
            case "account_reset_password": return accountResetPassword(p);
            case "update_password": return updatePassword(p);
            case "get_nonfuel_partner_rewards": return partnerRewards(p);
            case "do_nonfuel_redemption": return redeem(p);
            case "cardholder_update_nonfuel_partner": return setAutomatic(p);
            case "connect_partner_account": return connectPartner(p);
            case "disable_partner_account": return disablePartner(p);
            case "remove_partner_account": return removePartner(p);
            case "send_feedback_form": return form("feedback", p);
            case "contact_form": return form("contact", p);
            case "get_extended_faq_text": return faqText(p);
            case "get_eltetix_token": return surveyToken(p);
            default: return null;
        }
    }

    private static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error_code", 0);
        reply.put("error_message", "");
        return reply;
    }

    /** A successful sign-in, registration or reset request names where the code went: "email,mobile" (the verify screen splits it). */
    private static Map<String, Object> codeSent(Cardholder holder) {
        Map<String, Object> reply = ok();
        String mobile = holder.mobileNumber == null ? "" : (holder.mobileCode == null ? "" : holder.mobileCode + " ") + holder.mobileNumber;
        reply.put("error_message", (holder.email == null ? "" : holder.email) + "," + mobile);
        return reply;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error_code", code);
        reply.put("error_message", message);
        reply.put("error_title", "Sorry");
        return reply;
    }

    private static String v(Map<String, String> p, String... names) {
        for (String name : names) {
            String value = p.get(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String code() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String digits(String cardNumber) {
        return cardNumber == null ? null : cardNumber.replaceAll("[^0-9]", "");
    }

    private Card card(String number) {
        return number == null ? null : cards.get(digits(number));
    }

    /** The device of a request (the deviceId / device_id and securityHash / security_hash parts). */
    private Device device(Map<String, String> p) {
        Device device = devices.get(v(p, "device_id", "deviceId"));
        if (device == null || !device.securityHash.equals(v(p, "security_hash", "securityHash"))) {
            return null;
        }
        return device;
    }

    private static final Map<String, Object> SIGNED_OUT = error(59, "Your session has expired. Please sign in again.");

    private Cardholder findByLogin(String userName) {
        if (userName == null) {
            return null;
        }
        Card card = card(userName);
        if (card != null && card.cardholderId != null) {
            return cardholders.get(card.cardholderId);
        }
        for (Cardholder holder : cardholders.values()) {
            if (holder.email != null && holder.email.equalsIgnoreCase(userName.trim())) {
                return holder;
            }
        }
        return null;
    }

    private String firstCard(Cardholder holder) {
        for (Card card : cards.values()) {
            if (holder.id.equals(card.cardholderId) && "Active".equals(card.status)) {
                return card.number;
            }
        }
        return null;
    }

    private void sendSignInCode(String cardNumber, String reason) {
        String code = code();
        signInCodes.put(cardNumber, code);
        log.accept("one-time code for card " + cardNumber + " (" + reason + "): " + code);
    }

    /** The year of a birth date as the app sends it (dd-MM-yyyy or dd/MM/yyyy) or as seeded (yyyy-MM-dd). */
    private static String dobYear(String birthdate) {
        int[] date = birthdate == null ? null : yearMonthDay(birthdate);
        return date == null ? null : String.valueOf(date[0]);
    }

    private Map<String, Object> user(Cardholder holder, Device device) {
        Map<String, Object> reply = ok();
        reply.put("cardholder_id", holder.id);
        reply.put("device_id", device.deviceId);
        reply.put("security_hash", device.securityHash);
        reply.put("card_number", device.cardNumber);
        reply.put("cardholder_name", holder.forename + " " + holder.surname);
        reply.put("first_name", holder.forename);
        reply.put("gender", holder.gender);
        reply.put("dob_year", dobYear(holder.birthdate));
        reply.put("reg_date", (int) holder.regDate);
        reply.put("onecard_number", device.cardNumber);
        reply.put("aaMember", holder.aaMember);
        reply.put("externalId", "ch-" + holder.id);
        return reply;
    }

    private Device signIn(Cardholder holder, String cardNumber, Map<String, String> p) {
        Device device = new Device(hex(16), hex(32), holder.id, cardNumber);
        devices.put(device.deviceId, device);
        log.accept("device " + device.deviceId + " signed in for cardholder " + holder.id + " ("
                + v(p, "manufacturer") + " " + v(p, "modelName", "model_name") + ")");
        return device;
    }

    // --- sign-in

    private Object digitalLogin(Map<String, String> p) {
        Cardholder holder = findByLogin(v(p, "userName"));
        if (holder == null || holder.password == null || !holder.password.equals(v(p, "password"))) {
            return error(1, "The email, card number or password is incorrect.");
        }
        String cardNumber = firstCard(holder);
        if (cardNumber == null) {
            return error(2, "This account has no active card.");
        }
        sendSignInCode(cardNumber, "sign-in");
        Map<String, Object> reply = codeSent(holder);
        reply.put("card_number", cardNumber);
        return reply;
    }

    private Object sendVerificationCode(Map<String, String> p) {
        Card card = card(v(p, "cardNumber"));
        if (card == null || card.cardholderId == null) {
            return error(1, "This card is not registered.");
        }
        sendSignInCode(card.number, "card sign-in");
        Map<String, Object> reply = codeSent(cardholders.get(card.cardholderId));
        reply.put("card_number", card.number);
        return reply;
    }

    private Object checkVerificationCode(Map<String, String> p) {
        Card card = card(v(p, "cardNumber"));
        String expected = card == null ? null : signInCodes.get(card.number);
        if (expected == null || !expected.equals(v(p, "verificationCode"))) {
            return error(1, "The verification code is incorrect.");
        }
        signInCodes.remove(card.number);
        Cardholder holder = cardholders.get(card.cardholderId);
        return user(holder, signIn(holder, card.number, p));
    }

    // --- cards

    private Object checkCard(Map<String, String> p) {
        Card card = card(v(p, "cardNumber"));
        if (card == null) {
            return error(1, "We can't find this card number. Please check it and try again.");
        }
        if ("Cancelled".equals(card.status)) {
            return error(3, "This card has been cancelled.");
        }
        Cardholder holder = card.cardholderId == null ? null : cardholders.get(card.cardholderId);
        if (holder != null && holder.password != null) {
            Map<String, Object> reply = error(21, "This card is already registered.");
            reply.put("onecardexists", 1L);
            return reply;
        }
        Map<String, Object> reply = ok();
        reply.put("onecardexists", holder != null ? 1L : 0L);
        return reply;
    }

    private Object checkCardPin(Map<String, String> p) {
        Card card = card(v(p, "cardNumber"));
        if (card == null || !card.pin.equals(v(p, "cardPin"))) {
            return error(4, "The card number or PIN is incorrect.");
        }
        return ok();
    }

    private Object cardholderCards(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        if (p.containsKey("deactivate")) {
            Card card = card(v(p, "cardNumber"));
            if (card == null || !holder.id.equals(card.cardholderId)) {
                return error(5, "This card is not on your account.");
            }
            if ("true".equals(p.get("deactivate"))) {
                card.status = "Cancelled";
                log.accept("card " + card.number + " cancelled");
            }
        } else if (p.containsKey("pin")) {
            Card card = card(v(p, "cardNumber"));
            if (card == null || !card.pin.equals(p.get("pin"))) {
                return error(4, "The card number or PIN is incorrect.");
            }
            if (card.cardholderId != null && !holder.id.equals(card.cardholderId)) {
                return error(21, "This card is already registered.");
            }
            card.cardholderId = holder.id;
            if (!blank(p.get("currency"))) {
                holder.currency = p.get("currency");
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card card : cards.values()) {
            if (holder.id.equals(card.cardholderId)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("cardType", card.type);
                item.put("cardNumber", card.number);
                item.put("cardStatus", card.status);
                list.add(item);
            }
        }
        Map<String, Object> reply = ok();
        reply.put("cards", Map.of("card", list));
        return reply;
    }

    // --- groups

    private Map<String, Object> groupReply(Cardholder holder) {
        Map<String, Object> reply = ok();
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> members = holder.groupId == null ? List.of() : groups.get(holder.groupId);
        for (String id : members) {
            Cardholder member = cardholders.get(id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("forename", member.forename);
            item.put("surname", member.surname);
            item.put("cardholderId", member.id);
            item.put("cardholderGroupStatus", id.equals(members.get(0)) ? "Owner" : "Member");
            list.add(item);
        }
        reply.put("groupId", holder.groupId);
        reply.put("groupcount", list.size());
        reply.put("members", Map.of("groupList", list));
        return reply;
    }

    private Object groupList(Map<String, String> p) {
        Device device = device(p);
        return device == null ? SIGNED_OUT : groupReply(cardholders.get(device.cardholderId));
    }

    private Object groupInvite(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        Card card = card(v(p, "memberCardNumber"));
        Cardholder invited = card == null || card.cardholderId == null ? null : cardholders.get(card.cardholderId);
        if (invited == null || invited.email == null) {
            return error(6, "This card is not registered with an account.");
        }
        if (invited == holder) {
            return error(7, "You can't invite your own card.");
        }
        if (invited.groupId != null) {
            return error(8, "This cardholder is already in a group.");
        }
        if (holder.groupId == null) {
            holder.groupId = holder.id;  // numeric: the app reads groupId as an Int
            groups.put(holder.groupId, new ArrayList<>(List.of(holder.id)));
        }
        groups.get(holder.groupId).add(invited.id);
        invited.groupId = holder.groupId;
        log.accept("group invitation sent to " + invited.email);
        Map<String, Object> reply = groupReply(holder);
        reply.put("invitedForename", invited.forename);
        reply.put("invitedSurname", invited.surname);
        reply.put("invitedCardNumber", card.number);
        reply.put("invitedEmailSent", "Y");
        return reply;
    }

    private Object groupRemove(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        String memberId = v(p, "cardholderId");
        List<String> members = holder.groupId == null ? null : groups.get(holder.groupId);
        if (members == null || !members.remove(memberId)) {
            return error(9, "This cardholder is not in your group.");
        }
        cardholders.get(memberId).groupId = null;
        return groupReply(holder);
    }

    // --- registration

    private Cardholder byEmail(String email) {
        for (Cardholder holder : cardholders.values()) {
            if (holder.email != null && email != null && holder.email.equalsIgnoreCase(email.trim())) {
                return holder;
            }
        }
        return null;
    }

    private Object checkEmail(Map<String, String> p) {
        String email = v(p, "email");
        if (blank(email) || !email.contains("@")) {
            return error(10, "Please enter a valid email address.");
        }
        if (byEmail(email) != null) {
            return error(11, "This email address is already in use.");
        }
        Map<String, Object> reply = ok();
        String country = v(p, "country");
        reply.put("dial_code", "Australia".equalsIgnoreCase(country) ? "+61" : "+64");
        return reply;
    }

    private Map<String, Object> newAddressToken(Map<String, Object> reply, String tokenKey, String expiryKey) {
        String token = hex(16);
        long expiry = System.currentTimeMillis() / 1000 + 3600;
        addressTokens.put(token, expiry);
        reply.put(tokenKey, token);
        reply.put(expiryKey, String.valueOf(expiry));
        return reply;
    }

    /** A registration without a card (the digital one) sends neither card number nor PIN. */
    private static boolean cardless(String card, String pin) {
        return blank(card) && blank(pin);
    }

    /** A new card for a cardholder who registers without one: the next number after the seed card's that no card has. */
    private Card newCard() {
        long number = Long.parseLong(SEED_CARD);
        while (cards.containsKey(String.valueOf(number))) {
            number++;
        }
        Card card = new Card(String.valueOf(number), String.format(Locale.ROOT, "%04d", random.nextInt(10_000)), "Fuel rewards");
        cards.put(card.number, card);
        return card;
    }

    private Object accountCheck(Map<String, String> p) {
        Card card = card(v(p, "card_number"));
        boolean cardless = cardless(v(p, "card_number"), v(p, "card_pin"));
        if (!cardless && (card == null || !card.pin.equals(v(p, "card_pin")))) {
            return error(4, "The card number or PIN is incorrect.");
        }
        Cardholder holder = cardless || card.cardholderId == null ? null : cardholders.get(card.cardholderId);
        if (holder != null && holder.password != null) {
            return error(21, "This card is already registered. Please sign in.");
        }
        Map<String, Object> reply;
        if (holder != null) {
            // Known from the card alone: the app attaches the card to this record instead.
            reply = error(86, "An account exists for this card.");
            reply.put("cardholderId", holder.id);
            reply.put("hasCurrency", holder.currency != null ? "Y" : "N");
        } else {
            reply = ok();
            reply.put("hasCurrency", "N");
        }
        Cardholder other = byEmail(v(p, "email"));
        reply.put("emailMatch", other != null && other != holder ? "Y" : "N");
        return newAddressToken(reply, "access_token", "token_expiry");
    }

    private Object addressToken(Map<String, String> p) {
        if (device(p) == null) {
            return SIGNED_OUT;
        }
        return newAddressToken(ok(), "addressToken", "tokenExpiry");
    }

    private Object addressSuggest(Map<String, String> p) {
        Long expiry = addressTokens.get(v(p, "addressToken"));
        if (expiry == null || expiry < System.currentTimeMillis() / 1000) {
            return error(12, "The address search has expired. Please try again.");
        }
        String query = v(p, "queryText");
        List<Map<String, String>> found = new ArrayList<>();
        for (int i = 0; i < addresses.size(); i++) {
            String address = addresses.get(i);
            if (query != null && address.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("address", address);
                item.put("dpid", String.valueOf(100000 + i));
                found.add(item);
            }
        }
        Map<String, Object> reply = ok();
        reply.put("addresses", Map.of("addressSuggestion", found));
        return reply;
    }

    private void fillDetails(Cardholder holder, Map<String, String> p) {
        holder.gender = v(p, "gender");
        holder.forename = v(p, "forename");
        holder.surname = v(p, "surname");
        holder.birthdate = v(p, "birthdate");
        holder.mobileCode = v(p, "mobile_code");
        holder.mobileNumber = v(p, "mobile_number");
        holder.email = v(p, "email");
        if (!blank(v(p, "currency"))) {
            holder.currency = v(p, "currency");
        }
    }

    private Object addUser(Map<String, String> p) {
        Card card = card(v(p, "card"));
        boolean cardless = cardless(v(p, "card"), v(p, "pin"));
        if (!cardless && (card == null || !card.pin.equals(v(p, "pin")))) {
            return error(4, "The card number or PIN is incorrect.");
        }
        if (!cardless && card.cardholderId != null) {
            return error(21, "This card is already registered.");
        }
        if (byEmail(v(p, "email")) != null) {
            return error(11, "This email address is already in use.");
        }
        if (blank(v(p, "password"))) {
            return error(13, "Please choose a password.");
        }
        if (cardless) {
            card = newCard();
        }
        Cardholder holder = newCardholder();
        fillDetails(holder, p);
        holder.password = v(p, "password");
        holder.dpid = v(p, "dpid");
        holder.country = v(p, "country");
        holder.state = v(p, "state");
        holder.city = v(p, "city");
        holder.emailNotifications = v(p, "email_notifications");
        holder.smsNotifications = v(p, "mobile_notifications");
        card.cardholderId = holder.id;
        log.accept("registered cardholder " + holder.id + " with card " + card.number);
        sendSignInCode(card.number, "registration");
        Map<String, Object> reply = codeSent(holder);
        reply.put("card_number", card.number);
        return reply;
    }

    private Object attachCard(Map<String, String> p) {
        Card card = card(v(p, "card_number"));
        if (card == null || !card.pin.equals(v(p, "card_pin"))) {
            return error(4, "The card number or PIN is incorrect.");
        }
        Cardholder holder = card.cardholderId == null ? null : cardholders.get(card.cardholderId);
        if (holder == null || holder.password != null) {
            return error(21, "This card can't be attached.");
        }
        fillDetails(holder, p);
        log.accept("card " + card.number + " attached to cardholder " + holder.id);
        return user(holder, signIn(holder, card.number, p));
    }

    // --- home data

    private Map<String, Object> data(Cardholder holder) {
        Map<String, Object> reply = ok();
        reply.put("first_name", holder.forename);
        reply.put("cardholder_name", holder.forename + " " + holder.surname);
        reply.put("email_address", holder.email);
        reply.put("onecard_number", firstCard(holder));
        reply.put("aaMember", holder.aaMember);
        reply.put("currency", holder.currency);
        reply.put("current_discount", round(holder.balance));
        reply.put("savings_to_date", round(holder.savings));
        reply.put("expiring_discount", 0.0);
        reply.put("expiry_process_flag", "N");
        reply.put("pel_spend", holder.monthSpend);
        reply.put("pel_response", holder.monthSpend >= thresholdLower ? "Y" : "N");
        reply.put("threshold_lower", thresholdLower);
        reply.put("threshold_upper", thresholdUpper);
        reply.put("cpl_lower", cplLower);
        reply.put("cpl_upper", cplUpper);
        String alwaysOnOutlet = null;
        for (Map.Entry<String, PartnerAccount> e : holder.partnerAccounts.entrySet()) {
            if ("Y".equals(e.getValue().alwaysOn)) {
                alwaysOnOutlet = e.getKey();
            }
        }
        reply.put("alwaysOn", alwaysOnOutlet != null ? "Y" : "N");
        reply.put("outletName", alwaysOnOutlet != null ? alwaysOnOutlet : "");
        reply.put("outletDisplayName", alwaysOnOutlet != null ? alwaysOnOutlet : "");
        reply.put("notifications", Map.of("notify", holder.messages));
        reply.put("transactions", Map.of("txn", holder.txns));
        reply.put("rewards", rewards(holder));
        return reply;
    }

    private Map<String, Object> rewards(Cardholder holder) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> partner : partners) {
            Map<String, Object> item = new LinkedHashMap<>(partner);
            PartnerAccount account = holder.partnerAccounts.get((String) partner.get("outlet_name"));
            item.put("cardholder_id", holder.id);
            item.put("hasPartnerAccount", account != null ? "Y" : "N");
            item.put("alwaysOnClientReference", account != null && "Y".equals(account.alwaysOn) ? account.clientReference : null);
            item.put("cardholderClientReference", account != null ? account.clientReference : null);
            item.put("clientEmail", account != null ? account.clientEmail : null);
            item.put("walletBalance", (int) holder.balance);
            // Only the partner this cardholder chose for automatic rewards is "AlwaysOn" (the app
            // reads its automatic partner as the one with that reward type); the others are
            // converted one-off.
            item.put("reward_type", account != null && "Y".equals(account.alwaysOn) ? "AlwaysOn" : "OneOff");
            list.add(item);
        }
        return Map.of("partners", list);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private Object getData(Map<String, String> p) {
        Device device = device(p);
        return device == null ? SIGNED_OUT : data(cardholders.get(device.cardholderId));
    }

    // --- profile and settings

    private Map<String, Object> profile(Cardholder holder) {
        Map<String, Object> reply = ok();
        reply.put("cardholderId", holder.id);
        reply.put("gender", holder.gender);
        reply.put("forename", holder.forename);
        reply.put("surname", holder.surname);
        reply.put("birthdate", holder.birthdate);
        reply.put("address", holder.address);
        reply.put("email", holder.email);
        reply.put("mobile_number", holder.mobileNumber);
        reply.put("mobile_code", holder.mobileCode);
        reply.put("email_notifications", holder.emailNotifications);
        reply.put("mobile_notifications", holder.smsNotifications);
        reply.put("dpid", holder.dpid);
        reply.put("onecardmember", "Y");
        reply.put("onecardcurrency", holder.currency);
        reply.put("dob_year", dobYear(holder.birthdate));
        reply.put("country", holder.country);
        reply.put("city", holder.city);
        reply.put("state", holder.state);
        return reply;
    }

    private Object details(Map<String, String> p) {
        Device device = device(p);
        return device == null ? SIGNED_OUT : profile(cardholders.get(device.cardholderId));
    }

    private Object updateDetails(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        Cardholder other = byEmail(v(p, "email"));
        if (other != null && other != holder) {
            return error(11, "This email address is already in use.");
        }
        holder.forename = v(p, "forename");
        holder.surname = v(p, "surname");
        holder.mobileCode = v(p, "mobileCode");
        holder.mobileNumber = v(p, "mobileNumber");
        holder.email = v(p, "email");
        holder.dpid = v(p, "dpid");
        if (!blank(holder.dpid)) {
            int index = Integer.parseInt(holder.dpid) - 100000;
            holder.address = index >= 0 && index < addresses.size() ? addresses.get(index) : null;
        }
        holder.city = v(p, "city");
        holder.state = v(p, "state");
        holder.country = v(p, "country");
        return profile(holder);
    }

    private Object notificationSettings(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        if ("post_notification_settings".equals(v(p, "request_type"))) {
            holder.emailNotifications = v(p, "email_notifications");
            holder.smsNotifications = v(p, "sms_notifications");
        }
        Map<String, Object> reply = ok();
        reply.put("email_notifications", holder.emailNotifications);
        reply.put("sms_notifications", holder.smsNotifications);
        return reply;
    }

    private Object deauthorise(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        devices.remove(device.deviceId);
        log.accept("device " + device.deviceId + " signed out");
        return ok();
    }

    private Object checkPassword(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        if (holder.password == null || !holder.password.equals(v(p, "password"))) {
            return error(14, "The password is incorrect.");
        }
        return ok();
    }

    private Object memberInfo(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        if (blank(v(p, "birthdate")) || blank(v(p, "mobile_number"))) {
            return error(15, "Please enter your date of birth and mobile number.");
        }
        if (!sameDate(v(p, "birthdate"), holder.birthdate)
                || !nationalNumber(v(p, "mobile_code"), v(p, "mobile_number")).equals(nationalNumber(holder.mobileCode, holder.mobileNumber))) {
            return error(16, "The date of birth or mobile number doesn't match our records.");
        }
        return ok();
    }

    /** Whether two dates name the same day, each written year first or year last, with or without zero padding ("1990-4-12", "12/04/1990"). */
    private static boolean sameDate(String a, String b) {
        return b != null && java.util.Arrays.equals(yearMonthDay(a), yearMonthDay(b));
    }

    private static int[] yearMonthDay(String date) {
        String[] parts = date.trim().split("\\D+");
        if (parts.length != 3) {
            return null;
        }
        try {
            int first = Integer.parseInt(parts[0]);
            int second = Integer.parseInt(parts[1]);
            int third = Integer.parseInt(parts[2]);
            return parts[0].length() == 4 ? new int[] {first, second, third} : new int[] {third, second, first};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A mobile number without its country code or trunk zero: "+64" "211234567" and "021" "1234567" are both 211234567. */
    private static String nationalNumber(String code, String number) {
        String c = code == null ? "" : code.trim();
        String digits = (c + (number == null ? "" : number)).replaceAll("\\D", "");
        if (c.startsWith("+")) {
            return digits.substring(c.replaceAll("\\D", "").length());
        }
        return digits.replaceFirst("^0+", "");
    }

    private Object selectCurrency(String type, Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        holder.currency = type;
        Map<String, Object> reply = ok();
        reply.put("currency", type);
        reply.put("pending", "N");
        return reply;
    }

    // --- passwords

    /** The cardholder whose mobile is this number, as the reset by text message sends it ("021_1234567" or "211_234567"). */
    private Cardholder byMobile(String number) {
        if (blank(number)) {
            return null;
        }
        String wanted = nationalNumber(null, number);
        for (Cardholder holder : cardholders.values()) {
            if (holder.mobileNumber != null && wanted.equals(nationalNumber(holder.mobileCode, holder.mobileNumber))) {
                return holder;
            }
        }
        return null;
    }

    private Object resetRequest(Map<String, String> p) {
        String method = v(p, "verification_method");
        boolean byText = "sms".equals(method);
        Cardholder holder = byText ? byMobile(v(p, "username")) : findByLogin(v(p, "username"));
        String cardNumber = holder == null ? null : firstCard(holder);
        if (cardNumber == null) {
            return error(16, "We can't find an account for these details.");
        }
        String code = code();
        resetCodes.put(cardNumber, code);
        String sentTo = byText ? "text to " + (holder.mobileCode == null ? "" : holder.mobileCode + " ") + holder.mobileNumber : method == null ? "email" : method;
        log.accept("password reset code for card " + cardNumber + " (" + sentTo + "): " + code);
        Map<String, Object> reply = codeSent(holder);
        reply.put("cardholder_id", holder.id);
        reply.put("requested_card_number", cardNumber);
        return reply;
    }

    private Object changePasswordRequest(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        if (blank(v(p, "verification_method"))) {
            return error(23, "Please choose how to receive your code.");
        }
        String code = code();
        resetCodes.put(device.cardNumber, code);
        log.accept("password change code for card " + device.cardNumber + " (" + v(p, "verification_method") + "): " + code);
        return ok();
    }

    private Object checkResetCode(Map<String, String> p) {
        String cardNumber = digits(v(p, "requestedCardNumber"));
        String expected = cardNumber == null ? null : resetCodes.get(cardNumber);
        if (expected == null || !expected.equals(v(p, "verificationCode"))) {
            return error(1, "The verification code is incorrect.");
        }
        resetCodes.remove(cardNumber);
        Card card = cards.get(cardNumber);
        String token = hex(16);
        resetTokens.put(token, card.cardholderId);
        Map<String, Object> reply = ok();
        reply.put("cardholder_id", card.cardholderId);
        reply.put("requested_card_number", cardNumber);
        reply.put("token", token);
        return reply;
    }

    private Object deviceUpdatePassword(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        String owner = resetTokens.remove(v(p, "token"));
        if (!device.cardholderId.equals(owner)) {
            return error(17, "The verification has expired. Please start again.");
        }
        cardholders.get(owner).password = v(p, "password");
        return ok();
    }

    private Object accountResetPassword(Map<String, String> p) {
        String owner = resetTokens.remove(v(p, "token"));
        if (owner == null || !owner.equals(v(p, "cardholder_id"))) {
            return error(17, "The verification has expired. Please start again.");
        }
        Cardholder holder = cardholders.get(owner);
        holder.password = v(p, "password");
        Card card = card(v(p, "card_number"));
        String cardNumber = card != null ? card.number : firstCard(holder);
        return user(holder, signIn(holder, cardNumber, p));
    }

    private Object updatePassword(Map<String, String> p) {
        Card card = card(v(p, "requestedCardNumber"));
        Cardholder holder = cardholders.get(v(p, "cardholder_id"));
        if (holder == null || card == null || !holder.id.equals(card.cardholderId)) {
            return error(16, "We can't find an account for these details.");
        }
        if (blank(v(p, "new_password"))) {
            return error(13, "Please choose a password.");
        }
        holder.password = v(p, "new_password");
        return ok();
    }

    // --- partners and rewards

    private Map<String, Object> partnerNamed(String outletName) {
        for (Map<String, Object> partner : partners) {
            if (partner.get("outlet_name").equals(outletName)) {
                return partner;
            }
        }
        return null;
    }

    private Object partnerRewards(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        String outlet = v(p, "outletName");
        String status = v(p, "filter_product_status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : holder.rewardHistory) {
            if (item.get("outletName").equals(outlet) && (blank(status) || status.equalsIgnoreCase((String) item.get("productStatus")))) {
                Map<String, Object> copy = new LinkedHashMap<>(item);
                copy.remove("outletName");
                list.add(copy);
            }
        }
        Map<String, Object> reply = ok();
        reply.put("reward_history", list);
        return reply;
    }

    private Object redeem(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        String outlet = v(p, "outletName");
        if (partnerNamed(outlet) == null) {
            return error(18, "This partner is not available.");
        }
        double amount;
        try {
            amount = Double.parseDouble(v(p, "cplAmount"));
        } catch (NumberFormatException | NullPointerException e) {
            return error(19, "Please choose an amount.");
        }
        if (amount <= 0 || amount > holder.balance) {
            return error(20, "You don't have enough fuel discount for this reward.");
        }
        holder.balance -= amount;
        String voucher = "Uber".equals(outlet) ? hex(6).toUpperCase(Locale.ROOT) : null;
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("outletName", outlet);
        history.put("productStatus", "active");
        history.put("transactionDate", today());
        history.put("transactionLabel", outlet + " reward");
        history.put("transactionType", "redemption");
        history.put("transactionValue", String.format(Locale.ROOT, "%.2f", amount));
        history.put("voucherCode", voucher);
        holder.rewardHistory.add(history);
        addTxn(holder, outlet, "redemption", 0, amount);
        Map<String, Object> reply = data(holder);
        reply.put("voucher_code", voucher);
        return reply;
    }

    private PartnerAccount account(Cardholder holder, String outlet) {
        return holder.partnerAccounts.computeIfAbsent(outlet, k -> new PartnerAccount());
    }

    private Object setAutomatic(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        String outlet = v(p, "outletName");
        if (partnerNamed(outlet) == null) {
            return error(18, "This partner is not available.");
        }
        boolean on = "Y".equals(v(p, "alwaysOn"));
        if (on) {
            // One partner at a time takes the automatic rewards.
            for (PartnerAccount other : holder.partnerAccounts.values()) {
                other.alwaysOn = "N";
            }
        }
        PartnerAccount account = account(holder, outlet);
        account.alwaysOn = on ? "Y" : "N";
        if (!blank(v(p, "QFF_number"))) {
            account.qffNumber = v(p, "QFF_number");
            account.clientReference = account.qffNumber;
        }
        if (!blank(v(p, "surname"))) {
            account.surname = v(p, "surname");
        }
        return data(holder);
    }

    private Object connectPartner(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        String outlet = v(p, "outletName");
        if (partnerNamed(outlet) == null) {
            return error(18, "This partner is not available.");
        }
        String reference = p.containsKey("alwaysOn") ? v(p, "QFF_number") : v(p, "client_reference");
        if (blank(reference) && blank(v(p, "client_email"))) {
            return error(99, "Please enter your " + outlet + " account details.");
        }
        PartnerAccount account = account(holder, outlet);
        account.clientReference = reference;
        account.clientEmail = v(p, "client_email");
        account.surname = v(p, "surname");
        log.accept("partner account " + outlet + " connected for cardholder " + holder.id);
        if (p.containsKey("alwaysOn")) {
            boolean on = "Y".equals(v(p, "alwaysOn"));
            if (on) {
                // One partner at a time takes the automatic rewards.
                for (PartnerAccount other : holder.partnerAccounts.values()) {
                    other.alwaysOn = "N";
                }
            }
            account.alwaysOn = on ? "Y" : "N";
            Map<String, Object> reply = ok();
            reply.put("rewards", rewards(holder));
            return reply;
        }
        return data(holder);
    }

    private Object disablePartner(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        PartnerAccount account = holder.partnerAccounts.get(v(p, "outletName"));
        if (account == null) {
            return error(99, "No account is connected for this partner.");
        }
        account.alwaysOn = "Y".equals(v(p, "alwaysOn")) ? "Y" : "N";
        Map<String, Object> reply = ok();
        reply.put("rewards", rewards(holder));
        return reply;
    }

    private Object removePartner(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Cardholder holder = cardholders.get(device.cardholderId);
        if (holder.partnerAccounts.remove(v(p, "outletName")) == null) {
            return error(99, "No account is connected for this partner.");
        }
        return data(holder);
    }

    // --- forms, FAQ, survey token

    private Object form(String kind, Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        if (blank(v(p, "captcha_token"))) {
            return error(1001, "<p>We couldn't check that you're not a robot. Please try again.</p>");
        }
        if (blank(v(p, "message"))) {
            return error(22, "Please enter a message.");
        }
        Map<String, String> stored = new LinkedHashMap<>(p);
        stored.put("kind", kind);
        feedback.add(stored);
        log.accept(kind + " form from " + v(p, "email") + ": " + v(p, "message"));
        return ok();
    }

    private Object faqText(Map<String, String> p) {
        String name = v(p, "faq_name");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> faq : faqs.values()) {
            if (blank(name) || name.equalsIgnoreCase((String) faq.get("name"))) {
                list.add(faq);
            }
        }
        return list;
    }

    private Object surveyToken(Map<String, String> p) {
        Device device = device(p);
        if (device == null) {
            return SIGNED_OUT;
        }
        Map<String, Object> reply = ok();
        reply.put("pp_token", surveyTokens.computeIfAbsent(device.cardholderId, id -> hex(16)));
        return reply;
    }

    /** The survey member token of each cardholder (by id), made on the first request. */
    private final Map<String, String> surveyTokens = new HashMap<>();
}
