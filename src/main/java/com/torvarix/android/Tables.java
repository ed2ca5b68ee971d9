/*
 * Holds the table and column names of the question database as string constants, one nested class
 * per table. Each nested class is abstract, so it is never instantiated. Each also inherits the
 * _ID and _COUNT column names from BaseColumns.
 */
package com.torvarix.android;

import android.provider.BaseColumns;

public class Tables {

    public void Tables(){

    }

    public static abstract class TableAns implements BaseColumns{
        public static final String TableName = "Answer";
        public static final String Column_Que_No = "que_no";
        public static final String Column_Ans_Text = "ans_text";

    }

    public static abstract class TableQueImg implements BaseColumns{
        public static final String TableName = "QueImg";
        public static final String Column_Que_No = "que_no";
        public static final String Column_Que_Img = "que_img";

    }

    public static abstract class TableQueText implements BaseColumns{
        public static final String TableName = "QueText";
        public static final String Column_Que_No = "que_no";
        public static final String Column_Que_Text = "que_text";

    }


    public static abstract class TableQAType implements BaseColumns{
        public static final String TableName = "Question";
        /**
         * The Question table keys its rows by _id, the same name BaseColumns._ID supplies, so a
         * question number is _id here but que_no in the Answer, QueImg, QueText and AnswerChoices
         * tables.
         */
        public static final String Column_Que_No = "_id";
        public static final String Column_Que_Type= "que_type";
        public static final String Column_Ans_type= "ans_type";
        public static final String Column_Difficulty_Level = "difficulty_level";

    }

    public static abstract class TableAnsMCQ implements BaseColumns{
        public static final String TableName = "AnswerChoices";
        public static final String Column_Que_No = "que_no";
        public static final String Column_Ans_Choices = "ans_choices";

    }

    /**
     * Unlike the other tables, this one names its table constant TABLE_NAME rather than TableName,
     * so code written against the TableName spelling will not compile here.
     */
    public static abstract class TableStudents implements BaseColumns {
        public static final String TABLE_NAME = "Students";
        public static final String Column_Name = "name";
        public static final String Column_Status = "status";
    }

}
