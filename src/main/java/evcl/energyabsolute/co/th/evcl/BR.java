/*
 * Assigns distinct int identifiers to names: _all is 0, and the other forty run from 1 to 40 in
 * ASCII order of their names. Uppercase sorts before lowercase, so mTitle is 24 and message is 25.
 * The values are static final ints and are inlined where used, so renumbering requires recompiling
 * every user.
 */
package evcl.energyabsolute.co.th.evcl;

public class BR {
  /**
   * Zero belongs to _all alone; no other name reuses it.
   */
  public static final int _all = 0;

  public static final int battery = 1;

  public static final int carBrandModel = 2;

  public static final int carBrandName = 3;

  public static final int carLicense = 4;

  public static final int carModelName = 5;

  public static final int carType = 6;

  public static final int connectorName = 7;

  public static final int connectorType = 8;

  public static final int desc = 9;

  public static final int description = 10;

  public static final int drawableLeft = 11;

  public static final int drawableRight = 12;

  public static final int header = 13;

  public static final int isHaveCar = 14;

  public static final int isPayAdd = 15;

  public static final int isPayAddDesc = 16;

  public static final int isPayAddTotal = 17;

  public static final int isShow = 18;

  public static final int isSub = 19;

  public static final int isSum = 20;

  public static final int isSumDesc = 21;

  public static final int mContent = 22;

  public static final int mDrawable = 23;

  public static final int mTitle = 24;

  public static final int message = 25;

  public static final int messageLeft = 26;

  public static final int messageRight = 27;

  public static final int name = 28;

  public static final int onBoard = 29;

  public static final int outstanding = 30;

  public static final int parkingLot = 31;

  public static final int power = 32;

  public static final int province = 33;

  public static final int reason = 34;

  public static final int stationName = 35;

  public static final int style = 36;

  public static final int title = 37;

  public static final int titledesc = 38;

  public static final int toolbarTitle = 39;

  public static final int txtbtn = 40;
}
