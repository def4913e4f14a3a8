package standin;

/** Charging calls of the center API: check-in, start, energy, stop, check-out, summary, payment, reports. */
class ChargingApi {

    static void register(StandInServer s) {
        Store store = s.store;
    }
}
