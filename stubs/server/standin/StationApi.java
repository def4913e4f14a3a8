package standin;

/** Charger-section calls of the center API: stations, search, favourites, filter, station details, partner stations. */
class StationApi {

    static void register(StandInServer s) {
        Store store = s.store;
    }
}
