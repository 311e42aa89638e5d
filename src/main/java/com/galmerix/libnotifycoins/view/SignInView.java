/*
 * Runs a seven-day check-in streak panel backed by two preferences under "coins_signin":
 * last_checkin_time (midnight of the check-in day, in millis) and cl_days (streak length). While
 * the view is built, getCheckedDays and shouldAllowCheckIn decide how many day slots are selected
 * and whether the button is active. A click writes both preferences and reports the new streak to
 * the SignInListener. The listener is only called at click time, so it can be set any time before
 * the user taps.
 */
package com.galmerix.libnotifycoins.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmerix.libnotifycoins.R;

import org.calmebex.lib.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 每日签到 view
 */

public class SignInView extends FrameLayout {

    /**
     * The int product 86,400,000 fits in an int before it is widened to long.
     */
    static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private Context context;
    private List<View> dayViews = new ArrayList<>();
    private TextView btnCheckIn;
    private TextView txtDays;
    private int checkedDays = 0; //连续签到的天数
    private boolean canCheckIn = true;
    private SignInListener callBack;


    public SignInView(@NonNull Context _context) {
        super(_context);
        context = _context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_signin_pro, this, true);

        //days bg;
        dayViews.add((View) findViewById(R.id.ly_btn_numb_1));
        dayViews.add((View) findViewById(R.id.ly_btn_numb_2));
        dayViews.add((View) findViewById(R.id.ly_btn_numb_3));
        dayViews.add((View) findViewById(R.id.ly_btn_numb_4));
        dayViews.add((View) findViewById(R.id.ly_btn_numb_5));
        dayViews.add((View) findViewById(R.id.ly_btn_numb_6));
        dayViews.add((View) findViewById(R.id.ly_btn_numb_7));

        //check in btn
        btnCheckIn = (TextView) findViewById(R.id.btn_check_in);
        //check in words
        txtDays = (TextView) findViewById(R.id.txt_cl_days);

        checkedDays = getCheckedDays(context);
        canCheckIn = shouldAllowCheckIn(context);
        // Selects the first checkedDays slots. getCheckedDays never returns more than 7, so the
        // index stays in range.
        for (int i = 0; i < checkedDays; i++) {
            dayViews.get(i).setSelected(true);
        }
        txtDays.setText(checkedDays + "/7 days");

        // An argument of true selects the disabled look.
        if( !canCheckIn ) { //签过了
            setBtnCheckIn(true);
        } else {
            setBtnCheckIn(false);
            // The click listener is attached only when check-in was allowed at build time.
            btnCheckIn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBtnCheckIn(true);
                    // checkedDays is not incremented, so it indexes the new day. For example, a
                    // streak of 3 selects the 4th slot and stores 4. getCheckedDays drops a stored
                    // 7 whenever check-in is allowed, so here checkedDays is at most 6.
                    dayViews.get(checkedDays).setSelected(true);
                    txtDays.setText((checkedDays+1) + "/7 days");
                    // Stores today's midnight, not the click time, so the one-day and two-day
                    // windows are counted from the start of the check-in day.
                    PreferenceUtils.setValue(context, "coins_signin", "last_checkin_time",
                            SignInView.getStartHourOfDay() + "");
                    PreferenceUtils.setValue(context, "coins_signin", "cl_days",
                            (checkedDays+1) + "");

                    if( callBack != null ){
                        callBack.onCheckIn(checkedDays+1);
                    }
                }
            });
        }
    }

    /**
     * true sets the disabled text, colour and background and makes the button unclickable. false
     * sets the enabled look and makes it clickable.
     */
    private void setBtnCheckIn(boolean canCheckIn){
        if( ! canCheckIn ){
            btnCheckIn.setText(getResources().getString(R.string.btn_checkin_able));
            btnCheckIn.setTextColor(getResources().getColor(android.R.color.white));
            btnCheckIn.setBackgroundDrawable(getResources().
                    getDrawable(R.drawable.bg_corner_white_style_01));
            btnCheckIn.setClickable(true);
        } else {
            btnCheckIn.setText(getResources().getString(R.string.btn_checkin_disable));
            btnCheckIn.setTextColor(getResources().getColor(R.color.txt_btn_checkin_disable));
            btnCheckIn.setBackgroundDrawable(getResources().
                    getDrawable(R.drawable.bg_corner_white_style_02));
            btnCheckIn.setClickable(false);
        }
    }

    /**
     * Returns the stored streak only when last_checkin_time is numeric, not in the future and at
     * most 48 h old, and cl_days is numeric in 0..7. Otherwise it returns 0. Example: stored
     * Monday 00:00, now Wednesday 10:00, which is past Wednesday 00:00, so the streak resets to 0.
     */
    private int getCheckedDays(Context context){
        int clDays = 0;

        String lastCheckIn = PreferenceUtils.getValue(context, "coins_signin", "last_checkin_time");
        if( lastCheckIn == null || lastCheckIn.equals("") ||
                ! lastCheckIn.matches("^\\d+$") ){
            //没有签过到, 不处理
        } else {
            long currentTime = System.currentTimeMillis();
            // The regex admits only digits, but a digit string beyond the long range still makes
            // Long.valueOf throw NumberFormatException.
            long lastCheckInTime = Long.valueOf(lastCheckIn);

            //未来时间 -- 不处理
            //超过两天 --- 中断;
            if( currentTime >= lastCheckInTime
                    && currentTime <= lastCheckInTime + ONE_DAY_MILLIS * 2){
                String clDaysStr = PreferenceUtils.getValue(context, "coins_signin", "cl_days");
                if (clDaysStr == null || clDaysStr.equals("") ||
                        !clDaysStr.matches("^\\d+$")) {
                    //没有签过到, 不处理
                } else {
                    int days = Integer.valueOf(clDaysStr);
                    // A finished streak of 7 counts as 0 once a new check-in is allowed, which
                    // starts a new seven-day cycle.
                    if (days >= 0 && days <= 7 && ! ( days == 7 && shouldAllowCheckIn(context) ) ) {
                        clDays = days;
                    }
                }
            }
        }

        return clDays;
    }

    /**
     * Check-in is refused while now is at most one day past the stored midnight. Example: stored
     * Monday 00:00 allows the next check-in only after Tuesday 00:00. With no record or a
     * non-numeric value it is allowed, and a future stored time refuses it.
     */
    public static boolean shouldAllowCheckIn(Context context){
        boolean allowCheckIn = true;
        String lastCheckIn = PreferenceUtils.getValue(context, "coins_signin", "last_checkin_time");
        if( lastCheckIn == null || lastCheckIn.equals("") ||
                ! lastCheckIn.matches("^\\d+$") ){
            //没有签过到, 不处理
        } else {
            long currentTime = System.currentTimeMillis();
            long lastCheckInTime = Long.valueOf(lastCheckIn);

            if( currentTime <= lastCheckInTime + ONE_DAY_MILLIS  ) {
                allowCheckIn = false;
            }
        }

        return allowCheckIn;
    }

    /**
     * Midnight of the current day in the default time zone, from Calendar.getInstance.
     */
    public static long getStartHourOfDay() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTimeInMillis();
    }

    /**
     * The current time truncated to the start of its minute.
     */
    public static long getStartSecondOfMinute() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public void setViewSignInCallBack( SignInListener _listener){
        callBack = _listener;
    }

    /**
     * Reflects the value computed at construction; a click does not update it.
     */
    public boolean isCheckInAllowed(){
        return canCheckIn;
    }

    public interface SignInListener{
        void onCheckIn( int days);
    }
}
