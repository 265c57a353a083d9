/*
 * Lists every row of the transaction table in a vertical RecyclerView, reading the rows once
 * through Tranjection.gettranchistory when the screen is created.
 */
package com.brivato;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TansectionHistory extends AppCompatActivity {
    RecyclerView recyclerView;
    MyRecyclerViewAdapter adapter;
    Tranjection tranjection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tansection_history);

        tranjection =new Tranjection(this);
        recyclerView=findViewById(R.id.recycle);
        // The list is a snapshot; records added later appear only when the screen is created
        // again.
        adapter =new MyRecyclerViewAdapter(getApplicationContext(),tranjection.gettranchistory());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }
}
