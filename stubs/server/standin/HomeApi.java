package standin;

/** Main screen calls of the center API: home, news, promotions, notifications, schedule. */
class HomeApi {

    static void register(StandInServer s) {
        Store store = s.store;
    }
}
