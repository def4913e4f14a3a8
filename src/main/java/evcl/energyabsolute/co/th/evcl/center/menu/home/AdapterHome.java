/*
 * Supplies rows for an AdapterView from a HomeClass.Project: the count and items come straight
 * from the project's data list, and the row position is used as the id. Each row shows the project
 * name in the custom typeface at 14sp. Its icon first shows a bundled drawable as a placeholder,
 * and Picasso then replaces it with the image at the API base URL plus the entry's image path.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Config;
import evcl.energyabsolute.co.th.evcl.center.functions.CustomFont;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemHomeBinding;

public class AdapterHome extends BaseAdapter {

    /**
     * Holds the binding inflated by the most recent getView call; each call overwrites it and
     * returns its root.
     */
    private LayoutItemHomeBinding bindingHome;
    private final HomeClass.Project mProject;

    AdapterHome(HomeClass.Project mProject) {
        this.mProject = mProject;
    }

    @Override
    public int getCount() {
        return mProject.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return mProject.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final int pos = position;
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            // A new row is inflated on every call; convertView is not used.
            bindingHome = DataBindingUtil.inflate(inflater, R.layout.layout_item_home, parent, false);

            Typeface tf = CustomFont.getTypeFace(parent.getContext());
            bindingHome.ProjectName.setTypeface(tf);
            bindingHome.ProjectName.setText(mProject.getData().get(pos).projectName);
            bindingHome.ProjectName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            bindingHome.icProject.setImageResource(R.drawable.ic_ea_anywhere_small);
            Picasso.get().load(Config.apiURL() + mProject.getData().get(pos).image).into(bindingHome.icProject);
        }
        return bindingHome.getRoot();
    }
}
