/*
 * Shares a QA question, building the message from its type. Type 1 sends an intro plus the
 * question text, type 2 the intro plus the image, and type 3 the intro, the text and the image.
 * The image goes as an android.resource URI made from the drawable's numeric id. askQueOnWhatsApp
 * needs WhatsApp installed and sends only to it, shareQueGeneral opens a chooser, and
 * askQueOnFacebook shares one fixed drawable through Facebook's dialog. The Activity given to the
 * constructor supplies resources and the package check and starts every share.
 */
package com.torvarix.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

public class ShareQuestion {

    final String APPLOG = "Brain";

    /**
     * Set once by the constructor and used by every method.
     */
    Activity activity ;

    public ShareQuestion(Activity activity){
        this.activity = activity;
    }

    public void askQueOnWhatsApp(QA currentQue){

        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
            String packageInfo = info.toString();
            Log.d("Brain : ", packageInfo);
            if(packageInfo.contains("com.whatsapp")){
                Log.d( APPLOG, "WhatsApp is installed");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d( APPLOG, "WhatsApp is not installed!");
            Toast.makeText(activity, "You need to install WhatsApp app!", Toast.LENGTH_SHORT).show();
            return;
        }

        String queIntroMessage = "Try to solve this puzzle.\nShared via TorvaRix";
        int queType = currentQue.getQueType();
        // These empty defaults mean a type outside 1 to 3 sends an empty text and no image.
        String textMsg = "";
        String queText = "";
        String queImg = "";
        Uri imageUri = null;

        //set the text message for the intent
        Intent shareIntent = new Intent();

        switch (queType){
            case 1:
                queText = currentQue.getQueText();
                textMsg = queIntroMessage + "\n" + queText;
                break;
            case 2:
                textMsg = queIntroMessage;
                queImg = currentQue.getQueImg();
                // Has no effect because the setType below overwrites it.
                shareIntent.setType("text/plain");
                // The URI ends in the numeric resource id, not the name; an unknown name gives id
                // 0 and so a path ending in "/0".
                imageUri = Uri.parse("android.resource://com.torvarix.android/"+ activity.getResources().getIdentifier(queImg, "drawable", activity.getPackageName()));
                break;
            case 3:
                queText = currentQue.getQueText();
                textMsg = queIntroMessage+ "\n" + queText;
                queImg = currentQue.getQueImg();
                imageUri = Uri.parse("android.resource://com.torvarix.android/"+ activity.getResources().getIdentifier(queImg, "drawable", activity.getPackageName()));
                break;
            default:
                break;
        }

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, textMsg);
        shareIntent.setType("text/plain");

        // The last setType wins: a share with an image goes as image/jpeg, with EXTRA_TEXT still
        // carrying the message.
        if (imageUri != null){
            //if there is an image set the attachment
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/jpeg");
        }
        shareIntent.setPackage("com.whatsapp");
        activity.startActivity(shareIntent);
    }

    public  void askQueOnFacebook(QA currentQue){

        // Ignores currentQue and always shares the same drawable; there is no install check, so
        // the dialog is shown either way.
        Bitmap image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.car_parking_no);
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        ShareDialog.show(activity, content);


    }

    public void shareQueGeneral(QA currentQue){
        String queIntroMessage = "Try to solve this puzzle.\nShared via TorvaRix";
        int queType = currentQue.getQueType();
        String queText = "";
        String queMessage = "";
        String queImg = "";
        Uri imageUri = null;

        Intent shareIntent = new Intent();

        switch (queType){
            case 1:
                queText = currentQue.getQueText();
                queMessage = queIntroMessage + "\n" + queText;
                break;
            case 2:
                queMessage = queIntroMessage;
                queImg = currentQue.getQueImg();
                // As in askQueOnWhatsApp, the setType after the switch replaces this.
                shareIntent.setType("text/plain");
                imageUri = Uri.parse("android.resource://com.torvarix.android/"+ activity.getResources().getIdentifier(queImg, "drawable", activity.getPackageName()));
                break;
            case 3:
                queText = currentQue.getQueText();
                queMessage = queIntroMessage+ "\n" + queText;
                queImg = currentQue.getQueImg();
                imageUri = Uri.parse("android.resource://com.torvarix.android/"+ activity.getResources().getIdentifier(queImg, "drawable", activity.getPackageName()));
                break;
            default:
                break;
        }

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, queMessage);
        shareIntent.setType("text/plain");

        if (imageUri != null){
            //if there is an image set the attachment
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/jpeg");
        }
        // There is no package restriction here, so any app that accepts the final type can receive
        // the question.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Question via"));
    }


}
