package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Play services' open-source licences screen, which no registry here serves: a plain
 * screen that shows the title the app sets and the note that the licence list is not bundled.
 */
public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle = "Open source licenses";

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        TextView text = new TextView(this);
        text.setText(activityTitle + "\n\nThe licence list of the app's libraries is not bundled in this build.");
        setContentView(text);
    }
}
