package standin;

/** The ferry API (at the root): piers, lines, timetables, ferries on the move, places. */
class FerryApi {

    static void register(StandInServer s) {
        Store store = s.store;
    }
}
