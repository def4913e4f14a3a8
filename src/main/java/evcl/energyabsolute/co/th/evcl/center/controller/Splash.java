/*
 * Shows the splash layout, then at once starts SplashScreen with no transition animation. The
 * launch intent's data is passed on, so a link that opened the app reaches the next screen.
 */
package evcl.energyabsolute.co.th.evcl.center.controller;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import evcl.energyabsolute.co.th.evcl.R;

public class Splash extends  AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);
      Intent     startApp = new Intent(getApplicationContext(), SplashScreen.class);
        startApp.setData(this.getIntent().getData());
        startApp.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(startApp);
    }
}
