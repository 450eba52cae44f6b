package com.zaldefen.appu;

import android.app.Activity;
import android.os.Bundle;

// The launcher window opens in Theme.App.SplashScreen (see the manifest); the app's own theme
// takes over once the activity is created.
public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
