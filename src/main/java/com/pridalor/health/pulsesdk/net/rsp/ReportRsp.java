/*
 * Response body for a report: expiry and generation dates, paid and full-report flags, an H5
 * report link, the latest TCM entry and a TCM list, questions and a status code, read through
 * plain getters on top of the base result fields.
 */
package com.pridalor.health.pulsesdk.net.rsp;

import com.pridalor.health.pulsesdk.data.TCMInfo;
import com.pridalor.health.pulsesdk.data.TCMLast;

import java.util.List;

public class ReportRsp extends BaseRsp {


    public String expiredate;
    public String gendate;
    public boolean ispaid;
    public String h5_report;
    public boolean isfullreport;
    public TCMLast lasttcm;
    public List<TCMInfo> list;
    public List<Object> question;
    public int report_status;

    public String getExpiredate() {
        return expiredate;
    }

    public String getGendate() {
        return gendate;
    }

    public String getH5_report() {
        return h5_report;
    }

    public TCMLast getLasttcm() {
        return lasttcm;
    }

    public List<TCMInfo> getList() {
        return list;
    }

    /**
     * The getter name is plural, but it returns the field named question.
     */
    public List<Object> getQuestions() {
        return question;
    }

    public int getReport_status() {
        return report_status;
    }

    public boolean isIsfullreport() {
        return isfullreport;
    }

    public boolean isIspaid() {
        return ispaid;
    }
}
