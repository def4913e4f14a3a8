package standin;

/** Wallet calls of the center API: balance and history, top-up, gift cards and redeem, saved cards. */
class WalletApi {

    static void register(StandInServer s) {
        Store store = s.store;
    }
}
