/*
 * Plain holder of the five strings of one history entry; its package-private fields are read
 * directly, as the tests do with main_cat and amount.
 */
package com.brivato;

/**
 * One row of the tranjection table, as the history list shows it.
 */
public class Pojo {
    String id, main_cat, amount, date, time;

    public Pojo(String id, String main_cat, String amount, String date, String time) {
        this.id = id;
        this.main_cat = main_cat;
        this.amount = amount;
        this.date = date;
        this.time = time;
    }
}
