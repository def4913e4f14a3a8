package standin;

/** Booking calls of the center API: reserving a charger, walk-in, plug and lock guidance, booking payment. */
class BookingApi {

    static void register(StandInServer s) {
        Store store = s.store;
    }
}
