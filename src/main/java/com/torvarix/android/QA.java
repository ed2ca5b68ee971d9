/*
 * Plain holder for one question: its number, type, answer type, difficulty, question text,
 * drawable name for the image, answer text, keyboard type and answer choices. The seven-argument
 * constructor sets everything except difficulty and choices, which stay 0 and null until their
 * setters run. Question type 1, 2 or 3 is read by QueFragment and ShareQuestion to choose text
 * only, image only, or both.
 */
package com.torvarix.android;

import android.content.Context;

import java.util.ArrayList;

public class QA {

    //constructor
    public QA(){
    }

    private Context context;

    public QA(Context ctx){
        // Only this constructor sets context; the other two leave it null.
        this.context = ctx;
    }

    //constructor
    public QA(int que_no, int que_type, int ans_type, String que_text, String que_img, String ans_text, int ans_key){

        this.q_no = que_no;
        this.q_type = que_type;
        this.a_type = ans_type;
        this.q_text = que_text;
        this.q_img = que_img;
        this.a_text = ans_text;
        this.a_keyboard = ans_key;
    }

    public void setQueNo(int queNo){
        q_no = queNo;
    }

    public void setQueType(int queType){
        q_type = queType;
    }
    public void setAnsType(int ansType){
        a_type = ansType;
    }
    public void setQueDifficulty(int queDifficulty){
        q_difficulty = queDifficulty;
    }
    public void setQueText(String queText){
        q_text = queText;
    }
    public void setQueImg(String queImg){
        q_img = queImg;
    }
    public void setAnsText(String ansText){
        a_text = ansText;
    }
    public void setAnsKeyboardType(int ansKeyboardType){
        a_keyboard = ansKeyboardType;
    }
    public void setAnsChoices(ArrayList<String> ansChoices){
        a_choices = ansChoices;
    }
    public int getQueNo(){
        return q_no;
    }
    public int getQueType(){
        return q_type;
    }
    public int getAnsType(){
        return a_type;
    }
    public int getQueDifficulty(){
        return q_difficulty;
    }
    public String getQueText(){
        return q_text;
    }
    public String getQueImg(){
        return q_img;
    }
    public String getAnsText(){
        return a_text;
    }
    public int getAnsKeyboardType(){
        return  a_keyboard;
    }

    /**
     * Returns the same list given to setAnsChoices, so changes made by the caller show up here;
     * null if it was never set.
     */
    public ArrayList<String> getAnsChoices() {
        return a_choices;
    }

    //private variables
    private int q_no;
    /**
     * 1 means text only, 2 image only and 3 both, as the fragment and share code read it.
     */
    private int q_type;
    private int a_type;
    private int q_difficulty;
    private String q_text;
    /**
     * A drawable resource name, not a path; it is resolved with getIdentifier when shown or
     * shared.
     */
    private String q_img;
    private String a_text;
    private int a_keyboard;
    private ArrayList<String> a_choices;
}
