/*
 * Home screen that reads the coin balance kept by ClickCounter, shows it along with its rupee
 * equivalent, and opens the other screens: spin, scratch, watch and earn, withdraw, and
 * transaction history. Rating and sharing go to Customloadingdialog helpers, both from the buttons
 * and from the drawer menu. The balance is read in onResume instead of onCreate, so coins earned
 * on a child screen such as MainActivity appear as soon as the user comes back here.
 */
package com.brivato;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;

import java.text.DecimalFormat;

public class Draweract extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    LinearLayout btnspin,btnscr,btnrate,btnshare,btnwatch;
    TextView tvcoin,tvrupee;
    Tranjection tranjection;
    private Double value,rupeeValue;
    CardView cardwithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draweract);
        // The ad SDK and Firebase are set up here, in the first screen, before any button can open
        // a screen that loads ads.
        AudienceNetworkAds.initialize(this);
        FirebaseApp.initializeApp(this);
        AdSettings.addTestDevice("TEST_DEVICE_ID");
        btnspin=findViewById(R.id.btnspin);
        btnscr=findViewById(R.id.btnscr);
        tvcoin=findViewById(R.id.tv1);
        tvrupee=findViewById(R.id.tv2);
        btnrate=findViewById(R.id.btnrate);
        btnshare=findViewById(R.id.btnshare);
        btnwatch=findViewById(R.id.btnwatch);
        cardwithdraw=findViewById(R.id.withdrawbtn);
        tranjection=new Tranjection(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The floating button and the drawer's history item both open TansectionHistory.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),TansectionHistory.class);
                startActivity(intent);
            }
        });
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle connects the toolbar's hamburger icon to the drawer, and syncState makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        btnspin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
            }
        });

        btnscr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),Scratchact.class);
                startActivity(intent);
            }
        });
        


        cardwithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),WithdrawMoney.class);
                startActivity(intent);
            }
        });

        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Customloadingdialog.rateapp(Draweract.this);
            }
        });

        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Customloadingdialog.shareapp(Draweract.this);
            }
        });
        btnwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),Watchandearn.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Back closes an open drawer first, and only leaves the screen when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Items not matched below still close the drawer. Returning true shows the tapped item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id=item.getItemId();

        if(id == R.id.nav_star) {
            Customloadingdialog.rateapp(Draweract.this);

        } else if(id == R.id.nav_send) {
            Customloadingdialog.shareapp(Draweract.this);
        }
        else if(id == R.id.nav_history) {
            Intent intent=new Intent(getApplicationContext(),TansectionHistory.class);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Runs on every return to this screen, so the figures always reflect the latest stored
     * balance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        value=ClickCounter.gettotal(this);
        // value is a Double, so the division is done in floating point. For example, 1000 coins
        // gives 1000 * 500 / 20000 = 25.0 rupees, and 250 coins gives 6.25.
        rupeeValue = value *500/ 20000;
        tvcoin.setText(value.intValue()+"");
        // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 25.0 shows
        // as "₹ 25" and 6.25 as "₹ 6.25".
        tvrupee.setText("\u20b9 "+ new DecimalFormat("##.##").format(rupeeValue));
    }
}
