package com.valrenor.freefit.module.sport.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.WeatherBeanNew;

import java.util.List;

/**
 * 运动首页的View
 */
public interface SportView extends BaseView {


    /**
     * 查询运动成功之后的回调
     *
     * @param freeFitSportRecords 消息携带的列表数据
     * @param sportType           运动类型
     */
    void onSportRecordSuccess(List<FreeFitSportRecord> freeFitSportRecords, int sportType);

    /**
     * 查询所有运动数据（明细） 的失败
     *
     * @param throwable 错误日志
     */
    void onSportRecordFail(Throwable throwable);

    /**
     * 查询 每个列表界面对应的  最后一条数据的回调
     *
     * @param freeFitSportRecords 最后一条数据
     * @param sportType           运动类型
     */
    void onLastSportRecordSuccess(List<FreeFitSportRecord> freeFitSportRecords, int sportType);

    /**
     * 查询每个运动类型 最后一条数据的失败
     *
     * @param throwable 错误
     */
    void onLastSportRecordFail(Throwable throwable);


    /**
     * 新 天气返回  成功
     *
     * @param weatherBean 天气
     */
    void onWeatherSuccess(WeatherBeanNew weatherBean);

    /**
     * 天气返回 失败
     *
     * @param throwable 错误日志
     */
    void onWeatherFail(Throwable throwable);


}
