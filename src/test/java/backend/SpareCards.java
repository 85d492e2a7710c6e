package backend;

/** Test support: extra cards and cardholders at the stand-in, so tests that change them leave the seed alone. */
public final class SpareCards {
    private SpareCards() {
    }

    /** A card with no holder (free to add or register). */
    public static void addFreeCard(BackendStore store, String number, String pin) {
        synchronized (store) {
            store.cards.put(number, new BackendStore.Card(number, pin, "Fuel rewards"));
        }
    }

    /** An extra active card on the seed cardholder's account. */
    public static void giveToSeedCardholder(BackendStore store, String number, String pin) {
        synchronized (store) {
            BackendStore.Card card = new BackendStore.Card(number, pin, "Fuel rewards");
            card.cardholderId = store.cards.get(BackendStore.SEED_CARD).cardholderId;
            store.cards.put(number, card);
        }
    }

    /** Another registered cardholder (with an email, in no group) holding the given card. */
    public static void addCardholder(BackendStore store, String number, String pin, String forename, String email) {
        synchronized (store) {
            BackendStore.Cardholder holder = new BackendStore.Cardholder("t3-" + number);
            holder.forename = forename;
            holder.surname = "Member";
            holder.email = email;
            holder.password = "Member-2023";
            store.cardholders.put(holder.id, holder);
            BackendStore.Card card = new BackendStore.Card(number, pin, "Fuel rewards");
            card.cardholderId = holder.id;
            store.cards.put(number, card);
        }
    }

    /** Sets the fuel-discount balance (dollars) of the holder of the given card. */
    public static void giveBalance(BackendStore store, String number, String balance) {
        synchronized (store) {
            store.cardholders.get(store.cards.get(number).cardholderId).balance = Double.parseDouble(balance);
        }
    }

    /** A cardholder known from the card alone, without an app account (no email). */
    public static void addCardOnlyHolder(BackendStore store, String number, String pin) {
        synchronized (store) {
            BackendStore.Cardholder holder = new BackendStore.Cardholder("t3-" + number);
            holder.forename = "Card";
            holder.surname = "Holder";
            store.cardholders.put(holder.id, holder);
            BackendStore.Card card = new BackendStore.Card(number, pin, "Fuel rewards");
            card.cardholderId = holder.id;
            store.cards.put(number, card);
        }
    }

    /** A cardholder's balance (discount per litre) and savings to date. */
    public static void setBalances(BackendStore store, String number, String balance, String savings) {
        synchronized (store) {
            BackendStore.Cardholder holder = store.cardholders.get(store.cards.get(number).cardholderId);
            holder.balance = Double.parseDouble(balance);
            holder.savings = Double.parseDouble(savings);
        }
    }

    /** A partner account of the cardholder that the balance converts to automatically. */
    public static void convertAutomatically(BackendStore store, String number, String outlet) {
        synchronized (store) {
            BackendStore.PartnerAccount account = new BackendStore.PartnerAccount();
            account.clientReference = "ref-" + number;
            account.alwaysOn = "Y";
            store.cardholders.get(store.cards.get(number).cardholderId).partnerAccounts.put(outlet, account);
        }
    }

    /** The country of the cardholder's profile. */
    public static void setCountry(BackendStore store, String number, String country) {
        synchronized (store) {
            store.cardholders.get(store.cards.get(number).cardholderId).country = country;
        }
    }
}
