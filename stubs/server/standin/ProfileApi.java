package standin;

/** Profile and settings calls of the center API: profile, address, picture, cars, partners, account deletion. */
class ProfileApi {

    static void register(StandInServer s) {
        Store store = s.store;
    }
}
