/*
 * Gson models for news responses. listNews wraps a success flag and a data list that starts as an
 * empty list, so it stays empty if the key is missing. news maps one article's fields, which the
 * adapters and NewsDetails read.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class NewsClass {

    public static class listNews {

        @SerializedName("success")
        public boolean success;

        @SerializedName("data")
        public List<news> data = new ArrayList<>();

    }

    public static class news {

        @SerializedName("picture")
        public String picture;

        @SerializedName("title")
        public String title;

        @SerializedName("date")
        public String date;

        @SerializedName("link")
        String link;

        @SerializedName("id")
        public String id;

        @SerializedName("author")
        String author;

        @SerializedName("description")
        public String description;

    }
}
