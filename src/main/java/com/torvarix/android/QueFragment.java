/*
 * Shows one question from its argument bundle: que_type chooses a layout for text, image or both,
 * and the matching views are filled. The image is given as a drawable name and resolved when the
 * view is created. When que_view is "miniSize", the image height is capped at 40% of the display
 * height. The inflated view is kept in a field because setMiniImageHeight reads it after
 * inflation.
 */
package com.torvarix.android;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QueFragment extends Fragment {

    public static final String APPLOG = "Brain";

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments must be set before the fragment is shown; a null bundle makes the next line
        // throw a NullPointerException.
        Bundle queBundle = getArguments();

        // A missing key reads as 0, which falls into the image-and-text path below.
        int que_no = queBundle.getInt("que_no");
        int que_type = queBundle.getInt("que_type");
        String que_text = queBundle.getString("que_text");
        // The "" defaults stop a missing image name or view mode from being null; the
        // "miniSize".equals checks below also work with null.
        String que_img = queBundle.getString("que_img", "");
        String que_view = queBundle.getString("que_view", "");

        // Any que_type other than 1 or 2 keeps this layout, which matches the else branch that
        // fills both text and image.
        int layoutInt = R.layout.que_fragment_img_text;

        switch (que_type){
            case 1:
                // que_type text only
                layoutInt = R.layout.que_fragment_text;
                Log.d(APPLOG, "Layout 1");
                break;
            case 2:
                // que_type image only
                layoutInt = R.layout.que_fragment_img;
                Log.d(APPLOG, "Layout 2");
                break;
            case 3:
                // que_type image and text
                layoutInt = R.layout.que_fragment_img_text;
                Log.d(APPLOG, "Layout 3");
                break;
            default:
                break;

        }

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        view = inflater.inflate(layoutInt, container, false);

        if (que_type == 1){
            showQueText(view, que_text);
        }else if (que_type == 2){
            showQueImg(view, que_img);

            //if layout needs to be made small for viewing
            if("miniSize".equals(que_view)) {
                setMiniImageHeight();
            }

        }else{
            showQueText(view, que_text);
            showQueImg(view, que_img);

            //if layout needs to be made small for viewing
            if("miniSize".equals(que_view)) {
                setMiniImageHeight();
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(APPLOG, "Question Fragment Resumed");
    }

    public void showQueText (View view, String que_text) {

        TextView queTextView = (TextView) view.findViewById(R.id.id_que_text);

        queTextView.setText(que_text);
    }

    public void showQueImg (View view, String que_img){
        // getIdentifier returns 0 when no drawable has that name.
        int queImgId = getResources().getIdentifier(que_img, "drawable", getActivity().getPackageName());
        ImageView queImgView = (ImageView) view.findViewById(R.id.id_que_img);
        queImgView.setImageResource(queImgId);
    }

    /**
     * Integer math, multiplying before dividing: a 1285 px tall display gives 1285*4/10 = 514,
     * while dividing first would give 512.
     */
    public void setMiniImageHeight(){
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int deviceHeight = size.y;

        ImageView imageView = (ImageView) view.findViewById(R.id.id_que_img);
        // The new params are LinearLayout params, so the image's parent must be a LinearLayout;
        // the width wraps the image.
        imageView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        deviceHeight*4/10));
    }

}
