package com.valrenor.freefit.utils;

import android.os.CountDownTimer;
import android.util.Log;

import com.valrenor.freefit.App;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.WoMenHealthBean;
import com.valrenor.freefit.health.util.DateUtil;
import com.valrenor.greendao.dao.WoMenHealthBeanDao;
import com.orhanobut.hawk.Hawk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CountDownTimerUtils {

    private static CountDownTimerUtils utils;
    private CountDownTimer countDownTimer;
    private CountDownTimer ovulationCountDownTimer;

    private String TAG = "CountDownTimerUtils";

    private CountDownTimerUtils() {

    }

    /**
     * Lazily creates one shared instance, which holds one timer field per notice type.
     */
    public static CountDownTimerUtils getInstance() {
        if (utils == null) {
            synchronized (CountDownTimerUtils.class) {
                if (utils == null) {
                    utils = new CountDownTimerUtils();
                }
            }
        }
        return utils;
    }

    /**
     * 计算是否需要执行通知
     */
    public void setAppCountDownTimer () {

        /**
         * 1. 首先更具开关， 判断是否需要继续处理通知逻辑
         * 2. 需要处理通知逻辑， 则，开始进入 通知逻辑处理
         */

        boolean switchStatus = Hawk.get("APP_PERIOD_NOTICE_SWITCH", false);
        int periodLength = Hawk.get("PERIOD_LENGTH", 5);
        String firstData =   Hawk.get("FIRST_DATE","");

        // Nothing is scheduled when notices are off, the period length is zero or no first date is
        // stored.
        if (!switchStatus || periodLength == 0 || firstData.isEmpty()) {
            return;
        }

        DateUtil.getInstance().getCurDate();
        String currentMonth = DateUtil.getInstance().getCurMonth();
        List<WoMenHealthBean>  dataList=  DBManager.INSTANCE.getMWoMenhHealthManager().getQueryBuilder().where(WoMenHealthBeanDao.Properties.Month.eq(currentMonth))
                .orderDesc(WoMenHealthBeanDao.Properties.Id).list();
        if (dataList == null || dataList.size()<= 0) {
            return;
        }

        // Uses the record with the highest id for the current month.
        WoMenHealthBean bean = dataList.get(0);
        String startDay = bean.getFirstDay();
        int cycle = bean.getPeriodCycle();

        int  adVance_period_notice = Hawk.get("APP_PERIOD_NOTICE", 0);
        int  adVance_ovulation_notice = Hawk.get("APP_OVULATION_NOTICE", 0);

        // Both advance settings must be non-zero, or neither notice is scheduled.
        if (adVance_period_notice == 0 || adVance_ovulation_notice == 0) {
            return;
        }

        // 开始进行处理业务
        /**
         * 1. 下次开始的时间逻辑 nextTime
         * 2. 计算排卵期时间
         * 3. 获取下次开始的通知时间
         * 4. 将通知时间和 起始时间传给下次的倒计时器
         */

        String startTime = DateUtil.getInstance().getNextPeriod(startDay, cycle);
        String ovulationTime = DateUtil.getInstance().getOvulation(startTime);

        String noticeStartTime = DateUtil.getInstance().minusDays(startTime, adVance_period_notice);
        String noticeOvulationTime = DateUtil.getInstance().minusDays(ovulationTime, adVance_ovulation_notice);

        Long noticeStartTimeMillis = setNoticeTime(noticeStartTime);
        Long noticeOvulationTimeMillis = setNoticeTime(noticeOvulationTime);

        if (adVance_period_notice != 0) {
            // setCountDownTimer cancels any running timer of the same type first, so each call
            // replaces the timer of that type from the previous call.
            setCountDownTimer(noticeStartTimeMillis, 1, startTime);
        }

        if (noticeOvulationTimeMillis != 0) {
            setCountDownTimer(noticeOvulationTimeMillis, 2, ovulationTime);
        }
    }
    /**
     * 将需要通知的时间， 转化为当天的 21 点时间
     */
    public static Long setNoticeTime (String noticeStartTime) {

        // Notices fire at 21:00 local time on the given yyyy-MM-dd day.
        String noticeTime = noticeStartTime + " " + "21:00:00";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Returns 0 when parsing fails, which setCountDownTimer treats as a past time and ignores.
        long longTime = 0;
        try{
            Date date = format.parse(noticeTime);

            //根据Date获取毫秒数
            longTime = date.getTime();

        }catch(ParseException e){
            e.printStackTrace();
        }

        return longTime;
    }

    public  void setCountDownTimer (Long millSeconds, final int type, final String date) {

        Log.e(TAG, "setCountDownTimer  millSeconds: "+millSeconds+"--- date:" +date  );

        // Works in whole seconds. A time that is now or already past gives 0, and no timer is
        // started.
        long  deltaTime = deltaTime(millSeconds/1000);
        Log.e(TAG, "setCountDownTimer  deltaTime: "+deltaTime+"--- date:" +date+"---type: " + type );
        if (deltaTime == 0) {
            return;
        }
        CountDownTimer previous = type == 1 ? countDownTimer : ovulationCountDownTimer;
        if (previous != null) {
            previous.cancel();
        }
        // Ticks every second only to write a log line. The notice is sent in onFinish: type 1 for
        // the period, any other type for ovulation.
        CountDownTimer timer = new CountDownTimer(deltaTime*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e(TAG, "setCountDownTimer  onTick: --- l:" + millisUntilFinished );
            }

            @Override
            public void onFinish() {

                Log.e(TAG, "setCountDownTimer  onFinish: --- type:" + type );
                if (type == 1) {
                    WoMenHealthNotificationUtils.getInstance().startNotification(App.getInstance(), "预测经期时间是：" + date);
                } else {
                    WoMenHealthNotificationUtils.getInstance().startNotification(App.getInstance(), "预测排卵期时间是：" + date);
                }
            }
        };
        if (type == 1) {
            countDownTimer = timer;
        } else {
            ovulationCountDownTimer = timer;
        }
        timer.start();

    }

    /**
     * Seconds from now until fixedTime, or 0 when fixedTime is not in the future.
     */
    private long deltaTime (long fixedTime) {

        long currentTime = System.currentTimeMillis()/1000;

        Log.e(TAG, "deltaTime  fixedTime: "+fixedTime+"--- currentTime:" +currentTime  );

        if (fixedTime > currentTime) {

            return fixedTime - currentTime;
        } else {
            return 0;
        }
    }

    /**
     * Leaves the fields set, so calling this again or on an already finished timer is harmless.
     */
    public void cancelCountDownTimer(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(ovulationCountDownTimer!=null){
            ovulationCountDownTimer.cancel();
        }
    }
}
