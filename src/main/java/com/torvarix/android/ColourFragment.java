package com.torvarix.android;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Two buttons that ask the host activity to recolour its box to "RED" or "BLUE".
 */
public class ColourFragment extends Fragment implements OnClickListener {
    private static final String APPLOG = "Brain";
    ColourChangerInterface colourChangerInterface;

    //since the main activity has to implement this interface to alter the colour of the box
    public interface ColourChangerInterface {
        public void changeColour(String colour);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //this is to get the view
        View view = inflater.inflate(R.layout.fragment_colour_test, container, false);

        //setting the fragment button listeners
        Activity activity = getActivity();
        Log.d(APPLOG, "the class name of activity is below :");
        System.out.println("Brain : " + activity.getClass());


        // This makes sure that the container activity implements
        // the callback interface. If not, it logs the error
        try {
            // On failure the error is only logged and the field stays null, so a later click would
            // throw NullPointerException.
            colourChangerInterface = (ColourChangerInterface) activity;
        } catch (Exception exp) {
            Log.e(APPLOG, "Typecast error" + exp);
            System.out.println("error!");
        }

        Button btn1 = (Button) view.findViewById(R.id.r_btn);
        Button btn2 = (Button) view.findViewById(R.id.b_btn);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        return view;
    }

    //onClick implemented from OnClick Listener
    @Override
    public void onClick(View v) {
        Log.d(APPLOG, "onclick function invoked!");


        Button btn_clicked = (Button) v;

        // Any button id other than these two is ignored.
        switch (btn_clicked.getId()) {
            case R.id.b_btn:
                colourChangerInterface.changeColour("BLUE");
                Log.d(APPLOG, "switch case blue");
                break;


            case R.id.r_btn:
                colourChangerInterface.changeColour("RED");
                Log.d(APPLOG, "switch case red");
                break;

        }


    }

    public void testMethod() {
        Log.d(APPLOG, "its a test method");
        System.out.println("its the just by a test method>>");

    }

}


//getActivity() returns the activity within which the fragment is contained
