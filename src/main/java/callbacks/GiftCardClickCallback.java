package callbacks;

/**
 * Click callback of the gift-card lists. {@code type} 0: the list sits on the automatic-reward
 * screen and {@code target} is its RecyclerView; any other type: {@code target} is the
 * RewardPartnerMainFragment. The adapter's row click (SharedClickListener case 13) opens the gift card from
 * the screen that {@code target} names.
 */
public final class GiftCardClickCallback {
    public final Object target;
    public final int type;

    public GiftCardClickCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
