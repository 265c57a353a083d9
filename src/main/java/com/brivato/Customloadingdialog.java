/*
 * Keeps one static progress dialog that screens create with initdialog or initmatcheddialog, then
 * show and dismiss through the other static methods; each init replaces the held dialog, so later
 * calls act on the newest one. Also builds the store-page link from the package name and starts
 * the rate and share intents with it.
 */
package com.brivato;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The shared loading dialog, and the rate and share actions. The last dialog made is the one that
 * shodialogue and cancledialogue act on.
 */
public class Customloadingdialog {
    static Dialog dialog;

    public static void initdialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    // the same dialog, stretched to the screen's width
    public static void initmatcheddialog(Context context) {
        initdialog(context);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Dialog getdialog() {
        return dialog;
    }

    /**
     * Needs an earlier initdialog call: before one, dialog is null and this throws
     * NullPointerException.
     */
    public static void shodialogue() {
        dialog.show();
    }

    public static void cancledialogue() {
        // The null and isShowing checks let this run before any init, or twice in a row, without
        // error.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    static String storelink(Activity activity) {
        return "market://details?id=" + activity.getPackageName();
    }

    public static void rateapp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storelink(activity))));
    }

    public static void shareapp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Earn coins with " + activity.getString(R.string.app_name) + ": " + storelink(activity));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
