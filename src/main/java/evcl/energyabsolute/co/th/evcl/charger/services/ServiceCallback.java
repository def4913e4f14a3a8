/*
 * Groups single-method listener interfaces that service classes use to hand server results back to
 * their callers. Each nested interface carries one result type: mostly a model class from the
 * booking, pre-booking, car, charging, gift card or station packages, otherwise a flag or a list.
 * In the booking service here, a caller passes a listener to a response method, which also starts
 * the request. The listener is called later from the HTTP callback, and only after a successful
 * reply has been parsed.
 */
package evcl.energyabsolute.co.th.evcl.charger.services;

import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.booking.ClassPreBooking;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.charger.services.charging.ClassCharging;
import evcl.energyabsolute.co.th.evcl.charger.services.filter.FilterServices;
import evcl.energyabsolute.co.th.evcl.charger.services.giftCard.ClassGiftCard;
import evcl.energyabsolute.co.th.evcl.charger.services.station.ClassStation;

import java.util.List;

public interface ServiceCallback {

    /**
     * Reports an outcome flag together with a message text instead of a parsed model.
     */
    interface SuccessMessage {
        void onResponse(boolean isSuccess, String message);
    }

    interface Station {
        void onResponse(ClassStation result);
    }

    interface StationDetail {
        void onResponse(ClassStation.data result);
    }

    /**
     * Delivers only the favourite flag, not a station model.
     */
    interface StationFavorite {
        void onResponse(boolean isFavorite);
    }

    interface Connector {
        void onResponse(ClassStation.connector result);
    }

    interface Car {
        void onResponse(ClassCar result);
    }

    interface CarDetail {
        void onResponse(ClassCar.detail result);
    }

    /**
     * Delivers the filter details as a bare list rather than inside a wrapper object.
     */
    interface Filter {
        void onResponse(List<FilterServices.ClassFilter.detail> result);
    }

    interface Process {
        void onResponse(ClassPreBooking.process result);
    }

    interface EstimateBattery {
        void onResponse(ClassPreBooking.unit result);
    }

    interface AccessCode {
        void onResponse(ClassPreBooking.accessCode result);
    }

    interface ScanQrCode {
        void onResponse(ClassPreBooking.scanQrCode result);
    }

    interface InfoBooking {
        void onResponse(ClassBooking.infoBooking result);
    }

    interface Reservation {
        void onResponse(ClassBooking.reserve result);
    }

    interface ChargingData {
        void onResponse(ClassCharging.chargingData result);
    }

    interface ListGiftCard {
        void onResponse(ClassGiftCard.listGiftCard result);
    }

    interface GiftCard {
        void onResponse(ClassGiftCard.giftCard result);
    }

    interface VerifyGiftCard {
        void onResponse(ClassGiftCard.verifyGiftCard result);
    }

}
