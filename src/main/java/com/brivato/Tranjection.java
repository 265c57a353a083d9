/*
 * Stores coin awards in a local SQLite table, one row per award with a category, an integer
 * amount, and the date and time the row was written. insertrecord adds a row, gettotal sums every
 * amount across all categories, and gettranchistory returns all rows as Pojo objects in query
 * order.
 */
package com.brivato;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Tranjection extends SQLiteOpenHelper {
    private Double total;
    private Double doubleValue;
    Context context;
    public Tranjection(Context context) {
        // Version 1 of database1.db; the table is created in onCreate the first time the database
        // is opened.
        super(context,"database1.db",null,1);
        this.context =context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tranjection(id integer primary key AUTOINCREMENT,main_cat text,amount integer,date text,time text)" );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table tranjection");
    }

    public void insertrecord(String main_cat, String amount){
        SQLiteDatabase sl=getWritableDatabase();

        ContentValues cv =new ContentValues();
        cv.put("main_cat",main_cat);
        // A non-numeric amount makes Integer.valueOf throw before any row is inserted.
        cv.put("amount", Integer.valueOf(amount));
        // Date is stored as day-month-year and time in 12-hour form with an AM/PM marker, both as
        // text formatted in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        cv.put("date",simpleDateFormat.format(new Date()));
        SimpleDateFormat simpleDateFormat1 =new SimpleDateFormat("hh:mm:ss a");
        cv.put("time",simpleDateFormat1.format(new Date()));
        sl.insert("tranjection",null,cv);
        sl.close();
    }
    public double gettotal(){
        SQLiteDatabase sq=getReadableDatabase();
        Cursor c=sq.rawQuery("select SUM(amount) as Total FROM tranjection",null);
        // SUM over an empty table returns one row holding NULL, so the null check yields 0.0
        // instead of parsing.
        c.moveToFirst();
        if(!c.isNull(c.getColumnIndex("Total")))
            total= Double.valueOf(c.getString(c.getColumnIndex("Total")));
        else
            total = 0.0;
        c.close();
        return total;
    }
    public ArrayList<Pojo> gettranchistory(){
        ArrayList<Pojo> al =new ArrayList<Pojo>();
        SQLiteDatabase sl=getReadableDatabase();
        Cursor cr =sl.rawQuery("select * from tranjection" ,null);
        cr.moveToFirst();
        for(int i=0; i<cr.getCount(); i++){
            // Columns are read by position in the order of the create statement: id, main_cat,
            // amount, date, time. id and amount end up as strings.
            Pojo pojo =new Pojo(""+cr.getInt(0),cr.getString(1),cr.getString(2),cr.getString(3),cr.getString(4));
            al.add(pojo);
            cr.moveToNext();
        }
        cr.close();

        return al;
    }
}
