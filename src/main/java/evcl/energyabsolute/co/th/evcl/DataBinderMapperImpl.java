/*
 * Maps layout resource ids and root-view tags to the binding class for each layout, and maps
 * numeric property ids to their names. A static SparseIntArray turns an R.layout id into a dense
 * internal id from 1 to 117. getDataBinder splits that id into blocks of 50 and hands it to one of
 * three switch methods, each of which checks the root view's tag against an expected string before
 * it builds the matching BindingImpl. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through a HashMap in a nested class. convertBrIdToString reads names from a
 * SparseArray in another nested class. All tables are filled in static initializers and only read
 * afterwards, and collectDependencies supplies one further mapper from the library's base adapters
 * package.
 */
package evcl.energyabsolute.co.th.evcl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.databinding.AccountBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ActivityDeleteAccountBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.AddressBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.BottomSheetUploadProfileBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.CarActionBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.CenterControllerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.CreateAccountBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.CreditCardManagementBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.CustomizeDialogBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.DatePickerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.DialogSearchBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ForgetPasswordBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.HomeBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.InformationServiceParkingTimeBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.InformationServiceUnitBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemBoxConnectorBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemBoxGroupPowerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemBoxPowerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCardConnectorBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCardStationBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemConnectorBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCoverNewsBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemCreditCardManagmentBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemFilterBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemHistoryWalletBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemListMenuAccountBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemNewReportActivityBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemOneLineBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPagerCarBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPagerShortCarBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPaymentChannelBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPictureCenterBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemProfileCarManagementBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPromotionBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemPromotionCenterBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemScheduleReportBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemSelectedTimeBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemTextLeftRightBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ItemWalletHistoryDetailBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAccessCodeBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAddBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAlertEntryPasswordBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAlertJoinBusinessBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAllowConsentPdpaBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutAllowPdpaBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutCarMapStationBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutContactBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutCreditCardBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutDeleteAccountBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutExtendedInformationBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutExtraServicesBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFavoriteBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFilterBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutFragmentReportBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutGettingStartBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutGiftCardAndVoucherBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutGridViewBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutHeaderChargingSummaryBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutHistoryWalletDetailBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutImageButtonBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutInformationConnectorBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemConnectorBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemHeaderRecyclerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemHomeBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemNewsBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemNotificationBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutItemReportBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutNewCreditCardBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutNewsDetailBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutNotChargingAndOvertimeBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutNumberOtpBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutOpenTimeOcpiBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutOwnerStationBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutPaymentCreditBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutPlugConnectorBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutPromotionDetailBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutRedeemCardBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSearchBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSelectWayBookingBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSettingsBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStationOcpiBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepChargerDcBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepChargingBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepPaymentBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSelectCarBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSelectChargerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSummaryChargingBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSummaryChargingNewBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutSummaryPaymentBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTabConnectorBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTariffsOcpiBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTopUpBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTopUpCreditCardBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutTopUpQrPaymentBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutUpdatePolicyBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutWalletBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutWalletCreditCardBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutWalletReportBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ListItemChangeCarBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ListItemSearchBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.LoginBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.MainControllerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.MapChargerControllerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.NotificationBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.PagerPreviewAppBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.PersonalInformationBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.PictureActionBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.PreviewAppBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ProfileCarManagementBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ProfileManagemntBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.RegisterBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.RegisterSuccessBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.ScheduleBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.StepScanControllerBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.TabLayoutWithToolbarBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.TermsAndConditionsBindingImpl;
import evcl.energyabsolute.co.th.evcl.databinding.VerifyMobileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in five places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the internalGetViewDataBinding method chosen by the
 * constant's value, the expected tag string inside that case, and an entry in InnerLayoutIdLookup.
 * If the put or the case is missing, getDataBinder returns null for that layout. If the case's tag
 * string differs from the view's tag, it throws. If the InnerLayoutIdLookup entry is missing,
 * getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as an unknown layout, so a constant of 0 could never be told
   * apart from a miss. The values run without gaps from 1 to 117 and follow the alphabetical order
   * of the layout resource names.
   */
  private static final int LAYOUT_ACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 2;

  private static final int LAYOUT_ADDRESS = 3;

  /**
   * Like every LAYOUT_ constant, this one is private and is used only as a switch label and a
   * lookup value inside this class. Renumbering therefore touches only this file, provided each
   * case still sits in the method that its new value's block selects.
   */
  private static final int LAYOUT_BOTTOMSHEETUPLOADPROFILE = 4;

  private static final int LAYOUT_CARACTION = 5;

  private static final int LAYOUT_CENTERCONTROLLER = 6;

  private static final int LAYOUT_CREATEACCOUNT = 7;

  private static final int LAYOUT_CREDITCARDMANAGEMENT = 8;

  private static final int LAYOUT_CUSTOMIZEDIALOG = 9;

  private static final int LAYOUT_DATEPICKER = 10;

  private static final int LAYOUT_DIALOGSEARCH = 11;

  private static final int LAYOUT_FORGETPASSWORD = 12;

  /**
   * With value 13, LAYOUT_HOME falls into block (13 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0. The value of each constant decides which of the three switch
   * methods must hold its case.
   */
  private static final int LAYOUT_HOME = 13;

  private static final int LAYOUT_INFORMATIONSERVICEPARKINGTIME = 14;

  private static final int LAYOUT_INFORMATIONSERVICEUNIT = 15;

  private static final int LAYOUT_ITEMBOXCONNECTOR = 16;

  private static final int LAYOUT_ITEMBOXGROUPPOWER = 17;

  private static final int LAYOUT_ITEMBOXPOWER = 18;

  private static final int LAYOUT_ITEMCARDCONNECTOR = 19;

  private static final int LAYOUT_ITEMCARDSTATION = 20;

  private static final int LAYOUT_ITEMCONNECTOR = 21;

  private static final int LAYOUT_ITEMCOVERNEWS = 22;

  /**
   * The constant keeps the spelling of its resource name, item_credit_card_managment. The same
   * spelling must appear in the tag string and the R.layout field, because each of them is matched
   * exactly.
   */
  private static final int LAYOUT_ITEMCREDITCARDMANAGMENT = 23;

  private static final int LAYOUT_ITEMFILTER = 24;

  private static final int LAYOUT_ITEMHISTORYWALLET = 25;

  private static final int LAYOUT_ITEMLISTMENUACCOUNT = 26;

  private static final int LAYOUT_ITEMNEWREPORTACTIVITY = 27;

  private static final int LAYOUT_ITEMONELINE = 28;

  private static final int LAYOUT_ITEMPAGERCAR = 29;

  private static final int LAYOUT_ITEMPAGERSHORTCAR = 30;

  private static final int LAYOUT_ITEMPAYMENTCHANNEL = 31;

  private static final int LAYOUT_ITEMPICTURECENTER = 32;

  private static final int LAYOUT_ITEMPROFILECARMANAGEMENT = 33;

  private static final int LAYOUT_ITEMPROMOTION = 34;

  private static final int LAYOUT_ITEMPROMOTIONCENTER = 35;

  private static final int LAYOUT_ITEMSCHEDULEREPORT = 36;

  private static final int LAYOUT_ITEMSELECTEDTIME = 37;

  private static final int LAYOUT_ITEMTEXTLEFTRIGHT = 38;

  private static final int LAYOUT_ITEMWALLETHISTORYDETAIL = 39;

  private static final int LAYOUT_LAYOUTACCESSCODE = 40;

  private static final int LAYOUT_LAYOUTADD = 41;

  private static final int LAYOUT_LAYOUTALERTENTRYPASSWORD = 42;

  private static final int LAYOUT_LAYOUTALERTJOINBUSINESS = 43;

  private static final int LAYOUT_LAYOUTALLOWCONSENTPDPA = 44;

  private static final int LAYOUT_LAYOUTALLOWPDPA = 45;

  private static final int LAYOUT_LAYOUTCARMAPSTATION = 46;

  private static final int LAYOUT_LAYOUTCONTACT = 47;

  private static final int LAYOUT_LAYOUTCREDITCARD = 48;

  private static final int LAYOUT_LAYOUTDELETEACCOUNT = 49;

  /**
   * 50 is the last id in the first block: (50 - 1) / 50 = 0. LAYOUT_LAYOUTEXTENDEDINFORMATION is
   * therefore handled by internalGetViewDataBinding0, even though it is the highest value there.
   */
  private static final int LAYOUT_LAYOUTEXTENDEDINFORMATION = 50;

  /**
   * 51 starts the second block: (51 - 1) / 50 = 1. If the values were renumbered, any constant
   * crossing 50 or 100 would need its case moved to the neighbouring method. Otherwise
   * getDataBinder would reach a switch without that case and return null.
   */
  private static final int LAYOUT_LAYOUTEXTRASERVICES = 51;

  private static final int LAYOUT_LAYOUTFAVORITE = 52;

  private static final int LAYOUT_LAYOUTFILTER = 53;

  private static final int LAYOUT_LAYOUTFRAGMENTREPORT = 54;

  private static final int LAYOUT_LAYOUTGETTINGSTART = 55;

  private static final int LAYOUT_LAYOUTGIFTCARDANDVOUCHER = 56;

  private static final int LAYOUT_LAYOUTGRIDVIEW = 57;

  private static final int LAYOUT_LAYOUTHEADERCHARGINGSUMMARY = 58;

  private static final int LAYOUT_LAYOUTHISTORYWALLETDETAIL = 59;

  private static final int LAYOUT_LAYOUTIMAGEBUTTON = 60;

  private static final int LAYOUT_LAYOUTINFORMATIONCONNECTOR = 61;

  private static final int LAYOUT_LAYOUTITEMCONNECTOR = 62;

  private static final int LAYOUT_LAYOUTITEMHEADERRECYCLER = 63;

  private static final int LAYOUT_LAYOUTITEMHOME = 64;

  private static final int LAYOUT_LAYOUTITEMNEWS = 65;

  private static final int LAYOUT_LAYOUTITEMNOTIFICATION = 66;

  private static final int LAYOUT_LAYOUTITEMREPORT = 67;

  private static final int LAYOUT_LAYOUTNEWCREDITCARD = 68;

  private static final int LAYOUT_LAYOUTNEWSDETAIL = 69;

  private static final int LAYOUT_LAYOUTNOTCHARGINGANDOVERTIME = 70;

  private static final int LAYOUT_LAYOUTNUMBEROTP = 71;

  private static final int LAYOUT_LAYOUTOPENTIMEOCPI = 72;

  private static final int LAYOUT_LAYOUTOWNERSTATION = 73;

  private static final int LAYOUT_LAYOUTPAYMENTCREDIT = 74;

  private static final int LAYOUT_LAYOUTPLUGCONNECTOR = 75;

  private static final int LAYOUT_LAYOUTPROMOTIONDETAIL = 76;

  private static final int LAYOUT_LAYOUTREDEEMCARD = 77;

  private static final int LAYOUT_LAYOUTSEARCH = 78;

  private static final int LAYOUT_LAYOUTSELECTWAYBOOKING = 79;

  private static final int LAYOUT_LAYOUTSETTINGS = 80;

  private static final int LAYOUT_LAYOUTSTATIONOCPI = 81;

  private static final int LAYOUT_LAYOUTSTEPCHARGERDC = 82;

  private static final int LAYOUT_LAYOUTSTEPCHARGING = 83;

  private static final int LAYOUT_LAYOUTSTEPPAYMENT = 84;

  private static final int LAYOUT_LAYOUTSTEPSELECTCAR = 85;

  private static final int LAYOUT_LAYOUTSTEPSELECTCHARGER = 86;

  private static final int LAYOUT_LAYOUTSTEPSUMMARYCHARGING = 87;

  /**
   * 87 and 88 are separate internal ids for two different layout resources,
   * layout_step_summary_charging and layout_step_summary_charging_new. Both land in block (88 - 1)
   * / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTSTEPSUMMARYCHARGINGNEW = 88;

  private static final int LAYOUT_LAYOUTSUMMARYPAYMENT = 89;

  private static final int LAYOUT_LAYOUTTABCONNECTOR = 90;

  private static final int LAYOUT_LAYOUTTARIFFSOCPI = 91;

  private static final int LAYOUT_LAYOUTTOPUP = 92;

  private static final int LAYOUT_LAYOUTTOPUPCREDITCARD = 93;

  private static final int LAYOUT_LAYOUTTOPUPQRPAYMENT = 94;

  private static final int LAYOUT_LAYOUTUPDATEPOLICY = 95;

  private static final int LAYOUT_LAYOUTWALLET = 96;

  private static final int LAYOUT_LAYOUTWALLETCREDITCARD = 97;

  private static final int LAYOUT_LAYOUTWALLETREPORT = 98;

  private static final int LAYOUT_LISTITEMCHANGECAR = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1 by integer division. LAYOUT_LISTITEMSEARCH
   * therefore belongs in internalGetViewDataBinding1, not in the third method.
   */
  private static final int LAYOUT_LISTITEMSEARCH = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2. LAYOUT_LOGIN and every constant after it are
   * handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LOGIN = 101;

  private static final int LAYOUT_MAINCONTROLLER = 102;

  private static final int LAYOUT_MAPCHARGERCONTROLLER = 103;

  private static final int LAYOUT_NOTIFICATION = 104;

  private static final int LAYOUT_PAGERPREVIEWAPP = 105;

  private static final int LAYOUT_PERSONALINFORMATION = 106;

  private static final int LAYOUT_PICTUREACTION = 107;

  private static final int LAYOUT_PREVIEWAPP = 108;

  private static final int LAYOUT_PROFILECARMANAGEMENT = 109;

  /**
   * The spelling PROFILEMANAGEMNT follows the resource name profile_managemnt. Changing one side
   * alone would break the exact matches in the lookup, the tag check and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_PROFILEMANAGEMNT = 110;

  private static final int LAYOUT_REGISTER = 111;

  private static final int LAYOUT_REGISTERSUCCESS = 112;

  private static final int LAYOUT_SCHEDULE = 113;

  private static final int LAYOUT_STEPSCANCONTROLLER = 114;

  private static final int LAYOUT_TABLAYOUTWITHTOOLBAR = 115;

  private static final int LAYOUT_TERMSANDCONDITIONS = 116;

  /**
   * 117 is the highest id and equals the number of layouts; it is also the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Ids up to 150 would still land in
   * block 2, since (150 - 1) / 50 = 2. Id 151 would give block 3, which getDataBinder's switch has
   * no case for.
   */
  private static final int LAYOUT_VERIFYMOBILE = 117;

  /**
   * Maps an R.layout resource id to the dense internal id used by the switch methods. The initial
   * capacity of 117 matches the number of puts below. Looking up any resource id that is not put
   * here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each put pairs a resource id with its constant. The static block runs once, when the class
    // is initialized, before any method of this class can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account, LAYOUT_ACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address, LAYOUT_ADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_upload_profile, LAYOUT_BOTTOMSHEETUPLOADPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_action, LAYOUT_CARACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.center_controller, LAYOUT_CENTERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account, LAYOUT_CREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_management, LAYOUT_CREDITCARDMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customize_dialog, LAYOUT_CUSTOMIZEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_picker, LAYOUT_DATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search, LAYOUT_DIALOGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_password, LAYOUT_FORGETPASSWORD);
    // R.layout.home maps to 13. So getDataBinder(component, view, R.layout.home) computes block 0
    // and builds a HomeBindingImpl, provided the view's tag is layout/home_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home, LAYOUT_HOME);
    // Keys are resource ids in a sparse array, so the order of these puts has no effect on
    // lookups; only the key-value pairs matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.information_service_parking_time, LAYOUT_INFORMATIONSERVICEPARKINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.information_service_unit, LAYOUT_INFORMATIONSERVICEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box_connector, LAYOUT_ITEMBOXCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box_group_power, LAYOUT_ITEMBOXGROUPPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box_power, LAYOUT_ITEMBOXPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_connector, LAYOUT_ITEMCARDCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_station, LAYOUT_ITEMCARDSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connector, LAYOUT_ITEMCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_news, LAYOUT_ITEMCOVERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_card_managment, LAYOUT_ITEMCREDITCARDMANAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_wallet, LAYOUT_ITEMHISTORYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_menu_account, LAYOUT_ITEMLISTMENUACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_report_activity, LAYOUT_ITEMNEWREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_line, LAYOUT_ITEMONELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_car, LAYOUT_ITEMPAGERCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_short_car, LAYOUT_ITEMPAGERSHORTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_channel, LAYOUT_ITEMPAYMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_center, LAYOUT_ITEMPICTURECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_car_management, LAYOUT_ITEMPROFILECARMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_center, LAYOUT_ITEMPROMOTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_report, LAYOUT_ITEMSCHEDULEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_time, LAYOUT_ITEMSELECTEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_left_right, LAYOUT_ITEMTEXTLEFTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_history_detail, LAYOUT_ITEMWALLETHISTORYDETAIL);
    // From here on, the resource names begin with layout_, and the constants repeat that word
    // after the LAYOUT_ prefix, giving names such as LAYOUT_LAYOUTACCESSCODE.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_access_code, LAYOUT_LAYOUTACCESSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add, LAYOUT_LAYOUTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_entry_password, LAYOUT_LAYOUTALERTENTRYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_join_business, LAYOUT_LAYOUTALERTJOINBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_allow_consent_pdpa, LAYOUT_LAYOUTALLOWCONSENTPDPA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_allow_pdpa, LAYOUT_LAYOUTALLOWPDPA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_car_map_station, LAYOUT_LAYOUTCARMAPSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact, LAYOUT_LAYOUTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_credit_card, LAYOUT_LAYOUTCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_delete_account, LAYOUT_LAYOUTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_extended_information, LAYOUT_LAYOUTEXTENDEDINFORMATION);
    // layout_extra_services is the first layout whose internal id, 51, sends getDataBinder to
    // internalGetViewDataBinding1 instead of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_extra_services, LAYOUT_LAYOUTEXTRASERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorite, LAYOUT_LAYOUTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter, LAYOUT_LAYOUTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_report, LAYOUT_LAYOUTFRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_getting_start, LAYOUT_LAYOUTGETTINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_card_and_voucher, LAYOUT_LAYOUTGIFTCARDANDVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grid_view, LAYOUT_LAYOUTGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_charging_summary, LAYOUT_LAYOUTHEADERCHARGINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_wallet_detail, LAYOUT_LAYOUTHISTORYWALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_button, LAYOUT_LAYOUTIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_connector, LAYOUT_LAYOUTINFORMATIONCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_connector, LAYOUT_LAYOUTITEMCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_header_recycler, LAYOUT_LAYOUTITEMHEADERRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home, LAYOUT_LAYOUTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_news, LAYOUT_LAYOUTITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_notification, LAYOUT_LAYOUTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_report, LAYOUT_LAYOUTITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_credit_card, LAYOUT_LAYOUTNEWCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_detail, LAYOUT_LAYOUTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_not_charging_and_overtime, LAYOUT_LAYOUTNOTCHARGINGANDOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_number_otp, LAYOUT_LAYOUTNUMBEROTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_open_time_ocpi, LAYOUT_LAYOUTOPENTIMEOCPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_owner_station, LAYOUT_LAYOUTOWNERSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_credit, LAYOUT_LAYOUTPAYMENTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plug_connector, LAYOUT_LAYOUTPLUGCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_promotion_detail, LAYOUT_LAYOUTPROMOTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_redeem_card, LAYOUT_LAYOUTREDEEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_way_booking, LAYOUT_LAYOUTSELECTWAYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings, LAYOUT_LAYOUTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_station_ocpi, LAYOUT_LAYOUTSTATIONOCPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_charger_dc, LAYOUT_LAYOUTSTEPCHARGERDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_charging, LAYOUT_LAYOUTSTEPCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_payment, LAYOUT_LAYOUTSTEPPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_select_car, LAYOUT_LAYOUTSTEPSELECTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_select_charger, LAYOUT_LAYOUTSTEPSELECTCHARGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_summary_charging, LAYOUT_LAYOUTSTEPSUMMARYCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_summary_charging_new, LAYOUT_LAYOUTSTEPSUMMARYCHARGINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_summary_payment, LAYOUT_LAYOUTSUMMARYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_connector, LAYOUT_LAYOUTTABCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tariffs_ocpi, LAYOUT_LAYOUTTARIFFSOCPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_up, LAYOUT_LAYOUTTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_up_credit_card, LAYOUT_LAYOUTTOPUPCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_up_qr_payment, LAYOUT_LAYOUTTOPUPQRPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update_policy, LAYOUT_LAYOUTUPDATEPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet, LAYOUT_LAYOUTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_credit_card, LAYOUT_LAYOUTWALLETCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallet_report, LAYOUT_LAYOUTWALLETREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_change_car, LAYOUT_LISTITEMCHANGECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search, LAYOUT_LISTITEMSEARCH);
    // login maps to 101, the first id routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_controller, LAYOUT_MAINCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_charger_controller, LAYOUT_MAPCHARGERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification, LAYOUT_NOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_preview_app, LAYOUT_PAGERPREVIEWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_information, LAYOUT_PERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_action, LAYOUT_PICTUREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_app, LAYOUT_PREVIEWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_car_management, LAYOUT_PROFILECARMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_managemnt, LAYOUT_PROFILEMANAGEMNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register, LAYOUT_REGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_success, LAYOUT_REGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule, LAYOUT_SCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_scan_controller, LAYOUT_STEPSCANCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_layout_with_toolbar, LAYOUT_TABLAYOUTWITHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_conditions, LAYOUT_TERMSANDCONDITIONS);
    // This is the last of 117 entries. A layout that has a constant but no put here would never
    // reach its case, because getDataBinder would read 0 for its resource id and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_mobile, LAYOUT_VERIFYMOBILE);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case requires the root view's tag to
   * equal the string layout/<name>_0 for that layout and throws IllegalArgumentException
   * otherwise. A view whose tag names a different layout is therefore rejected rather than bound
   * with this layout's class. The tag is already known to be non-null when getDataBinder calls
   * this method.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 1 to 50 have cases here; any other id falls through to the null return at the end
    // of the method.
    switch(internalId) {
      // For example, R.layout.account maps to 1, giving block (1 - 1) / 50 = 0, so this case runs.
      // A root tagged layout/account_0 yields an AccountBindingImpl, while any other tag throws.
      case  LAYOUT_ACCOUNT: {
        // The literal is the receiver of equals. A tag that is not a String, such as an Integer,
        // therefore compares unequal and leads to the exception rather than a ClassCastException.
        if ("layout/account_0".equals(tag)) {
          return new AccountBindingImpl(component, view);
        }
        // The message includes the received tag, which helps trace a mismatch between the resource
        // id passed to getDataBinder and the tag on the view.
        throw new IllegalArgumentException("The tag for account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESS: {
        if ("layout/address_0".equals(tag)) {
          return new AddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUPLOADPROFILE: {
        if ("layout/bottom_sheet_upload_profile_0".equals(tag)) {
          return new BottomSheetUploadProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_upload_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_CARACTION: {
        if ("layout/car_action_0".equals(tag)) {
          return new CarActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for car_action is invalid. Received: " + tag);
      }
      case  LAYOUT_CENTERCONTROLLER: {
        if ("layout/center_controller_0".equals(tag)) {
          return new CenterControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for center_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACCOUNT: {
        if ("layout/create_account_0".equals(tag)) {
          return new CreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_CREDITCARDMANAGEMENT: {
        if ("layout/credit_card_management_0".equals(tag)) {
          return new CreditCardManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_management is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMIZEDIALOG: {
        if ("layout/customize_dialog_0".equals(tag)) {
          return new CustomizeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customize_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DATEPICKER: {
        if ("layout/date_picker_0".equals(tag)) {
          return new DatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCH: {
        if ("layout/dialog_search_0".equals(tag)) {
          return new DialogSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGETPASSWORD: {
        if ("layout/forget_password_0".equals(tag)) {
          return new ForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forget_password is invalid. Received: " + tag);
      }
      // Reached for internal id 13. A view tagged layout/home_0 yields a HomeBindingImpl built
      // with the same component and view that were passed to getDataBinder.
      case  LAYOUT_HOME: {
        if ("layout/home_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONSERVICEPARKINGTIME: {
        // Id 14. The tag string is the full resource name, underscores included, followed by _0,
        // so a shortened or differently cased tag does not match.
        if ("layout/information_service_parking_time_0".equals(tag)) {
          return new InformationServiceParkingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_service_parking_time is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONSERVICEUNIT: {
        if ("layout/information_service_unit_0".equals(tag)) {
          return new InformationServiceUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_service_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOXCONNECTOR: {
        if ("layout/item_box_connector_0".equals(tag)) {
          return new ItemBoxConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_box_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOXGROUPPOWER: {
        if ("layout/item_box_group_power_0".equals(tag)) {
          return new ItemBoxGroupPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_box_group_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOXPOWER: {
        if ("layout/item_box_power_0".equals(tag)) {
          return new ItemBoxPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_box_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDCONNECTOR: {
        if ("layout/item_card_connector_0".equals(tag)) {
          return new ItemCardConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDSTATION: {
        if ("layout/item_card_station_0".equals(tag)) {
          return new ItemCardStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTOR: {
        if ("layout/item_connector_0".equals(tag)) {
          return new ItemConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVERNEWS: {
        if ("layout/item_cover_news_0".equals(tag)) {
          return new ItemCoverNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cover_news is invalid. Received: " + tag);
      }
      // The tag string keeps the resource's spelling managment, matching
      // LAYOUT_ITEMCREDITCARDMANAGMENT and the class ItemCreditCardManagmentBindingImpl.
      case  LAYOUT_ITEMCREDITCARDMANAGMENT: {
        if ("layout/item_credit_card_managment_0".equals(tag)) {
          return new ItemCreditCardManagmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_card_managment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYWALLET: {
        if ("layout/item_history_wallet_0".equals(tag)) {
          return new ItemHistoryWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTMENUACCOUNT: {
        if ("layout/item_list_menu_account_0".equals(tag)) {
          return new ItemListMenuAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_menu_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWREPORTACTIVITY: {
        if ("layout/item_new_report_activity_0".equals(tag)) {
          return new ItemNewReportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_report_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONELINE: {
        if ("layout/item_one_line_0".equals(tag)) {
          return new ItemOneLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGERCAR: {
        if ("layout/item_pager_car_0".equals(tag)) {
          return new ItemPagerCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pager_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGERSHORTCAR: {
        if ("layout/item_pager_short_car_0".equals(tag)) {
          return new ItemPagerShortCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pager_short_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTCHANNEL: {
        if ("layout/item_payment_channel_0".equals(tag)) {
          return new ItemPaymentChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURECENTER: {
        if ("layout/item_picture_center_0".equals(tag)) {
          return new ItemPictureCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECARMANAGEMENT: {
        if ("layout/item_profile_car_management_0".equals(tag)) {
          return new ItemProfileCarManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_car_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTION: {
        if ("layout/item_promotion_0".equals(tag)) {
          return new ItemPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONCENTER: {
        if ("layout/item_promotion_center_0".equals(tag)) {
          return new ItemPromotionCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHEDULEREPORT: {
        if ("layout/item_schedule_report_0".equals(tag)) {
          return new ItemScheduleReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDTIME: {
        if ("layout/item_selected_time_0".equals(tag)) {
          return new ItemSelectedTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTLEFTRIGHT: {
        if ("layout/item_text_left_right_0".equals(tag)) {
          return new ItemTextLeftRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_left_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETHISTORYDETAIL: {
        if ("layout/item_wallet_history_detail_0".equals(tag)) {
          return new ItemWalletHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_history_detail is invalid. Received: " + tag);
      }
      // Internal id 40. The layouts from here to id 98 have resource names starting with layout_,
      // so their tag strings read layout/layout_..._0: one occurrence comes from the tag format
      // and one from the resource name.
      case  LAYOUT_LAYOUTACCESSCODE: {
        if ("layout/layout_access_code_0".equals(tag)) {
          return new LayoutAccessCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_access_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADD: {
        if ("layout/layout_add_0".equals(tag)) {
          return new LayoutAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALERTENTRYPASSWORD: {
        if ("layout/layout_alert_entry_password_0".equals(tag)) {
          return new LayoutAlertEntryPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_entry_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALERTJOINBUSINESS: {
        if ("layout/layout_alert_join_business_0".equals(tag)) {
          return new LayoutAlertJoinBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_join_business is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLOWCONSENTPDPA: {
        if ("layout/layout_allow_consent_pdpa_0".equals(tag)) {
          return new LayoutAllowConsentPdpaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allow_consent_pdpa is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLOWPDPA: {
        if ("layout/layout_allow_pdpa_0".equals(tag)) {
          return new LayoutAllowPdpaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allow_pdpa is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARMAPSTATION: {
        if ("layout/layout_car_map_station_0".equals(tag)) {
          return new LayoutCarMapStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_map_station is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTACT: {
        if ("layout/layout_contact_0".equals(tag)) {
          return new LayoutContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREDITCARD: {
        if ("layout/layout_credit_card_0".equals(tag)) {
          return new LayoutCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDELETEACCOUNT: {
        if ("layout/layout_delete_account_0".equals(tag)) {
          return new LayoutDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete_account is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method: 50 - 1 = 49, and 49 / 50 is 0 in integer division.
      case  LAYOUT_LAYOUTEXTENDEDINFORMATION: {
        if ("layout/layout_extended_information_0".equals(tag)) {
          return new LayoutExtendedInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_extended_information is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case in this switch. All values from 1 to 50 are covered,
    // and getDataBinder sends only that range here, so a registered layout does not get here.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 100, checked the same way. The root view's tag
   * must equal the layout's tag string, or IllegalArgumentException is thrown with the tag that
   * was received.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51: getDataBinder computes (51 - 1) / 50 = 1 and calls this method. Here a
      // view tagged layout/layout_extra_services_0 becomes a LayoutExtraServicesBindingImpl.
      case  LAYOUT_LAYOUTEXTRASERVICES: {
        if ("layout/layout_extra_services_0".equals(tag)) {
          return new LayoutExtraServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_extra_services is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAVORITE: {
        if ("layout/layout_favorite_0".equals(tag)) {
          return new LayoutFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTER: {
        if ("layout/layout_filter_0".equals(tag)) {
          return new LayoutFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTREPORT: {
        if ("layout/layout_fragment_report_0".equals(tag)) {
          return new LayoutFragmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGETTINGSTART: {
        if ("layout/layout_getting_start_0".equals(tag)) {
          return new LayoutGettingStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_getting_start is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGIFTCARDANDVOUCHER: {
        if ("layout/layout_gift_card_and_voucher_0".equals(tag)) {
          return new LayoutGiftCardAndVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_card_and_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRIDVIEW: {
        if ("layout/layout_grid_view_0".equals(tag)) {
          return new LayoutGridViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERCHARGINGSUMMARY: {
        if ("layout/layout_header_charging_summary_0".equals(tag)) {
          return new LayoutHeaderChargingSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_charging_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHISTORYWALLETDETAIL: {
        if ("layout/layout_history_wallet_detail_0".equals(tag)) {
          return new LayoutHistoryWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_wallet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEBUTTON: {
        if ("layout/layout_image_button_0".equals(tag)) {
          return new LayoutImageButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFORMATIONCONNECTOR: {
        if ("layout/layout_information_connector_0".equals(tag)) {
          return new LayoutInformationConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_information_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCONNECTOR: {
        if ("layout/layout_item_connector_0".equals(tag)) {
          return new LayoutItemConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMHEADERRECYCLER: {
        if ("layout/layout_item_header_recycler_0".equals(tag)) {
          return new LayoutItemHeaderRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_header_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMHOME: {
        if ("layout/layout_item_home_0".equals(tag)) {
          return new LayoutItemHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNEWS: {
        if ("layout/layout_item_news_0".equals(tag)) {
          return new LayoutItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNOTIFICATION: {
        if ("layout/layout_item_notification_0".equals(tag)) {
          return new LayoutItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMREPORT: {
        if ("layout/layout_item_report_0".equals(tag)) {
          return new LayoutItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWCREDITCARD: {
        if ("layout/layout_new_credit_card_0".equals(tag)) {
          return new LayoutNewCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWSDETAIL: {
        if ("layout/layout_news_detail_0".equals(tag)) {
          return new LayoutNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTCHARGINGANDOVERTIME: {
        if ("layout/layout_not_charging_and_overtime_0".equals(tag)) {
          return new LayoutNotChargingAndOvertimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_charging_and_overtime is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNUMBEROTP: {
        if ("layout/layout_number_otp_0".equals(tag)) {
          return new LayoutNumberOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_number_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPENTIMEOCPI: {
        if ("layout/layout_open_time_ocpi_0".equals(tag)) {
          return new LayoutOpenTimeOcpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_open_time_ocpi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOWNERSTATION: {
        if ("layout/layout_owner_station_0".equals(tag)) {
          return new LayoutOwnerStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_owner_station is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTCREDIT: {
        if ("layout/layout_payment_credit_0".equals(tag)) {
          return new LayoutPaymentCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLUGCONNECTOR: {
        if ("layout/layout_plug_connector_0".equals(tag)) {
          return new LayoutPlugConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plug_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROMOTIONDETAIL: {
        if ("layout/layout_promotion_detail_0".equals(tag)) {
          return new LayoutPromotionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_promotion_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREDEEMCARD: {
        if ("layout/layout_redeem_card_0".equals(tag)) {
          return new LayoutRedeemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_redeem_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCH: {
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTWAYBOOKING: {
        if ("layout/layout_select_way_booking_0".equals(tag)) {
          return new LayoutSelectWayBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_way_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGS: {
        if ("layout/layout_settings_0".equals(tag)) {
          return new LayoutSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATIONOCPI: {
        if ("layout/layout_station_ocpi_0".equals(tag)) {
          return new LayoutStationOcpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_station_ocpi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPCHARGERDC: {
        if ("layout/layout_step_charger_dc_0".equals(tag)) {
          return new LayoutStepChargerDcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_charger_dc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPCHARGING: {
        if ("layout/layout_step_charging_0".equals(tag)) {
          return new LayoutStepChargingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_charging is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPPAYMENT: {
        if ("layout/layout_step_payment_0".equals(tag)) {
          return new LayoutStepPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPSELECTCAR: {
        if ("layout/layout_step_select_car_0".equals(tag)) {
          return new LayoutStepSelectCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_select_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPSELECTCHARGER: {
        if ("layout/layout_step_select_charger_0".equals(tag)) {
          return new LayoutStepSelectChargerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_select_charger is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPSUMMARYCHARGING: {
        if ("layout/layout_step_summary_charging_0".equals(tag)) {
          return new LayoutStepSummaryChargingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_summary_charging is invalid. Received: " + tag);
      }
      // This tag differs from the one in the case above only by _new before the _0. Since equals
      // compares the whole string, a view tagged layout/layout_step_summary_charging_0 throws
      // here, and each layout keeps its own binding class.
      case  LAYOUT_LAYOUTSTEPSUMMARYCHARGINGNEW: {
        if ("layout/layout_step_summary_charging_new_0".equals(tag)) {
          return new LayoutStepSummaryChargingNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_summary_charging_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUMMARYPAYMENT: {
        if ("layout/layout_summary_payment_0".equals(tag)) {
          return new LayoutSummaryPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_summary_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABCONNECTOR: {
        if ("layout/layout_tab_connector_0".equals(tag)) {
          return new LayoutTabConnectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTARIFFSOCPI: {
        if ("layout/layout_tariffs_ocpi_0".equals(tag)) {
          return new LayoutTariffsOcpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tariffs_ocpi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPUP: {
        if ("layout/layout_top_up_0".equals(tag)) {
          return new LayoutTopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_up is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPUPCREDITCARD: {
        if ("layout/layout_top_up_credit_card_0".equals(tag)) {
          return new LayoutTopUpCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_up_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPUPQRPAYMENT: {
        if ("layout/layout_top_up_qr_payment_0".equals(tag)) {
          return new LayoutTopUpQrPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_up_qr_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATEPOLICY: {
        if ("layout/layout_update_policy_0".equals(tag)) {
          return new LayoutUpdatePolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLET: {
        if ("layout/layout_wallet_0".equals(tag)) {
          return new LayoutWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETCREDITCARD: {
        if ("layout/layout_wallet_credit_card_0".equals(tag)) {
          return new LayoutWalletCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLETREPORT: {
        if ("layout/layout_wallet_report_0".equals(tag)) {
          return new LayoutWalletReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHANGECAR: {
        if ("layout/list_item_change_car_0".equals(tag)) {
          return new ListItemChangeCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_change_car is invalid. Received: " + tag);
      }
      // Id 100 is the last case in this method: (100 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMSEARCH: {
        if ("layout/list_item_search_0".equals(tag)) {
          return new ListItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. getDataBinder sends only ids 51 to 100 to this
    // method, and all of those have cases.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 117, the last block. It has fewer cases than the
   * other two methods because 117 layouts do not fill a third block of 50.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 101: (101 - 1) / 50 = 2, so getDataBinder routes R.layout.login here. A view
      // tagged layout/login_0 yields a LoginBindingImpl.
      case  LAYOUT_LOGIN: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINCONTROLLER: {
        if ("layout/main_controller_0".equals(tag)) {
          return new MainControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCHARGERCONTROLLER: {
        if ("layout/map_charger_controller_0".equals(tag)) {
          return new MapChargerControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_charger_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATION: {
        if ("layout/notification_0".equals(tag)) {
          return new NotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification is invalid. Received: " + tag);
      }
      // Ids 105 and 108 belong to pager_preview_app and preview_app. Despite the shared words,
      // each has its own tag string and binding class, and exact matching keeps them apart.
      case  LAYOUT_PAGERPREVIEWAPP: {
        if ("layout/pager_preview_app_0".equals(tag)) {
          return new PagerPreviewAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_preview_app is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALINFORMATION: {
        if ("layout/personal_information_0".equals(tag)) {
          return new PersonalInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_information is invalid. Received: " + tag);
      }
      case  LAYOUT_PICTUREACTION: {
        if ("layout/picture_action_0".equals(tag)) {
          return new PictureActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picture_action is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWAPP: {
        if ("layout/preview_app_0".equals(tag)) {
          return new PreviewAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_app is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILECARMANAGEMENT: {
        if ("layout/profile_car_management_0".equals(tag)) {
          return new ProfileCarManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_car_management is invalid. Received: " + tag);
      }
      // The tag string layout/profile_managemnt_0 keeps the resource's spelling.
      // ProfileManagemntBindingImpl is built only when the tag matches it exactly.
      case  LAYOUT_PROFILEMANAGEMNT: {
        if ("layout/profile_managemnt_0".equals(tag)) {
          return new ProfileManagemntBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_managemnt is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTER: {
        if ("layout/register_0".equals(tag)) {
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERSUCCESS: {
        if ("layout/register_success_0".equals(tag)) {
          return new RegisterSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULE: {
        if ("layout/schedule_0".equals(tag)) {
          return new ScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPSCANCONTROLLER: {
        if ("layout/step_scan_controller_0".equals(tag)) {
          return new StepScanControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_scan_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLAYOUTWITHTOOLBAR: {
        if ("layout/tab_layout_with_toolbar_0".equals(tag)) {
          return new TabLayoutWithToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_layout_with_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMSANDCONDITIONS: {
        if ("layout/terms_and_conditions_0".equals(tag)) {
          return new TermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_and_conditions is invalid. Received: " + tag);
      }
      // Id 117 is the highest registered id: (117 - 1) / 50 = 2.
      case  LAYOUT_VERIFYMOBILE: {
        if ("layout/verify_mobile_0".equals(tag)) {
          return new VerifyMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_mobile is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case. Ids 101 to 117 all have cases, and getDataBinder
    // sends no higher id here while 117 is the largest value in the lookup.
    return null;
  }

  /**
   * Returns the binding for a single root view inflated from layoutId. The resource id is first
   * turned into an internal id; an unknown id gives 0, and the method returns null without
   * touching the view. A known id requires a non-null tag, and then (internalId - 1) / 50 picks
   * the switch method: ids 1 to 50 go to internalGetViewDataBinding0, 51 to 100 to
   * internalGetViewDataBinding1, and 101 to 117 to internalGetViewDataBinding2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why no LAYOUT_ constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test separates registered layouts, ids 1 to 117, from resource ids this mapper does
    // not know.
    if(localizedLayoutId > 0) {
      // The switch methods compare this tag with the expected layout/<name>_0 string for the
      // layout being bound.
      final Object tag = view.getTag();
      // A null tag is rejected here with RuntimeException before dispatch. The switch methods
      // therefore only see non-null tags, and their IllegalArgumentException covers only a wrong,
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the ids into blocks of 50 by integer division: id 13 gives 12 / 50 = 0, id 51 gives
      // 50 / 50 = 1, and id 117 gives 116 / 50 = 2. Subtracting 1 first keeps the multiples 50 and
      // 100 in the lower block. Without it, id 50 would compute 1 and be sent to a method with no
      // case for it.
      switch ((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers internal ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers internal ids 101 to 117. A block 3 would need an id of 151 or more, which
        // the lookup does not hold, so the switch has no case for it.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered resource ids, and also if a positive id produced a block with no
    // case, which cannot happen with the current 117 ids.
    return null;
  }

  /**
   * Variant for a layout whose content is an array of root views. It returns null for a null or
   * empty array. Otherwise, when the layout is registered, it only checks that the first view has
   * a tag. None of the 117 layouts is built through this path, so every call ends either in a null
   * return or in the missing-tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Protects the read of views[0] below from a null array or an index out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view form, with 0 meaning the layout is not
    // registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unregistered layouts and for registered ones whose first view is tagged alike.
    return null;
  }

  /**
   * Turns a root view tag back into the R.layout id of its layout, the reverse of the tag check in
   * the switch methods. A null or unrecognized tag gives 0. For example,
   * getLayoutId("layout/home_0") returns R.layout.home. Passing that id to getDataBinder with a
   * view carrying the same tag yields a HomeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null straight away. InnerLayoutIdLookup is not touched, so this call alone
    // does not initialize that nested class.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes the nested class and runs its static
    // block, so the 117 tag entries are built only once a tag lookup is made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, and this maps that to 0, the same value used
    // for a miss in INTERNAL_LAYOUT_ID_LOOKUP. A hit is unboxed to its int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a numeric id; for example, 7 gives connectorName and 0 gives
   * _all. Ids outside 0 to 40 give null, because SparseArray.get returns null for an absent key
   * and the result is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, InnerBrLookup is initialized on the first read of its sKeys field,
    // so its table is filled only once a name is asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on; here there is exactly one, from
   * androidx.databinding.library.baseAdapters. A new list and a new instance of that mapper are
   * made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library's mapper has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class, its static
   * block runs on the first access of sKeys rather than when DataBinderMapperImpl itself is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * There are 41 slots for the keys 0 to 40 put below, and the keys run without gaps. The names
     * are in ASCII order after _all at 0, so uppercase letters sort before lowercase ones, as in
     * mContent, mDrawable and mTitle coming before message.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Key 0 maps to _all, so convertBrIdToString(0) returns that name instead of null.
      sKeys.put(0, "_all");
      sKeys.put(1, "battery");
      sKeys.put(2, "carBrandModel");
      sKeys.put(3, "carBrandName");
      sKeys.put(4, "carLicense");
      sKeys.put(5, "carModelName");
      sKeys.put(6, "carType");
      sKeys.put(7, "connectorName");
      sKeys.put(8, "connectorType");
      sKeys.put(9, "desc");
      sKeys.put(10, "description");
      sKeys.put(11, "drawableLeft");
      sKeys.put(12, "drawableRight");
      sKeys.put(13, "header");
      sKeys.put(14, "isHaveCar");
      sKeys.put(15, "isPayAdd");
      sKeys.put(16, "isPayAddDesc");
      sKeys.put(17, "isPayAddTotal");
      sKeys.put(18, "isShow");
      sKeys.put(19, "isSub");
      sKeys.put(20, "isSum");
      sKeys.put(21, "isSumDesc");
      sKeys.put(22, "mContent");
      sKeys.put(23, "mDrawable");
      sKeys.put(24, "mTitle");
      sKeys.put(25, "message");
      sKeys.put(26, "messageLeft");
      sKeys.put(27, "messageRight");
      sKeys.put(28, "name");
      sKeys.put(29, "onBoard");
      sKeys.put(30, "outstanding");
      sKeys.put(31, "parkingLot");
      sKeys.put(32, "power");
      sKeys.put(33, "province");
      sKeys.put(34, "reason");
      sKeys.put(35, "stationName");
      sKeys.put(36, "style");
      sKeys.put(37, "title");
      sKeys.put(38, "titledesc");
      sKeys.put(39, "toolbarTitle");
      // 40 is the highest key, so convertBrIdToString(41) or any negative id returns null.
      sKeys.put(40, "txtbtn");
    }
  }

  /**
   * Holds the tag-to-resource table read by getLayoutId. Its keys have the same layout/<name>_0
   * form that the switch methods compare against, and the two sets must stay in step for a tag
   * accepted by a switch case to resolve through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings, so lookups are case-sensitive and need the _0 suffix;
     * layout/home without it makes getLayoutId return 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Values here are R.layout resource ids, not the internal LAYOUT_ constants. getLayoutId's
      // result is therefore in the same id space that getDataBinder takes as layoutId.
      sKeys.put("layout/account_0", R.layout.account);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/address_0", R.layout.address);
      sKeys.put("layout/bottom_sheet_upload_profile_0", R.layout.bottom_sheet_upload_profile);
      sKeys.put("layout/car_action_0", R.layout.car_action);
      sKeys.put("layout/center_controller_0", R.layout.center_controller);
      sKeys.put("layout/create_account_0", R.layout.create_account);
      sKeys.put("layout/credit_card_management_0", R.layout.credit_card_management);
      sKeys.put("layout/customize_dialog_0", R.layout.customize_dialog);
      sKeys.put("layout/date_picker_0", R.layout.date_picker);
      sKeys.put("layout/dialog_search_0", R.layout.dialog_search);
      sKeys.put("layout/forget_password_0", R.layout.forget_password);
      sKeys.put("layout/home_0", R.layout.home);
      sKeys.put("layout/information_service_parking_time_0", R.layout.information_service_parking_time);
      sKeys.put("layout/information_service_unit_0", R.layout.information_service_unit);
      sKeys.put("layout/item_box_connector_0", R.layout.item_box_connector);
      sKeys.put("layout/item_box_group_power_0", R.layout.item_box_group_power);
      sKeys.put("layout/item_box_power_0", R.layout.item_box_power);
      sKeys.put("layout/item_card_connector_0", R.layout.item_card_connector);
      sKeys.put("layout/item_card_station_0", R.layout.item_card_station);
      sKeys.put("layout/item_connector_0", R.layout.item_connector);
      sKeys.put("layout/item_cover_news_0", R.layout.item_cover_news);
      sKeys.put("layout/item_credit_card_managment_0", R.layout.item_credit_card_managment);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_history_wallet_0", R.layout.item_history_wallet);
      sKeys.put("layout/item_list_menu_account_0", R.layout.item_list_menu_account);
      sKeys.put("layout/item_new_report_activity_0", R.layout.item_new_report_activity);
      sKeys.put("layout/item_one_line_0", R.layout.item_one_line);
      sKeys.put("layout/item_pager_car_0", R.layout.item_pager_car);
      sKeys.put("layout/item_pager_short_car_0", R.layout.item_pager_short_car);
      sKeys.put("layout/item_payment_channel_0", R.layout.item_payment_channel);
      sKeys.put("layout/item_picture_center_0", R.layout.item_picture_center);
      sKeys.put("layout/item_profile_car_management_0", R.layout.item_profile_car_management);
      sKeys.put("layout/item_promotion_0", R.layout.item_promotion);
      sKeys.put("layout/item_promotion_center_0", R.layout.item_promotion_center);
      sKeys.put("layout/item_schedule_report_0", R.layout.item_schedule_report);
      sKeys.put("layout/item_selected_time_0", R.layout.item_selected_time);
      sKeys.put("layout/item_text_left_right_0", R.layout.item_text_left_right);
      sKeys.put("layout/item_wallet_history_detail_0", R.layout.item_wallet_history_detail);
      sKeys.put("layout/layout_access_code_0", R.layout.layout_access_code);
      sKeys.put("layout/layout_add_0", R.layout.layout_add);
      sKeys.put("layout/layout_alert_entry_password_0", R.layout.layout_alert_entry_password);
      sKeys.put("layout/layout_alert_join_business_0", R.layout.layout_alert_join_business);
      sKeys.put("layout/layout_allow_consent_pdpa_0", R.layout.layout_allow_consent_pdpa);
      sKeys.put("layout/layout_allow_pdpa_0", R.layout.layout_allow_pdpa);
      sKeys.put("layout/layout_car_map_station_0", R.layout.layout_car_map_station);
      sKeys.put("layout/layout_contact_0", R.layout.layout_contact);
      sKeys.put("layout/layout_credit_card_0", R.layout.layout_credit_card);
      sKeys.put("layout/layout_delete_account_0", R.layout.layout_delete_account);
      sKeys.put("layout/layout_extended_information_0", R.layout.layout_extended_information);
      sKeys.put("layout/layout_extra_services_0", R.layout.layout_extra_services);
      sKeys.put("layout/layout_favorite_0", R.layout.layout_favorite);
      sKeys.put("layout/layout_filter_0", R.layout.layout_filter);
      sKeys.put("layout/layout_fragment_report_0", R.layout.layout_fragment_report);
      sKeys.put("layout/layout_getting_start_0", R.layout.layout_getting_start);
      sKeys.put("layout/layout_gift_card_and_voucher_0", R.layout.layout_gift_card_and_voucher);
      sKeys.put("layout/layout_grid_view_0", R.layout.layout_grid_view);
      sKeys.put("layout/layout_header_charging_summary_0", R.layout.layout_header_charging_summary);
      sKeys.put("layout/layout_history_wallet_detail_0", R.layout.layout_history_wallet_detail);
      sKeys.put("layout/layout_image_button_0", R.layout.layout_image_button);
      sKeys.put("layout/layout_information_connector_0", R.layout.layout_information_connector);
      sKeys.put("layout/layout_item_connector_0", R.layout.layout_item_connector);
      sKeys.put("layout/layout_item_header_recycler_0", R.layout.layout_item_header_recycler);
      sKeys.put("layout/layout_item_home_0", R.layout.layout_item_home);
      sKeys.put("layout/layout_item_news_0", R.layout.layout_item_news);
      sKeys.put("layout/layout_item_notification_0", R.layout.layout_item_notification);
      sKeys.put("layout/layout_item_report_0", R.layout.layout_item_report);
      sKeys.put("layout/layout_new_credit_card_0", R.layout.layout_new_credit_card);
      sKeys.put("layout/layout_news_detail_0", R.layout.layout_news_detail);
      sKeys.put("layout/layout_not_charging_and_overtime_0", R.layout.layout_not_charging_and_overtime);
      sKeys.put("layout/layout_number_otp_0", R.layout.layout_number_otp);
      sKeys.put("layout/layout_open_time_ocpi_0", R.layout.layout_open_time_ocpi);
      sKeys.put("layout/layout_owner_station_0", R.layout.layout_owner_station);
      sKeys.put("layout/layout_payment_credit_0", R.layout.layout_payment_credit);
      sKeys.put("layout/layout_plug_connector_0", R.layout.layout_plug_connector);
      sKeys.put("layout/layout_promotion_detail_0", R.layout.layout_promotion_detail);
      sKeys.put("layout/layout_redeem_card_0", R.layout.layout_redeem_card);
      sKeys.put("layout/layout_search_0", R.layout.layout_search);
      sKeys.put("layout/layout_select_way_booking_0", R.layout.layout_select_way_booking);
      sKeys.put("layout/layout_settings_0", R.layout.layout_settings);
      sKeys.put("layout/layout_station_ocpi_0", R.layout.layout_station_ocpi);
      sKeys.put("layout/layout_step_charger_dc_0", R.layout.layout_step_charger_dc);
      sKeys.put("layout/layout_step_charging_0", R.layout.layout_step_charging);
      sKeys.put("layout/layout_step_payment_0", R.layout.layout_step_payment);
      sKeys.put("layout/layout_step_select_car_0", R.layout.layout_step_select_car);
      sKeys.put("layout/layout_step_select_charger_0", R.layout.layout_step_select_charger);
      sKeys.put("layout/layout_step_summary_charging_0", R.layout.layout_step_summary_charging);
      sKeys.put("layout/layout_step_summary_charging_new_0", R.layout.layout_step_summary_charging_new);
      sKeys.put("layout/layout_summary_payment_0", R.layout.layout_summary_payment);
      sKeys.put("layout/layout_tab_connector_0", R.layout.layout_tab_connector);
      sKeys.put("layout/layout_tariffs_ocpi_0", R.layout.layout_tariffs_ocpi);
      sKeys.put("layout/layout_top_up_0", R.layout.layout_top_up);
      sKeys.put("layout/layout_top_up_credit_card_0", R.layout.layout_top_up_credit_card);
      sKeys.put("layout/layout_top_up_qr_payment_0", R.layout.layout_top_up_qr_payment);
      sKeys.put("layout/layout_update_policy_0", R.layout.layout_update_policy);
      sKeys.put("layout/layout_wallet_0", R.layout.layout_wallet);
      sKeys.put("layout/layout_wallet_credit_card_0", R.layout.layout_wallet_credit_card);
      sKeys.put("layout/layout_wallet_report_0", R.layout.layout_wallet_report);
      sKeys.put("layout/list_item_change_car_0", R.layout.list_item_change_car);
      sKeys.put("layout/list_item_search_0", R.layout.list_item_search);
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/main_controller_0", R.layout.main_controller);
      sKeys.put("layout/map_charger_controller_0", R.layout.map_charger_controller);
      sKeys.put("layout/notification_0", R.layout.notification);
      sKeys.put("layout/pager_preview_app_0", R.layout.pager_preview_app);
      sKeys.put("layout/personal_information_0", R.layout.personal_information);
      sKeys.put("layout/picture_action_0", R.layout.picture_action);
      sKeys.put("layout/preview_app_0", R.layout.preview_app);
      sKeys.put("layout/profile_car_management_0", R.layout.profile_car_management);
      sKeys.put("layout/profile_managemnt_0", R.layout.profile_managemnt);
      sKeys.put("layout/register_0", R.layout.register);
      sKeys.put("layout/register_success_0", R.layout.register_success);
      sKeys.put("layout/schedule_0", R.layout.schedule);
      sKeys.put("layout/step_scan_controller_0", R.layout.step_scan_controller);
      sKeys.put("layout/tab_layout_with_toolbar_0", R.layout.tab_layout_with_toolbar);
      sKeys.put("layout/terms_and_conditions_0", R.layout.terms_and_conditions);
      // This is the last of the 117 entries, in the same order as INTERNAL_LAYOUT_ID_LOOKUP. A
      // layout missing here still binds through getDataBinder, but getLayoutId returns 0 for its
      // tag.
      sKeys.put("layout/verify_mobile_0", R.layout.verify_mobile);
    }
  }
}
