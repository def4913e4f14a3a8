package evcl.energyabsolute.co.th.evcl.center.customClass;

import android.content.Context;

import evcl.energyabsolute.co.th.evcl.ferry.ui.route.Class.ListPlaceClass;

/**
 * Groups single-method callback interfaces, each usable as a lambda, for clicks, cancels, selected
 * positions, a chosen car brand and model, and place cells delivered with a context.
 */
public interface ViewInterface {

    interface onClickListener { void onClick(); }

    interface onCancelListener { void onCancel(); }

    interface onItemSelectPosition { void onPosition(int position); }

    interface onItemSelectCarBrand { void onSelected(String brand, String model); }

    interface CellClickListener { void onCellClickListener(ListPlaceClass.Datum data, Context context); }

}
