/*
 * Lets the user turn a stored coin balance into a rupee withdrawal request recorded in Firebase
 * Realtime Database. On creation it reads the balance from ClickCounter and shows its rupee worth.
 * A text watcher converts each typed coin amount as it changes and sets the trans flag when the
 * amount is large enough. The withdraw card checks both fields, that flag and the balance before
 * calling insrtuser. That method waits for a one-time read of the device's payment node, pushes a
 * payment record, deducts the coins through ClickCounter and ends the screen once the user
 * confirms.
 */
package com.brivato;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WithdrawMoney extends AppCompatActivity {
    TextView tvrupee, tvcoin,tvrs;
    Tranjection tranjection;
    CardView cardwithdraw;
    EditText edtcoin,edtnumber;
    /**
     * Coin balance, read once in onCreate and not refreshed afterwards; the click handler compares
     * requests against its integer part.
     */
    private Double value;
    private Double rupeeValue;

    /**
     * Set only by the coin text watcher: true when the typed amount is worth at least 500 rupees,
     * which is 20000 coins or more. The click handler refuses to submit while it is false.
     */
    boolean trans=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);
        tranjection = new Tranjection(this);
        tvrupee = findViewById(R.id.rupee1);
        tvcoin = findViewById(R.id.coin1);
        edtcoin = findViewById(R.id.edtcoin1);
        tvrs = findViewById(R.id.tvrupees);
        cardwithdraw = findViewById(R.id.withdraw);
        edtnumber = findViewById(R.id.edtnumber);
        value=ClickCounter.gettotal(this);
        // 20000 coins are worth 500 rupees
        rupeeValue = value*500/20000;
        tvcoin.setText(""+value.intValue());
        tvrupee.setText(new DecimalFormat("##.##").format(rupeeValue));
        edtcoin.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                try {
                    // Recomputed on every keystroke: typing 20000 gives 500.0 and turns the flag
                    // on, while 19999 gives 499.975 and turns it off. Empty text or a non-number
                    // such as "." throws NumberFormatException.
                    Double v= Double.valueOf(String.valueOf(s))*500/20000;
                    tvrs.setText(v.toString());
                    if (v >= 500) {
                        trans=true;
                        tvrs.setTextColor(Color.parseColor("#FF4CAF50"));
                    } else {
                        trans=false;
                        tvrs.setTextColor(Color.parseColor("#FF0000"));
                    }
                } catch (NumberFormatException nfe) {
                    // Empty or non-numeric input shows 0 rupees instead of letting the exception
                    // escape the watcher.
                    tvrs.setText("0");
                }
            }
        });
        cardwithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; otherwise each empty field gets its own error
                // marker below, so both can be flagged at once.
                if (!edtcoin.getText().toString().equals("") &&
                        !edtnumber.getText().toString().equals("")) {
                    if (trans) {
                        // Coins are compared as whole numbers against the integer part of the
                        // balance, so a balance of 20000.7 allows at most 20000.
                        if (Integer.parseInt(edtcoin.getText().toString()) <= value.intValue()) {
                            insrtuser();
                        } else {
                            Toast.makeText(WithdrawMoney.this, "You Don't have enough coins..!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WithdrawMoney.this, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (edtcoin.getText().toString().equals("")) {
                        edtcoin.setError("Please Enter Coin");
                    }
                    if (edtnumber.getText().toString().equals("")) {
                        edtnumber.setError("Please Enter Contact Number");
                    }
                }
            }
        });
    }
    /**
     * Shows the shared loading dialog, then issues a one-time read of users/<ANDROID_ID>/payment.
     * The write happens only in the success callback, and the dialog is dismissed on both
     * outcomes.
     */
    public void insrtuser(){
        Customloadingdialog.initmatcheddialog(this);
        Customloadingdialog.shodialogue();
        String android_id = Settings.Secure.getString(WithdrawMoney.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        DatabaseReference ref= FirebaseDatabase.getInstance().getReference();
        ref.child("users").child(android_id).child("payment").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Customloadingdialog.cancledialogue();

                    String da = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                    String time = new SimpleDateFormat("hh:mm:ss a").format(new Date());
                    // push() creates a new unique child under the payment node, so each withdrawal
                    // adds a record instead of replacing earlier ones.
                    DatabaseReference reff=ref.child("users").child(android_id).child("payment").push();
                    Map<String, Model> user = new HashMap<>();
                    // The record sits under the device's ANDROID_ID key inside the pushed child.
                    // Its rupee field repeats the coins*500/20000 conversion, so "20000" coins
                    // yields "500.0".
                    user.put(android_id, new Model("spin and win", ""+Double.valueOf(edtcoin.getText().toString())*500/20000, da, time,edtcoin.getText().toString(),edtnumber.getText().toString()));
                    reff.setValue(user);
                    // The requested coins are deducted from the local balance right after setValue
                    // is issued, without waiting for the write's completion.
                    ClickCounter.setminus(WithdrawMoney.this,edtcoin.getText().toString());
                    AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawMoney.this);
                    // The dialog is not cancelable, so it can only be closed with Ok, which
                    // finishes the activity.
                    builder.setCancelable(false);
                    builder.setTitle("Your money will be transferred within 72 hours.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.create().show();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Customloadingdialog.cancledialogue();
                // The error message is appended directly after "Failed" with no separator.
                Toast.makeText(WithdrawMoney.this, "Failed"+error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
