/*
 * Helpers for the app's dates, which are stored as yyyy-MM-dd HH:mm:ss text, plus email checking,
 * a network check and toasts. Date methods parse with formatSQL and reformat with the shared
 * formatters. On failure they return null, "" or the input, depending on the method.
 * SimpleDateFormat keeps state while parsing, so these shared fields must not be used from two
 * threads at once.
 */
package com.eldezo.love.secret.diary.app.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {
    private Context context;

    public Utility(Context context) {
        this.context = context;
    }

    public boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    /**
     * Formatters without a locale argument use the device's default locale, so EEE and MMM give
     * localized names.
     */
    SimpleDateFormat
            SDFEEE = new SimpleDateFormat("EEE"),
            SDFMM = new SimpleDateFormat("MM"),
            SDFMMM = new SimpleDateFormat("MMM"),
            SDFdd = new SimpleDateFormat("dd"),
            SDFyyyy = new SimpleDateFormat("yyyy"),
            formatSQL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy");

    /**
     * Returns null when the text does not fit yyyy-MM-dd HH:mm:ss.
     */
    public Date getDate(String str) {
        try {
            try {
                return formatSQL.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getSqliteStrFromDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public String getDay(String date) {
        try {
            try {
                // Returns the two-digit day; unparseable text is returned unchanged, and any other
                // exception gives "".
                return SDFdd.format(formatSQL.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDisplayDate(String date) {
        try {
            // Full weekday name, day, short month and year in the default locale; "" on any
            // failure.
            return simpleDateFormat.format(formatSQL.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getYear(String date) {
        try {
            try {
                return SDFyyyy.format(formatSQL.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getTopDate(String date) {
        try {
            // Parses twice to join the upper-cased weekday abbreviation and the month number, as
            // in "MON / 05"; "" on failure.
            return SDFEEE.format(formatSQL.parse(date)).toUpperCase() + " / " + SDFMM.format(formatSQL.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getColor(String date) {
        try {
            // The English locale makes the weekday abbreviation compare equal to the literals
            // below on any device language. On failure, date keeps the input text, which normally
            // matches none of them and yields black.
            date = new SimpleDateFormat("EEE", Locale.ENGLISH).format(formatSQL.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date.equals("Sun"))
            return Constants.colors[0];
        else if (date.equals("Mon"))
            return Constants.colors[1];
        else if (date.equals("Tue"))
            return Constants.colors[2];
        else if (date.equals("Wed"))
            return Constants.colors[3];
        else if (date.equals("Thu"))
            return Constants.colors[4];
        else if (date.equals("Fri"))
            return Constants.colors[5];
        else if (date.equals("Sat"))
            return Constants.colors[6];
        else
            return "#000000";
    }

    /**
     * Keeps only the day part: "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; "" on failure.
     */
    public String getOnlySqliteDate(String extraDate) {
        SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(f2.parse(extraDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when there is an active network and it reports being connected; with no active
        // network, the first check returns false before isConnected is called.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
