/*
 * Account menu screen whose three entries open the personal profile, the car list and the credit
 * card screens; the toolbar icon acts as back.
 */
package evcl.energyabsolute.co.th.evcl.center.menu.account.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.AppCompatActivity;
import evcl.energyabsolute.co.th.evcl.center.menu.account.profile.creditCard.CreditCardController;
import evcl.energyabsolute.co.th.evcl.databinding.ProfileManagemntBinding;

public class ProfileManagement extends AppCompatActivity {

    public static void start(Context context){
        context.startActivity(new Intent(context,ProfileManagement.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileManagemntBinding B = DataBindingUtil.setContentView(this,R.layout.profile_managemnt);
        B.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        B.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Each entry opens its screen through that class's static start helper, with no flags, so
        // this menu stays beneath it on the back stack.
        B.personal.setOnClickListener(v -> MyProfile.start(this));
        B.myCar.setOnClickListener(v -> ProfileCarManagement.start(this));
        B.myCreditCard.setOnClickListener(v-> CreditCardController.start(this));
    }
}
