/*
 * Callbacks that receive a list of sport records and a user-info object. Each arrives on a success
 * method with the data, or on a failure method with the thrown error.
 */
package com.valrenor.freefit.module.record.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;

import java.util.List;

public interface HistoryRecordSportView extends BaseView {

    void onSportRecordSuccess(List<FreeFitSportRecord> list);

    void onSportRecordFail(Throwable throwable);

    void onUserInfoSuccess(FreeFitUserInfo data);

    void onUserInfoFail(Throwable throwable);
}
