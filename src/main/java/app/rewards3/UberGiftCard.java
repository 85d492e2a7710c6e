/*
 * Immutable value pairing a gift card's code with its display amount, with equality, hashing and
 * text form built from both fields.
 */
package app.rewards3;

import kotlin.jvm.internal.Intrinsics;

public final class UberGiftCard {
    public final String code;

    public final String amount;

    public UberGiftCard(String code, String amount) {
        this.code = code;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UberGiftCard)) {
            return false;
        }
        UberGiftCard otherCard = (UberGiftCard) other;
        if (!Intrinsics.areEqual(this.code, otherCard.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, otherCard.amount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares with null-safe areEqual, this calls hashCode on both
        // fields, so a null code or amount throws here. Example: code "A" (65) and amount "5" (53)
        // give 65 * 31 + 53 = 2068.
        int result = this.code.hashCode();
        return result * 31 + this.amount.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UberGiftCard(code=");
        builder.append(this.code);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(')');
        return builder.toString();
    }
}
