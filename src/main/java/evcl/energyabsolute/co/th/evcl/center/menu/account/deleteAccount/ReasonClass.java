/*
 * Gson models for the delete-account replies. The outer class reads the reason list and plain
 * success or message replies. `BeforeDel` and `DataInfo` read the pre-delete check.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.deleteAccount;

import java.util.List;

public class ReasonClass {
	public boolean success;
	public String message;
	public Data data;

	public class Data {
		public String header;
		public String description;
		public List<Reason> reason;
	}

	public static class Reason {
		public String id;
		public String reason;
		/**
		 * The UI selection flag, false by default. `DeleteAccountController` sets it on tap and
		 * the adapter reads it to highlight the row.
		 */
		private boolean status = false;

		public boolean getStatus() {
			return status;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}
	}

	public class BeforeDel {
		public boolean success;
		public String message;
		public DataInfo data;
	}

	public class DataInfo {
		/**
		 * Decides both the button label and whether payment or deletion follows a confirmed
		 * password.
		 */
		public boolean is_have_outstanding;
		public String header;
		public String description;
		public String outstanding;
		public String reason;
	}


}
