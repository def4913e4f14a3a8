package evcl.energyabsolute.co.th.evcl.center.customClass;

/**
 * Base of the app's dialogs (CustomizeDialog, DatePicker, DialogSearch, ...). They build their
 * view in onCreateView and are shown with show(FragmentManager, String).
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {

}
