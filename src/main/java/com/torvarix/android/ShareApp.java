/*
 * Shares a store link to the app: through Facebook's share dialog, through ACTION_SEND intents
 * sent only to WhatsApp or Twitter, or through a general chooser. Each app-specific method first
 * asks PackageManager for that app. WhatsApp and Twitter show a toast and stop when it is absent,
 * while Facebook only logs and still shows the dialog. Every method takes the calling Activity and
 * keeps no state.
 */
package com.torvarix.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class ShareApp {

    public void shareOnFacebook(Activity activity){

        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // the catch is the real install check; the contains test below only logs.
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            String packageInfo = info.toString();
            Log.d("Brain : ", packageInfo);
            if(packageInfo.contains("com.facebook.katana")){
                Log.d("Brain", "Facebook is installed");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("Brain", "Facebook is not installed!");
        }

        // This runs whether or not the Facebook app was found, because the catch above does not
        // return.
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentTitle("Download TorvaRix!.\nSolve innovative puzzles.\n")
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.torvarix.android&hl=en"))
                .build();
        ShareDialog.show(activity, linkContent);
    }

    public void shareOnWhatsApp(Activity activity){

        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
            String packageInfo = info.toString();
            Log.d("Brain : ", packageInfo);
            if(packageInfo.contains("com.whatsapp")){
                Log.d("Brain", "WhatsApp is installed");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("Brain", "WhatsApp is not installed!");
            Toast.makeText(activity, "You need to install WhatsApp app!", Toast.LENGTH_SHORT).show();
            // Returning here avoids starting an intent bound to a package that is absent, which
            // would throw ActivityNotFoundException.
            return;
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Download TorvaRix!.\nSolve innovative puzzles.\nhttps://play.google.com/store/apps/details?id=com.torvarix.android&hl=en";
        String shareSub = "TorvaRix";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        // setPackage limits resolution to that one app, so no chooser is shown.
        sharingIntent.setPackage("com.whatsapp");
        activity.startActivity(sharingIntent);
    }

    public void shareOnTwitter(Activity activity){

        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
            String packageInfo = info.toString();
            Log.d("Brain : ", packageInfo);
            if(packageInfo.contains("com.twitter.android")){
                Log.d("Brain", "Twitter is installed");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("Brain", "Twitter is not installed!");
            Toast.makeText(activity, "You need to install Twitter app!", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Download TorvaRix!.\nSolve innovative puzzles.\nhttps://play.google.com/store/apps/details?id=com.torvarix.android&hl=en";
        String shareSub = "TorvaRix";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        sharingIntent.setPackage("com.twitter.android");
        activity.startActivity(sharingIntent);
    }

    public void shareGeneral(Activity activity){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Download TorvaRix!.\nSolve innovative puzzles.\nhttps://play.google.com/store/apps/details?id=com.torvarix.android&hl=en";
        String shareSub = "TorvaRix";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lists every app that accepts text/plain, so no install check is needed
        // first.
        activity.startActivity(Intent.createChooser(sharingIntent, "Share App via"));
    }

}
