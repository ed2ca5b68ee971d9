/*
 * Shows the user's hint balance, read from DbHelperHints in onCreate, and a one-row list. Clicking
 * the row requests the HintsVideo Tapjoy placement. AdsTapjoy calls back into onAdDetailsReceive,
 * which plays the video if content came back and shows a toast otherwise.
 */
package com.torvarix.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tapjoy.TJPlacement;

/**
 * Shows the user's hint balance and the ways to earn more: a Tapjoy video.
 */
public class Hints extends AppCompatActivity implements CustomAdapter.CustomListItemListner, AdsTapjoy.TapjoyListner {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hints);

        // The balance is read only here, so the label does not change while the screen stays open.
        int hint = new DbHelperHints(this).getBalance(getString(R.string.user_name));
        TextView balanceView = (TextView) findViewById(R.id.hints_balance);
        balanceView.setText("Hints Balance : " + Integer.toString(hint));

        ListView hintsList = (ListView) findViewById(R.id.hints_list);
        hintsList.setAdapter(new CustomAdapter(this,
                new int[]{R.drawable.ic_video},
                new String[]{"Watch a video to earn hints"}));
    }

    @Override
    public void onCustomListViewClick(int clickPositon) {
        // The click position is ignored because the list has a single row.
        new AdsTapjoy(this, "HintsVideo").requestVideoAd();
    }

    @Override
    public void onAdDetailsReceive(String adStatus, String adType, TJPlacement placement) {
        // This checks the placement itself rather than the adStatus string; AdsTapjoy builds that
        // string from the same isContentAvailable call.
        if (placement.isContentAvailable()) {
            placement.showContent();
        } else {
            Toast.makeText(this, "No video available right now", Toast.LENGTH_SHORT).show();
        }
    }
}
