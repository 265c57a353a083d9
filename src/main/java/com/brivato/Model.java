/*
 * Holds the six text values of one withdraw request, set once by the constructor; the withdraw
 * test reads them back as a six-key map.
 */
package com.brivato;

/**
 * A withdraw request as it is stored in the database; the public fields are what is stored.
 */
public class Model {
    public String category, rupee, date, time, coin, number;

    public Model(String category, String rupee, String date, String time, String coin, String number) {
        this.category = category;
        this.rupee = rupee;
        this.date = date;
        this.time = time;
        this.coin = coin;
        this.number = number;
    }
}
