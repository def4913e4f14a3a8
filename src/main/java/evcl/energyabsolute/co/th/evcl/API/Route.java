/*
 * Holds public static string fields like Parh's, but they are not final. Any code can reassign
 * them, and they are not compile-time constants, so they cannot be used in annotations or switch
 * cases. Some names share text; for example, walletReport and report both hold report.
 */
package evcl.energyabsolute.co.th.evcl.API;

public class Route {
    public static String payment = "payment";
    public static String wallet = "wallet";
    public static String myWallet = "my_wallet";
    public static String checkWallet = "check_wallet";
    public static String generateToken = "generate_token";
    public static String walletList = "list";
    public static String walletDetail = "detail";
    public static String walletReport = "report";
    public static String walletGetPayment = "get_payment";
    public static String redeem = "redeem";
    public static String report = "report";
    public static String callBackQRWallet = "qr_callback";
    public static String topUpDetail = "top_up_detail";
    public static String redeemInfo = "info";
    public static String redeemAdd = "add";
    public static String newReport = "new_report";
}
