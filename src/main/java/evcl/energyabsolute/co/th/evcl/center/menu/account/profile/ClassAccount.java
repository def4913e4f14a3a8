/*
 * Holds the shapes Gson fills from the account and geographic master-data responses. Each response
 * class exposes a data field, one profile object or a list of entries, whose members take their
 * JSON keys from @SerializedName. Address reads the Country, Province, District and SubDistrict
 * lists to build its pickers and a Profile.data.address to prefill its form. Menu is a plain bean
 * with icon, name and key.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class ClassAccount {
    static class Profile {
        /**
         * Starts as an empty object, so getData has a value even when a response carries no data
         * key.
         */
        private final data data = new data();
        public data getData() {
            return data;
        }

        /**
         * Marked for Parceler so Parcels can wrap and unwrap it, as Address does with its
         * arguments.
         */
        @Parcel(Parcel.Serialization.BEAN)
        static class data {
            /**
             * Final, so it is never null. The parcel reader copies each address field into this
             * instance rather than replacing it.
             */
            private final address address = new address();

            @SerializedName("ref_id")
            String refID;

            @SerializedName("client_type_id")
            String clientTypeID;

            @SerializedName("firstname")
            String firstName;

            @SerializedName("lastname")
            String lastName;

            @SerializedName("email")
            String email;

            @SerializedName("phone")
            String phone;

            @SerializedName("birthdate")
            String birthDate;

            @SerializedName("gender")
            String gender;

            public address getAddress() {
                return address;
            }

            /**
             * Nested address, also marked for Parceler. Its IDs and names are kept as strings and
             * shown as given by the server.
             */
            @Parcel(Parcel.Serialization.BEAN)
            static class address {
                @SerializedName("address_no")
                String addressNo;

                @SerializedName("village_building")
                String villageBuilding;

                @SerializedName("road")
                String road;

                @SerializedName("zipcode")
                String zipCode;

                @SerializedName("province_id")
                String provinceID;

                @SerializedName("country_id")
                String countryID;

                @SerializedName("district_id")
                String districtID;

                @SerializedName("subdistrict_id")
                String subDistrictID;

                @SerializedName("province_name")
                String provinceName;

                @SerializedName("country_name")
                String countryName;

                @SerializedName("district_name")
                String districtName;

                @SerializedName("subdistrict_name")
                String subDistrictName;
            }
        }
    }

    static class SubDistrict {
        /**
         * Each list starts empty, so getData returns an empty list, not null, when the data key is
         * missing. For an empty list, Address removes the picker's listener.
         */
        private final List<data> data = new ArrayList<>();
        public List<data> getData() {
            return data;
        }

        static class data { //Sub District
            @SerializedName("name")
            String name;

            @SerializedName("subdist_id")
            String subDistrictID;

            /**
             * Zip code belonging to this sub-district, copied into the form when the entry is
             * chosen.
             */
            @SerializedName("zipcode")
            String zipCode;
        }
    }

    static class District {
        private final List<data> data = new ArrayList<>();
        public List<data> getData() {
            return data;
        }

        static class data { //Districts
            /**
             * Each district carries its province ID, which Address sends when loading that
             * district's sub-districts.
             */
            @SerializedName("pro_id")
            String provinceID;

            @SerializedName("dist_id")
            String districtID;

            @SerializedName("name")
            String name;
        }
    }

    static class Province {
        private final List<data> data = new ArrayList<>();
        public List<data> getData() {
            return data;
        }

        static class data { //Provinces
            @SerializedName("pro_id")
            String provinceID;

            @SerializedName("name")
            String name;
        }
    }

    static class Country {
        /**
         * Same empty-list default. An empty country list leaves Address's country picker
         * unchanged.
         */
        private final List<data> data = new ArrayList<>();
        public List<data> getData() {
            return data;
        }

        static class data { //Countries
            @SerializedName("country_id")
            String countryID;

            @SerializedName("name")
            String name;
        }
    }

    /**
     * Plain holder built through its setters. Unlike the classes above, it is public and carries
     * no JSON key mapping.
     */
    public static class Menu {
        private int icon;
        private String name;
        private String key;

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

}
