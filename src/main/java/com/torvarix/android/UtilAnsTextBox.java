/*
 * An EditText that can take its starting text from a custom ansText XML attribute and turns its
 * text blue when onClickChanges is called.
 */
package com.torvarix.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;

public class UtilAnsTextBox extends EditText {

    public String ansText;

    /**
     * This constructor and the three-argument one never read ansText, so it stays null and
     * setAnsText leaves the text unchanged.
     */
    public UtilAnsTextBox(Context context) {
        super(context);
    }

    public UtilAnsTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.UtilAnsTextBox);
        // getIndexCount covers only the attributes actually set in the XML, so without ansText the
        // loop does nothing.
        int indexCount = ta.getIndexCount();
        for(int i=0;i<indexCount;i++){
            try {
                int attr = ta.getIndex(i);
                switch (attr){
                    case R.styleable.UtilAnsTextBox_ansText:
                        ansText = ta.getString(attr);
                        setAnsText();
                    default:
                }
            }
            catch (Throwable e) {
                // The TypedArray is recycled before the error is rethrown, so it is released on
                // the failure path as well as on the normal one.
                ta.recycle();
                throw e;
            }
        }
        ta.recycle();

    }

    public UtilAnsTextBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnsText() {

        // Text is only set when the attribute supplied a value, so any existing text is kept
        // otherwise.
        if(ansText!=null){
            setText(ansText);
        }

    }

    public void onClickChanges(){
        System.out.println("Brain its onl click!");
        // The colour is fixed; nothing in this class turns it back.
        setTextColor(Color.parseColor("#349BFF"));

    }
}
