/*
 * Gson model for a project list: Project holds a list of data entries that is never reassigned,
 * and each entry maps the project_id, project_name and image JSON keys onto package-visible fields
 * that AdapterHome reads.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeClass {

    public static class Project {
        private final List<data> data = new ArrayList<>();

        public List<data> getData() {
            return data;
        }

        static class data {

            @SerializedName("project_id")
            String projectId;

            @SerializedName("project_name")
            String projectName;

            @SerializedName("image")
            String image;

        }

    }

}
