/*
 * Keeps the coin balance as one int under coins_number in private shared preferences. Every change
 * reads the current value, adds to it and commits synchronously, and a missing value counts as 0.
 */
package com.galmerix.libnotifycoins;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The coin balance, kept in the "coins" preferences: sign-in, video and slot machine add to it,
 * and buying material spends it.
 */
public class CoinsManager {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("coins", Context.MODE_PRIVATE);
    }

    public static int getCoins(Context context) {
        return prefs(context).getInt("coins_number", 0);
    }

    public static void addCoins(Context context, int coins) {
        prefs(context).edit().putInt("coins_number", getCoins(context) + coins).commit();
    }

    /** Takes coins from the balance; the buyer checks first that there are enough. */
    public static void spendCoins(Context context, int coins) {
        // Nothing here checks the balance, so spending more than it holds leaves a negative value.
        addCoins(context, -coins);
    }
}
