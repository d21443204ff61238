/*
 * Presenter for MyPhysicalExaminationView that adds nothing to BasePresenter; its constructor
 * takes no arguments and does nothing.
 */
package com.valrenor.freefit.module.me.user.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.me.view.MyPhysicalExaminationView;

public class MyPhysicalExaminationPresenter extends BasePresenter<MyPhysicalExaminationView> {


    public MyPhysicalExaminationPresenter() {

    }


}
